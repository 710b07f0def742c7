// Stand-in for haibin CalendarView BaseRecyclerAdapter (obfuscated members h = create holder, g = bind item, e = context).
package com.haibin.calendarview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context e;
    private final List<T> items = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        this.e = context;
    }

    public abstract RecyclerView.ViewHolder h(ViewGroup parent, int viewType);

    public abstract void g(RecyclerView.ViewHolder holder, T item, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return h(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        g(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void addAll(List<T> data) {
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public final T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }
}

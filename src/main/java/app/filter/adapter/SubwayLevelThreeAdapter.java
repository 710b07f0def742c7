/*
 * Lists stations by name and checked flag. Row inflation, recycling and styling are handed to
 * LevelThreeRows.bind. setSubs swaps the list and redraws; getSubs returns the held list itself,
 * so edits to its Sub objects show on the next redraw.
 */
package app.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velnono.base.greendao.Sub;

import java.util.List;

/** The station level of the subway dropdown: one row per station, checked rows in red with a tick. */
public class SubwayLevelThreeAdapter extends BaseAdapter {
    private final Context context;
    private List<Sub> subs;

    public SubwayLevelThreeAdapter(List<Sub> subs, Context context) {
        this.subs = subs;
        this.context = context;
    }

    public List<Sub> getSubs() { return subs; }

    public void setSubs(List<Sub> subs) {
        this.subs = subs;
        notifyDataSetChanged();
    }

    @Override public int getCount() { return subs == null ? 0 : subs.size(); }
    /**
     * getItem and getView index the list directly, so a null list must come with a zero count,
     * which getCount gives.
     */
    @Override public Object getItem(int position) { return subs.get(position); }
    @Override public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Sub sub = subs.get(position);
        return LevelThreeRows.bind(context, convertView, parent, sub.getName(), sub.getChecked());
    }
}

/*
 * Feeds a list widget from Sub records and draws each as a name row colored by the Sub's checked
 * flag; an optional background resource overrides those colors. Rows are recycled through a
 * SubViewHolder stored in the view tag, and setSubs replaces the list and asks the widget to
 * redraw. The row layout and colors match those of AreaListAdapter.
 */
package app.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velnono.base.R;
import com.velnono.base.greendao.Sub;

import java.util.List;

import app.common.StringUtils2;

public class SubListAdapter extends BaseAdapter {
    public Context context;
    public List<Sub> subs;
    public int backgroundResId;

    public SubListAdapter(Context context, List<Sub> subs) {
        this.context = context;
        this.subs = subs;
        this.backgroundResId = -1;
    }

    /**
     * backgroundResId replaces the checked and unchecked colors unless it is -1. The two-argument
     * constructor sets it to -1.
     */
    public SubListAdapter(Context context, List<Sub> subs, int backgroundResId) {
        this(context, subs);
        this.backgroundResId = backgroundResId;
    }

    public List<Sub> getSubs() {
        return subs;
    }

    public void setSubs(List<Sub> subs) {
        this.subs = subs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the widget requests no positions from it.
        return subs != null ? subs.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return subs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubViewHolder subViewHolder;
        if (convertView == null) {
            // Inflated against parent without attaching, so the row gets the list's layout params;
            // the holder caches the name view for reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.level_two_list_item, parent, false);
            subViewHolder = new SubViewHolder();
            subViewHolder.nameText = (TextView) convertView.findViewById(R.id.level_two_item_tv);
            convertView.setTag(subViewHolder);
        } else {
            subViewHolder = (SubViewHolder) convertView.getTag();
        }
        Sub sub = subs.get(position);
        if (sub != null) {
            if (StringUtils2.isNotEmpty(sub.getName())) {
                subViewHolder.nameText.setText(sub.getName());
            } else {
                subViewHolder.nameText.setText("");
            }

            // Both branches set the background and the text color, so a recycled row always drops
            // the previous item's look.
            if (sub.getChecked()) {
                convertView.setBackgroundColor(context.getResources().getColor(android.R.color.white));
                subViewHolder.nameText.setTextColor(ContextCompat.getColor(context, R.color.color_ff1e00));
            } else {
                convertView.setBackgroundColor(context.getResources().getColor(R.color.color_f8f8f8));
                subViewHolder.nameText.setTextColor(ContextCompat.getColor(context, R.color.color_353535));
            }
        }
        // -1 keeps the background set above
        if (this.backgroundResId != -1) {
            convertView.setBackgroundResource(this.backgroundResId);
        }
        return convertView;
    }

    public static class SubViewHolder {
        public TextView nameText;
    }
}

/*
 * Draws sort choices as text rows plus a check image, styled from each item's is_selected flag and
 * two display modes set from outside. Nothing here changes is_selected; rows only mirror it.
 */
package app.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velnono.base.R;
import com.velnono.base.entity.HouseSortFilterEntity;

import java.util.List;

/**
 * Sort choices of the sort dropdown; the selected one shows in red. In section mode each row also
 * carries a tick (a round mark when multiple choice is allowed).
 */
public class SortListAdapter extends BaseAdapter {
    private final Context context;
    private final List<HouseSortFilterEntity> items;
    /**
     * While false, every row hides the check image.
     */
    private boolean sectionMode;
    private boolean singleChoice = true;

    public SortListAdapter(Context context, List<HouseSortFilterEntity> items) {
        this.context = context;
        this.items = items;
    }

    public void setSectionMode(boolean sectionMode) { this.sectionMode = sectionMode; }

    public void setSingleChoice(boolean singleChoice) { this.singleChoice = singleChoice; }

    @Override public int getCount() { return items == null ? 0 : items.size(); }
    @Override public Object getItem(int position) { return items.get(position); }
    @Override public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each property is set below on every bind, so a recycled row never keeps another item's
        // color, mark or visibility.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.level_three_list_item, parent, false);
        HouseSortFilterEntity item = items.get(position);
        TextView tv = row.findViewById(R.id.level_three_item_tv);
        ImageView check = row.findViewById(R.id.level_three_item_check);
        tv.setText(item.content_name);
        tv.setTextColor(ContextCompat.getColor(context, item.is_selected ? R.color.color_ff1e00 : R.color.color_353535));
        // Mode off: the mark is gone on every row. Single choice: only selected rows show it.
        // Multiple choice: all rows show it, and unselected rows show the empty mark.
        check.setVisibility(sectionMode && (item.is_selected || !singleChoice) ? View.VISIBLE : View.GONE);
        // The image is set even when hidden, so the mark is right once the row becomes visible.
        check.setImageResource(item.is_selected ? R.mipmap.ic_cb_sel : R.mipmap.ic_cb_unsel);
        return row;
    }
}

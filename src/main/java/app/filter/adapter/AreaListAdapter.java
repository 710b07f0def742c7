/*
 * Feeds a list widget from a list of Area records and draws each as a single name row whose colors
 * show the checked state. getView reuses recycled rows through the AreaViewHolder kept in each
 * row's tag. setAreas swaps the list and triggers a redraw. The checked state is read from each
 * Area, not kept here, so callers change an Area's checked flag and then refresh the adapter.
 */
package app.filter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velnono.base.R;
import com.velnono.base.greendao.Area;

import java.util.List;

import app.common.StringUtils2;

/**
 * 区域级联筛选列表适配器
 */
public class AreaListAdapter extends BaseAdapter {
    public Context context;
    public List<Area> areas;
    public int backgroundResId;

    public AreaListAdapter(Context context, List<Area> areas) {
        this.context = context;
        this.areas = areas;
        this.backgroundResId = -1;
    }

    /**
     * backgroundResId replaces the checked and unchecked colors unless it is -1. The two-argument
     * constructor sets it to -1.
     */
    public AreaListAdapter(Context context, List<Area> areas, int backgroundResId) {
        this(context, areas);
        this.backgroundResId = backgroundResId;
    }

    public List<Area> getAreas() {
        return areas;
    }

    public void setAreas(List<Area> areas) {
        this.areas = areas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView index the list without a guard, so they
        // rely on it being non-null.
        return areas != null ? areas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and change when setAreas
        // reorders the data.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaViewHolder areaViewHolder;
        if (convertView == null) {
            // A new row is inflated only when no recycled one is offered; the holder caches the
            // name TextView so later binds skip findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.level_two_list_item, parent, false);
            areaViewHolder = new AreaViewHolder();
            areaViewHolder.nameText = (TextView) convertView.findViewById(R.id.level_two_item_tv);
            convertView.setTag(areaViewHolder);
        } else {
            areaViewHolder = (AreaViewHolder) convertView.getTag();
        }
        Area area = areas.get(position);
        if (area != null) {
            if (StringUtils2.isNotEmpty(area.getName())) {
                areaViewHolder.nameText.setText(area.getName());
            } else {
                areaViewHolder.nameText.setText("");
            }
            // Both branches set the background and the text color, so a recycled row never keeps
            // the previous item's checked look.
            if (area.getChecked()) {
                convertView.setBackgroundColor(Color.WHITE);
                areaViewHolder.nameText.setTextColor(ContextCompat.getColor(context, R.color.color_ff1e00));
            } else {
                convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f8f8f8));
                areaViewHolder.nameText.setTextColor(ContextCompat.getColor(context, R.color.color_353535));
            }
            // -1 keeps the background set above
            if (this.backgroundResId != -1) {
                // Applied after the color, so it wins; it runs only for non-null entries.
                convertView.setBackgroundResource(this.backgroundResId);
            }
        }
        return convertView;
    }

    public static class AreaViewHolder {
        public TextView nameText;
    }
}

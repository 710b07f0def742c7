/*
 * Feeds a list of areas to an adapter-backed list view. getView takes the area at a position and
 * passes its name and checked flag to LevelThreeRows.bind, which fills a recycled or newly
 * inflated row. Replacing the list through setAreas refreshes the view.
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
import com.velnono.base.greendao.Area;

import java.util.List;

/** The third level of the area dropdown: one row per business area, checked rows in red with a tick. */
public class AreaLevelThreeAdapter extends BaseAdapter {
    private final Context context;
    private List<Area> areas;

    public AreaLevelThreeAdapter(List<Area> areas, Context context) {
        this.areas = areas;
        this.context = context;
    }

    public List<Area> getAreas() { return areas; }

    public void setAreas(List<Area> areas) {
        this.areas = areas;
        notifyDataSetChanged();
    }

    /**
     * A null list counts as empty.
     */
    @Override public int getCount() { return areas == null ? 0 : areas.size(); }
    @Override public Object getItem(int position) { return areas.get(position); }
    @Override public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Area area = areas.get(position);
        return LevelThreeRows.bind(context, convertView, parent, area.getName(), area.getChecked());
    }
}

/** One level-three row (name and tick) shared by the area and subway lists. */
class LevelThreeRows {
    static View bind(Context context, View convertView, ViewGroup parent, String name, boolean checked) {
        // A recycled row is reused as it is. Every call resets its text, colour and icon, so
        // nothing carries over from the position it showed before.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.level_three_list_item, parent, false);
        TextView tv = row.findViewById(R.id.level_three_item_tv);
        ImageView check = row.findViewById(R.id.level_three_item_check);
        // A null name shows as empty text.
        tv.setText(name == null ? "" : name);
        tv.setTextColor(ContextCompat.getColor(context, checked ? R.color.color_ff1e00 : R.color.color_353535));
        check.setImageResource(checked ? R.mipmap.ic_cb_sel : R.mipmap.ic_cb_unsel);
        return row;
    }
}

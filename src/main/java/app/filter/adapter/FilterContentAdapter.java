/*
 * Adapts one filter section's option list to a list widget and draws each option as a
 * CheckedTextView checked from the option's selection flag. Before drawing, getView recomputes
 * that flag according to the section's choice mode. It writes the flag back into the
 * FilterContentEntity, so drawing a row also updates the data the caller reads later.
 */
package app.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import com.elvalio.baseui.widget.CheckedTextView;
import com.velnono.base.R;
import com.velnono.base.entity.FilterContentEntity;
import com.velnono.base.entity.HouseListMoreFilterSectionEntity;

import java.util.List;

import app.common.StringUtils2;

/**
 * 筛选内容适配器
 */
public class FilterContentAdapter extends BaseAdapter {
    public Context context;
    public HouseListMoreFilterSectionEntity section;
    public List<FilterContentEntity> filterContents;

    public FilterContentAdapter(@NonNull Context context, HouseListMoreFilterSectionEntity section) {
        this.context = context;
        this.section = section;
        // section must be non-null; its section data becomes the initial list, and section stays
        // referenced for the choice-mode checks in getView.
        this.filterContents = section.getSection_data();
    }

    public void setFilterContents(List<FilterContentEntity> filterContents) {
        this.filterContents = filterContents;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero rows unless StringUtils2.isNotEmpty accepts the list, so getView runs only for a
        // list it accepts.
        return StringUtils2.isNotEmpty(filterContents) ? filterContents.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return filterContents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterViewHolder filterViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_more_filter_content, parent, false);
            filterViewHolder = new FilterViewHolder(convertView);
            convertView.setTag(filterViewHolder);
        } else {
            filterViewHolder = (FilterViewHolder) convertView.getTag();
        }
        FilterContentEntity filterContent = filterContents.get(position);
        filterViewHolder.checkedTextView.setText(filterContent.getContent_name());
        // In mode 1, an option whose field name equals the section key has its flag set to whether
        // its checked status equals the section id, which can clear the flag as well as set it.
        // Options with a different field name keep their flag.
        if (this.section.getChoice_mode() == 1) {
            if (filterContent.getField_name().equals(section.getSection_key())) {
                filterContent.setIs_selected(filterContent.getChecked_status().equals(section.getSection_id()));
            }
        } else {
            // In any other mode the flag is written only when checked and current status are
            // equal, and then always as true; options where they differ keep their previous flag.
            if (filterContent.getChecked_status().equals(filterContent.getCurrent_status())) {
                filterContent.setIs_selected(filterContent.getChecked_status().equals(filterContent.getCurrent_status()));
            }
        }

        filterViewHolder.checkedTextView.setChecked(filterContent.isIs_selected());
        return convertView;
    }

    public static class FilterViewHolder {
        public CheckedTextView checkedTextView;

        public FilterViewHolder(View itemView) {
            this.checkedTextView = (CheckedTextView) itemView.findViewById(R.id.ctv_filter_content);
        }
    }
}

/*
 * Shows the "more" filter as one row per section, each with a four-column grid of choices whose
 * height is set from the choice count. Selection lives on the section and choice entities
 * themselves. toggle changes them, isChosen reads them, and getSelectedStates and restoreStates
 * move a selection to another adapter as "field=checked_status" keys. A grid click toggles one
 * choice, re-tags moreView with the same list and redraws only that grid.
 */
package app.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.velnono.base.R;
import com.velnono.base.entity.FilterContentEntity;
import com.velnono.base.entity.HouseListMoreFilterSectionEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The "more" dropdown: one row per section, its choices in a grid. Choice mode 1 keeps one choice
 * per section in section_id ("0" when none); other modes toggle each choice's current_status between
 * its checked_status and "0". Every change stores the sections in moreView's tag, where the filter
 * utility reads them back when the user confirms.
 */
public class MoreFilterSectionAdapter extends BaseAdapter {
    /**
     * Only used to count grid rows for the height in getView.
     */
    private static final int COLUMNS = 4;
    private final Context context;
    private final View moreView;
    private List<HouseListMoreFilterSectionEntity> sections;
    /**
     * Only stored and handed back here; restoreStates swaps in the caller's set by reference
     * instead of copying it.
     */
    private Set<Integer> expandedStates = new HashSet<>();

    public MoreFilterSectionAdapter(Context context, List<HouseListMoreFilterSectionEntity> sections, View moreView) {
        this.context = context;
        this.sections = sections;
        this.moreView = moreView;
    }

    /**
     * The new list keeps whatever state its entities hold; restoreStates can reapply keys taken
     * from an earlier list.
     */
    public void setSections(List<HouseListMoreFilterSectionEntity> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }

    /** The chosen choices, as "field=checked_status" keys. */
    public Set<String> getSelectedStates() {
        // A set, so two choices with the same field name and checked_status give one key.
        Set<String> keys = new HashSet<>();
        if (sections == null) return keys;
        for (HouseListMoreFilterSectionEntity s : sections) {
            if (s.getSection_data() == null) continue;
            for (FilterContentEntity c : s.getSection_data()) {
                if (isChosen(s, c)) keys.add(key(c));
            }
        }
        return keys;
    }

    public Set<Integer> getExpandedStates() { return expandedStates; }

    /** Applies an earlier adapter's choices to the current sections (where the same choices exist). */
    public void restoreStates(Set<String> selected, Set<Integer> expanded) {
        // A null set keeps the current one; an empty set still replaces it.
        if (expanded != null) expandedStates = expanded;
        if (selected == null || selected.isEmpty() || sections == null) return;
        for (HouseListMoreFilterSectionEntity s : sections) {
            if (s.getSection_data() == null) continue;
            for (FilterContentEntity c : s.getSection_data()) {
                // Already chosen choices are skipped because toggling them would drop them. In
                // choice mode 1, several matching keys in one section each overwrite section_id,
                // so the last match in list order wins.
                if (selected.contains(key(c)) && !isChosen(s, c)) toggle(s, c);
            }
        }
    }

    /** Picks or drops one choice of a section by the section's choice mode. */
    public static void toggle(HouseListMoreFilterSectionEntity section, FilterContentEntity choice) {
        // Read before any change, since both branches flip on this value.
        boolean chosen = isChosen(section, choice);
        if (section.getChoice_mode() == 1) {
            // Example: section_id "0", tap a choice with checked_status "3", and section_id
            // becomes "3". Tap it again and it goes back to "0".
            section.setSection_id(chosen ? "0" : choice.getChecked_status());
            // section_data must not be null here. The loop leaves is_selected set on the picked
            // choice alone, or on none after a drop.
            for (FilterContentEntity c : section.getSection_data()) {
                c.setIs_selected(!chosen && c == choice);
            }
        } else {
            // Other modes flip each choice on its own, leaving the other choices untouched.
            choice.setCurrent_status(chosen ? "0" : choice.getChecked_status());
            choice.setIs_selected(!chosen);
        }
    }

    /**
     * is_selected is not consulted; a null checked_status is never chosen.
     */
    static boolean isChosen(HouseListMoreFilterSectionEntity section, FilterContentEntity choice) {
        if (section.getChoice_mode() == 1) {
            return choice.getChecked_status() != null && choice.getChecked_status().equals(section.getSection_id());
        }
        return choice.getChecked_status() != null && choice.getChecked_status().equals(choice.getCurrent_status());
    }

    /**
     * Example: field "area" and checked_status "2" give "area=2"; null parts print as "null".
     */
    private static String key(FilterContentEntity c) { return c.getField_name() + "=" + c.getChecked_status(); }

    @Override public int getCount() { return sections == null ? 0 : sections.size(); }
    @Override public Object getItem(int position) { return sections.get(position); }
    @Override public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still gets a new content adapter and click listener below on every bind.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_more_filter_section, parent, false);
        HouseListMoreFilterSectionEntity section = sections.get(position);
        ((TextView) row.findViewById(R.id.tv_section_name)).setText(section.getSection_name());
        GridView grid = row.findViewById(R.id.gv_section_content);
        FilterContentAdapter contentAdapter = new FilterContentAdapter(context, section);
        grid.setAdapter(contentAdapter);
        int count = section.getSection_data() == null ? 0 : section.getSection_data().size();
        // Ceiling division: 9 choices give (9 + 3) / 4 = 3 rows; 0 choices give height 0.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        // 40dp per row in pixels. At density 3.0, 3 rows give 3 × 120 = 360 px.
        grid.getLayoutParams().height = rows * (int) (40 * context.getResources().getDisplayMetrics().density);
        grid.setOnItemClickListener((parentView, view, pos, id) -> {
            // pos indexes the section_data of the section captured at this bind.
            toggle(section, section.getSection_data().get(pos));
            // The tag holds the adapter's own list, so it carries the entities just changed.
            if (moreView != null) moreView.setTag(sections);
            // Only this grid redraws; the outer list is not notified.
            contentAdapter.notifyDataSetChanged();
        });
        return row;
    }
}

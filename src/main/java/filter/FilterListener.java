package filter;

import java.util.Map;

/**
 * Hears what a filter dropdown chose. The filter utilities call the five plain callbacks (area,
 * subway, rent, more, sort); each screen names its handler in its own words, so every plain
 * callback hands the params on to the screen-named forms, which do nothing unless overridden.
 */
public interface FilterListener {
    default void onAreaChanged(Map<String, Object> params) { onFilter(params); }
    default void onSubwayChanged(Map<String, Object> params) { onMetroFilterChanged(params); onMetroFilterResult(params); onMetroFilterSelected(params); onMetroResult(params); }
    default void onRentChanged(Map<String, Object> params) { onRentFilterChanged(params); onPriceFilterResult(params); onRentFilterSelected(params); onRentResult(params); onPriceSelected(params); }
    default void onMoreChanged(Map<String, Object> params) { onMoreFilterChanged(params); onSecondaryFilterResult(params); onMoreFilterSelected(params); onFilterResult(params); onMoreSelected(params); }
    default void onSortChanged(Map<String, Object> params) { onSortResult(params); onSortSelected(params); }

    /** The area choice (the area view calls this one). */
    default void onFilter(Map<String, Object> params) { onAreaFilterChanged(params); onAreaFilterResult(params); onAreaFilterSelected(params); onAreaResult(params); onAreaSelected(params); }
    default void onAreaFilterChanged(Map<String, Object> params) {}
    default void onAreaFilterResult(Map<String, Object> params) {}
    default void onAreaFilterSelected(Map<String, Object> params) {}
    default void onAreaResult(Map<String, Object> params) {}
    default void onMetroFilterChanged(Map<String, Object> params) {}
    default void onMetroFilterResult(Map<String, Object> params) {}
    default void onMetroFilterSelected(Map<String, Object> params) {}
    default void onMetroResult(Map<String, Object> params) {}
    default void onRentFilterChanged(Map<String, Object> params) {}
    default void onPriceFilterResult(Map<String, Object> params) {}
    default void onRentFilterSelected(Map<String, Object> params) {}
    default void onRentResult(Map<String, Object> params) {}
    default void onMoreFilterChanged(Map<String, Object> params) {}
    default void onSecondaryFilterResult(Map<String, Object> params) {}
    default void onMoreFilterSelected(Map<String, Object> params) {}
    default void onFilterResult(Map<String, Object> params) {}
    default void onSortResult(Map<String, Object> params) {}
    default void onHouseTypeFilterResult(Map<String, Object> params) {}
    default void onHireWayFilterSelected(Map<String, Object> params) {}
    /** The same choices under the names the topic publisher implements. */
    default void onAreaSelected(Map<String, Object> params) {}
    default void onPriceSelected(Map<String, Object> params) {}
    default void onMoreSelected(Map<String, Object> params) {}
    default void onSortSelected(Map<String, Object> params) {}
    default void onHouseTypeSelected(Map<String, Object> params) {}
    default void onFilterDismissed() {}
    /** All filters cleared (the house list reloads unfiltered). */
    default void onReset() {}
}

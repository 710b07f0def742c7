package model

import com.bradevik.elvalio.coremodule.filter.FilterGroupItem

/** The filter configuration a list page loads: the groups of its main bar, its extra row and its "more" panel. */
data class FilterData(
    var primaryGroups: MutableList<FilterGroupItem> = mutableListOf(),
    var extraGroups: MutableList<FilterGroupItem> = mutableListOf(),
    var secondaryGroups: MutableList<FilterGroupItem> = mutableListOf(),
)

package com.bradevik.elvalio.coremodule.filter

/**
 * One choice of a filter group: key=value is what goes into the query; mutexIds are choices it locks out;
 * the page/city lists limit where it is offered (a non-empty excluded list wins over the included one).
 */
data class FilterItem(
    var key: String? = null,
    var value: String = "",
    var name: String? = null,
    var id: String = "",
    var isChecked: Boolean = false,
    var mutexIds: Array<String>? = null,
    var distance: String? = null,
    val excludedPages: List<String>? = null,
    val includedPages: List<String>? = null,
    val excludedCities: List<String>? = null,
    val includedCities: List<String>? = null,
) {
    /** The sort popup's name for [isChecked]. */
    var isSelected: Boolean
        get() = isChecked
        set(v) { isChecked = v }
}

/**
 * A filter group (rent, area, sort, ...): selectType is single_select, single_select_not_cancel or
 * multi_select; a negative maxSelectCount means no cap.
 */
data class FilterGroupItem(
    var id: String = "",
    var name: String? = null,
    var key: String? = null,
    var items: List<FilterItem> = mutableListOf(),
    var selectType: String? = null,
    var maxSelectCount: Int = -1,
    var defaultItemId: String? = null,
    val excludedPages: List<String>? = null,
    val includedPages: List<String>? = null,
    val excludedCities: List<String>? = null,
    val includedCities: List<String>? = null,
) {
    /** The sort popup's name for [items]. */
    val childList: List<FilterItem> get() = items

    /** The location popup's name for [items]. */
    val children: MutableList<FilterItem> get() = items.toMutableList()
}

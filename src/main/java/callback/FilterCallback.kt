package callback

/**
 * Hears the map's location filter (area / subway dropdown). The applied callbacks get the chosen parameters with
 * "has_filter" (Boolean: something is chosen), "refresh" (Boolean: search again) and "filter_str" (the label to
 * show, may be empty).
 */
@JvmSuppressWildcards
interface FilterCallback {
    fun onFilterDismissed(result: Map<String, Any>)
    fun onFilterUpdated(result: Map<String, Any>)
    fun onFilterCancelled(result: Map<String, Any>)
    fun onFilterCleared(result: Map<String, Any>)
    fun onFilterHidden()
    fun onSubwayFilterApplied(result: MutableMap<String, Any>)
    fun onAreaFilterApplied(result: MutableMap<String, Any>)
}

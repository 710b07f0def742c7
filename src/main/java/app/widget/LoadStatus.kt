package app.widget

/** Paging state of a list: the next page to ask for and what is in flight. */
data class LoadStatus(
    val page: Int = 1,
    val hasMore: Boolean = true,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isReset: Boolean = false
)

/*
 * Offers state transitions for paging on LoadStatus, each returning a new copy instead of changing
 * the receiver. startRefresh sets page to 1, loadComplete advances the page, and startLoadMore is
 * guarded against duplicate loads.
 */
package app.widget

/**
 * 分页状态管理的扩展函数
 */

/**
 * 重置分页状态
 */
fun LoadStatus.resetPagingState(): LoadStatus {
    // This clears both loading flags and sets isReset, while page and hasMore keep their current
    // values.
    return copy(
        isRefreshing = false,
        isLoadingMore = false,
        isReset = true
    )
}

/**
 * 开始加载更多（仅在还有更多数据且未在加载时生效，否则原样返回）
 */
fun LoadStatus.startLoadMore(): LoadStatus {
    // This returns the same instance when hasMore is false or a load is already running, so
    // repeated triggers do not start a second load.
    return if (hasMore && !isLoadingMore) copy(
        isRefreshing = false,
        isLoadingMore = true,
        hasMore = true,
        isReset = false
    ) else this
}

/**
 * 加载完成
 */
fun LoadStatus.loadComplete(hasMore: Boolean): LoadStatus {
    // The page grows by one per completion. For example, startRefresh gives page 1, then
    // loadComplete(true) gives 2, and the next completion gives 3.
    return copy(
        isRefreshing = false,
        isLoadingMore = false,
        page = page + 1,
        hasMore = hasMore,
        isReset = false
    )
}

/**
 * 开始刷新
 */
fun LoadStatus.startRefresh(): LoadStatus {
    return copy(
        isRefreshing = true,
        isLoadingMore = false,
        page = 1,
        hasMore = true,
        isReset = false
    )
}

/**
 * 设置为第二页
 */
fun LoadStatus.setPageToSecond(hasMore: Boolean): LoadStatus {
    // The page is set to 2 whatever its current value, which matches a loadComplete that follows
    // page 1.
    return copy(
        isRefreshing = false,
        isLoadingMore = false,
        page = 2,
        hasMore = hasMore,
        isReset = false
    )
}

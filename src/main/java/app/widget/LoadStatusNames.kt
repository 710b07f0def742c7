package app.widget

/** The paging steps under the names the customer-source view model uses. */
fun LoadStatus.refresh(): LoadStatus = startRefresh()
fun LoadStatus.loadMoreIfNeeded(): LoadStatus = startLoadMore()
fun LoadStatus.setSecondPage(hasMore: Boolean): LoadStatus = setPageToSecond(hasMore)
fun LoadStatus.nextPage(hasMore: Boolean): LoadStatus = loadComplete(hasMore)
fun LoadStatus.resetState(): LoadStatus = resetPagingState()

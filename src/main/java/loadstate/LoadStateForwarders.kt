package loadstate

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import app.widget.LoadStatus
import app.widget.LoadingBox

/** The pull-to-refresh list frame and its paging footer, as the renters' sell lists name them (app.widget's LoadingBox / LoadMoreFooter). */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullLoadStateLayout(refreshState: PullRefreshState, loadStatus: LoadStatus, showEmptyView: Boolean, content: @Composable () -> Unit) =
    LoadingBox(refreshState, loadStatus, showEmptyView, content)

@Composable
fun LoadMoreFooter(items: List<Any?>, loadStatus: LoadStatus, onLoadMore: () -> Unit) =
    app.widget.LoadMoreFooter(items, loadStatus, onLoadMore)

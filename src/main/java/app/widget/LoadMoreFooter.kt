package app.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Footer row of a paged list (shared: clues, balance ledger, renters' sell lists). Once shown with more
 * pages to fetch and nothing in flight, it asks for the next page; a tap asks again.
 */
@Composable
fun LoadMoreFooter(items: List<*>, loadStatus: LoadStatus, onLoadMore: () -> Unit) {
    val canLoad = items.isNotEmpty() && loadStatus.hasMore && !loadStatus.isLoadingMore && !loadStatus.isRefreshing
    if (canLoad) LaunchedEffect(items.size, loadStatus.page) { onLoadMore() }
    val text = when {
        items.isEmpty() -> ""
        loadStatus.isLoadingMore -> "加载中..."
        !loadStatus.hasMore -> "没有更多了"
        else -> "点击加载更多"
    }
    Text(
        text, Modifier.fillMaxWidth().clickable(enabled = canLoad, onClick = onLoadMore).padding(12.dp),
        color = Color(0xFF999999), fontSize = 12.sp, textAlign = TextAlign.Center
    )
}

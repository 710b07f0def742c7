/*
 * Fills a lazy list with one row per clue item followed by one footer row. Item rows go to
 * renderItem with the display flags and both callbacks. The footer gets the list, the load status
 * and a callback that sends RefreshEvent to the same handler.
 */
package app.renter.options

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import app.widget.LoadStatus
import app.widget.LoadMoreFooter
import com.velnono.tourists.entity.HasSellListResp
import app.renter.options.Item as renderItem

class ClueListLazyColumnBuilder(
    private val list: List<HasSellListResp.Item>,
    private val showStatus: Boolean,
    private val showDetail: Boolean,
    private val onEvent: (ClueEvent) -> Unit,
    private val onAction: () -> Unit,
    private val loadStatus: LoadStatus
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        buildLazyList(lazyListScope)
    }

    fun buildLazyList(lazyListScope: LazyListScope) {
        val column = lazyListScope
        // One extra row after the items for the load-status footer
        val newItemCount = list.size + 1
        val listCopy = list

        // Example: with 3 items, indices 0 to 2 render items and index 3 renders the footer; an
        // empty list yields only the footer.
        column.items(newItemCount) { index ->
            if (index < list.size) {
                val item = listCopy[index]
                val event = onEvent
                val action = onAction
                val status = showStatus
                val detail = showDetail
                renderItem(status, detail, item, event, action)
            } else {
                // remember keyed on onEvent keeps the same lambda across recompositions until the
                // handler itself changes.
                val onFooterAction = remember(onEvent) { { onEvent(ClueEvent.RefreshEvent) } }
                LoadMoreFooter(list, loadStatus, onFooterAction)
            }
        }
    }
}

/*
 * Shows a list of account flow items in a Compose screen, where two filter chips decide which of
 * two view models supplies the rows. The chips write an integer kept in Compose state. onCreate
 * reads that integer during composition, so a chip click recomposes the content against the other
 * view model. BalanceContent turns pull-to-refresh and load-more taps into BalanceState events,
 * and onCreate maps those events to loadItems calls on the selected model.
 */
package com.velnono.tourists.ui.clues.balance

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.velnono.base.config.BaseActivity
import com.velnono.tourists.entity.ChargeAccountFlowResp
import priridex.PririDexFilterChip
import priridex.PririDexItem
import app.priridex.PririDexTypeOne
import app.priridex.PririDexTypeTwo
import app.widget.LoadMoreFooter
import app.widget.LoadStatus
import app.widget.LoadingBox
import titlebar.TitleBar

class BalanceActivity : BaseActivity() {
    /**
     * This is Compose state rather than a plain Int, so the read inside setContent is tracked and
     * a chip click triggers recomposition.
     */
    private val filterState = mutableIntStateOf(0)

    // 0: decrease records, 1: increase records
    var filterIndex: Int
        get() = filterState.intValue
        set(value) {
            filterState.intValue = value
        }

    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    fun BalanceContent(
        loadStatus: LoadStatus,
        items: List<ChargeAccountFlowResp.Item>,
        onAction: (BalanceState) -> Unit,
    ) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize()
        ) {
            // Going back through onBackPressedDispatcher lets any registered back callbacks handle
            // the press before the activity's default behaviour.
            TitleBar("消耗明细", leadingAction = {
                onBackPressedDispatcher.onBackPressed()
            })
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Each onClick writes filterIndex only when a different chip is chosen, so tapping
                // the already checked chip leaves the state untouched.
                PririDexFilterChip(
                    title = "减少记录",
                    isChecked = filterIndex == 0,
                    onClick = {
                        if (filterIndex != 0) {
                            filterIndex = 0
                        }
                    })
                PririDexFilterChip(
                    title = "增加记录",
                    isChecked = filterIndex == 1,
                    onClick = {
                        if (filterIndex != 1) {
                            filterIndex = 1
                        }
                    })
            }
            Divider(
                color = Color(0xFFF6F6F6),
                thickness = 10.dp
            )
            val refreshing = loadStatus.isRefreshing
            // The indicator only mirrors loadStatus.isRefreshing. A pull just emits Active, and
            // the spinner stops only once the caller's loadStatus changes.
            val pullRefreshState = rememberPullRefreshState(
                refreshing = refreshing,
                onRefresh = { onAction(BalanceState.Active) },
            )

            // showEmptyView depends only on the list being empty, whatever the load status is.
            LoadingBox(
                refreshState = pullRefreshState,
                loadStatus = loadStatus,
                showEmptyView = items.isEmpty()
            ) {
                LazyColumn {
                    // The list has one slot more than there are items, and the last slot holds the
                    // footer. With 4 items, indices 0 to 3 render rows and index 4 renders the
                    // footer. An empty list gets only the footer slot.
                    items(items.size + 1) {
                        if (it < items.size) {
                            val item = items[it]
                            PririDexItem(item = item)
                        } else {
                            LoadMoreFooter(items = items, loadStatus = loadStatus) {
                                onAction(BalanceState.Idle)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The preview builds rows with quantities "100" and "-100", repeated to four entries, with a
     * default LoadStatus and a handler that does nothing.
     */
    @Preview
    @Composable
    fun BalanceContentPreview() {
        val item = ChargeAccountFlowResp.Item(
            title = "带看编号：0000",
            chargeDate = "2023.09.23 17:00:23",
            type = "兑换租客带看房",
            quantity = "100"
        )
        val item1 = ChargeAccountFlowResp.Item(
            title = "带看编号：0000",
            chargeDate = "2023.09.23 17:00:23",
            type = "兑换租客带看房",
            quantity = "-100"
        )
        BalanceContent(
            LoadStatus(), listOf(item, item1, item, item)
        ) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Both models are fetched on every composition. Because they are scoped to the
            // activity, each one keeps its own state when the chips are switched.
            val typeOneViewModel by viewModels<PririDexTypeOne>()
            val typeTwoViewModel by viewModels<PririDexTypeTwo>()
            val viewModel =
                if (filterIndex == 0) typeOneViewModel else typeTwoViewModel
            BalanceContent(
                loadStatus = viewModel.getUiState(),
                items = viewModel.getItems(),
            ) { event ->
                when {
                    // The footer's Idle event calls loadItems with true, and pull-to-refresh's
                    // Active event calls it with false.
                    event == BalanceState.Idle -> viewModel.loadItems(true)
                    event == BalanceState.Active -> viewModel.loadItems(false)
                }
            }
        }
    }
}

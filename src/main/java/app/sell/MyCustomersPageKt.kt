/*
 * Renders the seller's customer list as a pull-to-refresh lazy list of white cards, each showing a
 * renter phone number, an optional status tag, info lines with optional links, and call and refund
 * status. MyCustomersPage reads the list, filter, navigation and loading state from
 * SellListViewModel and renders a ListItem for each entry, which in turn renders an InfoLine for
 * each content entry. Card actions reach the view model as SellIntent values through the fire
 * callback, while InfoLine links open directly through Router. A non-empty navigation value opens
 * a refund confirmation dialog that clears that value when it closes.
 */
package app.sell

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.ConfirmDialog
import app.widget.LoadMoreFooter
import app.widget.LoadingBox as PullRefreshBox
import com.velnono.tourists.R
import com.velnono.tourists.entity.HasSellList2Resp
import router.Router
import titlebar.FontIcon
import titlebar.LoadingDialog

/**
 * Draws one content line of a card: the text takes all remaining width, and a blue link with an
 * arrow icon is added at the right only when jump_title is non-empty.
 */
@Composable
private fun InfoLine(c: HasSellList2Resp.Content) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .padding(top = 2.dp)
    ) {
        Text(
            text = c.content ?: "",
            modifier = Modifier.weight(1f),
            color = Color(0xFF333333)
        )
        if (!c.jump_title.isNullOrEmpty()) {
            // The context is read here during composition and captured by the click lambda,
            // because a composition local cannot be read inside the non-composable click callback.
            val context = LocalContext.current
            Row(
                // click without ripple
                modifier = Modifier.composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // A link with a title but a null or empty jump_url still shows but does
                        // nothing when clicked.
                        if (!c.jump_url.isNullOrEmpty()) {
                            Router.getInstance().openUrl(context, c.jump_url)
                        }
                    }
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = c.jump_title,
                    color = Color(0xFF4697FF)
                )
                FontIcon(
                    textRes = R.string.blt_jiantou_youjiantou,
                    size = 10.dp,
                    color = Color(0xFF4697FF)
                )
            }
        }
    }
}

/**
 * Draws one customer card; the phone icon and the refund badge turn user clicks into SellIntent
 * values passed to fire, so this composable holds no state of its own besides remembered labels.
 */
@Composable
private fun ListItem(it: HasSellList2Resp.Item, fire: (SellIntent) -> Unit) {
    Column(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp, bottom = 8.dp)
            .background(Color.White, RoundedCornerShape(4.dp))
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = it.renter_mobile ?: "",
                modifier = Modifier.padding(start = 15.dp),
                color = Color(0xFF333333),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
            if (!it.status_tag.isNullOrEmpty()) {
                Text(
                    text = it.status_tag,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .background(Color(0xFFFFF2E0), RoundedCornerShape(50))
                        .padding(horizontal = 6.dp, vertical = 1.dp),
                    color = Color(0xFFFF7B00),
                    fontSize = 10.sp
                )
            }
            Spacer(Modifier.weight(1f))
            val context = LocalContext.current
            FontIcon(
                modifier = Modifier
                    .padding(end = 15.dp)
                    // click without ripple
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // A null buy_id is sent as an empty string rather than skipping the
                            // intent.
                            fire(SellIntent.RequestVirtualMobile(context, it.buy_id ?: ""))
                        }
                    }
                    .background(Color(0xFFF0F0F0), RoundedCornerShape(50))
                    .padding(8.dp),
                textRes = R.string.blt_dianhua,
                size = 20.dp,
                color = Color(0xFFFF3333)
            )
        }
        it.content_list?.forEach { content ->
            InfoLine(content)
        }
        // The status row appears if either part has something to show; a null call_status also
        // passes the != "0" test, so it shows the row with an empty call label.
        if (it.call_status != "0" || !it.refund_status.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .padding(top = 1.dp)
            ) {
                if (it.call_status != "0") {
                    // Keyed on call_status so the label is recomputed when the status of this item
                    // changes, not reused from an earlier item in the same slot. "1" and "2" give
                    // the yes and no connection labels; any other value gives an empty string.
                    val callText = remember(it.call_status) {
                        when (it.call_status) {
                            "1" -> "是否接通：是"
                            "2" -> "是否接通：否"
                            else -> ""
                        }
                    }
                    Text(
                        text = callText,
                        modifier = Modifier.weight(1f),
                        color = Color(0xFF333333)
                    )
                } else {
                    // Keeps the refund badge pushed to the right edge when there is no call label.
                    Spacer(Modifier.weight(1f))
                }
                val refundText = remember(it.refund_status) {
                    when (it.refund_status) {
                        "0" -> "申请退款"
                        "1" -> "退款中"
                        "2" -> "退款成功"
                        "3" -> "退款失败，请联系客服"
                        else -> ""
                    }
                }
                // Only refund_status values "0" to "3" yield a label, so a null or unknown status
                // shows no badge.
                if (refundText.isNotEmpty()) {
                    val refundColor = when (it.refund_status) {
                        "0" -> Color(0xFFFFAA44)
                        "1" -> Color(0xFFFFAA44)
                        "2" -> Color(0xFFC1C1C1)
                        "3" -> Color(0xFFFE3335)
                        else -> Color(0xFFFFAA44)
                    }
                    Text(
                        text = refundText,
                        modifier = Modifier
                            // click without ripple
                            .composed {
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // Only the initial refund state "0" is clickable; badges for
                                    // states "1" to "3" only display the status.
                                    if (it.refund_status == "0") {
                                        fire(SellIntent.OpenBuyDetail(it.buy_id ?: ""))
                                    }
                                }
                            }
                            .background(refundColor, RoundedCornerShape(2.dp))
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        color = Color.White,
                        fontSize = 12.sp
                    )
                }
            }
        }
        Spacer(Modifier.height(15.dp))
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MyCustomersPage(sellListViewModel: SellListViewModel = viewModel()) {
    val sellList by sellListViewModel.sellList.observeAsState()
    val refreshState = rememberPullRefreshState(
        refreshing = sellListViewModel.filter.isRefreshing,
        onRefresh = { sellListViewModel.onIntent(SellIntent.Refresh) }
    )
    val size = sellList?.size ?: 0
    // The third argument tells the box whether the list is empty, so it can show its empty state
    // instead of the list.
    PullRefreshBox(refreshState, sellListViewModel.filter, sellList.isNullOrEmpty()) {
        Column(modifier = Modifier.fillMaxSize()) {
            // A list of 3 customers gives 4 rows: indexes 0 to 2 are cards and index 3 is the
            // footer. An empty or null list gives 0 rows, so no footer is shown.
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // one extra row for the load-more footer
                items(if (size > 0) size + 1 else 0) { index ->
                    if (index < size) {
                        // The non-null assertion holds because index < size can only be true when
                        // size > 0, which requires sellList to be non-null.
                        ListItem(sellList!![index], fire = { sellListViewModel.onIntent(it) })
                    } else {
                        // The footer gets the current list and filter to decide its state, and
                        // sends LoadMore when it asks for the next page.
                        LoadMoreFooter(sellList.orEmpty(), sellListViewModel.filter) {
                            sellListViewModel.onIntent(SellIntent.LoadMore)
                        }
                    }
                }
            }
        }
    }
    val navigation by sellListViewModel.navigation.observeAsState()
    // The dialog stays up as long as navigation holds a non-empty value; clearing it hides the
    // dialog on the next recomposition.
    if (!navigation.isNullOrEmpty()) {
        // Dismissing writes null straight to the LiveData, so navigation must be a MutableLiveData
        // and this must run on the main thread.
        val dismiss = { sellListViewModel.navigation.value = null }
        Dialog(onDismissRequest = dismiss) {
            // ApplyBuy is sent before dismiss because dismiss sets navigation to null. That update
            // can reach the observed state at once, and then navigation!! would throw.
            ConfirmDialog(
                title = "提示",
                content = "您确认申请退款吗？",
                onConfirm = {
                    sellListViewModel.onIntent(SellIntent.ApplyBuy(navigation!!))
                    dismiss()
                },
                onCancel = { dismiss() }
            )
        }
    }
    // Drawn last, so the loading dialog appears above the list and any confirmation dialog while
    // loading is true.
    if (sellListViewModel.loading) {
        LoadingDialog()
    }
}

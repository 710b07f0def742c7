/*
 * Renders lists of clue cards for three screens, each backed by its own view model, and routes
 * taps on a card back to that view model or to other activities. The public list composables
 * choose a view model and two flags, renter side and checked in, and hand them to the stateful
 * MyCluesList. That function turns ClueEvent values into view model calls, intents or local dialog
 * state. The stateless MyCluesList lays the items out in a pull-to-refresh lazy column, and Item
 * draws each card, choosing fields, buttons and labels from the two flags and the item's string
 * status codes. The view model's beforeGrabPush, loading, accountBalance, items and summaryState
 * decide which dialogs show and what the list holds, so the screen redraws as they change.
 */
package app.renter.options

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.tourists.R
import com.velnono.tourists.dialog.SignCertificateDialog
import com.velnono.tourists.entity.HasSellListResp
import com.velnono.tourists.entity.SellListResp
import com.velnono.tourists.ui.clues.houses.CluesHousesActivity
import com.velnono.tourists.ui.clues.trip_detail.CluesTripDetailActivity
import app.widget.LoadStatus as PageState
import app.widget.LoadingBox as RefreshLayout
import app.common.MapNavigator
import app.compose.ConfirmDialog
import app.compose.InputDialog
import titlebar.FontIcon as IconText
import titlebar.LoadingDialog

/**
 * Shows at most one payment dialog, driven by state.beforeGrabPush. A numeric input dialog shows
 * when the field is set and its status is anything but "1", a plain confirm dialog shows when its
 * status is "1", and nothing shows while it is null. Both dialogs clear beforeGrabPush before
 * paying, so they close and do not reopen unless the view model sets the field again.
 */
@Composable
private fun Dialogs(
    state: PushOptionsViewModel
) {
    val context = LocalContext.current
    // The null check is needed because a null beforeGrabPush also gives a status that is not "1";
    // with it, the two flags can never both be true.
    val showInputDialog = state.beforeGrabPush?.status != "1" && state.beforeGrabPush != null
    val showConfirmDialog = state.beforeGrabPush?.status == "1"
    if (showInputDialog) {
        val resp = state.beforeGrabPush!!
        val dismiss: () -> Unit = { state.beforeGrabPush = null }
        Dialog(onDismissRequest = dismiss) {
            InputDialog(
                title = resp.title.orEmpty(),
                content = resp.content.orEmpty(),
                inputTextInfo = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                onConfirm = { value: String ->
                    val amount = value.toIntOrNull()
                    if (amount != null) {
                        // Input that does not parse as an Int, such as an empty field or "12.5",
                        // leaves the dialog open and makes no call; "30" dismisses the dialog and
                        // pays with 30.
                        dismiss()
                        // payOrder needs an Activity, so this path requires the composition to be
                        // hosted inside one; the non-null assertion throws otherwise.
                        state.payOrder(context.findActivity()!!, amount)
                    }
                },
                onCancel = {
                    dismiss()
                }
            )
        }
    }
    if (showConfirmDialog) {
        val resp = state.beforeGrabPush!!
        val dismiss: () -> Unit = { state.beforeGrabPush = null }
        Dialog(onDismissRequest = dismiss) {
            // The confirm path has no amount to enter, so it always pays with 0.
            ConfirmDialog(
                title = resp.title.orEmpty(),
                content = resp.content.orEmpty(),
                onConfirm = {
                    dismiss()
                    state.payOrder(context.findActivity()!!, 0)
                },
                onCancel = {
                    dismiss()
                }
            )
        }
    }
}

/**
 * Draws one fixed-width cell of the info grid: the label and value joined into a single line that
 * ends in an ellipsis when too long, followed by optional trailing content such as a link or a
 * coloured status. The 10dp end padding sits inside the given width, so the width is the whole
 * share the cell takes in the FlowRow.
 */
@Composable
private fun InfoRow(
    width: Dp,
    label: String,
    value: String,
    content: @Composable () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .width(width)
            .padding(top = 2.dp, end = 10.dp)
    ) {
        Text(
            text = label + value,
            color = Color(0xFF666666),
            fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        content()
    }
}

/**
 * Draws one clue card, with isRenterSide and isCheckedIn choosing which address fields, actions
 * and status lines appear. Most taps are reported through onCall as a ClueEvent carrying the
 * item's push_id, or an empty string when it is null. Navigation and the deliver button are the
 * exceptions: they open the map or the sign dialog directly. onDetail is never called here; it is
 * only passed along inside DataChangeEvent for the receiver to use.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun Item(
    isRenterSide: Boolean,
    isCheckedIn: Boolean,
    item: HasSellListResp.Item,
    onCall: (ClueEvent) -> Unit,
    onDetail: () -> Unit
) {
    Column {
        // The alternate title heads the card only on the renter-side, checked-in screen, and only
        // when it is non-empty.
        if (isRenterSide && isCheckedIn) {
            if (!item.pre_alternate_title.isNullOrEmpty()) {
                Text(
                    text = item.pre_alternate_title,
                    modifier = Modifier.padding(top = 7.dp, bottom = 10.dp),
                    color = Color(0xFF333333),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        // The first padding lies outside the white background, so a gap shows around the card; the
        // trailing 15dp bottom padding lies inside the white area.
        Column(
            modifier = Modifier
                .padding(start = 15.dp, end = 15.dp, bottom = 8.dp)
                .background(Color.White, RoundedCornerShape(4.dp))
                .fillMaxWidth()
                .padding(bottom = 15.dp)
        ) {
            // Fee banner across the top of the card
            if (!item.collect_fee_str.isNullOrEmpty()) {
                // The gradient strip is 25dp tall with only its top corners rounded, matching the
                // card's 4dp corners, and the fee row is aligned to its right end.
                Box(
                    modifier = Modifier
                        .background(
                            Brush.horizontalGradient(listOf(Color(0xFFF78895), Color(0xFFFF5F26))),
                            RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
                        )
                        .fillMaxWidth()
                        .height(25.dp)
                ) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 15.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_clues_money),
                            contentDescription = "",
                            modifier = Modifier.padding(end = 5.dp)
                        )
                        Text(
                            text = item.collect_fee_str,
                            color = Color.White,
                            fontSize = 10.sp
                        )
                    }
                }
            }

            // In this highlighted block, checked-in items show house_position and the others show
            // order_place. A null field leaves the label with nothing after it.
            Box(
                modifier = Modifier
                    .padding(15.dp)
                    .background(Color(0xFFF4F4F4))
                    .fillMaxWidth()
                    .padding(vertical = 15.dp),
                contentAlignment = Alignment.Center
            ) {
                Column {
                    Text(
                        text = "带看时间:${item.trip_time ?: ""}",
                        color = Color(0xFF333333),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                    if (isCheckedIn) {
                        Text(
                            text = "位置:${item.house_position ?: ""}",
                            color = Color(0xFF333333),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    } else {
                        Text(
                            text = "见面地址:${item.order_place ?: ""}",
                            color = Color(0xFF333333),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }

            // Cells take 40% and 60% of the width minus 20dp, which is the FlowRow's 15dp start
            // plus 5dp end padding, so each 40/60 pair fills exactly one line. With a maxWidth of
            // 360dp, rowWidth is 340dp, giving cells of 136dp and 204dp.
            BoxWithConstraints {
                val rowWidth = maxWidth - 20.dp
                val colWidth = rowWidth * 0.4f
                val colWidth2 = rowWidth * 0.6f
                FlowRow(modifier = Modifier.padding(start = 15.dp, end = 5.dp)) {
                    // Checked-in items mask the push id with asterisks; the others show it,
                    // falling back to "0" when null.
                    if (isCheckedIn) {
                        InfoRow(colWidth, "带看编号:", "******")
                    } else {
                        InfoRow(colWidth, "带看编号:", item.push_id ?: "0")
                    }

                    // This cell mirrors the highlighted block above. Checked-in cards show the
                    // meeting place here, and the others show the house position, so each address
                    // appears once per card.
                    if (isCheckedIn) {
                        InfoRow(colWidth2, "见面地点:", item.order_place ?: "")
                    } else {
                        InfoRow(colWidth2, "带看位置:", item.house_position ?: "")
                    }

                    InfoRow(colWidth, "租客预算:", item.renter_budget ?: "")
                    // The house count falls back to "0". The trailing link sends PushIdViewEvent,
                    // which the handler turns into opening the houses activity.
                    InfoRow(colWidth2, "需要看的房源:", "${item.house_num ?: "0"}套") {
                        Text(
                            text = "查看",
                            modifier = Modifier.clickable {
                                onCall(ClueEvent.PushIdViewEvent(item.push_id ?: ""))
                            },
                            color = Color(0xFF4697FF),
                            fontSize = 13.sp
                        )
                    }

                    InfoRow(colWidth, "区域:", item.area_name ?: "")
                    InfoRow(colWidth2, "备注:", item.comment ?: "")
                    InfoRow(colWidth, "看房人数:", item.view_house_person_num ?: "")
                    // Only the non-renter side shows the status cell. Its value is empty, and the
                    // coloured status_describe is drawn as trailing content instead.
                    if (!isRenterSide) {
                        InfoRow(colWidth2, "状态:", "") {
                            Text(
                                text = item.status_describe ?: "",
                                color = Color(0xFFFF8C00),
                                fontSize = 13.sp
                            )
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(12.dp))
            Divider(color = Color(0xFFEDEDED))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp, 10.dp, 15.dp, 2.dp)
            ) {
                // The price falls back to "0" and is built from three spans, so the label, amount
                // and unit each get their own colour and size.
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(color = Color(0xFF333333), fontSize = 14.sp)) {
                            append("此单价格:")
                        }
                        withStyle(SpanStyle(color = Color(0xFFFF3333), fontSize = 16.sp)) {
                            append(item.price ?: "0")
                        }
                        withStyle(SpanStyle(color = Color(0xFFFF3333), fontSize = 11.sp)) {
                            append("元")
                        }
                    }
                )
                // The weighted spacer pushes the actions or status text to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                // Only the renter side before check-in gets the navigate and contact actions;
                // every other combination of the flags shows status text instead.
                if (isRenterSide && !isCheckedIn) {
                    val context = LocalContext.current
                    Row(
                        modifier = Modifier.clickable {
                            // Navigation calls MapNavigator directly with item.location and
                            // order_place, without going through onCall.
                            MapNavigator.navigateTo(context, item.location, item.order_place ?: "")
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        IconText(textRes = R.string.blt_didian_dingwei, color = Color(0xFFFF3333))
                        Text(
                            text = "导航",
                            modifier = Modifier.padding(2.dp),
                            color = Color(0xFF666666),
                            fontSize = 11.sp
                        )
                    }
                    Spacer(modifier = Modifier.width(20.dp))
                    Row(
                        modifier = Modifier.clickable {
                            // Contact is allowed only when check_in_status is "1". Any other
                            // value, including null, shows a toast asking to check in first and
                            // sends no event.
                            if (item.check_in_status == "1") {
                                onCall(ClueEvent.PushIdEvent(item.push_id ?: ""))
                            } else {
                                ToastUtil.show("请打卡后再联系租客")
                            }
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        IconText(textRes = R.string.blt_dadianhua, color = Color(0xFFFF3333))
                        Text(
                            text = "联系租客",
                            modifier = Modifier.padding(2.dp),
                            color = Color(0xFF666666),
                            fontSize = 11.sp
                        )
                    }
                } else {
                    Column {
                        // Checked-in cards show status_describe; the others show refund_audit.
                        val status = if (isCheckedIn) item.status_describe else item.refund_audit
                        Text(
                            text = status ?: "",
                            modifier = Modifier
                                .align(Alignment.End)
                                .padding(top = 1.dp),
                            color = Color(0xFFFF8C00),
                            fontSize = 12.sp
                        )
                        // The refund line appears only when the string is non-empty.
                        if (!item.renter_break_promise_refund_str.isNullOrEmpty()) {
                            Text(
                                text = item.renter_break_promise_refund_str,
                                modifier = Modifier.align(Alignment.End),
                                color = Color(0xFFFF3333),
                                fontSize = 12.sp
                            )
                        }
                    }
                }
            }

            // The 7dp gap is dropped only on the non-renter side when agent_help_sign and
            // agent_close_type are both "1".
            if (isRenterSide || item.agent_help_sign != "1" || item.agent_close_type != "1") {
                Spacer(modifier = Modifier.height(7.dp))
            }

            // The action bar appears only before check-in; its contents depend on the side.
            if (!isCheckedIn) {
                Row(modifier = Modifier.padding(horizontal = 10.dp)) {
                    // The close button appears on the renter side unless agent_close_type is "1".
                    // It only sends PushIdActionEvent, and MyCluesList then stores the push id and
                    // shows the close confirmation dialog.
                    if (isRenterSide && item.agent_close_type != "1") {
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 5.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .clickable {
                                    onCall(ClueEvent.PushIdActionEvent(item.push_id ?: ""))
                                }
                                .background(Color(0xFFEEEEEE))
                                .height(42.dp)
                                .weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "关单",
                                color = Color(0xFF666666),
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                    if (!isRenterSide) {
                        // The activity is read during composition because LocalContext cannot be
                        // read inside the click lambda. The cast in the click handler requires the
                        // hosting activity to be a FragmentActivity.
                        val activity = LocalContext.current.findActivity()
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(6.dp, 2.dp, 2.dp, 2.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A null deliver_notice omits the text; when present, the text takes
                            // 60% of the row's width.
                            val deliverNotice = item.deliver_notice
                            if (deliverNotice != null) {
                                Text(
                                    text = deliverNotice,
                                    modifier = Modifier.fillMaxWidth(0.6f),
                                    color = Color(0xFF666666),
                                    fontSize = 15.sp
                                )
                            }
                            val deliverStatus = item.deliver_status
                            if (deliverStatus != null) {
                                // Only deliver_status values "1" and "2" get a label; any other
                                // non-null value yields an empty label and no button.
                                val label = when (deliverStatus) {
                                    "1" -> "交单"
                                    "2" -> "重新交单"
                                    else -> ""
                                }
                                if (label.isNotEmpty()) {
                                    Box(
                                        modifier = Modifier
                                            .padding(horizontal = 5.dp)
                                            .clip(RoundedCornerShape(4.dp))
                                            .clickable {
                                                // The sign dialog receives the deliver account and
                                                // push id through its arguments bundle. Setting
                                                // isCancelable lets a back press or an outside tap
                                                // dismiss it.
                                                val dialog = SignCertificateDialog()
                                                val bundle = Bundle()
                                                bundle.putString("deliverAccount", item.deliver_account)
                                                bundle.putString("pushId", item.push_id)
                                                dialog.arguments = bundle
                                                dialog.isCancelable = true
                                                dialog.show((activity as FragmentActivity).supportFragmentManager)
                                            }
                                            .background(Color(0xFF4697FF))
                                            .height(42.dp)
                                            .weight(0.4f),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = label,
                                            color = Color.White,
                                            fontWeight = FontWeight.Bold,
                                            textAlign = TextAlign.Center
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // The check-in button sends push_id and check_in_status. The handler opens the
                    // houses screen when the status is "1" and the trip detail screen otherwise.
                    if (isRenterSide) {
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 5.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .clickable {
                                    onCall(
                                        ClueEvent.CheckInStatusEvent(
                                            item.push_id ?: "",
                                            item.check_in_status ?: ""
                                        )
                                    )
                                }
                                .background(Color(0xFFFF3333))
                                .height(42.dp)
                                .weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = buildAnnotatedString {
                                    append("去带看\n")
                                    withStyle(SpanStyle(fontSize = 10.sp)) {
                                        append("打卡迟到扣30元")
                                    }
                                },
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }

            // Renter-side, checked-in cards get a full-width cancel button. It sends
            // pre_alternate_id, or an empty string when that is null, together with onDetail.
            if (isRenterSide && isCheckedIn) {
                // One shape is shared by clip, border and background, so the ripple, outline and
                // fill all follow the same 4dp corners.
                val shape = RoundedCornerShape(4.dp)
                Box(
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .padding(top = 10.dp)
                        .clip(shape)
                        .clickable {
                            onCall(ClueEvent.DataChangeEvent(item.pre_alternate_id ?: "", onDetail))
                        }
                        .border(1.dp, Color(0xFFFF3333), shape)
                        .background(Color(0xFFFFEFEF), shape)
                        .fillMaxWidth()
                        .height(38.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "取消备选",
                        color = Color(0xFFFF3333),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

/**
 * Previews a renter-side, checked-in card built from fixed sample values passed positionally to
 * the item constructor.
 */
@Preview(showBackground = true)
@Composable
private fun ItemPreview() {
    val ext = SellListResp.ItemExt("类别", "300")
    val list = listOf(ext, ext)
    Item(
        true, true,
        HasSellListResp.Item(
            "289", "1", "2023-08-25 00:00:00",
            "示例园区(示例路)", "1111128200", "", "1", "2000",
            "王先生", "视频看房-待支付", "13800000000", "", "1",
            "138****0000", "", "不给不给", "0", "0", list
        ),
        {},
        {}
    )
}

/**
 * Stateless list in which pull to refresh sends DismissEvent and each model becomes an Item, with
 * onRun as the renter-side flag and toDetail as the checked-in flag. RefreshLayout receives the
 * pull state, pageState and whether models is empty, and wraps the lazy column.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun MyCluesList(
    pageState: PageState,
    state: LazyListState,
    onCall: (ClueEvent) -> Unit,
    models: List<HasSellListResp.Item>,
    onRun: Boolean,
    toDetail: Boolean,
    onDetail: () -> Unit = {}
) {
    // refreshing follows pageState.isRefreshing, so the indicator stays visible until the page
    // state reports that the refresh has finished.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = pageState.isRefreshing,
        onRefresh = { onCall(ClueEvent.DismissEvent) }
    )
    RefreshLayout(pullRefreshState, pageState, models.isEmpty()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state
        ) {
            items(models) {
                Item(
                    isRenterSide = onRun,
                    isCheckedIn = toDetail,
                    item = it,
                    onCall = onCall,
                    onDetail = onDetail
                )
            }
        }
    }
}

/**
 * Connects a PushOptionsViewModel to the stateless list. It forwards a non-empty account balance
 * to the caller, maps each ClueEvent to a view model call or an activity start, and owns the close
 * confirmation dialog. The loading overlay and the payment dialogs are emitted after the list, so
 * they draw above it.
 */
@Composable
private fun MyCluesList(
    viewModel: PushOptionsViewModel,
    onRun: Boolean,
    toDetail: Boolean,
    listState: LazyListState,
    onBalanceChanged: (String) -> Unit,
    onDataChange: () -> Unit = {}
) {
    val context = LocalContext.current
    // Push id of the order waiting for the close confirmation, null while no dialog is shown
    var closeId by remember { mutableStateOf<String?>(null) }
    // The effect is keyed on accountBalance, so it reruns each time the balance changes; null or
    // empty values are never forwarded.
    LaunchedEffect(viewModel.accountBalance) {
        if (!viewModel.accountBalance.isNullOrEmpty()) {
            onBalanceChanged(viewModel.accountBalance!!)
        }
    }

    // RefreshEvent refreshes with true, while DismissEvent, which pull to refresh sends, refreshes
    // with false. PushIdActionEvent only sets closeId, so closing an order waits for the dialog
    // below.
    MyCluesList(
        viewModel.summaryState,
        listState,
        { intent ->
            when (intent) {
                is ClueEvent.PushIdEvent -> viewModel.dialVirtualMobile(context, intent.pushId)
                is ClueEvent.PushIdTapEvent -> viewModel.requestRentalByService(intent.pushId)
                is ClueEvent.PushIdViewEvent -> {
                    // Both houses intents pass the push id under "id" and pass their flags as the
                    // string "1" rather than booleans; the check-in path also adds showBottomBar.
                    val houses = Intent(context, CluesHousesActivity::class.java)
                    houses.putExtra("id", intent.pushId)
                    houses.putExtra("showCommentButton", "1")
                    context.startActivity(houses)
                }
                ClueEvent.RefreshEvent -> viewModel.refreshList(true)
                ClueEvent.DismissEvent -> viewModel.refreshList(false)
                is ClueEvent.CheckInStatusEvent -> {
                    // A check_in_status of "1" opens the houses screen with the bottom bar.
                    // Anything else, including the empty string sent for a null status, opens trip
                    // detail.
                    if (intent.checkInStatus == "1") {
                        val houses = Intent(context, CluesHousesActivity::class.java)
                        houses.putExtra("id", intent.pushId)
                        houses.putExtra("showBottomBar", "1")
                        houses.putExtra("showCommentButton", "1")
                        context.startActivity(houses)
                    } else {
                        val tripDetail = Intent(context, CluesTripDetailActivity::class.java)
                        tripDetail.putExtra("id", intent.pushId)
                        context.startActivity(tripDetail)
                    }
                }
                is ClueEvent.PushIdActionEvent -> closeId = intent.pushId
                is ClueEvent.DataChangeEvent -> viewModel.cancelPush(intent.preAlternateId, intent.onDataChange)
            }
        },
        viewModel.items,
        onRun,
        toDetail,
        onDataChange
    )

    // The empty onDismissRequest keeps the dialog open on back press or outside taps, so only the
    // confirm and cancel buttons clear closeId.
    if (closeId != null) {
        Dialog(onDismissRequest = {}) {
            ConfirmDialog(
                title = "关单退款规则",
                content = "距离看房时间60分钟以上关单退70%\n距离看房时间60分钟-30分钟关单退30%\n距离看房时间30分钟以内关单退0元",
                confirmText = "确认关单",
                onConfirm = {
                    viewModel.markPushHandled(closeId ?: "")
                    closeId = null
                },
                onCancel = {
                    closeId = null
                }
            )
        }
    }

    // The loading overlay follows viewModel.loading and covers the whole screen.
    if (viewModel.loading) {
        LoadingDialog()
    }

    // Dialogs reads beforeGrabPush itself, so the payment flow appears whenever the view model
    // sets that field.
    Dialogs(state = viewModel)
}

/**
 * Previews the stateless list with four copies of one sample item, non-renter and not checked in,
 * so the deliver and status layout is visible.
 */
@Preview
@Composable
fun MyCluesPreview() {
    val ext = SellListResp.ItemExt("类别", "300")
    val list = listOf(ext, ext)
    val item = HasSellListResp.Item(
        "289", "1", "2023-08-25 00:00:00",
        "示例园区(示例路)", "1111128200", "", "1", "2000",
        "王先生", "视频看房-待支付", "13800000000", "", "1",
        "138****0000", "11", "不给不给", "0", "0", list, "已补偿20元"
    )
    MyCluesList(
        PageState(),
        rememberLazyListState(),
        {},
        listOf(item, item, item, item),
        false,
        false
    )
}

/**
 * Non-renter, not-checked-in list backed by MyCluesListPage. viewModel() returns the same instance
 * for the same owner across recompositions, so the list state survives redraws.
 */
@Composable
fun MyFinishedCluesList(
    lazyListState: LazyListState,
    onBalanceChange: (String) -> Unit
) {
    val viewModel: MyCluesListPage = viewModel()
    MyCluesList(viewModel, false, false, lazyListState, onBalanceChange)
}

/**
 * Renter-side list before check-in, backed by DefaultOptionsVm; onDataChange keeps its empty
 * default.
 */
@Composable
fun MyRunningCluesList(
    lazyListState: LazyListState,
    onBalanceChange: (String) -> Unit
) {
    val viewModel: DefaultOptionsVm = viewModel()
    MyCluesList(viewModel, true, false, lazyListState, onBalanceChange)
}

/**
 * Renter-side, checked-in list backed by RunningOptionsVm. onDataChange reaches each card and is
 * passed inside DataChangeEvent to cancelPush.
 */
@Composable
fun MyRunningOptionsCluesList(
    lazyListState: LazyListState,
    onBalanceChange: (String) -> Unit,
    onDataChange: () -> Unit
) {
    val viewModel: RunningOptionsVm = viewModel()
    Column {
        MyCluesList(viewModel, true, true, lazyListState, onBalanceChange, onDataChange)
    }
}

/**
 * Unwraps ContextWrapper layers through baseContext until an Activity turns up. A context that is
 * neither an Activity nor a wrapper ends the search with null. Compose often supplies a wrapper
 * around the activity as LocalContext, so a plain cast would not be enough.
 */
private fun Context.findActivity(): Activity? {
    var current = this
    while (true) {
        if (current is Activity) return current
        if (current !is ContextWrapper) return null
        current = current.baseContext
    }
}

package com.velnono.tourists.ui.clues

import app.compose.*
import app.renter.options.MyFinishedCluesList
import app.renter.options.MyRunningCluesList
import a2.LoweredCall
import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import app.widget.LoadStatus
import coil.compose.rememberAsyncImagePainter
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.greendao.Area
import com.velnono.tourists.entity.AutoGrabQRData
import com.velnono.tourists.entity.BeforeGrabPushResp
import com.velnono.tourists.entity.SellListResp
import compose.clues.ComposeDialogHost
import compose.clues.FilterData

// Pieces of the order hall (CluesFragmentKt) that the hall calls under these names.

/** The hall's view model under the name its top bar takes. */
typealias CluesViewModel = ClueViewModel

/** One "label: value" cell of a card's info flow, [width] wide, with an optional trailing [content]. */
@Composable
fun showPriceHint(width: Dp, label: String, value: String, content: @Composable () -> Unit = {}) {
    Row(modifier = Modifier.width(width).padding(top = 2.dp, end = 10.dp)) {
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

/** The activity the hall's context belongs to (the cards cast it to a FragmentActivity). */
fun findActivity2(context: Context): Activity = context.findActivity()!!

/** [Context.findActivity] in the call form the balance line uses. */
fun findActivity(context: Context): Activity? = context.findActivity()

fun FragmentActivity.showActivityToast(message: String?) {
    ToastUtil.show(message)
}

/** The balance block of the hall's header: balance, frozen amount, the 14-day data and the avatar check. */
@Composable
fun showSellList(
    host: ComposeDialogHost,
    balance: String?,
    freezeAmount: String?,
    fortyDayData: List<SellListResp.ItemExt>?,
    hasHeadImg: String?,
    headImgPopText: String?,
    setState: (ClueState) -> Unit
) {
    BalanceLine(host, balance, freezeAmount, fortyDayData, hasHeadImg.orEmpty(), headImgPopText.orEmpty(), setState)
}

/** One cell of the 14-day data strip: the value over its title. */
@Composable
fun ContentItem(item: SellListResp.ItemExt) {
    Column(modifier = Modifier.padding(horizontal = 10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(item.content ?: "", color = Color(0xFF333333), fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Text(item.title ?: "", modifier = Modifier.padding(top = 4.dp), color = Color(0xFF999999), fontSize = 11.sp)
    }
}

/** Opens the coupon picker of the grab dialog (see [CouponDialogOpener]). */
fun showCouponDialog(
    activity: Activity?,
    resp: BeforeGrabPushResp?,
    demandPushId: String?,
    buyType: String,
    hintState: MutableState<String>,
    noteState: MutableState<String>,
    detailState: MutableState<String>,
    badgeState: MutableState<String>,
    subtitleState: MutableState<String>
) {
    CouponDialogOpener(activity, resp, demandPushId.orEmpty(), buyType, hintState, noteState, detailState, badgeState, subtitleState)()
}

/** The new-order notification dialog; [onResult] gets the chip's new visibility when the dialog changes it. */
fun ComposeDialogHost.showDialog(activity: Activity?, context: Context, onResult: (Boolean) -> Unit) {
    val state = object : MutableState<Boolean> {
        override var value: Boolean = true
            set(v) {
                field = v
                onResult(v)
            }

        override fun component1(): Boolean = value
        override fun component2(): (Boolean) -> Unit = { value = it }
    }
    activity?.let { ShowNewOrderDialogAction(it, this, context, state)() }
}

/** A banner or button picture given as a URL or as base64 image data; nothing is drawn while there is none. */
@Composable
fun loadBase64Bitmap(data: String?): Painter {
    if (data.isNullOrEmpty()) return remember { ColorPainter(Color.Transparent) }
    if (data.startsWith("http")) return rememberAsyncImagePainter(data)
    return remember(data) {
        val bytes = try {
            Base64.decode(data.substringAfter("base64,"), Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            ByteArray(0)
        }
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        if (bitmap != null) BitmapPainter(bitmap.asImageBitmap()) else ColorPainter(Color.Transparent)
    }
}

/**
 * One page of the hall's pager. Page 0 (可抢单) lists the sell orders under the filter header, with the load-more
 * footer; pages 1 and 2 are app/renter/options/MyClues's running and finished orders, whose balance goes up as
 * ClueState.Balance.
 */
@Composable
fun TabRowsContent(
    page: Int,
    listState: LazyListState,
    areas: List<Area>,
    qrData: AutoGrabQRData?,
    loadStatus: LoadStatus,
    uiState: FilterData,
    items: List<SellListResp.Item>,
    headerHeight: Float,
    headerOffset: Float,
    resp: SellListResp?,
    onAction: (ClueState) -> Unit,
) {
    if (page != 0) {
        if (page == 1) MyRunningCluesList(listState, BalanceCallbackLambda(onAction))
        else MyFinishedCluesList(listState, BalanceCallbackLambda(onAction))
        return
    }
    GrabAvailableContent(
        onAction, items, qrData, loadStatus, uiState, areas, listState, {}, {},
        resp?.has_head_img.orEmpty(), resp?.head_img_pop_text.orEmpty()
    )
}

/**
 * The 可抢单 list: the filter header (search, 先付费版/55分版, 位置/排序/折扣, 接单助手), the sell cards and the
 * load-more footer (which asks for the next page with Submit), laid out by the first commit's [GrabLazyColumnContent]
 * (its rows: the header over the first card, the cards, the footer). A card's buttons grab only when
 * [viewAlternateBtn] is "1" (the avatar is set); otherwise they show [toast]. Without the assistant's QR data the
 * header gets an empty one (its 接单助手 button then reads as not grabbing, as for null).
 */
@Composable
fun GrabAvailableContent(
    onEvent: (ClueState) -> Unit,
    items: List<SellListResp.Item>,
    qrData: AutoGrabQRData?,
    loadStatus: LoadStatus,
    filterData: FilterData,
    areas: List<Area>,
    listState: LazyListState,
    onRefresh: () -> Unit,
    onSlide: (Float) -> Unit,
    viewAlternateBtn: String,
    toast: String,
) {
    val selectedTab = remember { mutableIntStateOf(0) }
    // the two 0s are the lowered caller's change masks: every parameter uncertain, so the rows compare them themselves
    LazyColumn(
        state = listState, modifier = Modifier.fillMaxSize(),
        content = GrabLazyColumnContent(
            items, selectedTab, onEvent, areas, qrData ?: AutoGrabQRData(null, null), filterData, onRefresh, onSlide, 0,
            viewAlternateBtn, toast, 0, loadStatus
        )
    )
}

/** A sell card's action as the hall's state: buy, priced grab or detail (the card's other actions are not sent). */
private fun clueActionToState(onEvent: (ClueState) -> Unit): (ClueAction) -> Unit = { action ->
    when (action) {
        is ClueAction.BuyClue -> onEvent(ClueState.BuyClue(action.context, action.clueId, action.price, action.buyType))
        is ClueAction.ClueWithPrice -> onEvent(ClueState.ClueWithPrice(action.context, action.clueId, action.price))
        is ClueAction.ClueDetail -> onEvent(ClueState.ClueDetail(action.context, action.clueId.orEmpty()))
        else -> {}
    }
}

/** The price dialog of a priced grab (coupon, buy type, amount); [onConfirm] gets the buy type and the coupon id. */
@Composable
fun showPriceConfirm(
    title: String, content: String, pushId: String?, selectedType: String, resp: BeforeGrabPushResp?,
    onConfirm: (String, String) -> Unit
) = DiscountDialog(title, content, pushId, selectedType, resp, onConfirm)

/** The 带看公约 dialog: the convention's points and notice; 我已阅读并同意 confirms, 不同意带看公约 modifies. */
@Composable
fun showClueList(title: String, content: List<String>, bottomNotice: String, onModify: () -> Unit, onConfirmRead: () -> Unit) =
    TipsDialog(title, content, bottomNotice, onConfirmRead, onModify)

/** The hall's content as the preview calls it: [onAction] also gets a second (unused) value. */
@Composable
fun CluesContent(
    host: ComposeDialogHost, loadStatus: LoadStatus, areas: List<Area>, clueList: List<SellListResp.Item>,
    filter: FilterData, sellListResp: SellListResp?, onAction: (ClueState, Any?) -> Unit, qrData: AutoGrabQRData?
) = Content(host, loadStatus, areas, filter, sellListResp, clueList, qrData) { onAction(it, null) }

// Composable entry points in the forms the hall's lowered code calls them.

/** [OptionalLabel] as a plain call: the label aligned in its own column. */
@Composable
fun OptionalLabel(text: String) = OptionalLabel(d1.r_2.a, text, currentComposer, 0)

/** [SearchLine] as a plain call. */
@Composable
fun SearchLine(scrollCallbac: (Float) -> Unit, searchCallback: (String) -> Unit) =
    SearchLine(scrollCallbac, searchCallback, currentComposer, 0)

/** [booleanToColor] as a plain call, the packed colour as a Color. */
@Composable
fun booleanToColor(flag: Boolean): Color = Color(booleanToColor(flag, currentComposer, 0).toULong())

private val hall by lazy { Class.forName("com.velnono.tourists.ui.clues.CluesFragmentKtKt") }

private fun lowered(name: String, vararg args: Any?) {
    LoweredCall.call(hall, name, false, null, *args)
}

fun infoRow(width: Float, label: String, value: String, content: Any?, composer: Composer, changed: Int, defaults: Int) =
    LoweredCall.call(
        Class.forName("com.velnono.tourists.ui.clues.CluesHallKtKt"), "showPriceHint", false, null, width, label, value, content,
        composer, changed, defaults
    )

fun ClueItem(viewAlternateBtn: String, toast: String, item: SellListResp.Item, onAction: Any?, composer: Composer, changed: Int) =
    lowered("ClueItem", viewAlternateBtn, toast, item, onAction, composer, changed)

fun ItemPreview(composer: Composer, changed: Int) = lowered("ItemPreview", composer, changed)

fun ItemTop(
    selectedTab: Any?, onEvent: Any?, areas: List<Any?>, data: AutoGrabQRData?, filterData: FilterData, onRefresh: Any?,
    onSlide: Any?, composer: Composer, changed: Int
) = lowered("ItemTop", selectedTab, onEvent, areas, data, filterData, onRefresh, onSlide, composer, changed)

fun TabItem(scope: Any?, title: String, selected: Boolean, badge: String?, onClick: Any?, composer: Composer, changed: Int) =
    lowered("TabItem", scope, title, selected, badge, onClick, composer, changed)

fun TabRows(modifier: Modifier, pagerState: Any?, scope: Any?, resp: SellListResp?, composer: Composer, changed: Int) =
    lowered("TabRows", modifier, pagerState, scope, resp, composer, changed)

fun TipsDialog(title: String, tips: List<String>, face: String, onClickYes: Any?, onClickNo: Any?, composer: Composer, changed: Int) =
    lowered("TipsDialog", title, tips, face, onClickYes, onClickNo, composer, changed)

fun TipsDialogPreview(composer: Composer, changed: Int) = lowered("TipsDialogPreview", composer, changed)

fun balanceLine(
    host: ComposeDialogHost, currentContent: String?, sellPrice: String?, sellList: List<SellListResp.ItemExt>?,
    resident: String, residentMsg: String, setState: Any?, composer: Composer, changed: Int
) = lowered("BalanceLine", host, currentContent, sellPrice, sellList, resident, residentMsg, setState, composer, changed)

fun BuyButton(scope: Any?, button: SellListResp.Button, onClick: Any?, composer: Composer, changed: Int) =
    lowered("BuyButton", scope, button, onClick, composer, changed)

fun CluesContent(
    host: ComposeDialogHost, loadStatus: LoadStatus, areas: List<Any?>, filter: FilterData, resp: SellListResp?,
    items: List<Any?>, qrData: AutoGrabQRData?, onAction: Any?, composer: Composer, changed: Int
) = lowered("Content", host, loadStatus, areas, filter, resp, items, qrData, onAction, composer, changed)

fun contentPreview(composer: Composer, changed: Int) =
    LoweredCall.call(Class.forName("com.velnono.tourists.ui.clues.CluesFragmentKt"), "ContentPreview", false, null, composer, changed)

fun DiscountDialog(
    title: String, subtitle: String, tripId: String?, status: String, discountHint: BeforeGrabPushResp?, onConfirm: Any?,
    composer: Composer, changed: Int, defaults: Int
) = lowered("DiscountDialog", title, subtitle, tripId, status, discountHint, onConfirm, composer, changed, defaults)

fun DiscountDialogPreview(composer: Composer, changed: Int) = lowered("DiscountDialogPreivew", composer, changed)

fun ExtColumn(index: Int, item: SellListResp.ItemExt, composer: Composer, changed: Int) =
    lowered("ExtColumn", index, item, composer, changed)

fun FilterIcon(text: String, expanded: Boolean, active: Boolean, onClick: Any?, composer: Composer, changed: Int) =
    lowered("FilterIcon", text, expanded, active, onClick, composer, changed)

fun grabAvailableContent(
    onEvent: Any?, items: List<Any?>, qrData: AutoGrabQRData?, loadStatus: LoadStatus, filterData: FilterData,
    areas: List<Any?>, listState: Any?, onRefresh: Any?, onSlide: Any?, viewAlternateBtn: String, toast: String,
    composer: Composer, changed: Int, changed1: Int
) {
    LoweredCall.call(
        Class.forName("com.velnono.tourists.ui.clues.CluesHallKtKt"), "GrabAvailableContent", false, null, onEvent, items,
        qrData, loadStatus, filterData, areas, listState, onRefresh, onSlide, viewAlternateBtn, toast, composer, changed, changed1
    )
}

/** [ItemTop] under the name the lowered list calls it (a MutableIntState is the MutableState<Int> it takes). */
fun GrabAvailableHeader(
    positionState: MutableIntState, onEvent: Any?, areas: List<Any?>, qrData: AutoGrabQRData?, filterData: FilterData,
    onClick: Any?, onValueChange: Any?, composer: Composer, changed: Int
) = ItemTop(positionState, onEvent, areas, qrData, filterData, onClick, onValueChange, composer, changed)

/** [ClueItem] with the card's actions sent to [onEvent] as states (the mapping is remembered while onEvent stays). */
fun SellItemCard(
    viewAlternateBtn: String, toast: String, item: SellListResp.Item, onEvent: (ClueState) -> Unit, composer: Composer,
    changed: Int
) = ClueItem(viewAlternateBtn, toast, item, composer.cache(composer.changed(onEvent)) { clueActionToState(onEvent) }, composer, changed)

/** One cell of the 14-day strip ([ContentItem]; [count], the strip's length, does not change the cell). */
fun BalanceExtItem(count: Int, item: SellListResp.ItemExt, composer: Composer, changed: Int) {
    LoweredCall.call(
        Class.forName("com.velnono.tourists.ui.clues.CluesHallKtKt"), "ContentItem", false, null, item, composer,
        (changed and 1) or ((changed shr 3) and 0b1110)
    )
}

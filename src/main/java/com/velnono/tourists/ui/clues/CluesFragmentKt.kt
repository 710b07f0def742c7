/*
 * Builds the Compose UI of a lead-grabbing screen and the money arithmetic behind its checkout
 * dialog. Content is the root: it measures a collapsible header (banner carousel, LevelLine,
 * balance block), places a three-page tab pager below the visible part of that header, and shares
 * one nested-scroll connection so that scrolling first collapses or expands the header. Each page
 * gets its own LazyListState, chosen by page index. Taps on cards, filters and balance buttons
 * leave as ClueState or ClueAction values through onAction callbacks. DiscountDialog seeds
 * remembered holders from a BeforeGrabPushResp, gets the total from calculateDiscountedPrice and
 * the saving from subtractAmount, and hands the same holders to the coupon picker so its writes
 * redraw those numbers; OptionalLabel, SearchLine and booleanToColor drive the Composer by hand,
 * and the closing accessors let other code read and write MutableState holders, several of them
 * naming one shared value.
 */
package com.velnono.tourists.ui.clues

import androidx.compose.ui.unit.Density
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.platform.LocalView
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.isTraceInProgress
import app.compose.*
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velnono.tourists.R
import com.velnono.tourists.entity.BeforeGrabPushResp
import com.velnono.tourists.entity.SellListResp
import titlebar.FontIcon
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.fragment.app.FragmentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextAlign
import com.velnono.base.greendao.Area
import com.velnono.tourists.entity.AutoGrabQRData
import compose.clues.FilterData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import coil.compose.AsyncImage
import titlebar.noRippleClickable
import a2.d3_2
import a2.l_2
import a2.r4_2
import a2.s2_2
import a2.y3_2
import android.view.View
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.ComposableTarget
import app.compose.BltTextField
import d1.s1_2
import d1.x2_2
import kotlinx.coroutines.delay
import l3.c0_2
import androidx.compose.ui.layout.LayoutCoordinates
import l4.h_2
import androidx.compose.ui.unit.sp
import androidx.compose.material.TextFieldDefaults
import q1.n5_2
import app.compose.DialogsSingletons
import androidx.compose.ui.text.TextStyle
import w2.v1_2
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.platform.LocalInspectionMode
import com.sobot.chat.widget.kpswitch.util.KeyboardUtil
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import titlebar.LocalComposeView
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import com.elvalio.baseui.dialog.BltMessageDialog
import router.Router
import titlebar.TitleBar
import androidx.compose.foundation.Canvas
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Path
import app.helper.PrefsHelper
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.tourists.dialog.CouponLotteryDialog
import com.velnono.tourists.dialog.CouponLotterySuccessDialog
import compose.clues.ClueComposables
import router.NavigationHelper
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.layout.ContentScale
import compose.clues.ComposeDialogHost
import icons.IconFont
import com.velnono.star.main.ui.CommonWebActivity
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.delay
import kotlin.math.roundToInt
import app.widget.LoadStatus
import androidx.compose.ui.layout.FirstBaseline
import iconfont.Icon
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState

/**
 * Preview of DiscountDialog with status "1" and a null trip id, so the checkout takes its 20dp
 * spacer branch instead of an optional label, and the trip line reads "行程ID:" with nothing after
 * it. Every BeforeGrabPushResp field except orderId is passed by position, so reordering that
 * constructor shifts these preview values onto other fields.
 */
@Preview
@Composable
fun DiscountDialogPreivew() {
    val beforeGrab = BeforeGrabPushResp(
        null, "确认直接购买此单？", null, emptyList(), "0", "0", "1", null, null, null,
        "20", "100", "折上9折", orderId = "1001"
    )
    // The empty subtitle fails DiscountDialog's isNotEmpty check, so no subtitle Text is emitted,
    // and onConfirm keeps its default no-op.
    DiscountDialog("标题", "", null, "1", beforeGrab)
}

/**
 * Shows one ItemExt as a grey label over a bold grey value, each line emitted only when its field
 * is non-null. An item with both fields null still takes the 2dp top and 15dp bottom padding but
 * draws no text. An empty string is not filtered out and produces an empty Text.
 */
@Composable
fun ExtColumn(index: Int, item: SellListResp.ItemExt) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .padding(top = 2.dp, bottom = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item.title?.let { title ->
            Text(
                title, Modifier.fillMaxWidth(),
                fontSize = 12.sp, color = Color(0xFF666666)
            )
        }
        item.content?.let { content ->
            Text(
                content, Modifier
                    .padding(0.dp, 10.dp, 0.dp, 0.dp),
                fontSize = 12.sp, fontWeight = FontWeight.Bold,
                color = Color(0xFF666666)
            )
        }
    }
}

/**
 * ItemTop passes whether this label is the selected tab as expanded, and whether its filter holds
 * a value as active. Either flag turns the label red, but only expanded flips the arrow from down
 * to up, so a filter that is set but not selected shows a red label with a down arrow. The
 * clickable sits between two paddings: the outer 3dp lies outside the touch area and the inner
 * 6/5/6/10dp lies inside it, so the tap target is larger than the text and arrow.
 */
@Composable
fun FilterIcon(text: String, expanded: Boolean, active: Boolean, onClick: () -> Unit) {
    Row(
        Modifier
            .padding(horizontal = 3.dp)
            .clickable(onClick = onClick)
            .padding(6.dp, 5.dp, 6.dp, 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Labels wider than 60dp are cut to one line and end in an ellipsis, which keeps three
        // labels and the assistant button in one row.
        Text(
            text, Modifier
                .widthIn(min = 0.dp, max = 60.dp),
            fontWeight = FontWeight.Medium,
            color = Color(if (expanded || active) 0xFFFF3333 else 0xFF333333),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        FontIcon(
            Modifier.padding(4.dp, 0.dp, 0.dp, 0.dp),
            if (expanded.not()) R.string.blt_sanjiajiantou_xiangxia else R.string.blt_sanjiajiantou_xiangshang,
            color = Color(0xFF999999)
        )
    }
}

/**
 * Draws one lead card: a grey trip box, a flow of label and value pairs, a price line, optional
 * notices, and either a row of buy buttons or a single free-alternate button. Two layers sit over
 * the card in the outer Box: a dark status overlay sized to the card's measured height, and a
 * gradient discount strip along its top. Taps become ClueAction values passed to onAction, except
 * buy taps while viewAlternateBtn isn't "1", which only show the toast text.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ClueItem(
    viewAlternateBtn: String,
    toast: String,
    item: SellListResp.Item,
    onAction: (ClueAction) -> Unit
) {
    Box(
        Modifier.padding(
            start = 15.dp, end = 15.dp, bottom = 8.dp
        )
    ) {
        val context = LocalContext.current
        // measured height of the card, used to size the status overlay
        var scrollIndex by remember {
            mutableIntStateOf(0)
        }
        val density = LocalDensity.current
        // Converts the measured pixel height to dp for the overlay; a card measured at 600px on a
        // density-3 screen gives a 200dp overlay. On the first pass the state still holds 0, so
        // the overlay starts at zero height until the layout modifier writes the real value.
        val offset = with(density) { scrollIndex.toDp() }

        Column(
            Modifier
                .layout { measurable, constraints ->
                    val p = measurable.measure(constraints)
                    // Comparing before writing keeps the layout pass from rewriting a height it
                    // already holds. The write happens during measurement, so a new height reaches
                    // the overlay on the following recomposition.
                    if (scrollIndex != p.height) {
                        scrollIndex = p.height
                    }
                    // The Column is placed at its own measured size and position; the modifier
                    // only observes the height and leaves the layout as it was.
                    layout(p.width, p.height) {
                        p.placeRelative(0, 0)
                    }
                }
                .background(Color.White, shape = RoundedCornerShape(4.dp))
                .fillMaxWidth()
                .padding(top = 10.dp, bottom = 3.dp)
        ) {
            // The grey box pads 22dp at the top, which with the Column's 10dp leaves 32dp above
            // it, more than the 25dp discount strip drawn over the card's top edge. A null trip
            // time or position still prints its label, followed by nothing.
            Box(
                Modifier
                    .padding(start = 15.dp, top = 22.dp, end = 15.dp, bottom = 15.dp)
                    .background(Color(0xFFF4F4F4))
                    .fillMaxWidth()
                    .padding(vertical = 15.dp),
                contentAlignment = Alignment.Center
            ) {
                Column {
                    Text(
                        "带看时间:${item.trip_time ?: ""}",
                        color = Color(0xFF333333),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        "位置:${item.house_position ?: ""}",
                        color = Color(0xFF333333),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }

            BoxWithConstraints {
                // Splits the width left inside the FlowRow into a 40% and a 60% slot; subtracting
                // 20dp matches the FlowRow's 15dp start and 5dp end padding. At a maxWidth of
                // 360dp that leaves 340dp, so left slots get 136dp and right slots 204dp, and one
                // left plus one right slot sum to exactly the width inside the FlowRow.
                val width = maxWidth - 20.dp
                val leftWidth = width * 0.4f
                val rightWidth = width * 0.6f
                FlowRow(
                    modifier = Modifier.padding(start = 15.dp, end = 5.dp)
                ) {
                    showPriceHint(leftWidth, "带看编号:", item.push_id ?: "")
                    showPriceHint(rightWidth, "见面地点:", item.order_place ?: "")
                    showPriceHint(leftWidth, "租客预算:", item.renter_budget ?: "")
                    // The house count defaults to "0" before 套 is appended. The trailing block
                    // adds a bordered 查看 button that emits ViewClueDetail; that companion
                    // function, declared at the end of this document, forwards only the item's id
                    // into ClueDetail.
                    showPriceHint(rightWidth, "需要看的房源:", "${item.house_num ?: "0"}套") {
                        TextButton(
                            onClick = {
                                onAction(ClueAction.ViewClueDetail(context, item))
                            },
                            border = BorderStroke(
                                width = 1.dp,
                                color = Color(0xFFFF3333),
                            )
                        ) {
                            Text(
                                "查看", fontSize = 12.sp, color = Color(0xFFFF3333)
                            )
                        }
                    }
                    showPriceHint(leftWidth, "区域:", item.area_name.toString())
                    showPriceHint(leftWidth, "看房人数:", item.view_house_person_num ?: "")

                    // 备注 is added only for a non-null, non-empty comment, so the flow holds six
                    // hints normally and seven when a remark exists.
                    item.comment?.let {
                        if (it.isNotEmpty()) {
                            showPriceHint(rightWidth, "备注:", it)
                        }
                    }
                }
            }

            // Divider and notice overlap in one Box. When direct_buy_notice is null or empty, the
            // 17dp Spacer gives the Box its height in place of the tag.
            Box {
                Divider(
                    Modifier.padding(top = 12.dp),
                    color = Color(0xFFEDEDED)
                )
                if (!item.direct_buy_notice.isNullOrEmpty()) {
                    Text(
                        item.direct_buy_notice,
                        Modifier
                            .padding(start = 15.dp)
                            .offset(y = 4.dp)
                            .background(
                                Color(0xFFFF8C00),
                                RoundedCornerShape(topStart = 9.dp, topEnd = 9.dp, bottomEnd = 9.dp)
                            )
                            .padding(horizontal = 6.dp, vertical = 1.dp),
                        color = Color.White,
                        fontSize = 11.sp
                    )
                } else {
                    Spacer(Modifier.height(17.dp))
                }
            }

            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 15.dp,
                        top = 1.dp,
                        end = 15.dp,
                        bottom = 2.dp
                    ), verticalAlignment = Alignment.CenterVertically
            ) {
                Box(Modifier.weight(1f)) {
                    // Builds the price from styled spans: price "288" with origin_price "300"
                    // gives "此单价格:288元" followed by a tab and a struck-through "300元". A null
                    // price prints "0"; a null or empty origin_price drops the struck-through
                    // part, but the tab is still appended.
                    Text(buildAnnotatedString {
                        withStyle(SpanStyle(color = Color(0xFF333333), fontSize = 14.sp)) {
                            append("此单价格:")
                        }
                        withStyle(SpanStyle(color = Color(0xFFFF3333), fontSize = 16.sp)) {
                            append(item.price ?: "0")
                        }
                        withStyle(SpanStyle(color = Color(0xFFFF3333), fontSize = 11.sp)) {
                            append("元\t")
                        }

                        if (item.origin_price.isNullOrEmpty().not()) {
                            withStyle(
                                SpanStyle(
                                    color = Color(0xFFFF3333),
                                    fontSize = 11.sp,
                                    textDecoration = TextDecoration.LineThrough
                                )
                            ) {
                                append("${item.origin_price}元")
                            }
                        }
                    })
                }
            }

            // The pink bottom notice appears only for non-null, non-empty text. Its fillMaxWidth
            // sits between two paddings, so the pink background spans the row while the text stays
            // 15dp inside it.
            item.bottom_notice?.let {
                if (it.isNotEmpty()) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 15.dp,
                                top = 1.dp,
                                end = 15.dp,
                                bottom = 2.dp
                            ), verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            it,
                            Modifier
                                .padding(top = 10.dp)
                                .background(Color(0xFFFFD7D7), shape = RoundedCornerShape(6.dp))
                                .fillMaxWidth()
                                .padding(horizontal = 15.dp, vertical = 5.dp),
                            color = Color(0xFFFF3333),
                            fontSize = 10.sp
                        )
                    }
                }
            }

            // The buy row and the free-alternate box test is_show_alternate_btn against "1" in
            // opposite ways, so a card shows at most one of them. With the flag not "1" and a null
            // or empty button_list, it shows neither.
            if (item.is_show_alternate_btn != "1" && !item.button_list.isNullOrEmpty()) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 15.dp,
                            end = 15.dp,
                            bottom = 10.dp
                        ), verticalAlignment = Alignment.CenterVertically
                ) {
                    val buttonList = item.button_list!!
                    val context = LocalContext.current
                    val activity = findActivity2(context)

                    buttonList.forEachIndexed { index, button ->
                        BuyButton(button) {
                            // Only viewAlternateBtn "1" lets a tap through as BuyClue; any other
                            // value shows the toast text through the activity instead, for every
                            // button in the row. The action carries the item id (default ""),
                            // price (default "0") and the tapped button's buy_type (default ""),
                            // so two buttons on one card produce actions that differ only in
                            // buy_type.
                            if (viewAlternateBtn != "1") {
                                (activity as FragmentActivity).showActivityToast(toast)
                            } else {
                                onAction(
                                    ClueAction.BuyClue(
                                        context, item.id ?: "", item.price ?: "0", button.buy_type ?: ""
                                    )
                                )
                            }
                        }

                        // Spacers go between buttons only: two buttons get one 10dp gap and a
                        // single button gets none. BuyButton takes weight 1f, so the buttons split
                        // the remaining width equally.
                        if (index != buttonList.lastIndex) {
                            Spacer(modifier = Modifier.width(10.dp))
                        }
                    }
                }
            }

            // This box emits AlternateClick with the item's id and price and, unlike the buy
            // buttons, does not consult viewAlternateBtn.
            if (item.is_show_alternate_btn == "1") {
                val shape = RoundedCornerShape(4.dp)
                Box(
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .padding(vertical = 10.dp)
                        .clip(shape)
                        .clickable {
                            onAction(
                                ClueAction.AlternateClick(
                                    context, item.id ?: "", item.price ?: "0"
                                )
                            )
                        }
                        .border(1.dp, Color(0xFFFF3333), shape)
                        .background(Color(0xFFFFEFEF), shape)
                        .fillMaxWidth()
                        .height(38.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "点击免费备选",
                        color = Color(0xFFFF3333),
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }

        // Drawn after the card Column in the same Box, so it stacks over the card. Its height
        // comes from the measured card height and its width fills the same padded area, so it
        // covers the whole card. The empty click handler takes taps on that area, and the buttons
        // underneath do not receive them while a status is shown.
        if (!item.status.isNullOrEmpty()) {
            Box(
                modifier = Modifier
                    // takes clicks on the overlay without a ripple
                    .composed {
                        // composed gives each overlay its own remembered interaction source, and
                        // indication = null means a press draws no feedback.
                        val interactionSource = remember { MutableInteractionSource() }
                        clickable(interactionSource = interactionSource, indication = null) {}
                    }
                    .background(Color(0x70333333), shape = RoundedCornerShape(4.dp))
                    .height(offset)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    item.status,
                    color = Color.White,
                    fontSize = 18.sp
                )
            }
        }

        // && binds tighter than ||, so the strip shows when discount_point is non-empty and not
        // "0", or when collect_fee_str is non-empty. With discount_point "0" and a fee string, the
        // strip appears with only the fee on its right. Drawn last in the Box, it lies over both
        // the card and the status overlay.
        if (item.discount_point != "0" && !item.discount_point.isNullOrEmpty() || !item.collect_fee_str.isNullOrEmpty()) {
            Box(
                modifier = Modifier
                    .background(
                        brush = Brush.horizontalGradient(
                            listOf(Color(0xFFF78895), Color(0xFFFF5F26))
                        ),
                        shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
                    )
                    .fillMaxWidth()
                    .height(25.dp)
            ) {
                if (item.discount_point != "0" && !item.discount_point.isNullOrEmpty()) {
                    Text(
                        "${if (item.is_special_discount == "1") "特惠" else ""}${item.discount_point}折",
                        Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 15.dp),
                        color = Color.White,
                        fontSize = 12.sp
                    )
                }

                if (!item.collect_fee_str.isNullOrEmpty()) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 15.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painterResource(id = R.drawable.ic_clues_money),
                            "",
                            Modifier.padding(end = 5.dp),
                        )
                        Text(
                            item.collect_fee_str,
                            color = Color.White,
                            fontSize = 10.sp
                        )
                    }
                }
            }
        }
    }
}

/**
 * With viewAlternateBtn "1", any buy tap the card draws goes to the empty onAction lambda rather
 * than down the toast path. The Item and Button fields are all positional, so they follow the
 * constructor order of those entity classes.
 */
@Preview(showBackground = true)
@Composable
fun ItemPreview() {
    ClueItem("1","提示", SellListResp.Item(
        "10010",
        "不要抢，排好队",
        "2023-08-25 00:00:00",
        "金蝶软件园(晨晖路)",
        "1111138722",
        "288",
        "2",
        "300",
        "张江",
        "600",
        "房水淀粉房水",
        emptyList(),
        null,
        null,
        null,
        listOf(
            SellListResp.Button(
                "1",
                "300元",
                "直接购买",
                "#FF3333",
                ""
            ),
            SellListResp.Button(
                "1",
                "300元",
                "间接购买",
                "#FF8C00",
                "首单9.9优惠"
            )
        ),
        "短租，仅收租客端70%",
        null,
        null,
        null,
        null,
        null,
        "准时打卡送10余额，准时打卡送15余额",
    )){

    }
}

/**
 * Header controls above the lead list: a search line, the pay-type switch, and a row of filter
 * labels followed by the order-taking assistant button. The three labels share selectedTab: each
 * tap records its index (0, 1 or 2) before sending its event, and 排序 and 折扣 read it back to decide
 * which of them shows as expanded. Keyword, type, area and assistant requests go out as ClueState
 * values, while 排序 and 折扣 call onRefresh.
 */
@Composable
fun ItemTop(
    selectedTab: MutableState<Int>,
    onEvent: (ClueState) -> Unit,
    areas: List<Area>,
    data: AutoGrabQRData?,
    filterData: FilterData,
    onRefresh: () -> Unit,
    onSlide: (Float) -> Unit
){

    // The search line reports scroll requests through onSlide and hands the submitted text to
    // onEvent wrapped in ClueState.Keyword.
    SearchLine(onSlide) {
        onEvent(ClueState.Keyword(it))
    }

    // The switch sends "" for 先付费版 and "1" for 55分版, each wrapped in ClueState.TypeFilter.
    AdvancePaymentOr55Points {
        onEvent(ClueState.TypeFilter(it))
    }

    // The location icon passes false for its selected flag, so it never shows as the active tab.
    // Its highlight only reflects whether any areas are chosen. Unlike sort and discount, it sends
    // ClueState.Confirm (the fragment's area picker) instead of calling onRefresh.
    Row (modifier = Modifier.padding(horizontal = 7.5.dp)){
        // 筛选
        FilterIcon(
            "位置", false,
            areas.isNotEmpty(),
            onClick = {
                selectedTab.value=0
                onEvent(ClueState.Confirm)
            }
        )
        // 排序
        FilterIcon(
            "排序", selectedTab.value == 1,
            filterData.sortWay > 0,
            onClick = {
                selectedTab.value = 1

                onRefresh()
            }
        )
        // 折扣
        if (filterData.isSpecialDiscount != 1) {
            // Shown only while isSpecialDiscount isn't 1, so special-discount mode leaves just 位置
            // and 排序 in the row. It counts as active when the discount filter is non-empty, as 排序
            // does when sortWay is above 0. Both set selectedTab before calling onRefresh, so the
            // red expanded label appears on the recomposition that write causes.
            FilterIcon(
                "折扣", selectedTab.value == 2,
                filterData.discount.isNotEmpty(),
                onClick = {
                    selectedTab.value = 2

                    onRefresh()
                }
            )
        }
        // The weighted spacer takes all free width, so the assistant button stays at the row's end
        // whether two or three labels are shown.
        Spacer(modifier = Modifier.weight(1f))
        // Order-taking assistant button, highlighted while status is "2"
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(2.dp))
                .clickable { onEvent(ClueState.OrderTakingAssistant) }
                .background(
                    if (data?.order_taking_config_status == "2") Color(0xFFFFAA44) else Color.White,
                    RoundedCornerShape(2.dp)
                )
                .border(1.dp, Color(0xFFFFAA44), RoundedCornerShape(2.dp))
                .padding(horizontal = 4.dp, vertical = 2.dp)
                .align(Alignment.CenterVertically),
            contentAlignment = Alignment.Center
        ){
            // Status "2" switches both the fill and the text: a filled orange box with the
            // two-line "接单助手\n抢单中" in white, otherwise a white box with orange one-line text. Null
            // data or any other status shows the idle form.
            Text(
                text = if (data?.order_taking_config_status == "2") "接单助手\n抢单中" else "接单助手",
                color = if (data?.order_taking_config_status == "2") Color.White else Color(0xFFFFAA44),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Gold level bar with an explanation popup. The level image, the optional discount link and the
 * 如何计算 tag all set the same grabFlag, and the popup's dismiss request clears it, so any of the
 * three opens it and one dismissal closes it. The popup is positioned from the bounds the image
 * recorded at its last placement.
 */
@Composable
fun LevelLine(levelInfo: SellListResp.LevelInfo) {
    var grabFlag by remember { mutableStateOf(false) }
    // Holds the image's bounds relative to its parent layout, rewritten on every global placement
    // of the image.
    var itemState by remember { mutableStateOf(Rect.Zero) }

    // 85dp is the triangle's 80dp offset plus half of its 10dp width, so subtracting it from the
    // image's centre puts the triangle's tip under that centre. At density 3, an image spanning
    // 100px to 178px has centre 139px and gives x = 139 - 255 = -116px. The y offset places the
    // popup 3dp below the image's bottom edge.
    val density = LocalDensity.current

    // 在页面中展示 Popup
    if (grabFlag) {
        // 弹窗水平居中于等级图标下方
        val offset = IntOffset(
            x = (itemState.left + itemState.width / 2 - with(density) { 85.dp.toPx() }).toInt(),
            y = itemState.bottom.toInt() + with(density) { 3.dp.toPx() }.toInt()
        )
        // focusable lets the popup take focus, so a tap outside it or a back press goes to
        // onDismissRequest, which clears grabFlag and drops the popup from composition.
        Popup(
            offset = offset,
            onDismissRequest = { grabFlag = false },
            properties = PopupProperties(
                focusable = true
            ),
            content = {
                // Popup 的内容
                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The triangle is drawn 80dp from the popup's left edge, in the same
                    // translucent colour as the body, and it points up at the image.
                    Triangle(
                        modifier = Modifier
                            .offset(x = 80.dp)
                            .size(10.dp, 5.dp),
                        color = Color(0xE0333333)
                    )
                    // The body is 240dp of content inside 10dp padding on each side, 260dp wide in
                    // all; the 85dp used for the popup's offset is measured against this body.
                    Column(
                        modifier = Modifier
                            .background(Color(0xE0333333), RoundedCornerShape(8.dp))
                            .padding(10.dp)
                            .width(240.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // A null list still shows the padded dark box, now empty. Each entry
                        // prints its title (null as "") and then one line per content string; a
                        // null content_list prints the title alone.
                        levelInfo.level_introduce_list?.forEachIndexed { index, introduce ->
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalAlignment = Alignment.Start
                            ) {
                                // 标题
                                Text(
                                    text = introduce.title ?: "",
                                    color = Color.White,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                // 描述
                                introduce.content_list?.forEach { description ->
                                    Text(
                                        text = description,
                                        fontSize = 11.sp,
                                        color = Color.White
                                    )
                                }
                            }
                            // The spacer goes between entries only, so three entries get two 10dp
                            // gaps.
                            if (index != levelInfo.level_introduce_list.lastIndex) {
                                Spacer(
                                    modifier = Modifier.height(10.dp)
                                )
                            }
                        }
                    }
                }
            }
        )
    }

    Row(
        modifier = Modifier
            .padding(start = 10.dp, top = 10.dp, end = 10.dp)
            .background(
                Brush.horizontalGradient(listOf(Color(0xFFFFC75B), Color(0xFFF2E2CE))),
                RoundedCornerShape(4.dp)
            )
            .fillMaxWidth()
            .height(54.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "我的等级:",
            modifier = Modifier.padding(start = 12.dp),
            color = Color(0xFF6D4012),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
        // The image both opens the popup and records its bounds, so the popup's position follows
        // where the image was last laid out.
        AsyncImage(
            model = levelInfo.level_image_url,
            contentDescription = "",
            modifier = Modifier
                .size(26.dp, 30.dp)
                .noRippleClickable {
                    grabFlag = true
                }
                .onGloballyPositioned {
                    itemState = it.boundsInParent()
                }
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight 1f lets the description take whatever the optional link leaves, so the
                // link stays at the row's end.
                Text(
                    text = levelInfo.level_desc ?: "",
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f),
                    color = Color(0xFF6D4012),
                    fontSize = 11.sp
                )
                // The blue underlined link appears only for non-empty none_level_discount_content
                // and opens the same popup as the image.
                if (!levelInfo.none_level_discount_content.isNullOrEmpty()) {
                    Text(
                        text = levelInfo.none_level_discount_content,
                        modifier = Modifier
                            .noRippleClickable {
                                grabFlag = true
                            }
                            .padding(end = 5.dp),
                        color = Color(0xFF4697FF),
                        fontSize = 9.sp,
                        textDecoration = TextDecoration.Underline
                    )
                }
            }
            // The tag sits 7dp below the top of the weighted box, shifted 2dp left, with a square
            // bottom-left corner; tapping it sets the same flag as the image and the link.
            Text(
                text = "如何计算",
                modifier = Modifier
                    .padding(top = 7.dp)
                    .offset(x = (-2).dp)
                    .noRippleClickable {
                        grabFlag = true
                    }
                    .background(Color.White, RoundedCornerShape(8.dp, 8.dp, 8.dp, 0.dp))
                    .padding(horizontal = 4.dp),
                color = Color(0xFF4697FF),
                fontSize = 9.sp
            )
        }
    }
}

// Composables of the clues screen: the optional label, the search line and a flag-to-colour helper.

fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    // callSetBooleanState forwards here, and the write recomposes every reader of the holder.
    state.value = value
}

/**
 * Emits one layout node in the caller's Column, holding two children: a call given text with a
 * RoundedCornerShape(50) in its modifier, and a BoxLine whose modifier is rotated 180 degrees. It
 * works directly against the Composer: it opens a restart group, uses the changed bits to decide
 * whether scope and text are unchanged so the body can be skipped, and otherwise builds the node
 * and emits both children. At the end it registers an updateScope lambda so the runtime can rerun
 * it with the same arguments.
 */
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
fun OptionalLabel(scope: ColumnScope, text: String, composer: Composer?, changed: Int) {
    var dirty = changed
    // The fixed key 1036425531 has to be the same on every pass so that this group, and the slots
    // inside it, line up with the previous composition.
    val restartComposer = composer!!.startRestartGroup(1036425531)
    // Bits 0xe describe scope. When the caller sent no information there, the composer is asked: 4
    // if scope differs from the value stored last pass, 2 if it is equal, and the result is merged
    // into dirty.
    if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.changed(scope)) 4 else 2) or changed
    }
    // Bits 0x70 do the same for text, with 32 for changed and 16 for unchanged, so an unchanged
    // scope and text give 2 + 16.
    val dirty2 = if ((changed and 0x70) == 0) dirty or (if (restartComposer.changed(text)) 32 else 16) else dirty
    // 18 is 2 + 16, so both arguments carry their low code and no other bit under 0x5b is set;
    // only then, and only when skipping is also true, is the body skipped in favour of skipToGroupEnd().
    if ((dirty2 and 0x5b) == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // Trace events are emitted only while a system trace is being recorded; traceEventEnd is
        // guarded the same way, so start and end stay paired.
        if (isTraceInProgress()) {
            traceEventStart(1036425531, dirty2, -1, "com.velnono.tourists.ui.clues.OptionalLabel (CluesFragment.kt:940)")
        }
        val companion = Modifier
        val alignment = Alignment.Companion
        val columnModifier = k_2.o(scope.d(companion, alignment.CenterHorizontally), 0.0f, h_2.g(6f), 0.0f, h_2.g(4f), 5, null)
        restartComposer.startReplaceableGroup(-483455358)
        val columnPolicy = f_2.b(Arrangement.Top, alignment.Start, restartComposer, 0)
        restartComposer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = l_2.j(restartComposer, 0)
        val localMap = restartComposer.currentCompositionLocalMap
        val nodeFactory = n3.h_2.F5
        val constructor = nodeFactory.a()
        val content = c0_2.g(columnModifier)
        if (restartComposer.applier !is Applier) {
            l_2.n()
        }
        restartComposer.startReusableNode()
        // On the first composition the node is created with the factory's constructor; on later
        // passes the existing node is reused, so its state carries over.
        if (restartComposer.inserting) {
            restartComposer.createNode(constructor)
        } else {
            restartComposer.useNode()
        }
        val updater = r4_2.b(restartComposer)
        r4_2.j(updater, columnPolicy, nodeFactory.f())
        r4_2.j(updater, localMap, nodeFactory.h())
        val setCompositeKeyHash = nodeFactory.b()
        // The composite key hash is stored and applied only on insertion or when it differs from
        // the remembered one, so a stable node is not updated on every pass.
        if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
            updater.updateRememberedValue(compositeKeyHash)
            updater.apply(compositeKeyHash, setCompositeKeyHash)
        }
        // The closing calls below mirror the opening startReplaceableGroup(...) and startReusableNode() calls in reverse order; adding
        // or removing one on either side leaves them unpaired.
        content.invoke(d3_2.a(d3_2.b(restartComposer)), restartComposer, 0)
        restartComposer.startReplaceableGroup(2058660585)
        val columnScope = d1.r_2.a
        // The text's change bits move from the 0x70 slot down to the 0xe slot for this call, whose
        // first argument is text: 16 (unchanged) shifts to 2 and 32 (changed) to 4, and the result
        // is or'd with 0xd80.
        n5_2.b(
            text,
            k_2.l(androidx.compose.foundation.c_2.c(companion, v1_2.d(4294937600L), RoundedCornerShape(50)), h_2.g(10f), h_2.g(1f)),
            Color.b.w(), 10.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            restartComposer, ((dirty2 shr 3) and 0xe) or 0xd80, 0, 131056
        )
        // BoxLine gets a modifier centred horizontally through the column scope and rotated 180
        // degrees, and 48 as its changed bits.
        BoxLine(
            n_2.i(
                n_2.B(
                    androidx.compose.foundation.layout.j_2.f(
                        columnScope.d(companion, alignment.CenterHorizontally), 0.0f, h_2.g(-0.5f), 1, null
                    ).rotate(180.0f), h_2.g(5f)
                ), h_2.g(3.0f)
            ),
            v1_2.d(4294937600L), restartComposer, 48
        )
        restartComposer.endReplaceableGroup()
        restartComposer.endNode()
        restartComposer.endReplaceableGroup()
        restartComposer.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    // endRestartGroup returns a scope only when this group can be invalidated on its own. The
    // registered lambda reruns OptionalLabel with the same scope and text, passing changed with
    // bit 0 set through s2_2.a.
    val endScope = restartComposer.endRestartGroup()
    if (endScope != null) {
        endScope.updateScope { nextComposer: Composer?, _: Int ->
            OptionalLabel(scope, text, nextComposer, s2_2.a(changed or 1))
        }
    }
}

/**
 * Search row with a text field and a 搜索 button, also built straight against the Composer. It
 * remembers three things across passes: the typed text, the row's y position in the window, and an
 * interaction source shared with the field. While the field is focused and the bottom value read
 * from WindowInsets exceeds the spacing, it compares that inset with the distance from the row to
 * the view's bottom, and if the inset is larger, asks scrollCallbac to scroll by the difference
 * after 10ms. The 搜索 tap reads the text at tap time and hands it to searchCallback.
 */
@Suppress("UNCHECKED_CAST")
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
fun SearchLine(scrollCallbac: (Float) -> Unit, searchCallback: (String) -> Unit, composer: Composer?, changed: Int) {
    var dirty = changed
    val restartComposer = composer!!.startRestartGroup(-135954602)
    // Lambdas are compared with changedInstance, which checks identity, so a caller that builds
    // new lambdas on every pass keeps the skip from ever happening.
    if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.changedInstance(scrollCallbac)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(searchCallback)) 32 else 16)
    }
    // 18 is 2 + 16, so neither callback was flagged by changedInstance(); only then, and only when skipping is
    // also true, is the body skipped.
    if ((dirty and 0x5b) == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            traceEventStart(-135954602, dirty, -1, "com.velnono.tourists.ui.clues.SearchLine (CluesFragment.kt:1459)")
        }
        restartComposer.startReplaceableGroup(-492369756)
        // The text state is created once with an empty string, when the slot still holds the
        // marker from Composer.Empty; later passes reuse the same instance, so typed text survives
        // recomposition.
        var textState = restartComposer.rememberedValue()
        val composerCompanion = Composer.Companion
        if (textState === composerCompanion.Empty) {
            textState = y3_2.l("", null, 2, null)
            restartComposer.updateRememberedValue(textState)
        }
        restartComposer.endReplaceableGroup()
        val searchText = textState as MutableState<String>
        // Second remembered slot: a float holding the row's window y, written by the positioning
        // callback and read for the inset check.
        restartComposer.startReplaceableGroup(-492369756)
        var offsetState = restartComposer.rememberedValue()
        if (offsetState === composerCompanion.Empty) {
            offsetState = mutableFloatStateOf(0.0f)
            restartComposer.updateRememberedValue(offsetState)
        }
        restartComposer.endReplaceableGroup()
        val linePosition = offsetState as MutableFloatState
        val companion = Modifier
        val spacing = 10f
        val rowModifier = k_2.o(companion, 0.0f, 0.0f, 0.0f, h_2.g(spacing), 7, null)
        restartComposer.startReplaceableGroup(1157296644)
        // Because linePosition is itself remembered, changed(linePosition) is false after the
        // first pass, so the positioning lambda is built once; it copies positionInWindow().y into
        // the float on every global placement.
        val positionChanged = restartComposer.changed(linePosition)
        var onPositioned = restartComposer.rememberedValue()
        if (positionChanged || onPositioned === composerCompanion.Empty) {
            onPositioned = { coordinates: LayoutCoordinates ->
                writeSliderValue(linePosition, coordinates.positionInWindow().y)
            }
            restartComposer.updateRememberedValue(onPositioned)
        }
        restartComposer.endReplaceableGroup()
        val lineModifier = n_2.h(rowModifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit), 0.0f, 1, null)
        restartComposer.startReplaceableGroup(693286680)
        val arrangement = Arrangement
        val horizontal = arrangement.Start
        val alignment = Alignment.Companion
        val rowPolicy = androidx.compose.foundation.layout.l_2.d(horizontal, alignment.Top, restartComposer, 0)
        restartComposer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = l_2.j(restartComposer, 0)
        val localMap = restartComposer.currentCompositionLocalMap
        val nodeFactory = n3.h_2.F5
        val constructor = nodeFactory.a()
        val content = c0_2.g(lineModifier)
        if (restartComposer.applier !is Applier) {
            l_2.n()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(constructor)
        } else {
            restartComposer.useNode()
        }
        val updater = r4_2.b(restartComposer)
        r4_2.j(updater, rowPolicy, nodeFactory.f())
        r4_2.j(updater, localMap, nodeFactory.h())
        val setCompositeKeyHash = nodeFactory.b()
        if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
            updater.updateRememberedValue(compositeKeyHash)
            updater.apply(compositeKeyHash, setCompositeKeyHash)
        }
        content.invoke(d3_2.a(d3_2.b(restartComposer)), restartComposer, 0)
        restartComposer.startReplaceableGroup(2058660585)
        val rowScope = s1_2.a
        // The view's height and the density feed the inset check; spacingPx, derived from the same
        // 10 spacing used for the row padding, is the threshold the inset has to exceed before
        // anything is scheduled.
        val view: View = restartComposer.c(LocalView)
        val density: Density = restartComposer.c(LocalDensity)
        val insetBottom = x2_2.m(WindowInsets.Companion, restartComposer, 8).getBottom(density)
        val spacingPx = density.f2(h_2.g(spacing))
        restartComposer.startReplaceableGroup(-492369756)
        var interactionState = restartComposer.rememberedValue()
        if (interactionState === composerCompanion.Empty) {
            interactionState = MutableInteractionSource()
            restartComposer.updateRememberedValue(interactionState)
        }
        restartComposer.endReplaceableGroup()
        val interactionSource = interactionState as MutableInteractionSource
        // focused is read from state built on interactionSource, the same instance handed to the
        // text field, so it reflects the interactions that field reports.
        val focused: Boolean = b1.d_2.a(interactionSource, restartComposer, 6).value
        // The conditional inset code sits in its own replaceable group, so the slots after it keep
        // their positions whether or not the branch runs.
        restartComposer.startReplaceableGroup(1496446084)
        // While the field has focus and the bottom inset covers the line, ask the caller to scroll by the overlap.
        if (focused) {
            val insetHeight = insetBottom.toFloat()
            if (insetHeight > spacingPx) {
                // Worked case: a view 2000px high with the row at y 1700px gives a distance of
                // 300px; with a 900px inset the block later passes 900 - 300 = 600 to
                // scrollCallbac, while a 200px inset schedules nothing.
                val distance = view.height - readTrackPosition(linePosition)
                if (distance < insetHeight) {
                    val boxedInsetBottom: Int? = insetBottom
                    val boxedDistance: Float? = distance
                    restartComposer.startReplaceableGroup(1618982084)
                    val callbackChanged = restartComposer.changed(scrollCallbac)
                    // The block is rebuilt only when the inset, the callback or the distance
                    // changes; it then goes, together with the inset as key, to a2.q0_2.g. The
                    // values are boxed so the generic changed comparison can take them.
                    val keysChanged = restartComposer.changed(boxedInsetBottom) or callbackChanged or restartComposer.changed(boxedDistance)
                    var effect = restartComposer.rememberedValue()
                    if (keysChanged || effect === composerCompanion.Empty) {
                        // The block captures insetBottom and distance from the pass that built it,
                        // waits 10ms, and then requests the scroll.
                        val scrollEffect: suspend CoroutineScope.() -> Unit = {
                            delay(10L)
                            scrollCallbac(insetBottom - distance)
                        }
                        effect = scrollEffect
                        restartComposer.updateRememberedValue(effect)
                    }
                    restartComposer.endReplaceableGroup()
                    a2.q0_2.g(boxedInsetBottom, effect as suspend CoroutineScope.() -> Unit, restartComposer, 64)
                }
            }
        }
        restartComposer.endReplaceableGroup()
        val fieldPadding = k_2.o(companion, h_2.g(spacing), 0.0f, 0.0f, 0.0f, 14, null)
        val fieldBackground = v1_2.d(4293519849L)
        val corner = 4f
        val fieldModifier = d1.q1_2.a(
            rowScope,
            k_2.l(
                y0.i_2.g(
                    androidx.compose.foundation.c_2.c(fieldPadding, fieldBackground, m1.o_2.h(h_2.g(corner))), h_2.g(1f),
                    v1_2.d(4292598747L), m1.o_2.h(h_2.g(corner))
                ), h_2.g(12f), h_2.g(corner)
            ), 1.0f, false, 2, null
        )
        restartComposer.startReplaceableGroup(693286680)
        val fieldRowPolicy = androidx.compose.foundation.layout.l_2.d(arrangement.Start, alignment.Top, restartComposer, 0)
        restartComposer.startReplaceableGroup(-1323940314)
        val fieldKeyHash = l_2.j(restartComposer, 0)
        val fieldLocalMap = restartComposer.currentCompositionLocalMap
        val fieldConstructor = nodeFactory.a()
        val fieldContent = c0_2.g(fieldModifier)
        if (restartComposer.applier !is Applier) {
            l_2.n()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(fieldConstructor)
        } else {
            restartComposer.useNode()
        }
        val fieldUpdater = r4_2.b(restartComposer)
        r4_2.j(fieldUpdater, fieldRowPolicy, nodeFactory.f())
        r4_2.j(fieldUpdater, fieldLocalMap, nodeFactory.h())
        val setFieldKeyHash = nodeFactory.b()
        if (fieldUpdater.inserting || fieldUpdater.rememberedValue() != fieldKeyHash) {
            fieldUpdater.updateRememberedValue(fieldKeyHash)
            fieldUpdater.apply(fieldKeyHash, setFieldKeyHash)
        }
        fieldContent.invoke(d3_2.a(d3_2.b(restartComposer)), restartComposer, 0)
        restartComposer.startReplaceableGroup(2058660585)
        FontIcon(
            rowScope.e(companion, alignment.CenterVertically), com.velnono.tourists.R.string.blt_sousuo_1, h_2.g(16f), v1_2.d(4284900966L),
            restartComposer, 3456, 0
        )
        val textModifier = rowScope.e(n_2.h(companion, 0.0f, 1, null), alignment.CenterVertically)
        // readCouponText simply returns the holder's value, so the field shows whatever was last
        // stored there.
        val currentText = readCouponText(searchText)
        val baseStyle = TextStyle.Default
        val fontSize = 13.sp
        val textStyle = TextStyle.k(
            baseStyle, v1_2.d(4281545523L), fontSize, null, null, null, null, null, 0L, null, null, null, 0L,
            null, null, null, null, null, 0L, null, null, null, null, null, null, 16777212, null
        )
        val textFieldDefaults = TextFieldDefaults.a
        val colors = Color.b
        val fieldColors = textFieldDefaults.o(
            0L, 0L, colors.s(), 0L, 0L, colors.s(), colors.s(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            0L, restartComposer, 1769856, 0, 48, 2097051
        )
        restartComposer.startReplaceableGroup(1157296644)
        val textChanged = restartComposer.changed(searchText)
        var onValueChange = restartComposer.rememberedValue()
        // Typed input goes back into searchText through writeCouponText; the next pass reads it as
        // currentText, so the field shows only text that has reached the holder.
        if (textChanged || onValueChange === composerCompanion.Empty) {
            onValueChange = { value: String ->
                writeCouponText(searchText, value)
            }
            restartComposer.updateRememberedValue(onValueChange)
        }
        restartComposer.endReplaceableGroup()
        // The placeholder comes from DialogsSingletons.INSTANCE.getPlaceholder(), and
        // interactionSource is the same instance that focused is read from.
        BltTextField(
            currentText, onValueChange as (String) -> Unit, textModifier, false, false, textStyle, null, DialogsSingletons.INSTANCE.getPlaceholder(), null, null,
            false, null, null, null, true, 0, interactionSource, null, fieldColors, null, restartComposer, 12582912, 1597440, 704344
        )
        restartComposer.endReplaceableGroup()
        restartComposer.endNode()
        restartComposer.endReplaceableGroup()
        restartComposer.endReplaceableGroup()
        // The 搜索 click lambda reads searchText when tapped, so it sends the latest typed text even
        // though the lambda was built during an earlier composition. Its composed block remembers
        // its own MutableInteractionSource inside its own replaceable group.
        n5_2.b(
            "搜索",
            k_2.l(
                androidx.compose.foundation.c_2.c(
                    k_2.m(
                        androidx.compose.ui.c_2.f(companion, null, { composedModifier: Modifier, innerComposer: Composer?, innerChanged: Int ->
                            innerComposer!!.startReplaceableGroup(-1861960148)
                            if (isTraceInProgress()) {
                                traceEventStart(-1861960148, innerChanged, -1, "com.velnono.base.widget.noRippleClickable.<anonymous> (Ex.kt:8)")
                            }
                            innerComposer.startReplaceableGroup(-492369756)
                            var clickSource = innerComposer.rememberedValue()
                            if (clickSource === Composer.Empty) {
                                clickSource = MutableInteractionSource()
                                innerComposer.updateRememberedValue(clickSource)
                            }
                            innerComposer.endReplaceableGroup()
                            val clickable = androidx.compose.foundation.e_2.c(
                                composedModifier, clickSource as MutableInteractionSource, null, false, null, null,
                                { searchCallback(readCouponText(searchText)) }, 28, null
                            )
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                            innerComposer.endReplaceableGroup()
                            clickable
                        }, 1, null), h_2.g(spacing), 0.0f, 2, null
                    ), v1_2.d(4294917683L), m1.o_2.h(h_2.g(corner))
                ), h_2.g(18f), h_2.g(8f)
            ),
            colors.w(), 0L, null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 196998,
            0, 131032
        )
        restartComposer.endReplaceableGroup()
        restartComposer.endNode()
        restartComposer.endReplaceableGroup()
        restartComposer.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    // The rerun lambda passes the same two callbacks back in, with bit 0 of changed set through
    // s2_2.a.
    val endScope = restartComposer.endRestartGroup()
    if (endScope != null) {
        endScope.updateScope { nextComposer: Composer?, _: Int ->
            SearchLine(scrollCallbac, searchCallback, nextComposer, s2_2.a(changed or 1))
        }
    }
}

/**
 * Returns the remembered colour for flag as a raw Long, keeping its remember inside a replaceable
 * group with a fixed key so the cached slot stays in the same place. Unlike booleanToTextColor, it
 * takes the Composer explicitly and asserts that it is non-null.
 */
fun booleanToColor(flag: Boolean, composer: Composer?, changed: Int): Long {
    composer!!.startReplaceableGroup(232557465)
    if (isTraceInProgress()) {
        traceEventStart(232557465, changed, -1, "com.velnono.tourists.ui.clues.booleanToColor (CluesFragment.kt:1433)")
    }
    // Boxing the flag lets it go through the generic changed(Any?) comparison against the value
    // stored on the previous pass.
    val boxedFlag: Boolean? = flag
    composer.startReplaceableGroup(1157296644)
    // The colour is recomputed only when flag differs from the previous pass. Otherwise the cached
    // Color is unwrapped again.
    val flagChanged = composer.changed(boxedFlag)
    var cached = composer.rememberedValue()
    if (flagChanged || cached === Composer.Empty) {
        // true maps to one fixed colour and false maps to Color.b.w().
        cached = Color.n(if (flag) v1_2.d(4280914175L) else Color.b.w())
        composer.updateRememberedValue(cached)
    }
    composer.endReplaceableGroup()
    val color = (cached as Color).M()
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    composer.endReplaceableGroup()
    return color
}

/**
 * Remembered per value of boolean: true yields white and false a fixed blue.
 * AdvancePaymentOr55Points uses this for one half's text and the other half's background, and
 * booleanToColor in the opposite roles, so the two halves show reversed colour pairs.
 */
@Composable
fun booleanToTextColor(boolean: Boolean): Color {
    return remember(boolean) {
        if (boolean) {
            Color.White
        } else {
            Color(0xFF2990FF)
        }
    }
}

/**
 * Tab cell for TabRows: weight 1f gives each of the three cells a third of the row, and the whole
 * cell is clickable. The title is dark when selected and grey otherwise, and the 40dp by 3dp bar
 * under it is red only for the selected tab but always takes its space, so titles don't shift when
 * the selection moves.
 */
@Composable
fun RowScope.TabItem(
    title: String,
    selected: Boolean,
    badge: String?,
    onClick: () -> Unit
) {
    Box(
        Modifier
            .clickable(onClick = onClick)
            .weight(1f)
    ) {
        Box(Modifier.align(Alignment.Center)) {
            Column(Modifier.padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = title, color = if (selected) { Color(0xFF333333) } else { Color(0xFF999999) }, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                // Underline indicator of the selected tab
                Box(
                    Modifier
                        .padding(top = 2.dp)
                        .background(if (selected) { Color(0xFFFF3333) } else { Color.Transparent }, RoundedCornerShape(1.5.dp))
                        .width(40.dp)
                        .height(3.dp)
                )
            }
        }
        // The badge appears only when badge parses to an integer above zero: "3" and "03" show,
        // printed as the raw string, while null, "0", "-2" and "abc" show nothing. It is aligned
        // to the cell's top-end corner, nudged 1dp left and 9dp down.
        if ((badge?.toIntOrNull() ?: 0) > 0) {
            Box(
                Modifier
                    .offset(x = (-1).dp, y = 9.dp)
                    .background(color = Color(0xFFFF3333), shape = RoundedCornerShape(50))
                    .height(15.dp)
                    .defaultMinSize(minWidth = 15.dp)
                    .padding(horizontal = 2.dp)
                    .align(Alignment.TopEnd),
                contentAlignment = Alignment.Center
            ) {
                Text(text = badge ?: "", color = Color.White, fontSize = 11.sp)
            }
        }
    }
}

/**
 * Computes the checkout total as a string. A null or empty origin_price, badPrice or coupon amount
 * counts as "0". The steps run in a fixed order: minus the level discount, then the coupon, then
 * for buyType "5" minus the freeze amount floored at zero, and finally plus badPrice. Example:
 * origin 100, level 20, type "1" with amount "85", buyType "1", badPrice "5": 100 - 20 = 80, times
 * 0.85 = 68, plus 5 = 73, returned as "73". Strings that are not decimal numbers make toBigDecimal
 * throw NumberFormatException.
 */
fun calculateDiscountedPrice(
    beforeGrabPushResp: BeforeGrabPushResp?,
    checkedCouponType: String?,
    discountCouponAmount: String?,
    buyType: String?,
    badPrice: String?
): String {
    val originPrice = beforeGrabPushResp?.origin_price.takeIf { it?.isNotEmpty() == true } ?: "0"
    val validBadPrice = badPrice.takeIf { it?.isNotEmpty() == true } ?: "0"
    val levelDiscountAmount = beforeGrabPushResp?.level_discount_amount
    val couponAmount = discountCouponAmount.takeIf { it?.isNotEmpty() == true } ?: "0"

    var totalAmount = originPrice.toBigDecimal()

    // Apply level discount
    if (!levelDiscountAmount.isNullOrEmpty()) {
        // The minus sign is added as text, so the level amount has to be unsigned: "20" becomes
        // "-20", while "-20" would become "--20" and fail to parse. A null or empty level amount
        // skips this step.
        totalAmount = totalAmount.add("-$levelDiscountAmount".toBigDecimal())
    }

    // Apply coupon discount based on type
    when {
        // Type "0" uses the amount with its "0" fallback, so a blank amount subtracts nothing;
        // type "1" reads the raw discountCouponAmount and skips the multiply when it is null or
        // empty; any other type leaves the total alone.
        checkedCouponType == "0" ->
            totalAmount = totalAmount.add("-$couponAmount".toBigDecimal())

        // The multiplier is built as text: "85" gives 0.85 and "9" gives 0.9.
        checkedCouponType == "1" -> discountCouponAmount?.takeIf { it.isNotEmpty() }
            ?.let { totalAmount = totalAmount.multiply("0.$it".toBigDecimal()) }
    }

    // Apply freeze amount if applicable
    if (buyType == "5") {
        // Only buyType "5" with a non-empty freeze_mount subtracts it, and only this branch clamps
        // at zero: origin 50 with freeze 80 gives -30, raised to 0 before badPrice is added.
        // Without buyType "5", a level discount or coupon larger than the price leaves the total
        // negative.
        beforeGrabPushResp?.freeze_mount?.takeIf { it.isNotEmpty() }
            ?.let { freezeAmount ->
                totalAmount = totalAmount.subtract(freezeAmount.toBigDecimal())
                if (totalAmount < BigDecimal.ZERO) {
                    totalAmount = BigDecimal.ZERO
                }
            }
    }

    // Add the bad price
    totalAmount = totalAmount.add(validBadPrice.toBigDecimal())
    // Two decimals rounded half-up, then trailing zeros removed and printed without an exponent:
    // 68.00 gives "68", 70.50 gives "70.5", 71.555 gives "71.56", and 100 prints "100" rather than
    // "1E+2".
    return totalAmount.setScale(2, RoundingMode.HALF_UP)
        .stripTrailingZeros()
        .toPlainString()
}

/**
 * Three-tab header bound to pagerState: the selected tab is the pager's current page, and tapping
 * a different tab animates the pager there in the given scope and calls KeyboardUtil.hideKeyboard
 * with the compose view. Tapping the tab that is already current does nothing. Only 正式进行中 carries
 * a badge, taken from resp's in_trip_cnt.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabRows(modifier: Modifier, pagerState: PagerState, scope: CoroutineScope, resp: SellListResp?) {
    // 检测当前是否在预览模式
    val isPreview = LocalInspectionMode.current
    // In preview mode the composition local is never read, and null goes to hideKeyboard instead.
    val view = if (isPreview) null else LocalComposeView.current // 预览模式下返回 null

    val selectedTab = pagerState.currentPage
    Row(
        modifier = modifier
    ) {
        TabItem(
            "可抢单",
            selectedTab == 0,
            null
        ) {
            if (selectedTab != 0) {
                // The scroll runs in the caller's scope while the keyboard call runs at once,
                // without waiting for the animation to finish.
                scope.launch {
                    pagerState.animateScrollToPage(0)
                }
                KeyboardUtil.hideKeyboard(view)
            }
        }
        TabItem(
            "正式进行中",
            selectedTab == 1,
            resp?.in_trip_cnt
        ) {
            if (selectedTab != 1) {
                scope.launch {
                    pagerState.animateScrollToPage(1)
                }
                KeyboardUtil.hideKeyboard(view)
            }
        }
        TabItem(
            "已完成",
            selectedTab == 2,
            null
        ) {
            if (selectedTab != 2) {
                scope.launch {
                    pagerState.animateScrollToPage(2)
                }
                KeyboardUtil.hideKeyboard(view)
            }
        }
    }
}

/**
 * Subtracts amount from originalAmount (null counts as "0") and formats the result like
 * calculateDiscountedPrice. DiscountDialog passes the origin price and the computed total: "100"
 * and "73" give "27", and equal inputs give "0", which that dialog treats as no saving. amount is
 * negated by prefixing a minus sign, so it has to be unsigned, and an empty string in either
 * argument makes BigDecimal throw NumberFormatException.
 */
fun subtractAmount(originalAmount: String?, amount: String): String {
    return BigDecimal(originalAmount ?: "0")
        .add(BigDecimal("-$amount"))
        .setScale(2, RoundingMode.HALF_UP)
        .stripTrailingZeros()
        .toPlainString()
}

/**
 * Fixed 480dp dialog body: a centred title, a list that takes all the height left by weight 1f and
 * scrolls through tips followed by the face text, and two full-width red buttons at the bottom.
 * onClickYes is tied to 我已阅读并同意 and onClickNo to 不同意带看公约; both buttons look alike, so only their
 * text tells them apart. An empty tips list still shows the face text as the list's only item.
 */
@Composable
fun TipsDialog(title: String, tips: List<String>, face: String, onClickYes: () -> Unit, onClickNo: () -> Unit) {
    Box(modifier = Modifier
        .background(color = Color.White, shape = RoundedCornerShape(6.dp))
        .fillMaxWidth()
        .height(480.dp)) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)) {
            Text(modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 20.dp, bottom = 5.dp), text = title, fontSize = 17.sp, color = Color(0xFF333333), fontWeight = FontWeight.W500)
            // tips
            LazyColumn(modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 15.dp), content = {
                items(tips) { item ->
                    Text(text = item, modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
                        color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.W300)
                }
                // 面 单列
                item {
                    Text(
                        text = face, modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 30.dp),
                        color = Color(0xFF666666), fontSize = 16.sp
                    )
                }
            })
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp)
                    .wrapContentSize(Alignment.BottomCenter)
            ) {
                // Clipping before clickable keeps each button's ripple inside its 4dp rounded
                // corners; the second button repeats the same order.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .clickable(onClick = onClickYes)
                        .background(Color(0xFFFF3333))
                        .fillMaxWidth()
                        .height(45.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "我已阅读并同意",
                        color = Color.White,
                        fontWeight = FontWeight.W500,
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(modifier = Modifier.fillMaxWidth().height(10.dp))
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .clickable(onClick = onClickNo)
                        .background(Color(0xFFFF3333))
                        .fillMaxWidth()
                        .height(45.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "不同意带看公约",
                        color = Color.White,
                        fontWeight = FontWeight.W500,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Shows a two-button BltMessageDialog with 去编辑 as confirm text. Button index 0 opens the user-info
 * edit route with from set to "clue" in the bundle, and any button press dismisses the dialog.
 */
fun showEditUserInfoDialog(activity: FragmentActivity, message: String) {
    val dialog = BltMessageDialog()
    dialog.setTitle("提示")
    dialog.setMessage(message)
    dialog.setButtonCount(2)
    dialog.setConfirmText("去编辑")
    dialog.show(activity.supportFragmentManager)
    dialog.setOnButtonClickListener { _, which ->
        if (which == 0) {
            dialog.dismiss()
            val bundle = Bundle()
            bundle.putString("from", "clue")
            Router.getInstance().navigate(activity, "/OARUserInfoModule/userInfoEditPage", bundle)
        }
        dialog.dismiss()
    }
}

/**
 * Preview with three tips and both callbacks as empty lambdas.
 */
@Preview
@Composable
fun TipsDialogPreview() {
    val tpis = listOf(
        "房水淀粉师傅收到",
        "房师傅说房水",
        "房水淀粉水淀粉"
    )
    TipsDialog("带看公约务必遵守", tpis, "房的师傅房是但是", {}) {

    }
}

@Preview
@Composable
fun TitleBarPreview() {
    TitleBar("到访客", {}, "我的")
}

// Walks the ContextWrapper chain until an Activity is found.
fun Context.findActivity(): Activity? {
    var current: Context = this
    while (true) {
        val isActivity = current is Activity
        // An Activity is itself a ContextWrapper, so the Activity test has to come first. The loop
        // ends at the first Activity, or returns null at the first context that wraps nothing
        // further.
        if (isActivity || current !is ContextWrapper) {
            return if (isActivity) current as Activity else null
        }
        current = current.baseContext
    }
}

/**
 * Pay-mode switch plus an optional survey entry. The two halves form one segmented control whose
 * selection lives in showState, which rememberSaveable keeps across configuration changes and
 * which starts false, the same state a tap on 55分版 sets. Each tap calls searchCallback even when
 * that half is already selected, with "" for 先付费版 and "1" for 55分版. The third button appears only
 * while the cached show55 flag is true, and it opens the house survey page through
 * NavigationHelper with the composition's context.
 */
@Composable
fun AdvancePaymentOr55Points(searchCallback: (dateType: String) -> Unit) {

    val showState = rememberSaveable { mutableStateOf(false) }

    // 获取当前的 Compose Context，用于 NavigationHelper.openWithContext
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .padding(vertical = 5.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        Row(
            modifier = Modifier.height(30.dp)
        ) {
            Button(
                onClick =
                {
                    searchCallback("")
                    showState.value = true
                },
                modifier = Modifier.width(82.dp),
                shape = RoundedCornerShape(
                    topStart = 10.dp,
                    topEnd = 0.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 10.dp
                ),
                colors = ButtonDefaults.buttonColors(
                    booleanToColor(true == showState.value)
                )
            ) {
                Text(text = "先付费版"
                    , fontSize = 11.sp,
                    color = booleanToTextColor(true == showState.value))
            }
            Button(
                onClick =
                {
                    searchCallback("1")
                    showState.value = false
                },
                modifier = Modifier.width(76.dp),
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 10.dp,
                    bottomEnd = 10.dp,
                    bottomStart = 0.dp
                ),
                colors = ButtonDefaults.buttonColors(
                    booleanToTextColor(true == showState.value)
                )
            ) {
                Text(text = "55分版"
                    ,fontSize = 11.sp,
                    color = booleanToColor(true == showState.value))
            }
        }
        // 按缓存开关 show55 显示房源调查入口
        if (PrefsHelper.getCacheInfo("show55", false)) {
            // The button's background is transparent and its content comes from
            // ClueComposables.lambda1.
            Button(
                onClick = {
                    // 使用提取的上下文调用 NavigationHelper
                    NavigationHelper.openWithContext(context, "/OARHouseModule/SheetHouseSurveyPage")
                },
                modifier = Modifier.height(30.dp),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(Color.Transparent),
                content = ClueComposables.lambda1
            )
        }
    }
}

/**
 * Draws a filled triangle with its apex at the top centre and its base along the canvas's bottom
 * edge, so it points up; LevelLine draws it 10dp by 5dp above its popup body.
 */
@Composable
fun Triangle(modifier: Modifier, color: Color) {
    Canvas(modifier = modifier) {
        // 绘制三角形路径
        val path = Path()
        path.moveTo(size.width / 2f, 0f)
        path.lineTo(0f, size.height)
        path.lineTo(size.width, size.height)
        path.close()
        drawPath(path, color)
    }
}
/**
 * Opens the lottery dialog only when coupon_lottery_time is non-empty and not "0"; otherwise it
 * shows the 无抽奖次数 toast. data goes into the dialog's arguments under "data", and when the dialog
 * reports a result, its listener opens a success dialog with the amount under "amount". Both
 * dialogs go through the activity's supportFragmentManager with distinct tags.
 */
fun showCouponLotteryDialog(
    coupon_lottery_time: String?,
    data: String?,
    activity: FragmentActivity,
) {
    if (!coupon_lottery_time.isNullOrEmpty() && coupon_lottery_time != "0") {
        // 创建抽奖对话框
        val lotteryDialog = CouponLotteryDialog().apply {
            arguments = Bundle().apply {
                putString("data", data)
            }
            setListener(object : CouponLotteryDialog.CouponLotteryListener {
                override fun onResult(amount: String) {
                    // 中奖成功，显示中奖对话框
                    val successDialog = CouponLotterySuccessDialog().apply {
                        arguments = Bundle().apply {
                            putString("amount", amount)
                        }
                    }
                    successDialog.show(
                        activity.supportFragmentManager,
                        "coupon_lottery_success"
                    )
                }
            })
        }

        // 显示抽奖对话框
        lotteryDialog.show(
            activity.supportFragmentManager,
            "coupon_lottery"
        )
    } else {
        ToastUtil.show("无抽奖次数")
    }
}

/**
 * Balance card and recent-data panel. The card shows currentContent as the balance with three
 * actions: 明细 sends ClueState.Details; 去充值 sends ClueState.Search when resident is "1" and
 * otherwise shows residentMsg as a toast; 优惠券/任务 sends ClueState.Close. The panel below offers the
 * notification settings entry while grabChecked holds, and lists sellList as ContentItem cells in
 * a horizontal LazyRow.
 */
@Composable
fun BalanceLine(
    host: ComposeDialogHost,
    currentContent: String?,
    sellPrice: String?,
    sellList: List<SellListResp.ItemExt>?,
    resident: String,
    residentMsg: String,
    setState: (ClueState) -> Unit
) {
    Column {
        // BalanceLine Section
        Box(modifier = Modifier.padding(10.dp)) {
            Image(
                painter = painterResource(id = R.mipmap.icon_charge_box_bg),
                contentDescription = "",
                modifier = Modifier.height(54.dp),
                contentScale = ContentScale.FillBounds
            )
            Row(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .height(50.dp)
                    .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
            ) {
                Row(modifier = Modifier.align(Alignment.CenterVertically)) {
                    val activity = findActivity(LocalContext.current)
                    Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                "我的余额",
                                modifier = Modifier.padding(end = 6.dp),
                                color = Color(0xFF666666),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium
                            )
                            Row(
                                modifier = Modifier
                                    .noRippleClickable {
                                        setState(ClueState.Details)
                                    }
                                    .border(0.5.dp, Color(0xFFC06F08), RoundedCornerShape(36.dp))
                                    .padding(horizontal = 4.dp, vertical = 1.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text("明细", color = Color(0xFFC06F08), fontSize = 7.sp, fontWeight = FontWeight.Medium)
                                IconFont(
                                    iconId = R.string.blt_jiantou_youjiantou,
                                    color = Color(0xFFC06F08),
                                    size = 6.dp
                                )
                            }
                        }
                        sellPrice?.length
                    }

                    // A null currentContent prints as an empty string, so the balance area keeps
                    // its padding without a number.
                    Text(
                        currentContent ?: "",
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .padding(top = 13.dp),
                        color = Color(0xFFFF3333),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium
                    )

                    Text(
                        "去充值", color = Color.White, fontSize = 12.sp,
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .clip(RoundedCornerShape(36.dp))
                            .clickable {
                                // Any resident value other than "1", including an empty string,
                                // takes the toast path.
                                if (resident != "1") {
                                    (activity as FragmentActivity).showActivityToast(residentMsg)
                                } else {
                                    setState(ClueState.Search)
                                }
                            }
                            .background(Color(0xFFFF3333))
                            .padding(horizontal = 12.dp, vertical = 2.dp)
                    )
                }

                Spacer(modifier = Modifier.weight(1f))

                Text(
                    "优惠券/任务", color = Color.White, fontSize = 10.sp,
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .clip(RoundedCornerShape(topStart = 36.dp, bottomStart = 36.dp))
                        .clickable { setState(ClueState.Close) }
                        .background(Color(0xFFC06F08))
                        .padding(horizontal = 5.dp, vertical = 3.dp)
                        .align(Alignment.CenterVertically)
                )
            }
        }

        Box(
            modifier = Modifier
                .padding(start = 10.dp, top = 3.dp, end = 10.dp)
                .background(color = Color.White, shape = RoundedCornerShape(4.dp))
        ) {
            Column {
                Row(modifier = Modifier.padding(top = 13.dp)) {
                    // Title
                    Text(
                        text = "最近14天数据",
                        modifier = Modifier.padding(start = 15.dp),
                        color = Color(0xFF333333),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )

                    Spacer(modifier = Modifier.weight(1f))
                    val context = LocalContext.current
                    val activity = findActivity(context)
                    // Seeded once from host.canShowDialog on first composition and not keyed to
                    // host. After that, only the showDialog callback changes it.
                    var grabChecked by remember {
                        mutableStateOf(
                            host.canShowDialog
                        )
                    }

                    if (grabChecked) {
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 10.dp, vertical = 4.dp)
                                .background(color = Color(0xFFF8F9FA), shape = RoundedCornerShape(36.dp))
                                .noRippleClickable {
                                    // host.showDialog gets a callback that writes grabChecked, so
                                    // a false result hides this entry. Because the remembered flag
                                    // isn't keyed to host, the entry stays hidden until
                                    // BalanceLine leaves composition and is composed again.
                                    host.showDialog(activity, context) { grabChecked = it }
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "新单通知设置",
                                modifier = Modifier.padding(start = 5.dp),
                                color = Color(0xFFC06F08),
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Medium
                            )
                            IconFont(
                                iconId = R.string.blt_jiantou_youjiantou,
                                color = Color(0xFFC06F08),
                                size = 6.dp,
                                modifier = Modifier.padding(end = 5.dp)
                            )
                        }
                    }
                }

                // The LazyRow scrolls the items itself: an outer horizontalScroll measured it with an
                // unbounded width, which Compose refuses (IllegalStateException) once the strip is laid out.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    // The item count is sellList's size, 0 for null, and each index is looked up
                    // again with a null-safe get, so a null list gives an empty row.
                    LazyRow(modifier = Modifier.fillMaxWidth()) {
                        items(sellList?.size ?: 0) { index ->
                            sellList?.get(index)?.let { ContentItem(it) }
                        }
                    }
                }
            }
        }
    }
}

// "#RRGGBB" is taken as opaque, "#AARRGGBB" as given; any other length gives null.
fun String.parseColor(): Color? = when (length) {
    // "#FF3333" parses to 0xFF3333, and or-ing in 0xFF000000 makes it 0xFFFF3333, fully opaque;
    // with nine characters the alpha is kept as written, so "#80FF3333" keeps alpha 0x80. A string
    // of either length with non-hex digits makes toLong throw NumberFormatException.
    7 -> Color(removePrefix("#").toLong(16) or 0x00000000FF000000)
    9 -> Color(removePrefix("#").toLong(16))
    else -> null
}

/**
 * Buy cell that takes an equal share of the row through weight 1f. The 20dp spacer above the 52dp
 * coloured block leaves room for the tag badge, which is aligned to the cell's top-end corner and
 * shifted 4dp down into that space. The background comes from bg_color through parseColor and
 * falls back to a fixed colour when the field is null or not 7 or 9 characters long.
 */
@Composable
fun RowScope.BuyButton(button: SellListResp.Button, onClick: () -> Unit) {
    Box(modifier = Modifier.weight(1f)) {
        Column {
            Spacer(Modifier.height(20.dp))
            Column(
                modifier = Modifier
                    // clickable without ripple
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onClick() }
                    }
                    .background(button.bg_color?.parseColor() ?: Color(0xFFFF3333), RoundedCornerShape(4.dp))
                    .fillMaxWidth()
                    .height(52.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = button.amount_desc ?: "", color = Color.White, fontSize = 16.sp)
                Text(text = button.charge_desc ?: "", color = Color.White.copy(alpha = 0.8f), fontSize = 12.sp)
            }
        }
        // The badge is drawn only for a non-empty tag and comes after the Column, so it stacks
        // over the button block.
        if (!button.tag.isNullOrEmpty()) {
            // badge in the top corner
            Text(
                text = button.tag,
                modifier = Modifier
                    .padding(start = 15.dp)
                    .offset(y = 4.dp)
                    .background(
                        Brush.horizontalGradient(listOf(Color(0xFF7F4F16), Color(0xFF541818))),
                        RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
                    )
                    .align(Alignment.TopEnd)
                    .padding(horizontal = 6.dp, vertical = 1.dp),
                color = Color.White,
                fontSize = 11.sp
            )
        }
    }
}

/**
 * Root of the screen. It keeps the header's measured height and collapse offset as float state,
 * three LazyListStates for the pager's three pages, and a pager whose current page selects which
 * list state the nested-scroll connection checks. The header Column is moved up by the collapse
 * offset, the tab and pager Column is pushed down by the visible header height, and a draggable
 * connect-server button floats on top. The pager is handed out once through ClueState.PagerPage,
 * and the children pass their own events to onAction.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Content(
    viewModel: ComposeDialogHost,
    loadStatus: LoadStatus,
    areas: List<Area>,
    uiState: FilterData,
    resp: SellListResp?,
    items: List<SellListResp.Item>,
    qrData: AutoGrabQRData?,
    onAction: (ClueState) -> Unit,
) {
    // Measured height of the header column, in px
    var headerHeight by remember { mutableFloatStateOf(0f) }
    // How far the header is currently collapsed, in px
    var headerOffset by remember { mutableFloatStateOf(0f) }
    // headerTop is the offset turned into negative dp, so a 120px collapse at density 3 moves the
    // header up 40dp.
    val headerTop = -with(LocalDensity.current) { headerOffset.toDp() }

    val firstListState = rememberLazyListState()
    val secondListState = rememberLazyListState()
    val thirdListState = rememberLazyListState()
    // The list order matches page numbers, so listStates[page] and the when inside the pager give
    // the same state for each page.
    val listStates = remember { listOf(firstListState, secondListState, thirdListState) }
    val pagerState = rememberPagerState(pageCount = { 3 })
    // buttonSize starts at 64dp and nothing in this function writes it, so the floating button
    // stays 64dp square.
    val buttonSize by remember { mutableStateOf(64.dp) }

    // Collapses the header before the page list scrolls, and expands it only once the list is at its top
    val nestedScroll = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val listState = listStates[pagerState.currentPage]
                val delta = available.y
                // With a 300px header: at offset 0, an upward drag of -50 moves the offset to 50
                // and consumes the whole delta, so the list does not move; once the offset reaches
                // 300, upward drags return Zero and the list scrolls. Downward, the header reopens
                // only when the list can't scroll back: offset 100 with +40 becomes 60.
                if (delta < 0f) {
                    if (headerHeight == headerOffset) {
                        return Offset.Zero
                    }
                } else if (headerOffset == 0f || listState.canScrollBackward) {
                    return Offset.Zero
                }
                // The clamp keeps the offset within 0..headerHeight, but the full available delta
                // is still returned: offset 20 with +40 clamps to 0, and the extra 20px are
                // consumed as well.
                headerOffset = (headerOffset - delta).coerceIn(0f, headerHeight)
                return available
            }
        }
    }

    BoxWithConstraints(
        Modifier
            .background(Color(0xFFF6F6F6))
            .fillMaxSize()
            .nestedScroll(nestedScroll)
    ) {
        Column(
            modifier = Modifier
                .offset(0.dp, headerTop)
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // Writing the measured height here feeds the pager's placement below and the
                    // collapse limit.
                    headerHeight = placeable.height.toFloat()
                    layout(placeable.width, placeable.height) {
                        placeable.place(0, 0)
                    }
                }
        ) {
            // Banner carousel
            if (!resp?.top_banner_list.isNullOrEmpty()) {
                // The page count is read through a lambda, so it follows changes in the banner
                // list's size.
                val bannerPager = rememberPagerState(
                    pageCount = { resp?.top_banner_list?.size ?: 0 }
                )
                val context = LocalContext.current
                // The fixed aspect ratio sets the banner's height from its width.
                HorizontalPager(
                    bannerPager,
                    Modifier
                        .aspectRatio(3.2272727f)
                        .fillMaxWidth(),
                ) { index ->
                    val banner = resp?.top_banner_list?.getOrNull(index) ?: return@HorizontalPager
                    Image(
                        painter = loadBase64Bitmap(banner.img_url),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable {
                                // The tap hands the banner's jump_url to
                                // CommonWebActivity.openX5Web with the composition's context.
                                CommonWebActivity.openX5Web(context, banner.jump_url)
                            }
                    )
                }
                val coroutineScope = rememberCoroutineScope()
                // Auto-advance runs only with more than one banner. Each page change restarts the
                // effect, so a manual swipe restarts the 3s wait as well, and the next page wraps
                // with modulo: page 3 of 4 goes to (3 + 1) % 4 = 0. The animation runs in the
                // remembered scope, so a restarting effect does not cancel an animation already
                // under way.
                if (bannerPager.pageCount > 1) {
                    LaunchedEffect(bannerPager.currentPage) {
                        delay(3000)
                        coroutineScope.launch {
                            val currentPage = bannerPager.currentPage
                            bannerPager.animateScrollToPage((currentPage + 1) % bannerPager.pageCount)
                        }
                    }
                }
            }

            // Level info line
            resp?.level_info?.let { LevelLine(it) }

            // Account balance block
            if (!resp?.account_balance.isNullOrEmpty()) {
                // The balance block appears only for a non-empty account_balance; showSellList
                // gets the balance, freeze_amount, forty_day_data and the head-image fields
                // together with viewModel and onAction.
                showSellList(
                    viewModel,
                    resp?.account_balance,
                    resp?.freeze_amount,
                    resp?.forty_day_data,
                    resp?.has_head_img,
                    resp?.head_img_pop_text,
                    onAction,
                )
            }
        }

        // The pager starts where the visible part of the header ends. With header 300px and offset
        // 120px, it sits 180px down. Read at placement: the header's height is measured in the same
        // layout pass, where a value read at composition would lag a frame behind (tabs over the balance).
        Column(
            modifier = Modifier.offset { IntOffset(0, (headerHeight - headerOffset).roundToInt()) }
        ) {
            // Keyed on pagerState, so it runs once: it hands the pager to the fragment (ClueState.PagerPage, as the
            // lowered EmitStateCoroutine does), which keeps it for the view model to move to 正式进行中 after a grab.
            LaunchedEffect(pagerState) {
                onAction(ClueState.PagerPage(pagerState))
            }
            val tabScope = rememberCoroutineScope()
            TabRows(Modifier, pagerState, tabScope, resp)
            // userScrollEnabled false means pages change only through TabRows or through whoever
            // keeps the pager handed out in PagerPage, never by swiping.
            HorizontalPager(
                pagerState,
                Modifier
                    .background(Color(0xFFF6F6F6))
                    .fillMaxSize(),
                userScrollEnabled = false,
            ) { page ->
                TabRowsContent(
                    page = page,
                    listState = when (page) {
                        // Pages 0, 1 and 2 take the first, second and third list state; with
                        // pageCount fixed at 3, the else branch only ever serves page 2.
                        // TabRowsContent also receives headerHeight and headerOffset.
                        0 -> firstListState
                        1 -> secondListState
                        else -> thirdListState
                    },
                    areas = areas,
                    qrData = qrData,
                    loadStatus = loadStatus,
                    uiState = uiState,
                    items = items,
                    headerHeight = headerHeight,
                    headerOffset = headerOffset,
                    resp = resp,
                    onAction = onAction,
                )
            }
        }

        resp?.connect_server_pic_url

        // Draggable connect-server button
        val painter = loadBase64Bitmap(resp?.connect_server_pic_url)
        // constraints are in pixels, so the button starts 150px in from the right edge and at
        // (maxHeight - 120) / 2 from the top: a 1080 by 2000px box puts it at x 930, y 940.
        val widthPx = constraints.maxWidth
        val heightPx = constraints.maxHeight
        val startX = widthPx - 150
        val startY = (heightPx - 120) / 2
        // These remember calls have no key, so a later change in size keeps the position from the
        // first composition, or wherever the button was dragged.
        var offsetX by remember { mutableStateOf(startX.toFloat()) }
        var offsetY by remember { mutableStateOf(startY.toFloat()) }
        Box(
            modifier = Modifier
                .offset { IntOffset(offsetX.roundToInt(), offsetY.roundToInt()) }
                .size(buttonSize)
                .pointerInput(Unit) {
                    // Dragging consumes each change so the pager and lists underneath don't also
                    // scroll, and clamps the button's top-left corner to 0..width and 0..height. A
                    // tap without drag never passes the touch slop, so it still reaches clickable
                    // and sends ShowConnectServer.
                    detectDragGestures { change, dragAmount ->
                        change.consume()
                        offsetX = (offsetX + dragAmount.x).coerceIn(0f, widthPx.toFloat())
                        offsetY = (offsetY + dragAmount.y).coerceIn(0f, heightPx.toFloat())
                    }
                }
                .clickable {
                    onAction(ClueState.ShowConnectServer)
                }
        ) {
            Image(painter = painter, contentDescription = null)
        }
    }
}

/**
 * Checkout dialog for a lead. Remembered holders are seeded once from discountHint: coupon id,
 * coupon amount, discount type, bad_eval_amount, then the total from calculateDiscountedPrice with
 * status as the buy type, and the saving as origin price minus that total. None of them is keyed,
 * so a later discountHint does not reseed them; afterwards only the coupon picker, which receives
 * the id, amount, type, total and saving holders, changes them. 去支付 hands onConfirm the status and
 * the coupon id held at tap time.
 */
@Composable
fun DiscountDialog(
    title: String,
    subtitle: String,
    tripId: String?,
    status: String,
    discountHint: BeforeGrabPushResp?,
    onConfirm: (String, String) -> Unit = { _, _ -> },

    ) {
    val couponIdHost = remember {
        // orEmpty turns a null coupon id into "", which is what onConfirm receives if nothing is
        // picked.
        mutableStateOf(discountHint?.discountCouponId.orEmpty())
    }

    val couponAmountHost = remember {
        mutableStateOf(discountHint?.discountCouponAmount.orEmpty())
    }
    val selectedCouponAmount by couponAmountHost

    val discountTypeHost = remember {
        mutableStateOf(discountHint?.discount_type.orEmpty())
    }
    val selectedDiscountType by discountTypeHost

    val badEvalHost = remember {
        // A null bad_eval_amount defaults to "0"; an empty one stays "" and
        // calculateDiscountedPrice treats it as "0".
        mutableStateOf(discountHint?.bad_eval_amount ?: "0")
    }
    val badEvalAmount by badEvalHost

    // Worked seed: origin "100", level "20", discount_type "0", coupon amount "10", status "1" and
    // bad amount "0" give 100 - 20 - 10 + 0, shown as "70".
    val buyPriceHost = remember {
        mutableStateOf(
            calculateDiscountedPrice(
                discountHint,
                selectedDiscountType,
                discountHint?.discountCouponAmount,
                status,
                badEvalAmount
            )
        )
    }
    val buyPrice by buyPriceHost

    val originalAmountHost = remember {
        // Continuing that case, subtractAmount("100", "70") gives a saving of "30"; a
        // bad_eval_amount of "5" would raise the total to "75" and cut the saving to "25".
        mutableStateOf(subtractAmount(discountHint?.origin_price, buyPrice))
    }
    val originalAmount by originalAmountHost

    Column(
        modifier = Modifier
            .background(
                color = Color.White,
                shape = RoundedCornerShape(4.dp)
            )
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.padding(top = 10.dp))

        if (title.isNotEmpty()) {
            Text(
                text = title,
                modifier = Modifier.padding(top = 10.dp),
                color = Color(0xFF333333),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
        }

        if (subtitle.isNotEmpty()) {
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(horizontal = 40.dp)
                    .padding(top = 10.dp),
                color = Color(0xFF666666)
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(top = 15.dp)
        ) {
            Text(
                text = "行程ID:${tripId ?: ""}",
                modifier = Modifier.weight(1f),
                color = Color(0xFF333333),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            // The header price shows origin_price as given, "0" when null, before any discount.
            Text(
                text = "¥${discountHint?.origin_price ?: "0"}",
                color = Color(0xFFFF3333),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Box(
            modifier = Modifier
                .padding(top = 15.dp)
                .padding(horizontal = 20.dp)
                .background(Color(0xFFEEEEEE))
                .height(.5.dp)
                .fillMaxWidth()
        )

        // The level row appears only for a non-empty level_discount_desc; its amount is printed as
        // given after "-¥", with "0" for null.
        if (!discountHint?.level_discount_desc.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 10.dp)
            ) {
                Text(
                    text = discountHint?.level_discount_desc ?: "",
                    modifier = Modifier.weight(1f),
                    color = Color(0xFF333333),
                    fontSize = 15.sp
                )
                Text(
                    text = "-¥${discountHint?.level_discount_amount ?: "0"}",
                    color = Color(0xFFFF3333),
                    fontSize = 15.sp
                )
            }
            Box(
                modifier = Modifier
                    .padding(top = 15.dp)
                    .padding(horizontal = 20.dp)
                    .background(Color(0xFFEEEEEE))
                    .height(.5.dp)
                    .fillMaxWidth()
            )
        }

        // The 租客差评 row shows only for a bad_eval_amount that is neither empty nor "0"; that amount
        // is added to the total, not subtracted.
        if (!discountHint?.bad_eval_amount.isNullOrEmpty() && discountHint?.bad_eval_amount != "0") {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 10.dp)
            ) {
                Text(
                    text = "租客差评",
                    modifier = Modifier.weight(1f),
                    color = Color(0xFF333333),
                    fontSize = 15.sp
                )
                Text(
                    text = "¥${discountHint?.bad_eval_amount ?: "0"}",
                    color = Color(0xFFFF3333),
                    fontSize = 15.sp
                )
            }
            Box(
                modifier = Modifier
                    .padding(top = 15.dp)
                    .padding(horizontal = 20.dp)
                    .background(Color(0xFFEEEEEE))
                    .height(.5.dp)
                    .fillMaxWidth()
            )
        }

        // findActivity can return null here, and that value goes to showCouponDialog as it is.
        val activity = LocalContext.current.findActivity()

        // Coupon row: opens the coupon picker, which updates the remembered coupon and price states
        Row(
            modifier = Modifier
                .padding(start = 20.dp, top = 15.dp, end = 20.dp)
                .fillMaxWidth()
                .noRippleClickable {
                    // The picker gets the seeding response, the trip id, the status and five
                    // holders; the coupon text, total and saving all read those holders, so
                    // anything it writes into them shows here on the next pass.
                    showCouponDialog(
                        activity,
                        discountHint,
                        tripId,
                        status,
                        couponIdHost,
                        couponAmountHost,
                        discountTypeHost,
                        buyPriceHost,
                        originalAmountHost
                    )
                }
        ) {
            Text(
                text = "请选择优惠券",
                color = Color(0xFF333333),
                fontSize = 15.sp
            )
            Spacer(modifier = Modifier.weight(1f))

            Row(verticalAlignment = Alignment.CenterVertically) {
                // Whether a coupon text or 暂无可用 is shown depends on discountHint's own coupon
                // amount, not on the selected holder. The text itself uses the selected values:
                // type "1" with "85" reads 已选择8.5折优惠券 (85 / 10 at one decimal), any other type
                // shows the amount in yuan, and an empty selection leaves the text blank.
                if (!discountHint?.discountCouponAmount.isNullOrEmpty()) {
                    Text(
                        text = run {
                            if (selectedDiscountType == "1") {
                                val value = String.format(
                                    "%.1f",
                                    selectedCouponAmount.toFloat() / 10f
                                )
                                "已选择${value}折优惠券"
                            } else if (selectedCouponAmount.isNotEmpty()) {
                                "已选择${selectedCouponAmount}元优惠券"
                            } else {
                                ""
                            }
                        },
                        color = Color(0xFFFF3E33),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Icon(
                        icon = R.string.blt_jiantou_youjiantou,
                        size = 12.dp,
                        tint = Color(0xFFFF3E33)
                    )
                } else {
                    Text(
                        text = "暂无可用",
                        color = Color(0xFF333333),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }

        Box(
            modifier = Modifier
                .padding(top = 15.dp)
                .padding(horizontal = 20.dp)
                .background(Color(0xFFEEEEEE))
                .height(.5.dp)
                .fillMaxWidth()
        )

        when {
            status == "5" && !discountHint?.freeze_mount.isNullOrEmpty() -> {
                // Remembered per buyPrice: a total of 0 or below gives the no-balance wording and
                // anything above it the freeze wording; BigDecimal parses the string that the
                // price helpers produced.
                val rememberedText = remember(buyPrice) {
                    if (BigDecimal(buyPrice).compareTo(BigDecimal.ZERO) <= 0) {
                        "此单进入备选，无需支付余额"
                    } else {
                        "此单进入备选，需冻结超出余额"
                    }
                }
                OptionalLabel(rememberedText)
            }
            // Status "1" gets only a 20dp spacer; every other status outside the first branch,
            // including "5" without freeze_mount, shows the 5-free-alternates label.
            status == "1" -> {
                Spacer(modifier = Modifier.height(20.dp))
            }
            else -> {
                OptionalLabel("此单可选5单免费备选")
            }
        }

        Row(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                .background(
                    color = Color(0xFFFFE4E4),
                    shape = RoundedCornerShape(size = 8.dp)
                )
                .fillMaxWidth()
                .height(46.dp)
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                Row {
                    Text(
                        text = "合计:",
                        modifier = Modifier.alignBy(FirstBaseline),
                        color = Color(0xFF333333),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    val priceLabel = "¥${buyPrice}"
                    Text(
                        text = priceLabel,
                        modifier = Modifier.alignBy(FirstBaseline),
                        color = Color(0xFFFF3333),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // The saving line hides only for exactly "0". subtractAmount strips trailing
                // zeros, so a zero saving prints as "0" and hides, while a negative saving such as
                // "-5" still shows.
                if (originalAmount != "0") {
                    val labelWithPrice = "已优惠:¥${originalAmount}"
                    Text(
                        text = labelWithPrice,
                        color = Color(0xFF333333),
                        fontSize = 11.sp
                    )
                }
            }

            Box(
                modifier = Modifier
                    .noRippleClickable {
                        // couponIdHost is read at tap time, so a coupon picked after the dialog
                        // opened is the one onConfirm receives.
                        onConfirm(status, couponIdHost.value)
                    }
                    .background(
                        color = Color(0xFFFF3333),
                        shape = RoundedCornerShape(size = 8.dp)
                    )
                    .fillMaxHeight()
                    .width(93.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "去支付",
                    color = Color.White
                )
            }
        }
    }
}

// State accessors of the clues screen and entry points that pass their arguments on to the
// composables and helpers declared elsewhere in this file.

fun callInfoRow(
    value: Float,
    title: String,
    subtitle: String,
    content: Function2<Composer, Int, Unit>,
    composer: Composer,
    changed: Int,
    changed2: Int
) {
    // Forwards all seven arguments to infoRow unchanged, including the caller's Composer and both
    // changed words.
    infoRow(value, title, subtitle, content, composer, changed, changed2)
}

fun callClueItem(
    title: String,
    subtitle: String,
    item: SellListResp.Item,
    onUpdate: Function1<ClueState, Unit>,
    composer: Composer,
    changed: Int
) {
    ClueItem(title, subtitle, item, onUpdate, composer, changed)
}

/**
 * Reads through pagerIndex, the same int that selectedIndex returns.
 */
fun readPagerIndex(state: MutableIntState): Int = state.pagerIndex

fun writePagerIndex(state: MutableIntState, value: Int) {
    state.pagerIndex = value
}

val MutableIntState.selectedIndex: Int
    get() = intValue

fun callItemPreview(composer: Composer, changed: Int) {
    ItemPreview(composer, changed)
}

fun callItemTop(
    state: MutableState<Any>,
    onItem: Function1<ClueState, Unit>,
    items: List<Any>,
    data: AutoGrabQRData,
    filter: FilterData,
    onClick: Function0<Unit>,
    onUpdate: Function1<ClueState, Unit>,
    composer: Composer,
    changed: Int
) {
    ItemTop(state, onItem, items, data, filter, onClick, onUpdate, composer, changed)
}

fun callSetFlagState(state: MutableState<Boolean>, value: Boolean) {
    setNotifyEnabled(state, value)
}

/**
 * Backed by the MutableIntState's single int. Writing here also changes what selectedIndex returns.
 */
var MutableIntState.pagerIndex: Int
    get() = intValue
    set(value) {
        intValue = value
    }

fun writeItemState(state: MutableState<Int>, value: Int) {
    state.itemState = value
}

fun callOptionalLabel(data: ColumnScope, text: String, composer: Composer, changed: Int) {
    OptionalLabel(data, text, composer, changed)
}

/**
 * SearchLine reads both the field's text and the submitted keyword through this accessor, so both
 * come from the same holder.
 */
fun readCouponText(state: MutableState<String>): String = state.couponText

/**
 * SearchLine's value-change lambda stores each edit through here; a holder passed to any other
 * String accessor in this group sees the same text.
 */
fun writeCouponText(state: MutableState<String>, value: String) {
    state.couponText = value
}

/**
 * SearchLine's positioning callback stores the row's window y through this; readTrackPosition then
 * reads that same float for the inset check, since both properties use floatValue.
 */
fun writeSliderValue(state: MutableFloatState, value: Float) {
    state.sliderValue = value
}

val MutableState<Boolean>.grabFlag: Boolean
    get() = value

fun callTabItem(
    state: RowScope,
    text: String,
    selected: Boolean,
    subtext: String,
    onClick: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    TabItem(state, text, selected, subtext, onClick, composer, changed)
}

fun callTabRows(
    modifier: Modifier,
    tabState: PagerState,
    scope: CoroutineScope,
    resp: SellListResp,
    composer: Composer,
    changed: Int
) {
    TabRows(modifier, tabState, scope, resp, composer, changed)
}

var MutableState<Int>.itemState: Int
    get() = value
    set(value) {
        this.value = value
    }

fun callTipsDialog(
    title: String,
    items: List<String>,
    text: String,
    onConfirm: Function0<Unit>,
    onDismiss: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    TipsDialog(title, items, text, onConfirm, onDismiss, composer, changed)
}

fun callTipsDialogPreview(composer: Composer, changed: Int) {
    TipsDialogPreview(composer, changed)
}

fun callCalculateDiscountedPrice(
    resp: BeforeGrabPushResp,
    checkedCouponType: String,
    discountCouponAmount: String,
    buyType: String,
    badPrice: String
): String = calculateDiscountedPrice(resp, checkedCouponType, discountCouponAmount, buyType, badPrice)

fun callSubtractAmount(originalAmount: String, amount: String): String = subtractAmount(originalAmount, amount)

/**
 * couponText, badgeText, titleText, subtitleText, hintText, noteText and detailText all read and
 * write the holder's one `value`. The name only says which holder the caller meant. Passing one
 * MutableState to two of them means setting the title also replaces the subtitle.
 */
var MutableState<String>.couponText: String
    get() = value
    set(value) {
        this.value = value
    }

fun callShowEditTipDialog(activity: FragmentActivity, text: String) {
    showEditUserInfoDialog(activity, text)
}

fun callFindActivity(context: Context): Activity = findActivity2(context)

/**
 * sliderValue, trackPosition and thumbPosition all use the same getFloatValue/setFloatValue pair,
 * so on one MutableFloatState they are one number. Writing 0.4 as the track position makes the thumb
 * position and slider value read 0.4 too. Values that must differ need separate MutableFloatState
 * instances.
 */
var MutableFloatState.sliderValue: Float
    get() = floatValue
    set(value) {
        floatValue = value
    }

fun callBalanceLine(
    host: ComposeDialogHost,
    title: String,
    subtitle: String,
    items: List<SellListResp.ItemExt>,
    text1: String,
    text2: String,
    onClick: Function1<ClueState, Unit>,
    composer: Composer,
    changed: Int
) {
    balanceLine(host, title, subtitle, items, text1, text2, onClick, composer, changed)
}

val MutableState<Boolean>.grabChecked: Boolean
    get() = value

fun callSetBooleanState(state: MutableState<Boolean>, value: Boolean) {
    setBooleanState(state, value)
}

fun callBuyButton(
    state: RowScope,
    button: SellListResp.Button,
    onClick: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    BuyButton(state, button, onClick, composer, changed)
}

fun callCluesContent(
    host: ComposeDialogHost,
    loadStatus: LoadStatus,
    list: List<Any>,
    filter: FilterData,
    resp: SellListResp,
    list1: List<Any>,
    data: AutoGrabQRData,
    onUpdate: Function1<ClueState, Unit>,
    composer: Composer,
    changed: Int
) {
    CluesContent(host, loadStatus, list, filter, resp, list1, data, onUpdate, composer, changed)
}

/**
 * Returns the float that writeSliderValue, writeTrackPosition or writeThumbPosition last stored in
 * this holder.
 */
fun readTrackPosition(state: MutableFloatState): Float = state.trackPosition

var MutableFloatState.trackPosition: Float
    get() = floatValue
    set(value) {
        floatValue = value
    }

fun writeTrackPosition(state: MutableFloatState, value: Float) {
    state.trackPosition = value
}

fun readThumbPosition(state: MutableFloatState): Float = state.thumbPosition

var MutableFloatState.thumbPosition: Float
    get() = floatValue
    set(value) {
        floatValue = value
    }

fun writeThumbPosition(state: MutableFloatState, value: Float) {
    state.thumbPosition = value
}

fun readConfigValue(state: MutableState<MutableFloatState>): Float = state.configValue

/**
 * The float comes from the held MutableFloatState, not from the holder itself.
 */
val MutableState<MutableFloatState>.configValue: Float
    get() = value.floatValue

fun callContentPreview(composer: Composer, changed: Int) {
    contentPreview(composer, changed)
}

fun callDiscountDialog(
    title: String,
    subtitle: String,
    text1: String,
    text2: String,
    resp: BeforeGrabPushResp,
    onConfirm: Function2<String, String, Unit>,
    composer: Composer,
    changed: Int,
    changed2: Int
) {
    DiscountDialog(title, subtitle, text1, text2, resp, onConfirm, composer, changed, changed2)
}

fun readBadgeText(state: MutableState<String>): String = state.badgeText

var MutableState<String>.badgeText: String
    get() = value
    set(value) {
        this.value = value
    }

fun readTitleText(state: MutableState<String>): String = state.titleText

var MutableState<String>.titleText: String
    get() = value
    set(value) {
        this.value = value
    }

fun readSubtitleText(state: MutableState<String>): String = state.subtitleText

fun writeTitleText(state: MutableState<String>, value: String) {
    state.titleText = value
}

var MutableState<String>.subtitleText: String
    get() = value
    set(value) {
        this.value = value
    }

fun writeSubtitleText(state: MutableState<String>, value: String) {
    state.subtitleText = value
}

fun writeHintText(state: MutableState<String>, value: String) {
    state.hintText = value
}

var MutableState<String>.hintText: String
    get() = value
    set(value) {
        this.value = value
    }

fun writeNoteText(state: MutableState<String>, value: String) {
    state.noteText = value
}

fun readDetailText(state: MutableState<String>): String = state.detailText

fun writeDetailText(state: MutableState<String>, value: String) {
    state.detailText = value
}

var MutableState<String>.noteText: String
    get() = value
    set(value) {
        this.value = value
    }

fun callDiscountDialogPreview(composer: Composer, changed: Int) {
    DiscountDialogPreview(composer, changed)
}

fun callExtColumn(index: Int, item: SellListResp.ItemExt, composer: Composer, changed: Int) {
    ExtColumn(index, item, composer, changed)
}

var MutableState<String>.detailText: String
    get() = value
    set(value) {
        this.value = value
    }

fun callFilterIcon(
    title: String,
    flag1: Boolean,
    flag2: Boolean,
    onClick: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    FilterIcon(title, flag1, flag2, onClick, composer, changed)
}

fun callGrabAvailableContent(
    onItem: Function1<ClueState, Unit>,
    items: List<SellListResp.ItemExt>,
    data: AutoGrabQRData,
    loadStatus: LoadStatus,
    filter: FilterData,
    list: List<Any>,
    layout: LazyListState,
    onClick: Function0<Unit>,
    onUpdate: Function1<ClueState, Unit>,
    s2: String,
    s4: String,
    composer: Composer,
    changed: Int,
    changed2: Int
) {
    grabAvailableContent(
        onItem,
        items,
        data,
        loadStatus,
        filter,
        list,
        layout,
        onClick,
        onUpdate,
        s2,
        s4,
        composer,
        changed,
        changed2,
    )
}

/** Opens a lead's detail from its list item. */
fun ClueAction.Companion.ViewClueDetail(context: Context, item: SellListResp.Item): ClueAction = ClueAction.ClueDetail(context, item.id)

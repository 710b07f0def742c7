/*
 * Builds the Compose screen for a customer lead listing. It shows an area chip that opens a
 * selection dialog, a notice banner, and a pull-to-refresh list of lead cards with a trailing
 * load-more footer. All data comes in as parameters, and user actions go out as
 * CustomerPlazaIntent values (Refresh, LoadMore, Buy) through onIntent. Each card lists a phone
 * number, an optional status tag, content lines with optional links, and purchase buttons. When
 * buy_status is "1", a dimmed overlay covers the card, sized from the card's measured height.
 */
package app.sell2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velnono.base.greendao.Area
import titlebar.noRippleClickable
import com.velnono.tourists.R
import com.velnono.tourists.entity.SellList2Resp
import com.velnono.tourists.ui.clues.AreaSelectorDialog

import titlebar.FontIcon

import com.elvalio.baseui.toast.ToastUtil

import router.Router

import loadstate.LoadMoreFooter
import app.widget.LoadStatus
import loadstate.PullLoadStateLayout

/**
 * Holds no list state of its own: it renders from loadStatus, checkedAreas and items and reports
 * refresh, load-more and buy only through onIntent. A null items list is handled like an empty
 * one.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomerPlazaPage(
    loadStatus: LoadStatus,
    checkedAreas: List<Area>,
    items: List<SellList2Resp.Item>?,
    onIntent: (CustomerPlazaIntent) -> Unit,
) {
    // The dialog instance is read from areaSelectorProvider.current, so a value for it must be
    // provided somewhere above this page.
    val areaSelectorDialog: AreaSelectorDialog = areaSelectorProvider.current
    Column(
        modifier = Modifier.fillMaxSize()
    ) {

        Row(
            modifier = Modifier
                .padding(start = 10.dp, top = 2.dp)
                .noRippleClickable {
                    // The current checkedAreas are pushed into the dialog before it is shown, so
                    // it opens with the same selection the chip displays.
                    areaSelectorDialog.setCheckedAreas(checkedAreas)
                    areaSelectorDialog.show()
                }
                .background(Color.White, shape = RoundedCornerShape(4.dp))
                .padding(horizontal = 6.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty selection shows a prompt. Otherwise the area names are joined with commas,
            // for example areas A and B become "A,B". The text stays on one line and is ellipsized
            // past 150dp.
            Text(
                text = if (checkedAreas.isEmpty()) "设置常用区域" else checkedAreas.joinToString(",") { it.name },
                modifier = Modifier
                    .widthIn(min = 0.dp, max = 150.dp),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontWeight = FontWeight.Bold,
                color = Color(0XFF333333),
            )
            FontIcon(
                textRes = R.string.blt_sanjiajiantou_xiangxia,
                modifier = Modifier.padding(start = 2.dp),
                size = 12.dp,
                color = Color(0XFF999999)
            )
        }
        Tips()
        // refreshing mirrors loadStatus.isRefreshing, so the indicator keeps spinning until the
        // caller updates loadStatus after handling Refresh.
        val refreshState = rememberPullRefreshState(
            refreshing = loadStatus.isRefreshing,
            onRefresh = {
                onIntent(CustomerPlazaIntent.Refresh)
            }
        )
        // size is 0 both for a null list and an empty one, and size == 0 is what
        // PullLoadStateLayout receives as its third argument.
        val size = items?.size ?: 0
        PullLoadStateLayout(refreshState, loadStatus, size == 0) {
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // 列表之后多一项用于加载更多
                items(if (size > 0) size + 1 else 0) { index ->
                    if (index < size) {
                        // Indices below size are cards, and index size is the footer. For example,
                        // 20 items give 21 rows with the footer at index 20. The non-null
                        // assertion holds because size is above 0 only when items is non-null.
                        ListItem(items!![index], onIntent)
                    } else {
                        // The footer receives the same list and loadStatus, and its callback is
                        // the only place LoadMore is sent.
                        LoadMoreFooter(items ?: emptyList(), loadStatus) {
                            onIntent(CustomerPlazaIntent.LoadMore)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun ListItem(
    item: SellList2Resp.Item,
    onIntent: (CustomerPlazaIntent) -> Unit,
) {
    // The Box stacks the card Column and, for buy_status "1", an overlay drawn after it at the
    // same top-left origin, so the overlay sits on top.
    Box(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp, bottom = 8.dp)
    ) {
        // Despite its name, scroll holds the card's measured height in pixels. It is 0 until the
        // first layout pass writes it.
        var scroll by remember { mutableIntStateOf(0) }
        val density = LocalDensity.current
        // Converts the stored pixel height to dp for the overlay; for example, 300px at density
        // 2.0 gives 150dp.
        val overlayHeight = with(density) { scroll.toDp() }
        // This layout modifier measures and places the content unchanged. Its only side effect is
        // recording the height, and only when buy_status is "1" and the value differs. The
        // comparison stops a new state write on every pass once the height is stable.
        Column(
            modifier = Modifier
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // 记录卡片高度, 用于已解锁遮罩
                    if (item.buy_status == "1" && scroll != placeable.height) {
                        scroll = placeable.height
                    }
                    layout(placeable.width, placeable.height) {
                        placeable.placeRelative(0, 0)
                    }
                }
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
                    text = item.renter_mobile ?: "",
                    modifier = Modifier.padding(start = 15.dp),
                    color = Color(0XFF333333),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The tag pill appears only for a non-empty status_tag.
                if (!item.status_tag.isNullOrEmpty()) {
                    Text(
                        text = item.status_tag,
                        modifier = Modifier.padding(start = 8.dp).background(Color(0XFFFFF2E0), shape = RoundedCornerShape(50))
                            .padding(horizontal = 6.dp, vertical = 1.dp),
                        color = Color(0XFFFF7B00),
                        fontSize = 10.sp
                    )
                }

                Spacer(modifier = Modifier.weight(1f))

                // The phone icon never dials. Its click only shows a toast asking the user to buy
                // first.
                FontIcon(
                    textRes = R.string.blt_dianhua,
                    modifier = Modifier
                        .padding(end = 15.dp)
                        .noRippleClickable {
                            ToastUtil.show("请购买后再拨打")
                        }
                        .background(Color(0XFFF0F0F0), RoundedCornerShape(50))
                        .padding(8.dp),
                    size = 20.dp,
                    color = Color(0XFFFF3333)
                )
            }
            // In the content loop below, the lambda parameter item shadows the card's item, so
            // each InfoLine gets one content entry.
            Spacer(modifier = Modifier.height(6.dp))
            // 详情item
            item.content_list?.let { list ->
                list.forEach { item ->
                    InfoLine(item)
                }
            }
            // buttonList is copied into a local val so the null check smart-casts it for the loop.
            val buttonList = item.button_list
            if (!buttonList.isNullOrEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 15.dp, end = 15.dp, top = 10.dp, bottom = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val context = LocalContext.current
                    // Each BuyButton takes an equal share of the row through weight(1f). The 10dp
                    // spacers go only between buttons, never after the last one.
                    buttonList.forEachIndexed { index, button ->
                        BuyButton(button, {
                            // Buy carries the context, the card's clue_id and the button's
                            // buy_type. Null ids are sent as empty strings.
                            onIntent(
                                CustomerPlazaIntent.Buy(context, item.clue_id ?: "", button.buy_type ?: "")
                            )
                        })
                        if (index != buttonList.lastIndex) {
                            Spacer(modifier = Modifier.width(10.dp))
                        }
                    }
                }
            }
        }
        // The overlay only appears for buy_status "1". Its height comes from the recorded card
        // height, so it is 0dp until the card has been measured once. It also has an empty click
        // handler.
        if (item.buy_status == "1") {
            Box(
                modifier = Modifier
                    .noRippleClickable {
                        // do nothing
                    }
                    .background(
                        Color(0x70333333),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .height(overlayHeight)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "已被其他人解锁",
                    fontSize = 15.sp,
                    color = Color.White,
                )
            }
        }
    }
}

@Composable
private fun InfoLine(item: SellList2Resp.Content) {
    // The content text takes all remaining width, and the link part, if any, sits at the right
    // end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .padding(top = 2.dp)
    ) {
        Text(
            text = item.content ?: "",
            modifier = Modifier.weight(1f),
            color = Color(0XFF333333),
        )
        // The link appears whenever jump_title is non-empty. A click opens jump_url only if that
        // is also non-empty; otherwise the click does nothing.
        if (!item.jump_title.isNullOrEmpty()) {
            val context = LocalContext.current
            Row(
                modifier = Modifier
                    .noRippleClickable {
                        if (!item.jump_url.isNullOrEmpty()) {
                            Router.getInstance().openUrl(context, item.jump_url)
                        }
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.jump_title,
                    color = Color(0XFF4697FF)
                )
                FontIcon(
                    textRes = R.string.blt_jiantou_youjiantou,
                    size = 10.dp,
                    color = Color(0XFF4697FF)
                )
            }
        }
    }
}

@Composable
private fun RowScope.BuyButton(
    button: SellList2Resp.Button,
    onClick: () -> Unit
) {
    // The RowScope receiver is what makes weight(1f) available here, so each button must be placed
    // inside a Row.
    Column(
        modifier = Modifier
            .noRippleClickable {
                onClick()
            }
            .background(
                button.bg_color?.let { hex -> parseHexColor(hex) } ?: Color(0XFFFF3333),
                RoundedCornerShape(4.dp)
            )
            .weight(1f)
            .height(35.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = button.amount_desc ?: "",
            fontSize = 14.sp,
            color = Color.White
        )
        Text(
            text = button.charge_desc ?: "",
            fontSize = 10.sp,
            color = Color.White.copy(0.8f)
        )
    }
}

/**
 * Chooses a format by total length, counting the leading '#'. "#FF8800" (7) becomes 0xFFFF8800
 * with full alpha, and "#80FF8800" (9) is read as ARGB 0x80FF8800. Any other length, such as
 * "FF8800", yields null.
 */
private fun parseHexColor(value: String): Color? {
    return when (value.length) {
        7 -> {
            // OR-ing 0xFF000000 forces an opaque alpha byte above the six RGB digits.
            Color(value.removePrefix("#").toLong(16) or 0xFF000000L)
        }

        9 -> {
            Color(value.removePrefix("#").toLong(16))
        }

        else -> {
            null
        }
    }
}

/**
 * Draws a full-width banner with a horizontal gradient background and one fixed line of notice
 * text, centered.
 */
@Composable
private fun Tips() {
    var color = Brush.horizontalGradient(
        listOf(
            Color(0XFFFAF7),
            Color(0XEEFFE3E3),
            Color(0XFFFAF7)
        )
    )
    Box(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp, top = 8.dp, bottom = 8.dp)
            .background(color)
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "以下客源均来自抖音或者小红书",
            fontSize = 11.sp,
            color = Color(0XFFFE3335)
        )
    }
}

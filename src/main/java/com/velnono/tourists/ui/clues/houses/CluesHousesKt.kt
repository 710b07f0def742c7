/*
 * Renders a house-viewing detail screen: a pull-to-refresh list of houses with a load-more footer,
 * and below it an optional action panel built from the response object. The caller owns all state
 * and passes it in as loadStatus, list and resp. Most user actions go back up as HouseState values
 * through onIntent, where the caller must refresh, load more or push. Opening a house's detail,
 * opening the chat history and starting map navigation are handled here directly through
 * NavigationHelper or MapNavigator. HouseItem, TopInfoBar and LinkWayRow draw the pieces, and the
 * previews feed them sample data.
 */
package com.velnono.tourists.ui.clues.houses

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.velnono.tourists.R
import com.velnono.tourists.entity.HasSellDetailResp
import app.common.MapNavigator
import app.widget.LoadStatus
import app.widget.LoadMoreFooter as ShowMoreHouses
import router.NavigationHelper
import titlebar.FontIcon
import titlebar.TitleBar

/**
 * Stateless screen composable. List rows come only from list, while resp drives only the bottom
 * panel, so the two can change independently. A refresh or load-more has an effect only once the
 * caller updates loadStatus and list and recomposes.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CluesHouses(
    loadStatus: LoadStatus,
    list: List<HasSellDetailResp.House>,
    resp: HasSellDetailResp?,
    showActions: Boolean,
    onIntent: (HouseState) -> Unit,
    title: String?,
    ) {
    Column(modifier = Modifier
        .background(Color(0xFFF5F5F5))
        .fillMaxWidth()) {
        // The back action in the title bar sends HouseState.Cleared and does not navigate by
        // itself.
        TitleBar(title = "看房详情", leadingAction = { onIntent(HouseState.Cleared) })
        // The pull state reads loadStatus.isRefreshing, so the spinner stays up until the caller
        // sets that flag back to false after handling HouseState.Refreshing.
        val refreshState = rememberPullRefreshState(loadStatus.isRefreshing, { onIntent(HouseState.Refreshing) })
        // Pull-to-refresh is disabled while loadStatus.isLoadingMore is set, so a refresh cannot
        // start during a page load. weight(1f) gives the list all the height the bottom panel
        // leaves free.
        Box(modifier = Modifier
            .pullRefresh(refreshState, !loadStatus.isLoadingMore)
            .weight(1f)
            .fillMaxWidth()) {
            LazyColumn(modifier = Modifier.fillMaxSize()){
                // One extra row at the end holds the load-more footer
                items(list.size + 1){
                    // Indices below list.size are houses and the last index is the footer. For
                    // example, with 3 houses, indices 0 to 2 are rows and 3 is the footer, and an
                    // empty list shows only the footer.
                    if (it < list.size) {
                        // The context is read during composition because the click lambdas below
                        // run outside it and cannot read LocalContext themselves.
                        val context = LocalContext.current
                        // Two click paths per row. onClick, from the contact button, sends
                        // HouseSelected with house_id, or an empty string when house_id is null.
                        // onDetail, from the whole card, opens the detail route with house_id and
                        // a fixed entrance value of "27".
                        HouseItem(list[it],
                            onClick = {
                                onIntent(HouseState.HouseSelected(list[it].house_id ?: ""))
                            },
                            onDetail = {
                                val bundle = Bundle()
                                bundle.putString("house_id",list[it].house_id)
                                bundle.putString("entrance","27")
                                NavigationHelper.openWithBundle(context,"/OARHouseModule/goToHouseDetail",bundle)
                            })
                    } else {
                        // The footer receives the current list and loadStatus, and its trigger
                        // sends HouseState.Loading for the caller to fetch the next page.
                        ShowMoreHouses(list, loadStatus){ onIntent(HouseState.Loading) }
                    }
                }
            }
            // The indicator is placed after the LazyColumn in the Box so it draws on top of the
            // list, pinned to the top center.
            PullRefreshIndicator(loadStatus.isRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
        }

        // The panel appears only when user_mobile is not null or blank, check_in_status is exactly
        // "1" and showActions is true. Because the equality check fails on a null resp, Kotlin
        // smart-casts resp to non-null inside, which is why the lines below use resp without ?.
        if (!resp?.user_mobile.isNullOrBlank() && resp?.check_in_status == "1" && showActions) {
            val context = LocalContext.current
            // The shadow clips to the same top-rounded shape that TopInfoBar paints, so both
            // corners line up.
            Column(modifier = Modifier.shadow(2.dp, RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp), true)) {
                // A null weixin id becomes "", which hides the chat-history button, and a null
                // pushId is shown as "0". Tapping the button opens the chat-history route with
                // planId set to the weixin id.
                TopInfoBar(resp.user_add_work_weixin_id ?: "", resp.pushId ?: "0", resp.trip_time) {
                    val bundle = Bundle()
                    bundle.putString("planId",resp.user_add_work_weixin_id)
                    NavigationHelper.openWithBundle(context,"/OARRenterSourceModule/entrustChatHistoryPage",bundle)
                }
                Divider(color = Color(0xFFCCCCCC), thickness = 0.5.dp)
                // Each of the three buttons forwards the context and pushId, or an empty string
                // when pushId is null, as a different intent: the call button as PushPending, the
                // message button as ContactService and the main button as PushTarget.
                LinkWayRow(resp.check_in_status,
                    onCall = {
                        onIntent(HouseState.PushPending(context, resp.pushId ?: ""))
                    }, onMessage = {
                        onIntent(HouseState.ContactService(context, resp.pushId ?: ""))
                    }, onReport = {
                        onIntent(HouseState.PushTarget(context, resp.pushId ?: ""))
                    })
            }
        }
    }
}

/**
 * The sample resp has a non-blank mobile number and status "1", so the bottom panel is visible.
 * The first house has an empty fee string, so it shows no badge while the other two do.
 */
@Preview(showSystemUi = true)
@Composable
fun CluesHousesPreview() {
    val house = HasSellDetailResp.House(
        "",
        "示例小区（示例路100弄）",
        "示例路100弄",
        "2000/月",
        "31.000000,121.000000",
        "1室0厅0卫-合租-0M²",
        "http://images.example/Uploads/housephoto/159/158765/563c173bdec91.jpg@!380_280.png",
        "50%"
    )
    val house1 = HasSellDetailResp.House(
        "",
        "示例小区（示例路100弄）",
        "示例路100弄",
        "2000/月",
        "31.000000,121.000000",
        "1室0厅0卫-合租-0M²",
        "http://images.example/Uploads/housephoto/159/158765/563c173bdec91.jpg@!380_280.png",
        ""
    )
    val resp = HasSellDetailResp(
        "13800000000",
        "机构王明",
        "13900000000",
        "139****0000",
        "1",
        emptyList(),
        "111",
        "",
        "",
        null,
        "",
        ""
    )
    CluesHouses(LoadStatus(), listOf(house1, house, house), resp,
        true,
        {},
        "")
}

/**
 * House card. padding comes before clip to act as an outer margin, and clickable comes after clip
 * so the ripple keeps the rounded corners. A tap anywhere on the card calls onDetail.
 */
@Composable
private fun HouseItem(data: HasSellDetailResp.House, onClick: () -> Unit, onDetail: () -> Unit) {
    Row(modifier = Modifier
        .padding(horizontal = 15.dp)
        .padding(top = 10.dp)
        .clip(RoundedCornerShape(4.dp))
        .clickable(onClick = onDetail)
        .background(Color.White)
        .fillMaxWidth()
        .padding(12.dp)) {
        // A null image URL becomes an empty model, and loadingpic is shown both while loading and
        // on error.
        AsyncImage(
            model = data.house_main_image ?: "",
            contentDescription = "",
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .size(100.dp),
            placeholder = painterResource(R.mipmap.loadingpic),
            error = painterResource(R.mipmap.loadingpic),
            contentScale = ContentScale.Crop
        )
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // weight(1f) lets a long name shrink and end in an ellipsis so the fee badge on
                // its right keeps its space.
                Text(
                    text = data.sub_name ?: "",
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .weight(1f),
                    color = Color(0xFF333333),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The badge is drawn only when daoke_fee_str is non-empty, and that check
                // smart-casts it to String for the Text below. The offset moves the badge 5dp
                // right and 5dp up.
                if (!data.daoke_fee_str.isNullOrEmpty()) {
                    Row(modifier = Modifier
                        .offset(5.dp, -5.dp)
                        .border(1.dp, Color(0xFFFF8E42), RoundedCornerShape(2.dp))) {
                        Text(
                            text = "佣金",
                            modifier = Modifier
                                .background(Color(0xFFFF8E42), CutCornerShape(topStart = 2.dp, bottomStart = 2.dp))
                                .padding(start = 2.dp, end = 2.dp),
                            color = Color.White,
                            fontSize = 10.sp,
                            textAlign = TextAlign.Center
                        )
                        Text(
                            text = data.daoke_fee_str,
                            modifier = Modifier.padding(start = 4.dp, end = 2.dp),
                            color = Color(0xFFFF7704),
                            fontSize = 11.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            Row(modifier = Modifier.padding(top = 3.dp), verticalAlignment = Alignment.CenterVertically) {
                FontIcon(textRes = R.string.blt_dingwei, size = 11.dp, color = Color(0xFF666666))
                Text(
                    text = data.sub_address ?: "",
                    modifier = Modifier.padding(start = 3.dp),
                    color = Color(0xFF666666),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Text(
                text = data.house_detail ?: "",
                modifier = Modifier.padding(top = 3.dp),
                color = Color(0xFF666666),
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            val context = LocalContext.current
            Row(modifier = Modifier.padding(top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    buildAnnotatedString {
                        withStyle(SpanStyle(color = Color(0xFFFF3333), fontSize = 16.sp, fontWeight = FontWeight.Bold)) {
                            // The "/月" suffix is stripped and a smaller "元" is added after it, so
                            // "2000/月" is shown as "2000" in bold followed by 元. A null rent shows
                            // only 元.
                            append(data.month_rent?.replace("/月", "") ?: "")
                        }
                        withStyle(SpanStyle(color = Color(0xFFFF3333), fontSize = 11.sp)) {
                            append("元")
                        }
                    }
                )
                // This spacer takes the free width and pushes the two buttons to the right edge of
                // the card.
                Spacer(modifier = Modifier.weight(1f))
                Row(modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable {
                        // data.location is passed to MapNavigator as-is, with sub_name, or an
                        // empty string when it is null, as the destination label.
                        MapNavigator.navigateTo(context, data.location, data.sub_name ?: "")
                    }
                    .background(Color(0xFFF2F2F2))
                    .padding(horizontal = 8.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(R.drawable.blt_didian_dingwei2),
                        contentDescription = "",
                        modifier = Modifier.size(14.dp)
                    )
                    Text(
                        text = "导航",
                        modifier = Modifier.padding(start = 2.dp),
                        color = Color(0xFF666666),
                        fontSize = 11.sp
                    )
                }
                Spacer(modifier = Modifier.width(6.dp))
                // This button's own clickable consumes the tap, so a tap here calls only onClick
                // and does not also open the detail page through the card.
                Row(modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = onClick)
                    .background(Color(0xFFF2F2F2))
                    .padding(horizontal = 8.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    FontIcon(textRes = R.string.blt_dadianhua, size = 14.dp, color = Color(0xFFFF3333))
                    Text(
                        text = "联系房东",
                        modifier = Modifier.padding(start = 2.dp),
                        color = Color(0xFF666666),
                        fontSize = 11.sp
                    )
                }
            }
        }
    }

}

/**
 * Previews a single card whose fee string is non-empty, so the badge is shown.
 */
@Preview
@Composable
private fun HouseItemPreview() {
    val house = HasSellDetailResp.House(
        "",
        "示例小区（示例路100弄）",
        "示例路100弄",
        "2000/月",
        "31.000000,121.000000",
        "1室0厅0卫-合租-0M²",
        "http://images.example/Uploads/housephoto/159/158765/563c173bdec91.jpg@!380_280.png",
        "50%"
    )
    HouseItem(
        data = house,
        onClick = {},
        onDetail = {}
    )
}

/**
 * Bottom action row: the message and call buttons sit on the left and a wide red button on the
 * right. The red button calls onReport in both of its forms.
 */
@Composable
private fun LinkWayRow(
    rentStatus: String?,
    onCall: () -> Unit,
    onMessage:()->Unit,
    onReport:()->Unit
) {
    Row(modifier = Modifier
        .background(Color.White)
        .fillMaxWidth()
        .padding(horizontal = 6.dp)
        .height(73.dp)) {

        Column(modifier = Modifier
            .align(Alignment.CenterVertically)
            .clickable(onClick = onMessage)
            .padding(horizontal = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {
            FontIcon(textRes = R.string.blt_kefu, size = 18.dp, color = Color(0xFF666666))
            Text(text = "联系客服", color = Color(0xFF666666), fontSize = 11.sp)
        }
        Column(modifier = Modifier
            .clickable(onClick = onCall)
            .align(Alignment.CenterVertically)
            .padding(horizontal = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {
            FontIcon(textRes = R.string.blt_dadianhua1, size = 18.dp, color = Color(0xFF666666))
            Text(text = "联系租客", color = Color(0xFF666666), fontSize = 11.sp)
        }
        Spacer(modifier = Modifier.weight(1f))
        // Only the exact string "1" gets the one-line button with 70dp side padding. Any other
        // value, null included, gets a two-line label with a dimmer second line and 30dp padding,
        // so the button stays narrower.
        if (rentStatus == "1") {
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)) {
                        append("结束带看")
                    }
                },
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = onReport)
                    .background(Color(0xFFFF3333))
                    .padding(horizontal = 70.dp, vertical = 14.dp)
                    .align(Alignment.CenterVertically),
                textAlign = TextAlign.Center
            )
        }
        else {
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)) {
                        append("我已到达，开始带看\n")
                    }
                    withStyle(SpanStyle(color = Color.White.copy(alpha = 0.7f), fontSize = 11.sp)) {
                        append("打卡后才可以联系租客")
                    }
                },
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = onReport)
                    .background(Color(0xFFFF3333))
                    .padding(horizontal = 30.dp, vertical = 5.dp)
                    .align(Alignment.CenterVertically),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Header card. text is the number drawn in the bordered box on the right, and the left column
 * grows to fill the rest of the width.
 */
@Composable
private fun TopInfoBar(weixinId: String, text: String, tripTime: String?, onDetailClick: () -> Unit) {
    Row(modifier = Modifier
        .background(Color.White, RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
        .fillMaxWidth()) {
        Column(modifier = Modifier
            .padding(start = 20.dp, top = 18.dp, bottom = 13.dp)
            .weight(1f)) {
            Text(text = "跟进记录", color = Color(0xFF999999), fontSize = 12.sp)
            Text(text = "企微跟进租客，准时到场", color = Color(0xFF333333), fontSize = 15.sp, fontWeight = FontWeight.Bold)
            // The meeting-time line is drawn only when tripTime is non-null and non-empty, and the
            // value is placed after a fixed label.
            if (!tripTime.isNullOrEmpty()) {
                Text(text = "见面时间:$tripTime", color = Color(0xFF333333), fontSize = 15.sp, fontWeight = FontWeight.Bold)
            }
            // weixinId is a non-null String, so this is just an emptiness check. CluesHouses
            // passes "" for a missing id, which hides the button.
            if (!weixinId.isNullOrEmpty()) {
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)) {
                            append("查看租客聊天记录")
                        }
                    },
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .clickable(onClick = onDetailClick)
                        .background(Color(0xFFFF3333))
                        .padding(horizontal = 32.dp, vertical = 4.dp),
                    textAlign = TextAlign.Center
                )
            }
        }
        // A box with a fixed width of 69dp: a red header strip with cut top corners, then a
        // 35dp-high area with the number centered.
        Column(modifier = Modifier
            .padding(top = 10.dp, end = 20.dp, bottom = 10.dp)
            .border(1.dp, Color(0xFFFF3333), RoundedCornerShape(4.dp))
            .width(69.dp)) {
            Text(
                text = "带看编号",
                modifier = Modifier
                    .background(Color(0xFFFF3333), CutCornerShape(topStart = 4.dp, topEnd = 4.dp))
                    .fillMaxWidth()
                    .padding(vertical = 2.5.dp),
                color = Color.White,
                fontSize = 11.sp,
                textAlign = TextAlign.Center
            )
            Box(modifier = Modifier
                .height(35.dp)
                .fillMaxWidth(), contentAlignment = Alignment.Center) {
                Text(text = text, color = Color(0xFFFF3333), fontSize = 17.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}

/**
 * With an empty weixinId, the preview hides the chat-history button but shows the meeting-time
 * line.
 */
@Preview
@Composable
private fun TopInfoBarPreview() {
    TopInfoBar("", "0000", "11年2月 11:00") {

    }

}

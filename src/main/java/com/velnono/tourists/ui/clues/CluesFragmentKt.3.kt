package com.velnono.tourists.ui.clues

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velnono.base.greendao.Area
import com.velnono.tourists.entity.AutoGrabQRData
import com.velnono.tourists.entity.SellListResp
import compose.clues.FilterData

/**
 * The preview feeds sample positional data and does nothing on click.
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
 * Top bar of the clue list. selectedTab holds the open filter panel: 0 for location, 1 for sort
 * and 2 for discount. Filter changes go out through onEvent.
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

    SliderRow(onSlide) {
        onEvent(ClueState.Keyword(it))
    }

    AdvancePaymentOr55Points {
        onEvent(ClueState.TypeFilter(it))
    }

    // The location icon passes false for its selected flag, so it never shows as the active tab.
    // Its highlight only reflects whether any areas are chosen. Unlike sort and discount, it sends
    // ClueState.Empty instead of calling onRefresh.
    Row (modifier = Modifier.padding(horizontal = 7.5.dp)){
        // 筛选
        FilterIcon(
            "位置", false,
            areas.isNotEmpty(),
            onClick = {
                selectedTab.value=0
                onEvent(ClueState.Empty)
            }
        )
        // 排序
        FilterIcon(
            "排序", selectedTab.value == 1,
            filterData.getSortWayValue() > 0,
            onClick = {
                selectedTab.value = 1

                onRefresh()
            }
        )
        // 折扣
        if (filterData.getSpecialDiscountValue() != 1) {
            // The discount tab appears only when getSpecialDiscountValue() is not 1. While it is
            // hidden, this row never sets selectedTab to 2.
            FilterIcon(
                "折扣", selectedTab.value == 2,
                filterData.getDiscountSet().isNotEmpty(),
                onClick = {
                    selectedTab.value = 2

                    onRefresh()
                }
            )
        }
        // The weight takes up the leftover width, which pushes the assistant button to the right
        // edge.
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
            // Null data counts as not "2", so the button falls back to the single-line white
            // style.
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

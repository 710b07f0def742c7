package com.velnono.tourists.ui.clues

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velnono.tourists.entity.BeforeGrabPushResp
import com.velnono.tourists.entity.SellListResp
import com.sobot.chat.widget.kpswitch.util.KeyboardUtil
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import titlebar.LocalComposeView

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
        // The badge appears only when the text parses to a positive integer. Null, "0" and
        // non-numeric text all hide it.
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

fun calculateDiscountedPrice(
    beforeGrabPushResp: BeforeGrabPushResp?,
    checkedCouponType: String?,
    discountCouponAmount: String?,
    buyType: String?,
    badPrice: String?
): String {
    // A null or empty origin price counts as 0, so the discounts still run on a valid number.
    val originPrice = beforeGrabPushResp?.origin_price.takeIf { it?.isNotEmpty() == true } ?: "0"
    val validBadPrice = badPrice.takeIf { it?.isNotEmpty() == true } ?: "0"
    val levelDiscountAmount = beforeGrabPushResp?.level_discount_amount
    val couponAmount = discountCouponAmount.takeIf { it?.isNotEmpty() == true } ?: "0"

    var totalAmount = originPrice.toBigDecimal()

    // Apply level discount
    if (!levelDiscountAmount.isNullOrEmpty()) {
        // The discount must be an unsigned decimal, because a leading sign would make "--5"
        // unparsable. Any non-numeric amount in this function throws NumberFormatException.
        totalAmount = totalAmount.add("-$levelDiscountAmount".toBigDecimal())
    }

    // Apply coupon discount based on type
    when {
        checkedCouponType == "0" ->
            totalAmount = totalAmount.add("-$couponAmount".toBigDecimal())

        // The coupon amount is read as tenths of the price, so "85" multiplies by 0.85 and "9" by
        // 0.9. An empty amount leaves the total unchanged instead of multiplying by zero.
        checkedCouponType == "1" -> discountCouponAmount?.takeIf { it.isNotEmpty() }
            ?.let { totalAmount = totalAmount.multiply("0.$it".toBigDecimal()) }
    }

    // Apply freeze amount if applicable
    if (buyType == "5") {
        beforeGrabPushResp?.freeze_mount?.takeIf { it.isNotEmpty() }
            ?.let { freezeAmount ->
                totalAmount = totalAmount.subtract(freezeAmount.toBigDecimal())
                // The floor at zero covers only the freeze deduction. The result can still go
                // below zero from the level or coupon discounts.
                if (totalAmount < BigDecimal.ZERO) {
                    totalAmount = BigDecimal.ZERO
                }
            }
    }

    // Add the bad price
    totalAmount = totalAmount.add(validBadPrice.toBigDecimal())
    // Rounds half-up to cents and then drops trailing zeros. For example, 12.345 becomes "12.35",
    // 10.50 becomes "10.5", and 100.00 becomes "100", with no exponent form.
    return totalAmount.setScale(2, RoundingMode.HALF_UP)
        .stripTrailingZeros()
        .toPlainString()
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabRows(modifier: Modifier, pagerState: PagerState, scope: CoroutineScope, resp: SellListResp?) {
    // 检测当前是否在预览模式
    val isPreview = LocalInspectionMode.current
    // Preview mode has no host view, so the tab clicks below pass null to hideKeyboard.
    val view = if (isPreview) null else LocalComposeView.current // 预览模式下返回 null

    // This follows currentPage, so a swipe in the pager also moves the selection.
    val selectedTab = pagerState.currentPage
    Row(
        modifier = modifier
    ) {
        TabItem(
            "可抢单",
            selectedTab == 0,
            null
        ) {
            // Tapping the tab that is already selected does nothing: no scroll and no keyboard
            // hiding.
            if (selectedTab != 0) {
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

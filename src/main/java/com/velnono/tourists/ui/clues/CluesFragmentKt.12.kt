package com.velnono.tourists.ui.clues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velnono.base.widget.noRippleClickable
import com.velnono.tourists.R
import com.velnono.tourists.entity.BeforeGrabPushResp

import iconfont.Icon

import java.math.BigDecimal

@Composable
fun DiscountDialog(
    title: String,
    subtitle: String,
    tripId: String?,
    status: String,
    discountHint: BeforeGrabPushResp?,
    onConfirm: (String, String) -> Unit = { _, _ -> },

    ) {
    // These remembered states take no keys, so they are seeded from discountHint on first
    // composition only. A later discountHint passed to this same dialog does not reset them.
    val couponIdHost = remember {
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
        // Defaults to "0" so formatBuyPrice and the row check below see a number rather than null.
        mutableStateOf(discountHint?.bad_eval_amount ?: "0")
    }
    val badEvalAmount by badEvalHost

    // Computed once from the first discountHint and status and never recomputed by a key. Only a
    // write to buyPriceHost changes it later, and the host is handed to showCouponDialog for that.
    val buyPriceHost = remember {
        mutableStateOf(
            formatBuyPrice(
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
        // Also seeded once from the first buyPrice; the coupon picker receives this host too, so
        // it can be kept in step.
        mutableStateOf(formatAmount(discountHint?.origin_price, buyPrice))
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
            // A null tripId prints as an empty ID rather than "null".
            Text(
                text = "行程ID:${tripId ?: ""}",
                modifier = Modifier.weight(1f),
                color = Color(0xFF333333),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            // Missing origin price shows as "¥0".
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

        // Level-discount row and its divider appear only with a description; a missing amount then
        // shows as "-¥0".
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

        // Hidden when the amount is missing or exactly "0"; a string such as "0.00" still shows
        // the row.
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

        // Resolved during composition and captured by the click lambda, since the picker needs an
        // activity, not just a context.
        val activity = LocalContext.current.findActivity()

        // Coupon row: opens the coupon picker, which updates the remembered coupon and price states
        Row(
            modifier = Modifier
                .padding(start = 20.dp, top = 15.dp, end = 20.dp)
                .fillMaxWidth()
                .noRippleClickable {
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
                // Gated on the coupon amount from discountHint, not the selected one. So once a
                // coupon was offered, the arrow stays even if the selected amount is empty and the
                // text is blank.
                if (!discountHint?.discountCouponAmount.isNullOrEmpty()) {
                    Text(
                        text = run {
                            // Type "1" treats the amount as a discount in tenths, so "85" shows as
                            // "8.5". The amount must be numeric here, because toFloat is called
                            // unguarded.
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

        // Order matters: status "5" with a freeze amount is tested first. Status "1" gets only
        // spacing, and every other status gets the generic label.
        when {
            status == "5" && !discountHint?.freeze_mount.isNullOrEmpty() -> {
                // Keyed on buyPrice so the label follows price changes. buyPrice must parse as a
                // plain decimal for BigDecimal; zero or a negative total means no balance is
                // needed.
                val rememberedText = remember(buyPrice) {
                    if (BigDecimal(buyPrice).compareTo(BigDecimal.ZERO) <= 0) {
                        "此单进入备选，无需支付余额"
                    } else {
                        "此单进入备选，需冻结超出余额"
                    }
                }
                OptionalLabel(rememberedText)
            }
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
                    // Both texts align on their first baseline, so the label and the price sit on
                    // one line.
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
                // Hidden only for the exact string "0", matching the value that means nothing was
                // saved.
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
                        // Reads couponIdHost.value at click time, so the coupon chosen last in the
                        // picker is sent, not the one present when this lambda was built.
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

package com.velnono.tourists.ui.clues

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.velnono.tourists.R
import com.velnono.tourists.entity.SellListResp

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
        // The measured height is in pixels and is converted to dp for the overlay's height
        // modifier. For example, 600px at density 3 gives 200dp.
        val offset = with(density) { scrollIndex.toDp() }

        Column(
            Modifier
                .layout { measurable, constraints ->
                    val p = measurable.measure(constraints)
                    // Writing the height only when it changes avoids a needless state write on
                    // every measure pass. Each real change recomposes so the overlay picks up the
                    // new size one frame later. Until then the overlay is 0dp tall.
                    if (scrollIndex != p.height) {
                        scrollIndex = p.height
                    }
                    layout(p.width, p.height) {
                        p.placeRelative(0, 0)
                    }
                }
                .background(Color.White, shape = RoundedCornerShape(4.dp))
                .fillMaxWidth()
                .padding(top = 10.dp, bottom = 3.dp)
        ) {
            // The Column's 10dp top padding plus this 22dp puts 32dp above the grey box, which
            // clears the 25dp banner drawn over the top of the card.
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
                        fontWeight = b4.q0_2.c.k()
                    )
                    Text(
                        "位置:${item.house_position ?: ""}",
                        color = Color(0xFF333333),
                        fontSize = 15.sp,
                        fontWeight = b4.q0_2.c.k()
                    )
                }
            }

            BoxWithConstraints {
                // The FlowRow's horizontal padding is 15dp + 5dp = 20dp, so the 40% and 60% widths
                // add up to exactly the space left. For example, maxWidth 345dp gives width 325dp,
                // left 130dp and right 195dp.
                val width = maxWidth - 20.dp
                val leftWidth = width * 0.4f
                val rightWidth = width * 0.6f
                FlowRow(
                    modifier = Modifier.padding(start = 15.dp, end = 5.dp)
                ) {
                    showPriceHint(leftWidth, "带看编号:", item.push_id ?: "")
                    showPriceHint(rightWidth, "见面地点:", item.order_place ?: "")
                    showPriceHint(leftWidth, "租客预算:", item.renter_budget ?: "")
                    // A missing count shows as "0套".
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

                    // An empty or null remark adds no entry to the flow.
                    item.comment?.let {
                        if (it.isNotEmpty()) {
                            showPriceHint(rightWidth, "备注:", it)
                        }
                    }
                }
            }

            Box {
                Divider(
                    Modifier.padding(top = 12.dp),
                    color = Color(0xFFEDEDED)
                )
                // The tag and the 17dp spacer keep the price row at about the same height whether
                // or not a notice exists. The offset moves the tag down 4dp without changing the
                // layout size, so it overlaps the divider.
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
                    Text(buildAnnotatedString {
                        withStyle(SpanStyle(color = Color(0xFF333333), fontSize = 14.sp)) {
                            append("此单价格:")
                        }
                        withStyle(SpanStyle(color = Color(0xFFFF3333), fontSize = 16.sp)) {
                            // A missing price shows as "0".
                            append(item.price ?: "0")
                        }
                        withStyle(SpanStyle(color = Color(0xFFFF3333), fontSize = 11.sp)) {
                            // The tab separates the current price from the struck-through original
                            // price that may follow.
                            append("元\t")
                        }

                        // The original price is drawn only when non-empty, with a line through it.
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

            // The notice row appears only for a non-null, non-empty string.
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

            // This row and the alternate box below are mutually exclusive on is_show_alternate_btn
            // == "1". Buy buttons show only when that flag is not "1" and the list has entries.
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
                    // The condition above already ruled out null here.
                    val buttonList = item.button_list!!
                    // This reads the same LocalContext as the outer context value.
                    val context = LocalContext.current
                    val activity = findActivity2(context)

                    buttonList.forEachIndexed { index, button ->
                        BuyButton(button) {
                            // Only viewAlternateBtn == "1" lets a press buy; any other value shows
                            // the toast instead. The cast requires findActivity2 to return a
                            // FragmentActivity, otherwise it throws.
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

                        // The spacer goes only between buttons, never after the last one.
                        if (index != buttonList.lastIndex) {
                            Spacer(modifier = Modifier.width(10.dp))
                        }
                    }
                }
            }

            if (item.is_show_alternate_btn == "1") {
                val shape = RoundedCornerShape(4.dp)
                Box(
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .padding(vertical = 10.dp)
                        .clip(shape)
                        .clickable {
                            // A missing id is sent as "" and a missing price as "0", the same
                            // fallbacks the buy action uses.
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
                        fontWeight = b4.q0_2.c.k()
                    )
                }
            }
        }

        if (!item.status.isNullOrEmpty()) {
            // This is drawn after the card Column inside the same Box, so it stacks on top at full
            // card height. Its empty click handler catches taps, so the card's buttons underneath
            // can't be pressed while a status is shown.
            Box(
                modifier = Modifier
                    // takes clicks on the overlay without a ripple
                    .composed {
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

        // && binds tighter than ||, so the banner shows when the discount is non-empty and not
        // "0", or when a fee string exists. The inner checks repeat each half so either part can
        // appear alone.
        if (item.discount_point != "0" && !item.discount_point.isNullOrEmpty() || !item.collect_fee_str.isNullOrEmpty()) {
            // This comes last in the outer Box, so it sits at the top-left above both the card and
            // the status overlay.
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

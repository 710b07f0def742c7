package com.velnono.tourists.ui.clues

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.velnono.base.widget.noRippleClickable
import com.velnono.tourists.R
import com.velnono.tourists.entity.SellListResp
import compose.clues.ComposeDialogHost
import icons.IconFont

/**
 * Balance header plus the 14-day sales strip. All navigation goes out through setState, so the
 * caller owns which ClueState is shown.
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
            // Stretched to 54dp with FillBounds. The 50dp Row below is drawn over it inside the
            // same Box.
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
                    // Resolved from the composition context and captured by the top-up click
                    // handler below.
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
                                        // No ripple on this chip. The tap switches the caller to
                                        // ClueState.Details.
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

                    // A null balance renders as blank text, which keeps the row's spacing stable.
                    Text(
                        currentContent ?: "",
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .padding(top = 13.dp),
                        color = Color(0xFFFF3333),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium
                    )

                    // Order matters here. The clip comes before clickable so the ripple stays
                    // inside the pill. The background follows clickable, and the final padding
                    // sets the inner spacing.
                    Text(
                        "去充值", color = Color.White, fontSize = 12.sp,
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .clip(RoundedCornerShape(36.dp))
                            .clickable {
                                // Only the exact string "1" opens Search. Any other value shows
                                // residentMsg as a toast instead.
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

                // Takes the remaining width, which pushes the coupon/task tab to the right edge.
                Spacer(modifier = Modifier.weight(1f))

                // Only the start corners are rounded, so the tab looks attached to the edge.
                // Tapping it sends ClueState.Close.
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
                // Title on the left, with the notification-settings chip pushed to the right by
                // the weighted Spacer.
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
                    // Seeded once from host.canShowDialog() on first composition and not keyed to
                    // host. After that, only the showDialog callback changes it.
                    var grabChecked by remember {
                        mutableStateOf(
                            host.canShowDialog()
                        )
                    }

                    if (grabChecked) {
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 10.dp, vertical = 4.dp)
                                .background(color = Color(0xFFF8F9FA), shape = RoundedCornerShape(36.dp))
                                .noRippleClickable {
                                    // The dialog reports back through this callback. If it passes
                                    // false, the settings chip disappears until the composable
                                    // leaves composition and is recreated.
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

                // Padding is applied inside the scroll, so it scrolls along with the items.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(16.dp)
                ) {
                    LazyRow(modifier = Modifier.fillMaxWidth()) {
                        // A null list counts as zero items, so the row stays empty rather than
                        // failing. The lambda reads sellList again, so the null check is repeated.
                        items(sellList?.size ?: 0) { index ->
                            sellList?.get(index)?.let { ContentItem(it) }
                        }
                    }
                }
            }
        }
    }
}

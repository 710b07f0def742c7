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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import coil.compose.AsyncImage
import com.velnono.base.widget.noRippleClickable
import com.velnono.tourists.entity.SellListResp

@Composable
fun LevelLine(levelInfo: SellListResp.LevelInfo) {
    // Opened by any of the three tap targets below; only onDismissRequest sets it back to false.
    var grabFlag by remember { mutableStateOf(false) }
    // Bounds of the level icon inside its Row; stays Rect.Zero until the icon is first laid out,
    // so the popup position depends on layout having run.
    var itemState by remember { mutableStateOf(Rect.Zero) }

    val density = LocalDensity.current

    // 在页面中展示 Popup
    if (grabFlag) {
        // 弹窗水平居中于等级图标下方
        val offset = IntOffset(
            x = (itemState.left + itemState.width / 2 - with(density) { 85.dp.toPx() }).toInt(),
            y = itemState.bottom.toInt() + with(density) { 3.dp.toPx() }.toInt()
        )
        // With focusable = true, a back press or a tap outside the popup calls onDismissRequest,
        // which closes it.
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
                    // The arrow's centre sits at 80dp + 10dp / 2 = 85dp from the popup's left
                    // edge. That matches the 85dp subtracted in the offset, so the arrow tip lands
                    // under the icon's centre. Example at density 1: icon left 100px, width 26px
                    // gives centre 113px and x = 113 - 85 = 28px.
                    Triangle(
                        modifier = Modifier
                            .offset(x = 80.dp)
                            .size(10.dp, 5.dp),
                        backgroundColor = Color(0xE0333333)
                    )
                    // Padding comes before width here, so 240dp is the content width and the dark
                    // box is 260dp wide overall.
                    Column(
                        modifier = Modifier
                            .background(Color(0xE0333333), RoundedCornerShape(8.dp))
                            .padding(10.dp)
                            .width(240.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // If the list is null, the popup shows only the arrow and an empty padded
                        // box.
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
                            // Adds 10dp only between sections, never after the last one.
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
        AsyncImage(
            model = levelInfo.level_image_url,
            contentDescription = "",
            modifier = Modifier
                .size(26.dp, 30.dp)
                .noRippleClickable {
                    grabFlag = true
                }
                .onGloballyPositioned {
                    // Refreshed on every layout pass, so the popup offset follows the icon if the
                    // row moves.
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
                Text(
                    text = levelInfo.level_desc ?: "",
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f),
                    color = Color(0xFF6D4012),
                    fontSize = 11.sp
                )
                // Hidden when the text is null or empty; when shown, it opens the same popup as
                // the icon.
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
            // Drawn as a second child of the Box, so it overlays the top-start corner of the
            // centred row instead of taking space in it. The square bottom-start corner gives it a
            // speech-bubble shape.
            Text(
                text = "如何计算",
                modifier = Modifier
                    .padding(top = 7.dp)
                    .offset(x = (-2).dp)
                    .noRippleClickable {
                        // Opens the same level explanation popup.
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

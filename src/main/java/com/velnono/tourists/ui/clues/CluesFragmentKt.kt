package com.velnono.tourists.ui.clues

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

@Preview
@Composable
fun DiscountDialogPreivew() {
    val beforeGrab = BeforeGrabPushResp(
        null, "确认直接购买此单？", null, emptyList(), "0", "0", "1", null, null, null,
        "20", "100", "折上9折", orderId = "1001"
    )
    DiscountDialog("标题", "", null, "1", beforeGrab)
}

@Composable
fun ExtColumn(index: Int, item: SellListResp.ItemExt) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .padding(top = 2.dp, bottom = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null title or content draws no Text, so the column may show one line or none.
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

@Composable
fun FilterIcon(text: String, expanded: Boolean, active: Boolean, onClick: () -> Unit) {
    // The first padding sits outside clickable, so that 3dp margin ignores taps; the padding after
    // clickable widens the touch area around the text and icon.
    Row(
        Modifier
            .padding(horizontal = 3.dp)
            .clickable(onClick = onClick)
            .padding(6.dp, 5.dp, 6.dp, 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Capped at 60dp and one line, so long labels end in an ellipsis. The text is red while
        // expanded or active, dark grey otherwise.
        Text(
            text, Modifier
                .widthIn(min = 0.dp, max = 60.dp),
            fontWeight = FontWeight.Medium,
            color = Color(if (expanded || active) 0xFFFF3333 else 0xFF333333),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // Only the glyph resource follows expanded; the icon color stays the same in both states.
        FontIcon(
            Modifier.padding(4.dp, 0.dp, 0.dp, 0.dp),
            if (expanded.not()) R.string.blt_sanjiajiantou_xiangxia else R.string.blt_sanjiajiantou_xiangshang,
            color = Color(0xFF999999)
        )
    }
}

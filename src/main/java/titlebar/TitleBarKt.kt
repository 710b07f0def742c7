package titlebar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velnono.base.R

/**
 * Title bar with a back button, a title and an optional trailing text.
 *
 * @param title The title of the bar.
 * @param leadingAction Action when the back button is pressed.
 * @param trailingText An optional text on the trailing side.
 * @param trailingAction Action when the trailing text is pressed.
 */
@Composable
fun TitleBar(
    title: String,
    leadingAction: () -> Unit = {},
    trailingText: String? = null,
    trailingAction: () -> Unit = {},
) {
    // One colour shared by the title and the trailing text so both stay in the same tint.
    val contentColor = Color(0xFF333333)
    Row(
        modifier = Modifier
            .background(Color.White)
            .height(48.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 48dp square matches the 48dp bar height, giving the back icon a full-height touch
        // target.
        Box(
            Modifier
                .clickable(onClick = leadingAction)
                .size(48.dp), contentAlignment = Alignment.Center
        ) {
            Icon(
                painterResource(R.drawable.ic_back_black), contentDescription = "返回"
            )
        }
        // Weight 1 lets the title take all width left between the leading box and the trailing
        // slot.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = contentColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
        // With trailing text, the slot is the text width plus 30dp, so the title stays exactly
        // centered only when that equals 48dp.
        if (trailingText != null) {
            Box(
                Modifier
                    .clickable(onClick = trailingAction)
                    .fillMaxHeight()
                    .padding(horizontal = 15.dp), contentAlignment = Alignment.Center
            ) {
                Text(text = trailingText, color = contentColor, fontSize = 14.sp, fontWeight = FontWeight.Normal)
            }
        } else {
            // Keeps the title centered when there is no trailing text
            Spacer(modifier = Modifier.width(48.dp))
        }
    }
}

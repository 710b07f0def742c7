/*
 * Draws the body of a two-button confirm dialog on a white card with rounded corners. Each button
 * only calls its lambda; closing the dialog is left to the caller.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Title, message and 取消 / [confirmText] (确定 unless given); the caller's Dialog decides what dismissing does. */
@Composable
fun ConfirmDialog(title: String, content: String, onConfirm: () -> Unit, onCancel: () -> Unit, confirmText: String = "确定") {
    // Only the top is padded here; the message adds 20 dp around itself, and each button adds its
    // own 14 dp.
    Column(Modifier.background(Color.White, RoundedCornerShape(8.dp)).padding(top = 20.dp)) {
        Text(title, Modifier.fillMaxWidth(), Color(0xFF333333), 17.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Text(content, Modifier.fillMaxWidth().padding(20.dp), Color(0xFF666666), 15.sp, textAlign = TextAlign.Center)
        Row {
            // clickable comes before padding, so the whole padded cell reacts to taps; both cells
            // take weight 1f and split the row's width equally.
            Text("取消", Modifier.weight(1f).clickable(onClick = onCancel).padding(14.dp), Color(0xFF999999), textAlign = TextAlign.Center)
            Text(confirmText, Modifier.weight(1f).clickable(onClick = onConfirm).padding(14.dp), Color(0xFFFF3333), textAlign = TextAlign.Center)
        }
    }
}

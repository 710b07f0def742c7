/*
 * Shows a modal loading overlay with a spinner above a short caption. It defaults to a Chinese
 * "requesting" label.
 */
package titlebar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun LoadingDialog(text: String = "请求中...", onDismissRequest: () -> Unit = {}) {
    // With both dismiss flags false, the dialog never closes from back presses or outside taps.
    // Callers hide it by no longer composing LoadingDialog.
    Dialog(
        onDismissRequest,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        // The full-width Box centres the panel horizontally, so the panel's width comes from its
        // content plus its padding.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier
                    .background(Color(0xA0000000), RoundedCornerShape(4.dp))
                    .padding(horizontal = 50.dp, vertical = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                CircularProgressIndicator()
                // The caption text is white so it stays readable against the dark panel.
                Text(text, modifier = Modifier.padding(top = 10.dp), color = Color.White, fontSize = 12.sp)
            }
        }
    }
}

/*
 * Two dialog bodies for Compose screens. ConfirmDialog only forwards to app.compose.ConfirmDialog.
 * InputDialog draws a white rounded card holding a title, a message, a single-line field and two
 * equal-width buttons. The typed text lives in remembered state inside InputDialog, so callers see
 * it only when 确定 is tapped.
 */
package dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The confirm dialog of app.compose, with the message named as the renters' customer-source page names it. */
@Composable
fun ConfirmDialog(title: String, message: String, onConfirm: () -> Unit, onCancel: () -> Unit) =
    app.compose.ConfirmDialog(title, message, onConfirm, onCancel)

/** A title, a message and one text field; 确定 hands the typed text to [onConfirm], 取消 calls [onCancel]. */
@Composable
fun InputDialog(
    title: String,
    message: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onConfirm: (String) -> Unit,
    onCancel: () -> Unit
) {
    // remember keeps the text across recompositions but not once the dialog leaves composition, so
    // each new showing starts empty.
    var text by remember { mutableStateOf("") }
    Column(Modifier.background(Color.White, RoundedCornerShape(8.dp)).padding(16.dp)) {
        Text(title, Modifier.fillMaxWidth(), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, color = Color(0xFF333333))
        Text(message, Modifier.fillMaxWidth().padding(top = 8.dp), color = Color(0xFF666666))
        // singleLine stops Enter from adding new lines, and keyboardOptions lets callers ask for,
        // say, a number keyboard.
        TextField(text, { text = it }, Modifier.fillMaxWidth().padding(top = 8.dp), keyboardOptions = keyboardOptions, singleLine = true)
        Row(Modifier.fillMaxWidth().padding(top = 12.dp)) {
            Text("取消", Modifier.weight(1f).clickable(onClick = onCancel).padding(8.dp), color = Color(0xFF999999), textAlign = TextAlign.Center)
            // Neither button closes anything itself; hiding the dialog is left to onConfirm or
            // onCancel.
            Text("确定", Modifier.weight(1f).clickable { onConfirm(text) }.padding(8.dp), color = Color(0xFFEE3943), textAlign = TextAlign.Center)
        }
    }
}

package app.compose

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** [InputDialog] as a plain call with the order hall's names; its confirm and cancel texts stay at their defaults. */
@Composable
fun InputDialog(title: String, content: String, inputTextInfo: KeyboardOptions?, onConfirm: (String) -> Unit, onCancel: () -> Unit) =
    InputDialog(title, content, inputTextInfo, null, null, onConfirm, onCancel, currentComposer, 0, 0x18)

/** [MessageDialog] as a plain call with the order hall's names; button texts default, cancel shown. */
@Composable
fun MessageDialog(title: String, content: String, onConfirm: () -> Unit, onDismiss: () -> Unit) =
    MessageDialog(title, content, null, null, true, onConfirm, onDismiss, currentComposer, 0, 0x0c)

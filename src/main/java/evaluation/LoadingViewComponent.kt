/*
 * A Compose form for rating a renter: three tappable labels pick the level and a text field takes
 * the comment, both held in remembered state. The submit label hands the current pair to onSubmit.
 */
package evaluation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Rating of the renter after a viewing: a level ("1" good, "2" fair, "3" bad) and a comment, handed to [onSubmit]. */
@Composable
fun LoadingViewComponent(onSubmit: (level: String, content: String) -> Unit) {
    // Starts at "1", so submitting without a tap sends the good rating. remember keeps both values
    // across recompositions, not across configuration changes.
    var level by remember { mutableStateOf("1") }
    var content by remember { mutableStateOf("") }
    Column(Modifier.background(Color.White).padding(16.dp)) {
        Text("评价租客")
        Row {
            // The label whose value equals the current level is drawn in the accent colour, the
            // others grey.
            listOf("1" to "好评", "2" to "中评", "3" to "差评").forEach { (value, label) ->
                Text(label, Modifier.clickable { level = value }.padding(8.dp), color = if (level == value) Color(0xFFFF5A36) else Color(0xFF666666))
            }
        }
        OutlinedTextField(content, { content = it }, placeholder = { Text("说说这次带看") })
        Text("提交", Modifier.clickable { onSubmit(level, content) }.padding(8.dp), color = Color(0xFFFF5A36))
    }
}

/*
 * Two dialog bodies for closing a trip: a list of reasons and an appeal form. Each reports the
 * user's choice only through its action lambda. Neither calls dismiss after a choice, so closing
 * after action is up to the caller.
 */
package com.velnono.tourists.ui.clues.trip_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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

/** Why the trip closes; [action] gets the reason type, 10 = the viewing happened (asks for an appeal next). */
@Composable
fun TripDetailPanel(action: (Int) -> Unit, dismiss: () -> Unit) {
    Column(Modifier.background(Color.White).padding(16.dp)) {
        Text("关闭行程原因")
        // Each label carries its own reason code, which is not its list position: tapping "联系不上租客"
        // calls action(3), and tapping the last row calls action(10).
        listOf(1 to "租客未到场", 2 to "租客取消看房", 3 to "联系不上租客", 10 to "已带看，申诉").forEach { (type, label) ->
            Text(label, Modifier.fillMaxWidth().clickable { action(type) }.padding(vertical = 10.dp))
        }
        Text("取消", Modifier.clickable(onClick = dismiss).padding(vertical = 10.dp), color = Color(0xFF999999))
    }
}

/** The appeal for a trip that was viewed: [action] gets the appeal type and the reason typed. */
@Composable
fun TripDetailSheet(action: (Int, String) -> Unit, dismiss: () -> Unit) {
    // Remembered across recompositions; it starts at 1, so submitting without tapping an option
    // sends type 1.
    var type by remember { mutableStateOf(1) }
    // Submit passes whatever text is here, so an empty string can reach action.
    var reason by remember { mutableStateOf("") }
    Column(Modifier.background(Color.White).padding(16.dp)) {
        // Tapping an option sets type, which recomposes the list with the chosen label orange and
        // the other grey.
        listOf(1 to "已看房未成交", 2 to "已看房已成交").forEach { (value, label) ->
            Text(label, Modifier.clickable { type = value }.padding(vertical = 8.dp), color = if (type == value) Color(0xFFFF5A36) else Color(0xFF666666))
        }
        // The field shows reason and writes each edit back to it, so the typed text survives
        // recomposition.
        OutlinedTextField(reason, { reason = it }, placeholder = { Text("请输入申诉原因") })
        // Reads type and reason at the moment of the tap.
        Text("提交", Modifier.clickable { action(type, reason) }.padding(vertical = 10.dp), color = Color(0xFFFF5A36))
        Text("取消", Modifier.clickable(onClick = dismiss).padding(vertical = 10.dp), color = Color(0xFF999999))
    }
}

package priridex

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velnono.tourists.entity.ChargeAccountFlowResp

/** A filter chip of the balance ledger; the checked one is drawn blue on white text. */
@Composable
fun PririDexFilterChip(title: String, isChecked: Boolean, onClick: () -> Unit) {
    Text(
        title,
        Modifier.padding(12.dp, 10.dp).background(if (isChecked) Color(0xFF2F6BFF) else Color(0xFFF2F2F2))
            .clickable(onClick = onClick).padding(12.dp, 4.dp),
        color = if (isChecked) Color.White else Color(0xFF333333), fontSize = 13.sp
    )
}

/** One ledger row: title and date on the left, type and signed quantity on the right. */
@Composable
fun PririDexItem(item: ChargeAccountFlowResp.Item) {
    Row(Modifier.fillMaxWidth().padding(15.dp, 12.dp)) {
        Column(Modifier.weight(1f)) {
            Text(item.title ?: "", color = Color(0xFF333333), fontSize = 15.sp)
            Text(item.chargeDate ?: "", color = Color(0xFF999999), fontSize = 12.sp)
        }
        Column {
            Text(item.type ?: "", color = Color(0xFF666666), fontSize = 13.sp)
            val q = item.quantity ?: ""
            Text(q, color = if (q.startsWith("-")) Color(0xFF00A870) else Color(0xFFFF5A36), fontSize = 15.sp)
        }
    }
}

/*
 * Draws one clue item's details row: a blue label followed by an icon-font glyph in the same
 * colour. Tapping anywhere on the row sends a PushIdViewEvent carrying the item's push id to the
 * supplied handler.
 */
package app.renter.options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import titlebar.FontIcon
import com.velnono.tourists.R
import com.velnono.tourists.entity.HasSellListResp

class ClueItemDetailRow(
    private val onEvent: (ClueEvent) -> Unit,
    private val item: HasSellListResp.Item
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Lets the row be passed wherever a composable lambda is expected.
        drawDetailRow()
    }

    @Composable
    fun drawDetailRow() {
        // clickable comes before padding, so the start padding is inside the tappable area.
        Row(
            modifier = Modifier
                .clickable {
                    // A null push_id is sent as an empty string, so a tap always produces an
                    // event.
                    onEvent(ClueEvent.PushIdViewEvent(item.push_id ?: ""))
                }
                .padding(start = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(text = "查看详情", color = Color(0xFF4697FF))
            FontIcon(
                textRes = R.string.blt_jiantou_youjiantou,
                size = 10.dp,
                color = Color(0xFF4697FF)
            )
        }
    }
}

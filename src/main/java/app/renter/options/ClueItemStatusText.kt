/*
 * Renders a clue item's status string as small white text on a grey badge with rounded corners;
 * invoke only delegates, so the badge can be passed as a composable lambda.
 */
package app.renter.options

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velnono.tourists.entity.HasSellListResp

class ClueItemStatusText(
    private val item: HasSellListResp.Item
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        drawStatusText()
    }

    @Composable
    fun drawStatusText() {
        // A null status_str still draws an empty grey badge, because the background and padding do
        // not depend on the text.
        Text(
            text = item.status_str ?: "",
            modifier = Modifier
                .background(Color(0xFF999999), RoundedCornerShape(2.dp))
                .padding(horizontal = 4.dp, vertical = 1.dp),
            color = Color.White,
            fontSize = 12.sp
        )
    }
}

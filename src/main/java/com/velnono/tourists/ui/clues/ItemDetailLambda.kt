/*
 * Composes a clickable row holding a fixed text label followed by a font icon, both tinted with
 * one shared color. A click emits ClueState.ClueDetail carrying the context and the item id, with
 * an empty string substituted when the id is null.
 */
package com.velnono.tourists.ui.clues

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velnono.tourists.R
import com.velnono.tourists.entity.SellListResp
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color

class ItemDetailLambda(
	private val onStateChange: (ClueState) -> Unit, private val context: Context,
	private val item: SellListResp.Item
){

	@Composable
	fun renderViewDetailsButton() {
		// Held in one value so the label and the icon are drawn in the same color.
		val color = Color(0xFF4697FF)
		Row(
			modifier = Modifier.clickable(
					onClick = { onStateChange(ClueState.ClueDetail(context, item.id.orEmpty())) }
				).padding(start = 4.dp),
			verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
			horizontalArrangement = Arrangement.Start
		) {
			Text(
				text = "查看详情",
				color = color
			)
			titlebar.FontIcon(textRes = R.string.blt_jiantou_youjiantou, size = 10.dp, color = color)
		}
	}
}

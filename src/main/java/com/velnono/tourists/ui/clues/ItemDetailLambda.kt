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
import l4.h_2
import q1.n5_2
import w2.v1_2

/**
 * Holds the callback, context and item so a click can build ClueState.Page from them.
 */
class ItemDetailLambda(
	private val onStateChange: (ClueState) -> Unit, private val context: Context,
	private val item: SellListResp.Item
){

	@Composable
	fun renderViewDetailsButton() {
		// One color value shared by the label and the arrow icon, so both always match.
		val color = v1_2.d(0xFF4697FF)
		// The whole row is the click target, so the text and the icon emit the same state.
		Row(
			modifier = Modifier.clickable(
					onClick = { onStateChange(ClueState.Page(context, item)) }
				).padding(start = h_2.g(4)),
			verticalAlignment = r2.c_2.a.q(),
			horizontalArrangement = Arrangement.Start
		) {
			n5_2.b(
				text = "查看详情",
				color = color
			)
			su.h_2.a(res = R.string.blt_jiantou_youjiantou, size = h_2.g(10), color = color)
		}
	}
}

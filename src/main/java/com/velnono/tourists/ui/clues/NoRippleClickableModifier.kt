/*
 * Supplies a composable Modifier extension that makes an element clickable with no visual
 * indication, remembering its interaction source across recompositions and handing each click to
 * OpenModuleClickLambda with the given share info and context.
 */
package com.velnono.tourists.ui.clues

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource
import com.velnono.base.entity.ShareInfo

class NoRippleClickableModifier(
	private val info: ShareInfo?,
	private val context: Context
) {
	@Composable
	fun Modifier.clickableWithoutRipple(): Modifier {
		return this.clickable(
			interactionSource = remember { MutableInteractionSource() },
			indication = null,
			enabled = true,
			onClick = OpenModuleClickLambda(
				info = info,
				context = context
			)
		)
	}
}

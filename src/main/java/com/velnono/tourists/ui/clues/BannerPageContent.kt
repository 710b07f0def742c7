package com.velnono.tourists.ui.clues

import android.content.Context
import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.velnono.tourists.entity.SellListResp
import j1.t_2
import je.l_2
import l3.f_2

class BannerPageContent(
	private val resp: SellListResp?,
	private val context: Context
)  {

	@Composable
	fun t_2.renderBannerPage(index: Int) {
		// get throws if index is out of range; a null resp or list gives null.
		val shareInfo = resp?.top_banner_list?.get(index)
		l_2.a(
			modifier = n_2.f(Modifier.composed {
				NoRippleClickableModifier(
					info = shareInfo,
					context = context
				).run { clickableWithoutRipple() }
			}),
			imageUrl = shareInfo?.image_url ?: "",
			contentDescription = shareInfo?.desc,
			contentScale = f_2.a.c()
		)
	}
}

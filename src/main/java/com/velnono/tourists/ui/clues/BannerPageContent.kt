/*
 * Renders one pager banner as a cropped, full-size async image whose clicks go through
 * NoRippleClickableModifier with that banner's share info.
 */
package com.velnono.tourists.ui.clues

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.velnono.tourists.entity.SellListResp
import androidx.compose.foundation.pager.PagerScope
import coil.compose.AsyncImage
import androidx.compose.ui.layout.ContentScale

class BannerPageContent(
	private val resp: SellListResp?,
	private val context: Context
)  {

	@Composable
	fun PagerScope.renderBannerPage(index: Int) {
		// A null response or list gives null info, so the image gets an empty model and no
		// description.
		val shareInfo = resp?.top_banner_list?.get(index)
		AsyncImage(
			modifier = Modifier.fillMaxSize().then(Modifier.composed {
				NoRippleClickableModifier(
					info = shareInfo,
					context = context
				).run { clickableWithoutRipple() }
			}),
			model = shareInfo?.image_url ?: "",
			contentDescription = shareInfo?.desc,
			contentScale = ContentScale.Crop
		)
	}
}

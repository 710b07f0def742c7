/*
 * Counts top banners, returning 0 when the response or list is null.
 */
package com.velnono.tourists.ui.clues

import com.velnono.tourists.entity.SellListResp

class BannerCountLambda(
	private val resp: SellListResp?
) : () -> Int {
	override fun invoke(): Int {
		return resp?.top_banner_list?.size ?: 0
	}
}

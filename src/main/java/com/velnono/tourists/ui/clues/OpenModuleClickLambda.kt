package com.velnono.tourists.ui.clues

import android.content.Context
import android.os.Bundle
import com.velnono.base.entity.ShareInfo
import app.common.a2_2

class OpenModuleClickLambda(
	private val info: ShareInfo?,
	private val context: Context
) : () -> Unit {
	override fun invoke() {
		// Order matters: need_login first, then module_url over web_url. A null info, or both URLs
		// empty, does nothing.
		if (info?.need_login == "1" && !a2_2.J(context)) {
			ku.b_2.a.e(context, "/OARUserInfoModule/presentLoginPage")
		} else if (!info?.module_url.isNullOrEmpty()) {
			ku.c_2.c().e(context, info?.module_url)
		} else if (!info?.web_url.isNullOrEmpty()) {
			val bundle = Bundle()
			bundle.putString("web_url", info?.web_url)
			ku.b_2.a.f(context, "/OARWebModule/generalWebViewPage", bundle)
		}
	}
}

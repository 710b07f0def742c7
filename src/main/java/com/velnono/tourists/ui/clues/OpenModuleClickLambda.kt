/*
 * Click handler that picks a destination from share info in priority order: login page, then
 * module URL, then web view.
 */
package com.velnono.tourists.ui.clues

import android.content.Context
import android.os.Bundle
import com.velnono.base.entity.ShareInfo
import app.common.UserInfoUtil
import navigation.navigate
import route.buildRoute

class OpenModuleClickLambda(
	private val info: ShareInfo?,
	private val context: Context
) : () -> Unit {
	override fun invoke() {
		// need_login must equal the string "1"; null info skips this branch, and with both URLs
		// null or empty the click does nothing.
		if (info?.need_login == "1" && !UserInfoUtil.isLoggedIn(context)) {
			buildRoute("/OARUserInfoModule/presentLoginPage").navigate(context)
		} else if (!info?.module_url.isNullOrEmpty()) {
			router.Router.getInstance().openUrl(context, info?.module_url)
		} else if (!info?.web_url.isNullOrEmpty()) {
			val bundle = Bundle()
			bundle.putString("web_url", info?.web_url)
			buildRoute("/OARWebModule/generalWebViewPage").withExtras { it.putAll(bundle) }.navigate(context)
		}
	}
}

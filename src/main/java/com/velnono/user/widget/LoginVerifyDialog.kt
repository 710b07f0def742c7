package com.velnono.user.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The captcha page before an SMS code is sent; the page reports ticket and randstr through window.captcha.verified.
 * The url is kept in the arguments, so a recreated dialog loads the same page.
 */
class LoginVerifyDialog() : DialogFragment() {
    constructor(url: String?) : this() {
        arguments = Bundle().apply { putString("url", url) }
    }

    private var callback: ((String, String) -> Unit)? = null

    fun setCallback(cb: (String, String) -> Unit) { callback = cb }

    fun show(fm: FragmentManager) = show(fm, "login_verify")

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val web = WebView(requireContext())
        web.settings.javaScriptEnabled = true
        web.addJavascriptInterface(object {
            @JavascriptInterface
            fun verified(ticket: String, randstr: String) {
                web.post { callback?.invoke(ticket, randstr); dismissAllowingStateLoss() }
            }
        }, "captcha")
        web.loadUrl(arguments?.getString("url") ?: "")
        return Dialog(requireContext()).apply { setContentView(web) }
    }
}

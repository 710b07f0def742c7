/*
 * A WebView client that runs a script after each page finishes loading. The script sets the first
 * body element's font size to 24px and is run both directly and through the JSHookAop.loadUrl
 * hook.
 */
package com.velnono.user.ui

import android.webkit.WebView
import android.webkit.WebViewClient

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

class VipWebViewClient  : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        view.loadUrl("javascript:(function() { document.getElementsByTagName('body')[0].style.fontSize = '24px'; })();")
        JSHookAop.loadUrl(view, "javascript:(function() { document.getElementsByTagName('body')[0].style.fontSize = '24px'; })();")
    }
}

/*
 * Getters fetch two text views and two web views by id on each read. tvShowText is typed WebView,
 * so its id must be on a WebView or the cast fails.
 */
package view.web

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.velnono.base.widget.LollipopFixedWebView
import com.velnono.tourists.R

val View.tvClient: TextView?
    get() = findViewById(R.id.tvClient)

val View.tvConfirm: TextView?
    get() = findViewById(R.id.tvConfirm)

val View.tvShowText: WebView?
    get() = findViewById(R.id.tvShowText)

val View.webview: LollipopFixedWebView?
    get() = findViewById(R.id.webview)

package com.velnono.star.main.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** Shows the page of extra "web_url" (e.g. an ad's web target; Router.openWebView and ImManager send it as "url") in a
 *  WebView; extra "title" becomes the title. */
class CommonWebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("title")?.let { title = it }
        val web = WebView(this)
        web.webViewClient = WebViewClient()
        setContentView(web)
        (intent.getStringExtra("web_url") ?: intent.getStringExtra("url"))?.let { web.loadUrl(it) }
    }

    companion object {
        /** Opens url in this page (the caller's context must be able to start activities). */
        @JvmStatic
        fun openX5Web(context: Context, url: String?) =
            context.startActivity(Intent(context, CommonWebActivity::class.java).putExtra("web_url", url))
    }
}

package com.velnono.star.main.ui

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** Shows the page of extra "web_url" (e.g. an ad's web target) in a WebView; extra "title" becomes the title. */
class CommonWebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("title")?.let { title = it }
        val web = WebView(this)
        web.webViewClient = WebViewClient()
        setContentView(web)
        intent.getStringExtra("web_url")?.let { web.loadUrl(it) }
    }
}

/*
 * Shows one of two bundled HTML agreement files as styled text in a text view. The title comes
 * from saved state when the activity is recreated, or from the launching intent otherwise. That
 * title sets the toolbar and also decides which asset file is read. The file is read whole as
 * UTF-8 and passed through Html.fromHtml. onSaveInstanceState stores url and title under the same
 * keys that onCreate reads back.
 */
package com.velnono.star.main.ui

import android.os.Build
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import com.velnono.star.R
import kotlinx.android.synthetic.main.activity_user_agreement_browser.*
import java.io.IOException
import java.io.InputStream

class UserAgreementBrowserActivity : AppCompatActivity(R.layout.activity_user_agreement_browser) {

    private var url: String? = null
    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url")
        } else {
            url = intent.getStringExtra("url")
        }
        title = if (savedInstanceState != null) {
            savedInstanceState.getString("title")
        } else {
            intent.getStringExtra("title")
        }
        if (title.isNullOrEmpty()) {
            toolbar.setCustomTitle("加载中...")
        } else {
            toolbar.setCustomTitle(title)
        }
        // The asset is chosen only by the title. An exact match of the first string picks the
        // first file; any other title, null included, picks the second.
        url = if ("用户服务协议" == title) {
            "fuwuxieyi.html"
        } else {
            "yinsixieyi.html"
        }
        try {
            val inputStream: InputStream = assets.open(url!!)
            // The buffer is sized from available(), and a single read fills it, taking that as the
            // whole asset.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            val s = String(buffer, Charsets.UTF_8)
            // From API 24 the overload with mode flags is used; older versions use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvHtml.text = Html.fromHtml(
                    s,
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                tvHtml.text = Html.fromHtml(s)
            }
        } catch (e: IOException) {
            // If the asset cannot be opened or read, the text is never set and only the stack
            // trace is logged.
            e.printStackTrace()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("url", url)
        outState.putString("title", title)
    }
}

/*
 * Finds a dialog's content container, title, message area and confirm button by resource ID under
 * the receiver view, each null when missing.
 */
package app.dialog.web

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.velnono.user.R

inline fun View.findDialogContent(): RelativeLayout? {
    return findViewById<RelativeLayout>(R.id.dialog_content)
}

inline fun View.findTvTitle(): TextView? {
    return findViewById<TextView>(R.id.tv_Title)
}

/**
 * The message lookup returns a WebView, not a TextView.
 */
inline fun View.findTvMsg(): WebView? {
    return findViewById<WebView>(R.id.tv_msg)
}

inline fun View.findBtnSure(): Button? {
    return findViewById<Button>(R.id.btn_Sure)
}

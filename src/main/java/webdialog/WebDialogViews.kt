/*
 * Extension lookups for a web dialog's cancel and submit buttons and its web view, found by
 * resource id under the receiver.
 */
package webdialog

import android.view.View
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.LollipopFixedWebView
import com.velnono.tourists.R

fun View.findTvCancel(): BltTextView? {
    return findViewById(R.id.tvCancel)
}

fun View.findTvSubmit(): BltTextView? {
    return findViewById(R.id.tvSubmit)
}

/**
 * Returns null when the id is absent.
 */
fun View.findWv(): LollipopFixedWebView? {
    return findViewById(R.id.wv)
}

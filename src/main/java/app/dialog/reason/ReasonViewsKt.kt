/*
 * Finds a reason label, a bold title and a confirm button by resource ID inside the receiver view;
 * each result is null if no view with that ID exists beneath it.
 */
package app.dialog.reason

import android.view.View
import android.widget.TextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R
import com.noober.background.view.BLTextView

inline fun View.findTvReason(): TextView? {
    return findViewById<TextView>(R.id.tv_reason)
}

inline fun View.findTvTitle(): MediumBoldTextView? {
    return findViewById<MediumBoldTextView>(R.id.tv_title)
}

inline fun View.findBtnConfirm(): BLTextView? {
    return findViewById<BLTextView>(R.id.btn_confirm)
}

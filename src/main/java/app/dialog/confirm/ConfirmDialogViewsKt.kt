/*
 * Extension functions that find a dialog's title, message, confirm and cancel text views and its
 * top background image by resource ID within the receiver view, returning null when one is absent.
 */
package app.dialog.confirm

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnono.homemodule.R

inline fun View.findTvTitle(): TextView? {
    return findViewById<TextView>(R.id.tvTitle)
}

inline fun View.findTvMessage(): TextView? {
    return findViewById<TextView>(R.id.tvMessage)
}

inline fun View.findTvConfirm(): TextView? {
    return findViewById<TextView>(R.id.tvConfirm)
}

inline fun View.findTvCancel(): TextView? {
    return findViewById<TextView>(R.id.tvCancel)
}

inline fun View.findIvBgTop(): ImageView? {
    return findViewById<ImageView>(R.id.ivBgTop)
}

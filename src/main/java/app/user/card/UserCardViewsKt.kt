/*
 * Finds a confirm label, an info label, a title label and a rounded avatar image by resource ID
 * beneath the receiver view, each null if absent.
 */
package app.user.card

import android.view.View
import android.widget.TextView
import com.elvalio.baseui.widget.RoundedImageView
import com.velnono.homemodule.R

inline fun View.findTvConfirm(): TextView? {
    return findViewById<TextView>(R.id.tv_confirm)
}

inline fun View.findTvInfo(): TextView? {
    return findViewById<TextView>(R.id.tv_info)
}

inline fun View.findTvTitle(): TextView? {
    return findViewById<TextView>(R.id.tv_title)
}

inline fun View.findRivAvatar(): RoundedImageView? {
    return findViewById<RoundedImageView>(R.id.riv_avatar)
}

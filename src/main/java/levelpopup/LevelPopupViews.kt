/*
 * Extension lookups for the level popup's confirm button, content, star-level tip, subcontent, tip
 * and title views, each found by resource id under the receiver view.
 */
package levelpopup

import android.view.View
import android.widget.TextView
import com.velnono.homemodule.R
import com.noober.background.view.BLTextView

fun View.findTvConfirm(): BLTextView? {
    return findViewById(R.id.tvConfirm)
}

fun View.findTvContent(): BLTextView? {
    return findViewById(R.id.tvContent)
}

fun View.findTvStarLevelTip(): BLTextView? {
    return findViewById(R.id.tvStarLevelTip)
}

fun View.findTvSubContent(): BLTextView? {
    return findViewById(R.id.tvSubContent)
}

/**
 * Typed as a plain TextView, unlike the BLTextView lookups above.
 */
fun View.findTvTip(): TextView? {
    return findViewById(R.id.tvTip)
}

fun View.findTvTitle(): TextView? {
    return findViewById(R.id.tvTitle)
}

/*
 * Extension lookups for a lottery container, its label and two images, each found by its resource
 * id under the receiver view.
 */
package selrerio

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnono.tourists.R
import com.noober.background.view.BLLinearLayout

/**
 * Returns null when the id is absent from this hierarchy.
 */
fun View.findBlLottery(): BLLinearLayout? {
    return findViewById(R.id.bl_lottery)
}

fun View.findIv(): ImageView? {
    return findViewById(R.id.iv)
}

fun View.findIvStart(): ImageView? {
    return findViewById(R.id.iv_start)
}

fun View.findTvLottery(): TextView? {
    return findViewById(R.id.tv_lottery)
}

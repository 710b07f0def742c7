/*
 * Extension helpers on View that find child views by home-module layout ID, each returning null
 * when that ID is absent under the receiver.
 */
package app.home.views

import android.view.View
import android.widget.TextView
import com.velnono.homemodule.R
import com.noober.background.view.BLTextView

/**
 * The declared BLTextView type sets what findViewById's generic result is cast to.
 */
fun View.findTvAction(): BLTextView? {
    return findViewById(R.id.tvAction)
}
fun View.findTvColon(): TextView? {
    return findViewById(R.id.tv_colon)
}
fun View.findTvOrientation(): TextView? {
    return findViewById(R.id.tv_orientation)
}
fun View.findTvOrientationTitle(): TextView? {
    return findViewById(R.id.tv_orientation_title)
}

/*
 * Finds three views by ids from com.velnono.homemodule.R, returning null for any id absent from
 * the receiver's view tree.
 */
package app.view.status

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velnono.homemodule.R

fun View.getIvStatusTag(): ImageView? {
    return this.findViewById(R.id.ivStatusTag)
}


fun View.getTvTitle(): TextView? {
    return this.findViewById(R.id.tvTitle)
}


fun View.getLlWeixinGrid(): LinearLayout? {
    return this.findViewById(R.id.llWeixinGrid)
}

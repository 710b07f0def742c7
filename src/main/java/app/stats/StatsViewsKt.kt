/*
 * Finds an area label and a number label by resource ID under the receiver view, returning null
 * for any that is missing.
 */
package app.stats

import android.view.View
import android.widget.TextView
import com.velnono.homemodule.R

inline fun View.findTvArea(): TextView? {
    return findViewById<TextView>(R.id.tv_area)
}

inline fun View.findTvNum(): TextView? {
    return findViewById<TextView>(R.id.tv_num)
}

/*
 * Finds an empty-state container and its message text by resource ID within the receiver view, or
 * null if either is missing.
 */
package app.empty

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velnono.trace.R

inline fun View.findEmptyViewLl(): LinearLayout? {
    return findViewById<LinearLayout>(R.id.empty_view_ll)
}

inline fun View.findTvMsg(): TextView? {
    return findViewById<TextView>(R.id.tv_msg)
}

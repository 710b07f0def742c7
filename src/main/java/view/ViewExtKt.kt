/*
 * Looks up the tvQues TextView inside this view by its id.
 */
package view

import android.view.View
import android.widget.TextView
import com.velnono.homemodule.R

fun View.findTvQues(): TextView {
    return findViewById(R.id.tvQues)
}

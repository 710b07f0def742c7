/*
 * Finds the history TextView by id; null when the hierarchy lacks it.
 */
package app.dalbefen

import android.view.View
import android.widget.TextView
import com.velnono.tourists.R

fun View.findTvHistory() :TextView? {
    return findViewById(R.id.tvHistory)
}

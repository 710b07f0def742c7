/*
 * Finds the trace module's empty-state container and message text under the receiver view.
 */
package app.trace.empty

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velnono.trace.R

inline fun View.getEmptyViewLl(): LinearLayout? = findViewById(R.id.empty_view_ll)

inline fun View.getTvMsg(): TextView? = findViewById(R.id.tv_msg)

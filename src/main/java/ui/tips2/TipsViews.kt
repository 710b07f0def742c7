/*
 * Fetches the tips text view by id, or null if absent.
 */
package ui.tips2

import android.view.View
import android.widget.TextView
import com.velnono.homemodule.R

val View.tvTips: TextView?
    get() = findViewById(R.id.tvTips)

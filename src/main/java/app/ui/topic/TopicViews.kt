/*
 * Two View getters that find the close and confirm children by id, or null if missing.
 */
package app.ui.topic

import android.view.View
import android.widget.TextView
import com.velnono.topic.R

val View.tvClose: TextView? get() = findViewById(R.id.tvClose)

val View.tvConfirm: TextView? get() = findViewById(R.id.tvConfirm)

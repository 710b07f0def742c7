/*
 * Extension properties whose getters repeat the findViewById lookup on every access, caching
 * nothing.
 */
package app.views.loading

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.velnono.base.R

val View.viewLoadProgressBar get() = this.findViewById<ProgressBar>(R.id.load_progress_bar)
val View.viewText
    get() = this.findViewById<TextView>(R.id.text)

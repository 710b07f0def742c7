/*
 * Finds the tv_sel child, typed as BltTextView, or null if absent.
 */
package app.viewext

import android.view.View
import com.velnono.base.R
import com.velnono.base.widget.BltTextView

fun View.findTvSel(): BltTextView? {
    return findViewById(R.id.tv_sel)
}

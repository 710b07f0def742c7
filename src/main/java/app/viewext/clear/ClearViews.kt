/*
 * Nullable lookup of the tvClear child view by id.
 */
package app.viewext.clear

import android.view.View
import com.velnono.base.widget.BltTextView
import com.velnono.trace.R

fun View.getTvClear(): BltTextView? = findViewById(R.id.tvClear)

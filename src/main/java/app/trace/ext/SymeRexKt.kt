/*
 * Gives Activity, Fragment and ViewFinder2 receivers typed access to the trace module's tvClear as
 * a BltTextView; the first two cast their receiver to ViewFinder2.
 */
package app.trace.ext

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.BltTextView
import com.velnono.trace.R

fun Activity.getTvClear(): BltTextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tvClear) }

fun Fragment.getTvClear(): BltTextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tvClear) }

fun ViewFinder2.getTvClear(): BltTextView = this.findViewCached(this, R.id.tvClear)

package ui.text

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.homemodule.R

/**
 * Ids come from com.velnono.homemodule.R. A missing view returns null, and a non-TextView throws.
 */
val Activity.tvText: TextView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvText) } as TextView?

val Fragment.tvText: TextView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvText) } as TextView?

val ViewFinder2.tvText: TextView? get() = findCachedViewById(this, R.id.tvText) as TextView?

/*
 * Gives Activity, Fragment and ViewFinder2 receivers nullable tvTipsHead and tvTipsBody properties
 * from com.velnono.user.R, looked up through findCachedViewById on a ViewFinder2.
 */
package ui.tips

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.user.R

/**
 * The head must be a MediumBoldTextView, so a plain TextView under that id throws
 * ClassCastException, while the body accepts any TextView. Absent views give null.
 */
val Activity.tvTipsHead: MediumBoldTextView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvTipsHead) } as MediumBoldTextView?

val Fragment.tvTipsHead: MediumBoldTextView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvTipsHead) } as MediumBoldTextView?

val ViewFinder2.tvTipsHead: MediumBoldTextView? get() = findCachedViewById(this, R.id.tvTipsHead) as MediumBoldTextView?

val Activity.tvTipsBody: TextView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvTipsBody) } as TextView?

val Fragment.tvTipsBody: TextView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvTipsBody) } as TextView?

val ViewFinder2.tvTipsBody: TextView? get() = findCachedViewById(this, R.id.tvTipsBody) as TextView?

/*
 * Gives Activity, Fragment and ViewFinder2 receivers typed, nullable properties for five views
 * whose ids come from com.velnono.user.R. Each Activity or Fragment getter first casts its
 * receiver to ViewFinder2 and throws ClassCastException if it does not implement it. It then calls
 * findCachedViewById with that same object as both the call target and the first argument, and
 * casts the result to the view class.
 */
package ui.evaluation

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.user.R

/**
 * A null lookup result passes the nullable cast and yields null, while a view of any other class
 * throws ClassCastException. This holds for every getter below, and tvName requires a
 * MediumBoldTextView, not just a TextView.
 */
val Activity.ivCover: ImageView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.ivCover) } as ImageView?

val Fragment.ivCover: ImageView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.ivCover) } as ImageView?

val ViewFinder2.ivCover: ImageView? get() = findCachedViewById(this, R.id.ivCover) as ImageView?

val Activity.tvEval: TextView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvEval) } as TextView?

val Fragment.tvEval: TextView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvEval) } as TextView?

val ViewFinder2.tvEval: TextView? get() = findCachedViewById(this, R.id.tvEval) as TextView?

val Activity.tvEvalTime: TextView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvEvalTime) } as TextView?

val Fragment.tvEvalTime: TextView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvEvalTime) } as TextView?

val ViewFinder2.tvEvalTime: TextView? get() = findCachedViewById(this, R.id.tvEvalTime) as TextView?

val Activity.tvEvalDesc: TextView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvEvalDesc) } as TextView?

val Fragment.tvEvalDesc: TextView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvEvalDesc) } as TextView?

val ViewFinder2.tvEvalDesc: TextView? get() = findCachedViewById(this, R.id.tvEvalDesc) as TextView?

val Activity.tvName: MediumBoldTextView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvName) } as MediumBoldTextView?

val Fragment.tvName: MediumBoldTextView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvName) } as MediumBoldTextView?

val ViewFinder2.tvName: MediumBoldTextView? get() = findCachedViewById(this, R.id.tvName) as MediumBoldTextView?

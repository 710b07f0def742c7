/*
 * Declares nullable extension properties for a status tag image, a grid row layout and a title
 * text. Each comes in Activity, Fragment and ViewFinder2 forms, resolved by findCachedViewById
 * with ids from com.velnono.homemodule.R.
 */
package status.views

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.homemodule.R

val <VIEW : Activity> VIEW.ivStatusTag: ImageView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.ivStatusTag) as ImageView? }

/**
 * Needs the Fragment class to implement ViewFinder2, or the cast throws.
 */
val <VIEW : Fragment> VIEW.ivStatusTag: ImageView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.ivStatusTag) as ImageView? }

val ViewFinder2.ivStatusTag: ImageView?
    get() = findCachedViewById(this, R.id.ivStatusTag) as ImageView?

val <VIEW : Activity> VIEW.llWeixinGrid: LinearLayout?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.llWeixinGrid) as LinearLayout? }

val <VIEW : Fragment> VIEW.llWeixinGrid: LinearLayout?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.llWeixinGrid) as LinearLayout? }

/**
 * llWeixinGrid is cast to LinearLayout?, so a view of another type under this id makes the read
 * throw.
 */
val ViewFinder2.llWeixinGrid: LinearLayout?
    get() = findCachedViewById(this, R.id.llWeixinGrid) as LinearLayout?

val <VIEW : Activity> VIEW.tvTitle: TextView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvTitle) as TextView? }

val <VIEW : Fragment> VIEW.tvTitle: TextView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvTitle) as TextView? }

/**
 * The result cast runs on every read, and a view of another type under tvTitle throws
 * ClassCastException.
 */
val ViewFinder2.tvTitle: TextView?
    get() = findCachedViewById(this, R.id.tvTitle) as TextView?

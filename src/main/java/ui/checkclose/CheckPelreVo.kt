package ui.checkclose

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.tourists.R

/**
 * Ids are read from com.velnono.tourists.R. The Activity and Fragment forms throw ClassCastException
 * unless the receiver implements ViewFinder2. An absent view gives null, and a mistyped one
 * throws.
 */
val Activity.ivCheck: ImageView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.ivCheck) } as ImageView?

val Fragment.ivCheck: ImageView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.ivCheck) } as ImageView?

val ViewFinder2.ivCheck: ImageView? get() = findCachedViewById(this, R.id.ivCheck) as ImageView?

val Activity.tvCloseContent: TextView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvCloseContent) } as TextView?

val Fragment.tvCloseContent: TextView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvCloseContent) } as TextView?

val ViewFinder2.tvCloseContent: TextView? get() = findCachedViewById(this, R.id.tvCloseContent) as TextView?

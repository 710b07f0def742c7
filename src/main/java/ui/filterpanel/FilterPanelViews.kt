/*
 * Exposes three views from com.velnono.base.R on Activity, Fragment and ViewFinder2 receivers,
 * each resolving its id through findCachedViewById. Activity and Fragment forms first cast
 * themselves to ViewFinder2, throwing ClassCastException if they do not implement it, then pass
 * that same object as the lookup's first argument.
 */
package ui.filterpanel

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.R
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.base.widget.NoScrollGridView

/**
 * The divider getters return the lookup as a plain View with no result cast, so any view class
 * under this id is accepted and a missing one gives null.
 */
val Activity.divider: View? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.divider) }

val Fragment.divider: View? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.divider) }

val ViewFinder2.divider: View? get() = findCachedViewById(this, R.id.divider)

/**
 * Ids here come from com.velnono.base.R. Both typed lookups return null when the view is absent and
 * throw ClassCastException if the id holds another class.
 */
val Activity.tv_filter_type: MediumBoldTextView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tv_filter_type) } as MediumBoldTextView?

val Fragment.tv_filter_type: MediumBoldTextView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tv_filter_type) } as MediumBoldTextView?

val ViewFinder2.tv_filter_type: MediumBoldTextView? get() = findCachedViewById(this, R.id.tv_filter_type) as MediumBoldTextView?

val Activity.gv_filter_content: NoScrollGridView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.gv_filter_content) } as NoScrollGridView?

val Fragment.gv_filter_content: NoScrollGridView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.gv_filter_content) } as NoScrollGridView?

val ViewFinder2.gv_filter_content: NoScrollGridView? get() = findCachedViewById(this, R.id.gv_filter_content) as NoScrollGridView?

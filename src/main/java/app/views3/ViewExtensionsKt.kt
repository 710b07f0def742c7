package app.views3

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.UntypedViewFinder
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R.id as HouseViewIds

// Activity and Fragment receivers are expected to implement UntypedViewFinder
val Activity.getIvIcon: ImageView
    get() = (this as UntypedViewFinder).let { it.findCachedView(it, HouseViewIds.iv_icon) } as ImageView

/**
 * The cast to UntypedViewFinder throws if this Fragment does not implement it, and the view cast throws
 * if iv_icon is not an ImageView.
 */
val Fragment.getIvIcon: ImageView
    get() = (this as UntypedViewFinder).let { it.findCachedView(it, HouseViewIds.iv_icon) } as ImageView

/**
 * Same lookup without the receiver cast, for receivers already typed as UntypedViewFinder.
 */
val UntypedViewFinder.getIvIcon: ImageView
    get() = findCachedView(this, HouseViewIds.iv_icon) as ImageView

val Activity.getTvLineInfo: TextView
    get() = (this as UntypedViewFinder).let { it.findCachedView(it, HouseViewIds.tv_line_info) } as TextView

val Fragment.getTvLineInfo: TextView
    get() = (this as UntypedViewFinder).let { it.findCachedView(it, HouseViewIds.tv_line_info) } as TextView

val UntypedViewFinder.getTvLineInfo: TextView
    get() = findCachedView(this, HouseViewIds.tv_line_info) as TextView

/**
 * The cast requires the layout to declare tv_line_title as a MediumBoldTextView, not a plain
 * TextView.
 */
val Activity.getTvLineTitle: MediumBoldTextView
    get() = (this as UntypedViewFinder).let { it.findCachedView(it, HouseViewIds.tv_line_title) } as MediumBoldTextView

val Fragment.getTvLineTitle: MediumBoldTextView
    get() = (this as UntypedViewFinder).let { it.findCachedView(it, HouseViewIds.tv_line_title) } as MediumBoldTextView

val UntypedViewFinder.getTvLineTitle: MediumBoldTextView
    get() = findCachedView(this, HouseViewIds.tv_line_title) as MediumBoldTextView

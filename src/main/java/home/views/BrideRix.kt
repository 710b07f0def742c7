/*
 * Exposes the cancel, sure and subway-line texts, a divider and two WheelViews as extension
 * properties, with each id in three forms: on an Activity, on a Fragment and on a ViewFinder2. The
 * first two forms cast their receiver to ViewFinder2, so every form ends in findCachedViewById
 * with the receiver itself and an id from com.velnono.homemodule.R. Each read repeats that call.
 */
package home.views

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.contrarywind.view.WheelView
import com.velnono.homemodule.R

/**
 * The cast throws ClassCastException when the Activity does not implement ViewFinder2, and a null
 * lookup result is returned as null.
 */
val <VIEW : Activity> VIEW.divider: View?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.divider) }

/**
 * Casts the Fragment object, not its root view, so the Fragment class itself must implement
 * ViewFinder2.
 */
val <VIEW : Fragment> VIEW.divider: View?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.divider) }

/**
 * There is no result cast here, so whatever View carries R.id.divider is returned as is.
 */
val ViewFinder2.divider: View?
    get() = findCachedViewById(this, R.id.divider)

/**
 * The nullable cast passes null through, but a view of another type under tv_cancel throws
 * ClassCastException.
 */
val <VIEW : Activity> VIEW.tvCancel: TextView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tv_cancel) as TextView? }

val <VIEW : Fragment> VIEW.tvCancel: TextView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tv_cancel) as TextView? }

val ViewFinder2.tvCancel: TextView?
    get() = findCachedViewById(this, R.id.tv_cancel) as TextView?

val <VIEW : Activity> VIEW.tvSubwayLine: TextView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tv_subway_line) as TextView? }

val <VIEW : Fragment> VIEW.tvSubwayLine: TextView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tv_subway_line) as TextView? }

val ViewFinder2.tvSubwayLine: TextView?
    get() = findCachedViewById(this, R.id.tv_subway_line) as TextView?

val <VIEW : Activity> VIEW.tvSure: TextView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tv_sure) as TextView? }

val <VIEW : Fragment> VIEW.tvSure: TextView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tv_sure) as TextView? }

val ViewFinder2.tvSure: TextView?
    get() = findCachedViewById(this, R.id.tv_sure) as TextView?

val <VIEW : Activity> VIEW.wvBusLine: WheelView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.wv_bus_line) as WheelView? }

val <VIEW : Fragment> VIEW.wvBusLine: WheelView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.wv_bus_line) as WheelView? }

val ViewFinder2.wvBusLine: WheelView?
    get() = findCachedViewById(this, R.id.wv_bus_line) as WheelView?

val <VIEW : Activity> VIEW.wvBusStation: WheelView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.wv_bus_station) as WheelView? }

val <VIEW : Fragment> VIEW.wvBusStation: WheelView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.wv_bus_station) as WheelView? }

val ViewFinder2.wvBusStation: WheelView?
    get() = findCachedViewById(this, R.id.wv_bus_station) as WheelView?

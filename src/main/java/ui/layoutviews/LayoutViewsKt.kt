/*
 * Gives typed getters for the views with ids cl_left, cl_left_bottom, cl_right_bottom_left and
 * cl_right_top, the SWImageView with the matching iv_ id, and view_space. Each view can be read
 * three ways: from an Activity, from a Fragment or from any ViewFinder2. All three pass the same
 * resource id to findViewByIdCached. The Activity and Fragment versions cast their receiver to
 * ViewFinder2, so reading one from a host that does not implement it throws ClassCastException.
 * The result is cast with a nullable cast, so a null lookup gives null. A view of a different
 * class under that id throws instead. For example, if iv_left were a plain ImageView, ivLeft would
 * throw rather than return null.
 */
package ui.layoutviews

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.SWImageView
import com.velnono.homemodule.R

// Activities and fragments are expected to implement ViewFinder2, which caches looked-up views.

val Activity.clLeft: ConstraintLayout?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.cl_left) as ConstraintLayout?

val Fragment.clLeft: ConstraintLayout?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.cl_left) as ConstraintLayout?

val ViewFinder2.clLeft: ConstraintLayout?
    get() = findViewByIdCached(this, R.id.cl_left) as ConstraintLayout?

val Activity.clLeftBottom: ConstraintLayout?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.cl_left_bottom) as ConstraintLayout?

val Fragment.clLeftBottom: ConstraintLayout?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.cl_left_bottom) as ConstraintLayout?

val ViewFinder2.clLeftBottom: ConstraintLayout?
    get() = findViewByIdCached(this, R.id.cl_left_bottom) as ConstraintLayout?

val Activity.clRightBottomLeft: ConstraintLayout?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.cl_right_bottom_left) as ConstraintLayout?

val Fragment.clRightBottomLeft: ConstraintLayout?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.cl_right_bottom_left) as ConstraintLayout?

val ViewFinder2.clRightBottomLeft: ConstraintLayout?
    get() = findViewByIdCached(this, R.id.cl_right_bottom_left) as ConstraintLayout?

val Activity.clRightTop: ConstraintLayout?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.cl_right_top) as ConstraintLayout?

val Fragment.clRightTop: ConstraintLayout?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.cl_right_top) as ConstraintLayout?

val ViewFinder2.clRightTop: ConstraintLayout?
    get() = findViewByIdCached(this, R.id.cl_right_top) as ConstraintLayout?

val Activity.ivLeft: SWImageView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.iv_left) as SWImageView?

val Fragment.ivLeft: SWImageView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.iv_left) as SWImageView?

val ViewFinder2.ivLeft: SWImageView?
    get() = findViewByIdCached(this, R.id.iv_left) as SWImageView?

val Activity.ivLeftBottom: SWImageView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.iv_left_bottom) as SWImageView?

val Fragment.ivLeftBottom: SWImageView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.iv_left_bottom) as SWImageView?

val ViewFinder2.ivLeftBottom: SWImageView?
    get() = findViewByIdCached(this, R.id.iv_left_bottom) as SWImageView?

val Activity.ivRightBottomLeft: SWImageView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.iv_right_bottom_left) as SWImageView?

val Fragment.ivRightBottomLeft: SWImageView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.iv_right_bottom_left) as SWImageView?

val ViewFinder2.ivRightBottomLeft: SWImageView?
    get() = findViewByIdCached(this, R.id.iv_right_bottom_left) as SWImageView?

val Activity.ivRightTop: SWImageView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.iv_right_top) as SWImageView?

val Fragment.ivRightTop: SWImageView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.iv_right_top) as SWImageView?

val ViewFinder2.ivRightTop: SWImageView?
    get() = findViewByIdCached(this, R.id.iv_right_top) as SWImageView?

val Activity.viewSpace: View?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.view_space)

/**
 * Unlike the other getters, viewSpace applies no cast to the result and returns it as a plain
 * View, so any view class bound to view_space is accepted. The cast of the Fragment to ViewFinder2
 * still throws when the fragment does not implement it.
 */
val Fragment.viewSpace: View?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.view_space)

/**
 * This variant needs no receiver cast, so it suits code that holds only a ViewFinder2. It passes
 * itself as the first argument to findViewByIdCached, as the Activity and Fragment versions do.
 */
val ViewFinder2.viewSpace: View?
    get() = findViewByIdCached(this, R.id.view_space)

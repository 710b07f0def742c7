/*
 * Binds the house message views of the home module to properties on Activity, Fragment and
 * ViewFinder2: one ConstraintLayout, two ImageViews and two TextViews. Ids come from the home
 * module's R class. Each getter runs its lookup through findCachedView on every read and keeps no
 * field of its own.
 */
package briderix

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.homemodule.R

// Activity and Fragment receivers must implement ViewFinder2.

val Activity.clHouseMsg: ConstraintLayout
    get() {
        val finder = this as ViewFinder2
        // This throws ClassCastException if the view found for cl_house_msg is not a
        // ConstraintLayout, and a null result also fails because the target type is non-null.
        return finder.findCachedView(finder, R.id.cl_house_msg) as ConstraintLayout
    }
val Fragment.clHouseMsg: ConstraintLayout
    get() {
        val finder = this as ViewFinder2
        return finder.findCachedView(finder, R.id.cl_house_msg) as ConstraintLayout
    }
/**
 * The ViewFinder2 form passes itself both as receiver and as the finder argument, which is the
 * same pair the Activity and Fragment forms build after their cast.
 */
val ViewFinder2.clHouseMsg: ConstraintLayout get() = findCachedView(this, R.id.cl_house_msg) as ConstraintLayout


val Activity.ivHot: ImageView
    get() {
        val finder = this as ViewFinder2
        return finder.findCachedView(finder, R.id.iv_hot) as ImageView
    }
val Fragment.ivHot: ImageView
    get() {
        val finder = this as ViewFinder2
        return finder.findCachedView(finder, R.id.iv_hot) as ImageView
    }
val ViewFinder2.ivHot: ImageView get() = findCachedView(this, R.id.iv_hot) as ImageView


val Activity.ivTriangle: ImageView
    get() {
        val finder = this as ViewFinder2
        return finder.findCachedView(finder, R.id.iv_triangle) as ImageView
    }
val Fragment.ivTriangle: ImageView
    get() {
        val finder = this as ViewFinder2
        return finder.findCachedView(finder, R.id.iv_triangle) as ImageView
    }
val ViewFinder2.ivTriangle: ImageView get() = findCachedView(this, R.id.iv_triangle) as ImageView


val Activity.tvCnt: TextView
    get() {
        val finder = this as ViewFinder2
        return finder.findCachedView(finder, R.id.tv_cnt) as TextView
    }
val Fragment.tvCnt: TextView
    get() {
        val finder = this as ViewFinder2
        return finder.findCachedView(finder, R.id.tv_cnt) as TextView
    }
val ViewFinder2.tvCnt: TextView get() = findCachedView(this, R.id.tv_cnt) as TextView


val Activity.tvRent: TextView
    get() {
        val finder = this as ViewFinder2
        // tvRent reads id tv_rent and, like every property here, has only a getter, so the view
        // cannot be reassigned through it.
        return finder.findCachedView(finder, R.id.tv_rent) as TextView
    }
val Fragment.tvRent: TextView
    get() {
        val finder = this as ViewFinder2
        return finder.findCachedView(finder, R.id.tv_rent) as TextView
    }
val ViewFinder2.tvRent: TextView get() = findCachedView(this, R.id.tv_rent) as TextView

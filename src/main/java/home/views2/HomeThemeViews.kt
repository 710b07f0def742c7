/*
 * Typed lookups for the home theme screen: the content layout, left panel, theme list and top
 * title, each on Activity, Fragment and ViewFinder2 receivers. IDs come from
 * com.velnono.homemodule.R, and every lookup delegates to findCachedView and casts the result, so
 * a null result passes through while a mismatched type throws.
 */
package home.views2

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.base.ViewFinder2
import com.velnono.homemodule.R
import com.noober.background.view.BLConstraintLayout

/**
 * Expects a BLConstraintLayout under cl_home_theme_content; a plain ConstraintLayout there fails
 * the cast with ClassCastException.
 */
fun Activity.findHomeThemeContent(): BLConstraintLayout? =
    (this as ViewFinder2).findCachedView(this, R.id.cl_home_theme_content) as BLConstraintLayout?

fun Fragment.findHomeThemeContent(): BLConstraintLayout? =
    (this as ViewFinder2).findCachedView(this, R.id.cl_home_theme_content) as BLConstraintLayout?

fun ViewFinder2.findHomeThemeContent(): BLConstraintLayout? {
    return findCachedView(this, R.id.cl_home_theme_content) as BLConstraintLayout?
}

fun Activity.findLeft(): ConstraintLayout? =
    (this as ViewFinder2).findCachedView(this, R.id.cl_left) as ConstraintLayout?

fun Fragment.findLeft(): ConstraintLayout? =
    (this as ViewFinder2).findCachedView(this, R.id.cl_left) as ConstraintLayout?

fun ViewFinder2.findLeft(): ConstraintLayout? {
    return findCachedView(this, R.id.cl_left) as ConstraintLayout?
}

/**
 * The theme list resolves through the rv_house_theme_content ID.
 */
fun Activity.findHomeThemeList(): RecyclerView? =
    (this as ViewFinder2).findCachedView(this, R.id.rv_house_theme_content) as RecyclerView?

fun Fragment.findHomeThemeList(): RecyclerView? =
    (this as ViewFinder2).findCachedView(this, R.id.rv_house_theme_content) as RecyclerView?

fun ViewFinder2.findHomeThemeList(): RecyclerView? {
    return findCachedView(this, R.id.rv_house_theme_content) as RecyclerView?
}

/**
 * Returns a plain TextView, so any TextView subclass under tv_top_title passes the cast.
 */
fun Activity.findTopTitle(): TextView? =
    (this as ViewFinder2).findCachedView(this, R.id.tv_top_title) as TextView?

fun Fragment.findTopTitle(): TextView? =
    (this as ViewFinder2).findCachedView(this, R.id.tv_top_title) as TextView?

fun ViewFinder2.findTopTitle(): TextView? {
    return findCachedView(this, R.id.tv_top_title) as TextView?
}

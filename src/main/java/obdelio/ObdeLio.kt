/*
 * Gives nullable, typed view lookups against ids from com.velnono.homemodule.R, each in Activity,
 * ViewFinder2 and Fragment forms. All three forms call ViewFinder2.findView with the finder as
 * both receiver and argument. The Activity and Fragment forms first cast the receiver to
 * ViewFinder2, so calling them from a class that doesn't implement it throws ClassCastException.
 * Each result is cast to the expected widget class: a null lookup stays null, while a view of
 * another class throws.
 */
package obdelio

import android.app.Activity
import androidx.fragment.app.Fragment
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.base.ViewFinder2
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.BltToolbar
import com.velnono.homemodule.R
import com.noober.background.view.BLTextView

// Activities and fragments are expected to implement ViewFinder2, which looks the views up.

fun Activity.getCbCheckAll(): CheckBox? {
    // Any CheckBox subclass declared under cbCheckAll passes this cast.
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.cbCheckAll) as CheckBox?
}

fun ViewFinder2.getCbCheckAll(): CheckBox? = findView(this, R.id.cbCheckAll) as CheckBox?

fun Fragment.getCbCheckAll(): CheckBox? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.cbCheckAll) as CheckBox?
}

fun Activity.getEtSearh(): BLTextView? {
    val finder = this as ViewFinder2
    // The cast is to BLTextView from com.noober.background, not the BltTextView used elsewhere
    // here; the two names differ only in letter case, so changing the import changes which class
    // the view must be.
    return finder.findView(finder, R.id.etSearh) as BLTextView?
}

fun ViewFinder2.getEtSearh(): BLTextView? = findView(this, R.id.etSearh) as BLTextView?

fun Fragment.getEtSearh(): BLTextView? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.etSearh) as BLTextView?
}

fun Activity.getFilterLl(): LinearLayout? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.filter_ll) as LinearLayout?
}

fun ViewFinder2.getFilterLl(): LinearLayout? = findView(this, R.id.filter_ll) as LinearLayout?

fun Fragment.getFilterLl(): LinearLayout? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.filter_ll) as LinearLayout?
}

fun Activity.getRefreshLayout(): SwipeRefreshLayout? {
    val finder = this as ViewFinder2
    // Cast to the AndroidX SwipeRefreshLayout imported above; a layout declaring a different
    // refresh widget under this id throws here.
    return finder.findView(finder, R.id.refreshLayout) as SwipeRefreshLayout?
}

fun ViewFinder2.getRefreshLayout(): SwipeRefreshLayout? = findView(this, R.id.refreshLayout) as SwipeRefreshLayout?

fun Fragment.getRefreshLayout(): SwipeRefreshLayout? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.refreshLayout) as SwipeRefreshLayout?
}

fun Activity.getRvHouseList(): RecyclerView? {
    val finder = this as ViewFinder2
    // Only the RecyclerView itself is returned; its adapter and layout manager are left as they
    // are.
    return finder.findView(finder, R.id.rvHouseList) as RecyclerView?
}

fun ViewFinder2.getRvHouseList(): RecyclerView? = findView(this, R.id.rvHouseList) as RecyclerView?

fun Fragment.getRvHouseList(): RecyclerView? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.rvHouseList) as RecyclerView?
}

/**
 * This looks up R.id.toolBar, while ixtetix has a getToolBar of the same name bound to
 * R.id.tool_bar, so the import decides which id is used.
 */
fun Activity.getToolBar(): BltToolbar? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.toolBar) as BltToolbar?
}

/**
 * The ViewFinder2 form uses the same toolBar id, so all three forms here agree with each other.
 */
fun ViewFinder2.getToolBar(): BltToolbar? = findView(this, R.id.toolBar) as BltToolbar?

fun Fragment.getToolBar(): BltToolbar? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.toolBar) as BltToolbar?
}

fun Activity.getTvComplete(): BltTextView? {
    val finder = this as ViewFinder2
    // tvComplete is cast to the velnono BltTextView, unlike etSearh.
    return finder.findView(finder, R.id.tvComplete) as BltTextView?
}

fun ViewFinder2.getTvComplete(): BltTextView? = findView(this, R.id.tvComplete) as BltTextView?

fun Fragment.getTvComplete(): BltTextView? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.tvComplete) as BltTextView?
}

fun Activity.getTvNumSelHouse(): TextView? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.tvNumSelHouse) as TextView?
}

fun ViewFinder2.getTvNumSelHouse(): TextView? = findView(this, R.id.tvNumSelHouse) as TextView?

fun Fragment.getTvNumSelHouse(): TextView? {
    // Like every getter here, it keeps no reference, so each call repeats the lookup through
    // findView.
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.tvNumSelHouse) as TextView?
}

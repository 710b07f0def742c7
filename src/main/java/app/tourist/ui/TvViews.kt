/*
 * Extension getters that fetch the tv_index and tv_text views by id through ViewFinder2's
 * findViewByIdCached, for activities, fragments and finders alike.
 */
package app.tourist.ui

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.tourists.R
import com.noober.background.view.BLTextView

fun Activity.getTvIndex(): BLTextView {
    // The Activity and Fragment versions require the receiver to implement ViewFinder2. Otherwise
    // the cast throws ClassCastException, and a found view of another type fails its cast the same
    // way.
    val finder = this as ViewFinder2
    return finder.findViewByIdCached(finder, R.id.tv_index) as BLTextView
}
fun Activity.getTvText(): TextView {
    val finder = this as ViewFinder2
    return finder.findViewByIdCached(finder, R.id.tv_text) as TextView
}
fun Fragment.getTvIndex(): BLTextView {
    val finder = this as ViewFinder2
    return finder.findViewByIdCached(finder, R.id.tv_index) as BLTextView
}
fun Fragment.getTvText(): TextView {
    val finder = this as ViewFinder2
    return finder.findViewByIdCached(finder, R.id.tv_text) as TextView
}

fun ViewFinder2.getTvIndex(): BLTextView{
    return findViewByIdCached(this, R.id.tv_index) as BLTextView
}
fun ViewFinder2.getTvText(): TextView{
    return findViewByIdCached(this, R.id.tv_text) as TextView
}

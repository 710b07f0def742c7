/*
 * Typed lookups for the tourist list layout's item list, first text and tips label, each on
 * Activity, Fragment and ViewFinder2 receivers, resolved against com.velnono.tourists.R.
 */
package tourists.lists

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.base.widget.NoScrollRecyclerView
import com.velnono.tourists.R
import com.noober.background.view.BLTextView

/**
 * The Activity must implement ViewFinder2; the result is cast to NoScrollRecyclerView, so a null
 * lookup stays null but a different view type throws.
 */
fun Activity.findRvItems(): NoScrollRecyclerView? =
    (this as ViewFinder2).findCachedView(this, R.id.rvItems) as NoScrollRecyclerView?

fun Fragment.findRvItems(): NoScrollRecyclerView? =
    (this as ViewFinder2).findCachedView(this, R.id.rvItems) as NoScrollRecyclerView?

fun ViewFinder2.findRvItems(): NoScrollRecyclerView? {
    return findCachedView(this, R.id.rvItems) as NoScrollRecyclerView?
}

/**
 * Typed as MediumBoldTextView here; other packages declare findText1 with other return types, so
 * the import decides which one a call uses.
 */
fun Activity.findText1(): MediumBoldTextView? =
    (this as ViewFinder2).findCachedView(this, R.id.text1) as MediumBoldTextView?

fun Fragment.findText1(): MediumBoldTextView? =
    (this as ViewFinder2).findCachedView(this, R.id.text1) as MediumBoldTextView?

fun ViewFinder2.findText1(): MediumBoldTextView? {
    return findCachedView(this, R.id.text1) as MediumBoldTextView?
}

fun Activity.findTvTips(): BLTextView? =
    (this as ViewFinder2).findCachedView(this, R.id.tvTips) as BLTextView?

fun Fragment.findTvTips(): BLTextView? =
    (this as ViewFinder2).findCachedView(this, R.id.tvTips) as BLTextView?

fun ViewFinder2.findTvTips(): BLTextView? {
    return findCachedView(this, R.id.tvTips) as BLTextView?
}

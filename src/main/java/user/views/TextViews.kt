/*
 * Looks up text1 from com.velnono.user.R as a BLTextView on Activity, Fragment or ViewFinder2
 * receivers; importing user.views selects this findText1 over same-named helpers elsewhere.
 */
package user.views

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.user.R
import com.noober.background.view.BLTextView

fun Activity.findText1(): BLTextView? =
    (this as ViewFinder2).findCachedView(this, R.id.text1) as BLTextView?

fun Fragment.findText1(): BLTextView? =
    (this as ViewFinder2).findCachedView(this, R.id.text1) as BLTextView?

fun ViewFinder2.findText1(): BLTextView? {
    return findCachedView(this, R.id.text1) as BLTextView?
}

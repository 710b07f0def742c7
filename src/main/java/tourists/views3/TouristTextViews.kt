package tourists.views3

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.tourists.R
import com.noober.background.view.BLTextView

/**
 * R.id.text1 comes from com.velnono.tourists.R, so callers choose this helper by importing
 * tourists.views3.
 */
fun Activity.findText1(): BLTextView? =
    (this as ViewFinder2).findCachedView(this, R.id.text1) as BLTextView?

fun Fragment.findText1(): BLTextView? =
    (this as ViewFinder2).findCachedView(this, R.id.text1) as BLTextView?

fun ViewFinder2.findText1(): BLTextView? {
    return findCachedView(this, R.id.text1) as BLTextView?
}

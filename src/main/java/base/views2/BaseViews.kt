/*
 * Typed lookups for the icon, container and filter item name views, each offered on Activity,
 * Fragment and ViewFinder2 receivers. Every variant forwards to ViewFinder2.findCachedView with
 * the receiver as both finder and owner, then casts the result to the expected widget type.
 */
package base.views2

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.R
import com.map.componentmodule.util.view.CheckedWrapperLinearLayout
import com.map.view.IconFontView

/**
 * The Activity must implement ViewFinder2, otherwise the cast throws ClassCastException; a null
 * lookup stays null, but a view of another type throws.
 */
fun Activity.findIcon(): IconFontView? =
    (this as ViewFinder2).findCachedView(this, R.id.icon) as IconFontView?

fun Fragment.findIcon(): IconFontView? =
    (this as ViewFinder2).findCachedView(this, R.id.icon) as IconFontView?

fun ViewFinder2.findIcon(): IconFontView? {
    return findCachedView(this, R.id.icon) as IconFontView?
}

fun Activity.findLlContainer(): CheckedWrapperLinearLayout? =
    (this as ViewFinder2).findCachedView(this, R.id.llContainer) as CheckedWrapperLinearLayout?

fun Fragment.findLlContainer(): CheckedWrapperLinearLayout? =
    (this as ViewFinder2).findCachedView(this, R.id.llContainer) as CheckedWrapperLinearLayout?

fun ViewFinder2.findLlContainer(): CheckedWrapperLinearLayout? {
    return findCachedView(this, R.id.llContainer) as CheckedWrapperLinearLayout?
}

fun Activity.findFilterItemName(): TextView? =
    (this as ViewFinder2).findCachedView(this, R.id.tvFilterItemName) as TextView?

fun Fragment.findFilterItemName(): TextView? =
    (this as ViewFinder2).findCachedView(this, R.id.tvFilterItemName) as TextView?

fun ViewFinder2.findFilterItemName(): TextView? {
    return findCachedView(this, R.id.tvFilterItemName) as TextView?
}

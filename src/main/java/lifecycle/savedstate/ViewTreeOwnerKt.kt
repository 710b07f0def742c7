/*
 * Keeps an old extension name that simply forwards to findViewTreeSavedStateRegistryOwner.
 */
package lifecycle.savedstate

import android.view.View

import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner

/**
 * HIDDEN keeps the old name out of source resolution while already compiled callers still link to
 * it.
 */
@Deprecated(
    message = "Replaced by View.findViewTreeSavedStateRegistryOwner() from savedstate module",
    level = DeprecationLevel.HIDDEN,
    replaceWith = ReplaceWith(
        "findViewTreeSavedStateRegistryOwner()",
        "androidx.savedstate.findViewTreeSavedStateRegistryOwner"
    )
)
/**
 * Returns null when no owner is found in this view's tree.
 */
fun View.findSavedStateRegistryOwner(): SavedStateRegistryOwner? = findViewTreeSavedStateRegistryOwner()

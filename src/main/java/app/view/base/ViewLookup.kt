/*
 * Resolves a view by its id; ViewBinderImpl calls it on cache misses.
 */
package app.view.base

import android.view.View

interface ViewLookup {
    fun <V : View?> lookupView(id: Int): V
}

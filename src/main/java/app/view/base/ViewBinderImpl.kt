/*
 * Memoises view lookups by id: the first findView lazily creates a ViewLookup for that owner and a
 * map, and later calls return cached views. The lookup's view-destroy callback empties the map,
 * and its component-destroy callback nulls the binder so the next call rebuilds it.
 */
package app.view.base

import android.view.View

class ViewBinderImpl : ViewFinder {

    private var viewCache: HashMap<Int, View?>? = null
    private var binder: ViewLookup? = null

    private fun ensureCache() {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
    }

    private fun ensureBinder(owner: ViewFinder2) {
        if (binder == null) {
            // the view callback drops cached views, the component callback drops the binder
            binder = AndroidViewBinder.create(owner, {
                clearCache()
            }, fun() {
                clearBinder()
            })
        }
    }

    override fun <T : View> findView(owner: ViewFinder2, id: Int): T {
        ensureBinder(owner)
        ensureCache()
        return viewCache?.let {
            (it[id] ?: binder!!.lookupView<View>(id).apply {
                it[id] = this
            }) as T
        } as T
    }

    private fun clearBinder() {
        binder = null
    }

    private fun clearCache() {
        viewCache?.clear()
    }

}

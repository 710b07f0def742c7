package app.view.base

import android.view.View

/**
 * The untyped spelling of [ViewFinder2]'s lookups: each returns a plain View? (callers cast it).
 * Every ViewFinder2 is one; files that cast outside a lambda (`let { it.findView(it, id) } as X?`) name this type.
 */
interface UntypedViewFinder {
    private fun lookup(owner: UntypedViewFinder, id: Int): View? = (this as ViewFinder2).findView<View>(owner as ViewFinder2, id)

    fun find(owner: UntypedViewFinder, id: Int): View? = lookup(owner, id)
    fun findView(owner: UntypedViewFinder, id: Int): View? = lookup(owner, id)
    fun findViewById(owner: UntypedViewFinder, id: Int): View? = lookup(owner, id)
    fun findCachedView(owner: UntypedViewFinder, id: Int): View? = lookup(owner, id)
    fun findCachedViewById(owner: UntypedViewFinder, id: Int): View? = lookup(owner, id)
    fun findViewByIdCached(owner: UntypedViewFinder, id: Int): View? = lookup(owner, id)
}

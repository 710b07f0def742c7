package app.view.base

import android.view.View
import java.util.WeakHashMap

private val binders = WeakHashMap<ViewFinder2, ViewBinderImpl>()

/**
 * Cached view lookup for an Activity or Fragment owner. The names below are the spellings callers use;
 * they all go through findView, which by default keeps one ViewBinderImpl per owner.
 */
interface ViewFinder2 {
    fun <T : View> findView(owner: ViewFinder2, id: Int): T? =
        synchronized(binders) { binders.getOrPut(owner) { ViewBinderImpl() } }.findView(owner, id)

    fun <T : View> find(owner: ViewFinder2, id: Int): T? = findView(owner, id)
    fun <T : View> findViewById(owner: ViewFinder2, id: Int): T? = findView(owner, id)
    fun <T : View> findCachedView(owner: ViewFinder2, id: Int): T? = findView(owner, id)
    fun <T : View> findCachedViewById(owner: ViewFinder2, id: Int): T? = findView(owner, id)
    fun <T : View> findViewByIdCached(owner: ViewFinder2, id: Int): T? = findView(owner, id)
    fun <T : View> findViewCached(owner: ViewFinder2, id: Int): T? = findView(owner, id)
    fun <T : View> i(owner: ViewFinder2, id: Int): T? = findView(owner, id)
}

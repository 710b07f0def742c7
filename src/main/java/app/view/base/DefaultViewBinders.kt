package app.view.base

import android.view.View
import java.util.WeakHashMap

/** The default binders of [ViewFinder2]: one ViewBinderImpl per owner, dropped with the owner. */
object DefaultViewBinders {
    private val binders = WeakHashMap<ViewFinder2, ViewBinderImpl>()

    fun <T : View> find(owner: ViewFinder2, id: Int): T? =
        synchronized(binders) { binders.getOrPut(owner) { ViewBinderImpl() } }.findView(owner, id)
}

/** One-argument findViewById on a finder (an extension, so it doesn't clash with Activity.findViewById). */
fun <T : View> ViewFinder2.findViewById(id: Int): T = findView(id)

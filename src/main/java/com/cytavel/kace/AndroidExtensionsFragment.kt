/*
 * Wraps a Fragment as a ViewLookup with two separate teardown hooks. onViewDestroy runs each time
 * a view lifecycle reaches ON_DESTROY, and onComponentDestroy runs when the fragment itself is
 * destroyed. A fragment whose view is recreated therefore fires the view hook more than once.
 */
package com.cytavel.kace

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.view.base.ViewLookup

class AndroidExtensionsFragment(
    private val fragment: Fragment,
    onViewDestroy: () -> Unit,
    onComponentDestroy: () -> Unit
) : ViewLookup {
    init {
        // Each new view owner gets its own observer. A null emission after the view is destroyed
        // adds nothing.
        fragment.viewLifecycleOwnerLiveData.observe(fragment,
            Observer<LifecycleOwner?> { owner ->
                owner?.lifecycle?.addObserver(object : KaceLifecycleObserver() {
                    override fun onDestroy(owner: LifecycleOwner) {
                        super.onDestroy(owner)
                        onViewDestroy()
                    }
                })
            })
        fragment.lifecycle.addObserver(object : KaceLifecycleObserver() {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                onComponentDestroy()
            }
        })
    }

    override fun <V : View?> lookupView(id: Int): V {
        // Before the view exists or after it is gone, fragment.view is null and null is returned
        // as V.
        return fragment.view?.findViewById<V>(id) as V
    }
}

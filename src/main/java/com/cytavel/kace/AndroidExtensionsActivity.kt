/*
 * Wraps an Activity as a ViewLookup that resolves ids with findViewById. If the activity is a
 * LifecycleOwner, its ON_DESTROY runs onViewDestroy and then onComponentDestroy.
 */
package com.cytavel.kace

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.view.base.ViewLookup

class AndroidExtensionsActivity(
    private val activity: Activity,
    onViewDestroy: () -> Unit,
    onComponentDestroy: () -> Unit
) : ViewLookup {
    init{
        // A plain Activity without a lifecycle never triggers either callback.
        if(activity is LifecycleOwner){
            activity.lifecycle.addObserver(object : KaceLifecycleObserver() {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    onViewDestroy()
                    onComponentDestroy()
                }
            })
        }
    }

    override fun <V : View?> lookupView(id: Int): V {
        return activity.findViewById<V>(id)
    }
}

/*
 * Full-width dialog that shows Jetpack Compose content while reusing its activity's lifecycle,
 * view model store and saved state registry. It sets them as view tree owners on the window and
 * also returns them from the overridden properties. setComposeContent puts a composable on screen.
 */
package com.velnono.base.ui.dialog

import android.app.Dialog
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.velnono.base.R

class ComposeDialog constructor(val activity: ComponentActivity) : Dialog(
    activity, R.style.CustomWidthFullDialog
), LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner {
    /**
     * ComposeView finds these owners through the view tree when it is attached, so they go on the
     * decor view before setComposeContent adds any view.
     */
    init {
        window?.decorView?.let {
            it.setViewTreeLifecycleOwner(activity)
            it.setViewTreeViewModelStoreOwner(activity)
            it.setViewTreeSavedStateRegistryOwner(activity)
        }
    }

    override val lifecycle: Lifecycle get() = activity.lifecycle
    override val viewModelStore: ViewModelStore get() = activity.viewModelStore
    override val savedStateRegistry: SavedStateRegistry get() = activity.savedStateRegistry

    /**
     * Each call replaces the dialog's whole content view with a new ComposeView.
     */
    fun setComposeContent(content: @Composable () -> Unit) {
        setContentView(ComposeView(activity).apply { setContent(content) })
    }
}

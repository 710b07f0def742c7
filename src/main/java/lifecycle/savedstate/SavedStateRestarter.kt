/*
 * Wraps a SavedStateRegistry for one owner, attaching it to the owner's lifecycle on the first
 * restore if attach has not yet run, and forwarding restore and save calls. attach and
 * performRestore share the restarted flag. That flag is what makes the lazy attach happen.
 */
package lifecycle.savedstate

import android.os.Bundle

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry

class SavedStateRestarter private constructor(
    private val owner: SavedStateOwner
) {

    val savedStateRegistryController: SavedStateRegistry = SavedStateRegistry()

    @MainThread
    fun attach() {
        val lifecycle = owner.lifecycle
        // Attach needs the lifecycle still at INITIALIZED, so the first performRestore must come
        // before the owner moves to CREATED.
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        lifecycle.addObserver(Recreator(owner))
        savedStateRegistryController.performAttach(lifecycle)
        restarted = true
    }

    @MainThread
    fun performRestore(savedState: Bundle?) {
        if (!restarted) {
            attach()
        }
        val lifecycle = owner.lifecycle
        // Restoring is rejected once the owner is STARTED or RESUMED; CREATED still passes.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }
        savedStateRegistryController.performRestore(savedState)
    }

    @MainThread
    fun performSave(outBundle: Bundle) {
        savedStateRegistryController.performSave(outBundle)
    }

    private var restarted = false

    companion object {
        @JvmStatic
        fun create(owner: SavedStateOwner): SavedStateRestarter = SavedStateRestarter(owner)
    }
}

/*
 * Picks a ViewLookup implementation by checking at runtime whether the owner is an Activity or a
 * Fragment, and passes both destroy callbacks through unchanged.
 */
package app.view.base

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cytavel.kace.AndroidExtensionsActivity
import com.cytavel.kace.AndroidExtensionsFragment

object AndroidViewBinder {

    fun create(
        owner: ViewFinder2,
        onViewDestroy: () -> Unit,
        onComponentDestroy: () -> Unit
    ): ViewLookup {
        return when (owner) {
            is Activity -> AndroidExtensionsActivity(
                owner,
                onViewDestroy,
                onComponentDestroy
            )
            is Fragment -> AndroidExtensionsFragment(
                owner,
                onViewDestroy,
                onComponentDestroy
            )
            else -> throw UnsupportedOperationException()
        }
    }
}

/*
 * Gives findView a default that throws, so any implementer that does not override it fails at
 * runtime.
 */
package app.view.base

import android.view.View

interface ViewFinder : ViewFinder2 {
    override fun <T : View> findView(owner: ViewFinder2, id: Int): T? {
        error("Never called.")
    }
}

/*
 * A base dialog fragment that notifies any number of registered listeners when it is dismissed. It
 * wraps show and dismiss so that their exceptions are printed rather than thrown, and makes the
 * back key respect isCancelable. View lookups required by ViewFinder go to one ViewBinderImpl
 * instance.
 */
package com.velnono.base.component

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.common.DialogDismissListener
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import app.view.base.ViewFinder2

open class BaseDialogFragment : DialogFragment(), ViewFinder {

    /**
     * Listeners are called in registration order. One added twice is called twice, and remove
     * takes out only one of its copies.
     */
    private val dismissListeners: MutableList<DialogDismissListener> = mutableListOf()

    fun addDismissListener(onDismissListener: DialogDismissListener) {
        dismissListeners.add(onDismissListener)
    }

    fun removeDismissListener(onDismissListener: DialogDismissListener) {
        dismissListeners.remove(onDismissListener)

    }

    /**
     * Any exception from dismiss is printed and swallowed, so the dialog may stay on screen.
     */
    open fun dismissSafely() {
        try {
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back key is always consumed; it dismisses only when cancelable
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isCancelable) {
                    dismiss()
                }
                true
            } else {
                false
            }
        }
        return dialog
    }

    /**
     * The base dismissal runs first, then each listener receives this fragment. Listeners must not
     * add or remove listeners inside onDismissed, because the list is being iterated.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListeners.forEach {
            it.onDismissed(this)
        }
    }

    open fun show(manager: FragmentManager) {
        try {
            // The tag is the runtime class's simple name, so each subclass gets its own tag. If
            // show throws, the error is printed and the dialog does not appear.
            super.show(manager, javaClass.simpleName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var viewFinder = ViewBinderImpl()
    /**
     * Declared final, so every subclass resolves views through the shared ViewBinderImpl.
     */
    final override fun <T : View> findView(activity: ViewFinder2, id: Int): T? {
        return viewFinder.findView(activity, id)

    }
}

/*
 * Serves as a DialogFragment base that shows and dismisses itself while swallowing exceptions. The
 * back key dismisses the dialog only when it is cancelable. On dismiss, the fragment passes itself
 * to every registered DialogView through showDialog. View lookups are delegated to one
 * ViewBinderImpl instance.
 */
package com.velnono.homemodule.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import app.view.base.ViewFinder2
import home.view.DialogView

open class BaseDialogFragment : DialogFragment(), ViewFinder {

    /**
     * Listeners are called in the order they were added. Duplicates are kept, and remove drops
     * only the first match.
     */
    private val dismissListeners = ArrayList<DialogView>()

    private var viewFinder: ViewBinderImpl = ViewBinderImpl()

    fun addOnDismissListener(onDismissListener: DialogView) {
        dismissListeners.add((onDismissListener))
    }

    fun removeOnDismissListener(onDismissListener: DialogView) {
        dismissListeners.remove(onDismissListener)
    }

    open fun dismissSafely() {
        try {
            // Any exception is printed and swallowed, so the caller gets no sign that the dialog
            // may still be open.
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                // Back is always consumed, even when the dialog is not cancelable, so the dialog's
                // default back handling never runs.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (isCancelable) {
                        dismiss()
                    }
                    return true
                }
                return false
            }
        })
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        for (onDismissListener in dismissListeners) {
            onDismissListener.showDialog(this)
        }
    }

    open fun show(fragmentManager: FragmentManager) {
        try {
            // The simple class name is used as the fragment tag.
            super.show(fragmentManager, javaClass.simpleName)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    final override fun <T : View> findView(owner: ViewFinder2, id: Int): T? {
        return viewFinder.findView(owner, id)
    }
}

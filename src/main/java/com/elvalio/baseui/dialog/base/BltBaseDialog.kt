/*
 * Turns a DialogFragment into a builder-style dialog: subclasses supply the content in createView,
 * and onCreateView returns it. Subclasses send button presses through performButtonClick to a
 * single listener, which decides whether to dismiss. showDialog and dismissDialog check the
 * fragment's state first, so calls at the wrong moment are skipped instead of throwing.
 */
package com.elvalio.baseui.dialog.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Base of the app's dialogs: button callbacks (which = 0 confirm, 1 cancel), show/dismiss by fragment manager. */
abstract class BltBaseDialog : DialogFragment() {
    fun interface OnButtonClickListener { fun onClick(dialog: BltBaseDialog, which: Int) }
    fun interface OnViewCreatedListener { fun onViewCreated(dialog: BltBaseDialog, view: View) }

    private var buttonListener: OnButtonClickListener? = null
    private var viewCreatedListener: OnViewCreatedListener? = null
    private var cancelOnTouchOutside = true
    private var dismissListener: DialogInterface.OnDismissListener? = null

    /** Builds the dialog's content. */
    protected abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside touches cancel the dialog only when it is cancelable and the flag is on, so
        // setCancelable(false) wins over setCancelOnTouchOutside(true). The flag is read here, so
        // it must be set before the view is created.
        dialog?.setCanceledOnTouchOutside(isCancelable && cancelOnTouchOutside)
        viewCreatedListener?.onViewCreated(this, view)
    }

    /** Passes a button press to the listener; the listener decides whether to dismiss. */
    protected fun performButtonClick(which: Int) {
        buttonListener?.onClick(this, which)
    }

    fun setOnButtonClickListener(listener: OnButtonClickListener?) { buttonListener = listener }
    fun setOnViewCreatedListener(listener: OnViewCreatedListener?) { viewCreatedListener = listener }
    fun setCancelOnTouchOutside(cancel: Boolean) { cancelOnTouchOutside = cancel }

    fun showDialog(fm: FragmentManager) {
        // Skipped when the fragment is already added or the state has been saved, where the commit
        // inside show would throw. The class's simple name is the fragment tag.
        if (!isAdded && !fm.isStateSaved) show(fm, javaClass.simpleName)
    }
    fun show(fm: FragmentManager) = showDialog(fm)

    /** Called once the dialog has gone, however it was closed. */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) { dismissListener = listener }

    fun interface OnDialogDismissListener { fun onDismiss(dialog: BltBaseDialog) }
    /** As setOnDismissListener, handing back this dialog (shared: homemodule sign-contract page). */
    fun setOnDialogDismissListener(listener: OnDialogDismissListener?) =
        setOnDismissListener(listener?.let { l -> DialogInterface.OnDismissListener { l.onDismiss(this) } })

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The base call runs first and then the listener, for every way the dialog is closed.
        dismissListener?.onDismiss(dialog)
    }

    fun dismissSafely() = dismissDialog()

    fun dismissDialog() {
        // Allowing state loss lets the dialog close even after the host has saved its state. When
        // the fragment is not added, this does nothing.
        if (isAdded) dismissAllowingStateLoss()
    }
    fun close() = dismissDialog()
    fun display(fm: FragmentManager) = showDialog(fm)
}

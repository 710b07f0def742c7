/*
 * Asks for a commission value in a dialog that cannot be dismissed by back or by touching outside.
 * onCreateDialog builds a transparent-window AppCompatDialog, sets the layout, looks up the views
 * and only then calls initView, which needs those views. The confirm button reports non-empty
 * input to the listener. The cancel button reports a cancel. Both buttons close the dialog. show
 * adds the fragment with a commit that tolerates state loss.
 */
package com.velnono.tourists.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import com.velnono.tourists.R

class CommissionChoiceDialog : DialogFragment(), ViewFinder by ViewBinderImpl() {

    private var cancelView: TextView? = null
    private var confirmView: TextView? = null
    private var commissionInput: EditText? = null
    private var listener: CommissionChoiceListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireActivity())
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Together with the next line, this leaves the two buttons as the only way to close the
        // dialog.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.dialog_commission_choice)

        confirmView = dialog.findViewById(R.id.tvConfirm)
        cancelView = dialog.findViewById(R.id.tvCancel)
        commissionInput = dialog.findViewById(R.id.etCommission)

        initView()

        return dialog
    }

    fun initView() {
        // initView depends on onCreateDialog having already found tvCancel.
        cancelView!!.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        confirmView?.setOnClickListener {
            val commission = commissionInput?.text?.toString()
            // Empty input fires neither onConfirm nor onCancel, yet the dialog still closes.
            if (!commission.isNullOrEmpty()) {
                listener?.onConfirm(commissionInput?.text?.toString()!!)
            }
            dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Set DialogFragment's private show flags via reflection, then add it in a transaction
        try {
            val mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed[this] = false
            val mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe[this] = true
            // commitAllowingStateLoss lets the dialog be added even after the host has saved its
            // state. If the reflection throws, the exception is printed and the transaction is
            // never started.
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The listener is read only at click time, so setting it after show still takes effect.
     */
    fun setListener(listener: CommissionChoiceListener?) {
        this.listener = listener
    }

    interface CommissionChoiceListener {
        fun onConfirm(commission: String)
        fun onCancel()
    }
}

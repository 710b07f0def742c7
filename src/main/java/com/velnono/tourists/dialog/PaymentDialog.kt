package com.velnono.tourists.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Asks how a commission bill is paid; the listener gets the button index (0 pay, 1 cancel) and decides when to close. */
class PaymentDialog : DialogFragment() {
    private var listener: OnButtonClickListener? = null

    companion object {
        fun newInstance() = PaymentDialog()
    }

    fun setOnButtonClickListener(listener: OnButtonClickListener): PaymentDialog = apply { this.listener = listener }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle("支付佣金")
        .setPositiveButton("去支付") { _, _ -> listener?.onButtonClick(0, this) }
        .setNegativeButton("取消") { _, _ -> listener?.onButtonClick(1, this) }
        .create()

    interface OnButtonClickListener {
        fun onButtonClick(which: Int, dialog: PaymentDialog)
    }
}

package com.velnono.tourists.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Tells that a rental demand was published; confirming opens the houses matched to it through the listener. */
class SubmitDemandSuccessDialog : DialogFragment() {
    private var listener: OnConfirmListener? = null

    interface OnConfirmListener {
        fun confirm()
    }

    fun setOnConfirmListener(listener: OnConfirmListener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("发布成功")
            .setMessage("需求已发布，可在匹配的房源中查看为你找到的房子")
            .setNegativeButton("关闭", null)
            .setPositiveButton("查看匹配房源") { _, _ -> listener?.confirm() }
            .create()
}

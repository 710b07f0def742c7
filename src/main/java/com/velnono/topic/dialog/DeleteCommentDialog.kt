/*
 * Confirms deleting a comment. The owner sets a listener, only the positive button calls
 * onConfirm, and 取消 just closes the dialog.
 */
package com.velnono.topic.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Asks whether to delete one of my comments; 删除 calls the confirm listener. */
class DeleteCommentDialog : DialogFragment() {
    interface OnConfirmListener {
        fun onConfirm()
    }

    /**
     * Held only in this field, not in arguments, so a fragment recreated by the system starts with
     * no listener.
     */
    private var listener: OnConfirmListener? = null

    fun setConfirmListener(listener: OnConfirmListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage("确认删除这条评论？")
            .setPositiveButton("删除") { _, _ -> listener?.onConfirm() }
            .setNegativeButton("取消", null)
            .create()
}

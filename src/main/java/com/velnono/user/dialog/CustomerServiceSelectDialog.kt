package com.velnono.user.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Asks how to reach customer service: by phone, or online (the caller reloads the online contact). */
class CustomerServiceSelectDialog : DialogFragment() {
    interface Listener {
        fun onCallPhone()
        fun onRefresh()
    }

    private var listener: Listener? = null

    fun setListener(l: Listener) { listener = l }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle("联系客服")
            .setItems(arrayOf("电话客服", "在线客服")) { _, which -> if (which == 0) listener?.onCallPhone() else listener?.onRefresh() }
            .create()
}

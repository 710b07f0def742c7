package com.velnono.tourists.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Tells the amount won in the coupon lottery (argument "amount"); confirming closes and notifies the listener. */
class CouponLotterySuccessDialog : DialogFragment() {
    private var listener: OnConfirmListener? = null

    interface OnConfirmListener {
        fun confirm()
    }

    fun setOnConfirmListener(listener: OnConfirmListener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("恭喜中奖")
            .setMessage("获得${arguments?.getString("amount").orEmpty()}元优惠券")
            .setPositiveButton("确定") { _, _ -> listener?.confirm() }
            .create()
}

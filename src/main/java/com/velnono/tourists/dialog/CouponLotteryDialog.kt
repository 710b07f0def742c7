/*
 * Runs a coupon lottery in a dialog. It shows the text from the "data" argument and, when the
 * start image is tapped, spins an icon while a draw request runs. onCreateDialog looks up the
 * views and then calls bindResult, which wires the tap. The request runs in the fragment's
 * lifecycleScope. On code 0 the amount goes to CouponLotteryListener and the dialog closes;
 * otherwise the server message is shown as a toast and the dialog stays open. show adds the
 * fragment with a commit that tolerates state loss.
 */
package com.velnono.tourists.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import api.ApiConfig
import app.common.awaitCommonResp
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.tourists.R
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import network.TouristsApi

class CouponLotteryDialog : DialogFragment(), ViewFinder by ViewBinderImpl() {

    private var startView: ImageView? = null
    private var lotteryText: TextView? = null
    private var listener: CouponLotteryListener? = null
    private var lotteryIcon: ImageView? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireActivity())
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_coupon_lottery)

        startView = dialog.findViewById(R.id.iv_start)

        lotteryText = dialog.findViewById(R.id.tv_lottery)
        lotteryIcon = dialog.findViewById(R.id.iv)
        // A saved-state value takes precedence over the argument; if both are absent, the text is
        // empty.
        val data = savedInstanceState?.getString("data") ?: arguments?.getString("data") ?: ""
        bindResult(data)

        return dialog
    }

    fun bindResult(data: String) {
        lotteryText?.text = data
        // Each tap launches its own coroutine with its own rotation and request.
        startView?.setOnClickListener {
            lifecycleScope.launch {
                // This requires the layout to contain the iv view.
                val rotation = startRotation(lotteryIcon!!)
                ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
                    .drawDemandPushLottery().awaitCommonResp().apply {
                        // The spin stops before either branch runs, so it ends on both success and
                        // error.
                        rotation.cancel()
                        if (code == 0) {
                            // A null result or amount is reported as an empty string.
                            listener?.onResult(result?.amount ?: "")
                            dismiss()
                        } else {
                            ToastUtil.show(msg)
                        }
                    }
            }
        }
    }

    /**
     * Turns the view 0→360 degrees every 1000 ms, repeating until the returned animator is
     * cancelled. Cancelling leaves the view at its current angle.
     */
    fun startRotation(view: View): Animator {
        val objectAnimator = ObjectAnimator.ofFloat(view, "rotation", 0F, 360F)
        objectAnimator.duration = 1000
        objectAnimator.repeatCount = ValueAnimator.INFINITE
        objectAnimator.start()
        return objectAnimator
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
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // As in the other dialogs, any failure here is only printed, and the dialog is not
            // shown.
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setListener(listener: CouponLotteryListener?) {
        this.listener = listener
    }

    interface CouponLotteryListener {
        /**
         * Receives the drawn amount as text.
         */
        fun onResult(str: String)
    }
}

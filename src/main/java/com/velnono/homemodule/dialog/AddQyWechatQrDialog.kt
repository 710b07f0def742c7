/*
 * Shows a dialog that cannot be cancelled, with a QR image loaded from the url argument, a close
 * button and a confirm button. newInstance puts the url into the arguments. onCreateDialog reads
 * it, sets the layout, looks up the views and then calls initView, which needs those views to be
 * set because it dereferences delButton and qrImage with !!. Confirm calls clickListener, if one
 * is set, and then dismisses; close only dismisses. show adds the fragment itself, allowing state
 * loss, and prints any exception instead of throwing it.
 */
package com.velnono.homemodule.dialog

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
import com.velnono.homemodule.R
import app.common.AnalyticsHelper
import app.common.GlideImageLoader
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder

class AddQyWechatQrDialog :
    DialogFragment(), ViewFinder by ViewBinderImpl() {

    var delButton: ImageView? = null
    var qrImage: ImageView? = null

    var confirmView: TextView? = null

    var clickListener: ClickCallback? = null

    var url: String? = null

    interface ClickCallback {
        fun onClick()
    }


    fun initView() {
        // Tags both buttons with an element content label for analytics; context is passed as it
        // is and may be null.
        context.apply {
            AnalyticsHelper.setViewProperty(this, confirmView, "\$element_content", "保存企业微信二维码")
            AnalyticsHelper.setViewProperty(this, delButton, "\$element_content", "关闭企业微信二维码弹框")
        }
        delButton!!.setOnClickListener { v: View? -> dismiss() }

        GlideImageLoader.loadUrlRgb565(context!!, url, qrImage!!)

        confirmView?.setOnClickListener {
            clickListener?.onClick()
            dismiss()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireActivity())
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Together these stop the back key and outside touches from closing the dialog, so it can
        // only be closed through its two buttons.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)

        url = arguments?.getString("url")

        dialog.setContentView(R.layout.dialog_add_qy_wechat)
        delButton = dialog.findViewById(R.id.ivDel)
        qrImage = dialog.findViewById(R.id.ivQr)
        confirmView = dialog.findViewById(R.id.tvConfirm)
        initView()
        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // 通过反射更新 DialogFragment 的显示状态，再自行添加到 FragmentManager
            val mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed[this] = false
            val mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe[this] = true
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object Factory {

        /**
         * Keeping the url in the arguments lets onCreateDialog read it again after the fragment is
         * recreated.
         */
        fun newInstance(url: String): AddQyWechatQrDialog {
            return AddQyWechatQrDialog().apply {
                val bundle = Bundle()
                bundle.putString("url", url)
                arguments = bundle
            }
        }
    }
}

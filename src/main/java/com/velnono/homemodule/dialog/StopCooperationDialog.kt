/*
 * A dialog that cannot be cancelled by the user and shows a QR image loaded from an optional "url"
 * argument; both of its buttons simply dismiss it. show is overridden to add the fragment through
 * a transaction committed with state loss allowed, after setting DialogFragment's private
 * mDismissed and mShownByMe flags by reflection, so that showing it after the host saved its state
 * does not throw.
 */
package com.velnono.homemodule.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.common.GlideImageLoader
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import com.velnono.homemodule.R

class StopCooperationDialog : DialogFragment(), ViewFinder by ViewBinderImpl() {
    private var tvCancel: TextView? = null
    private var tvConfirm: TextView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireActivity())
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Together with the outside-touch setting, this keeps the back key and outside touches
        // from closing the dialog, so only the two buttons can close it.
        isCancelable = false  // 禁止按返回键消失
        dialog.setCanceledOnTouchOutside(false)  // 触摸外部不消失
        dialog.setContentView(R.layout.dialog_stop_cooperation)

        tvCancel = dialog.findViewById(R.id.tvCancel)
        tvConfirm = dialog.findViewById(R.id.tvConfirm)
        val qrImage = dialog.findViewById<ImageView>(R.id.ivQr)

        tvConfirm?.setOnClickListener {
            dismiss()
        }
        tvCancel?.setOnClickListener {
            dismiss()
        }

        val url = arguments?.getString("url")
        // With no URL or an empty one, the dialog is returned without loading any image.
        if (url.isNullOrEmpty()) {
            return dialog
        }

        qrImage?.setImageDrawable(null)
        // The non-null assertion requires that dialog_stop_cooperation contains ivQr.
        GlideImageLoader.loadUrlRgb565(requireActivity(), url, qrImage!!)
        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // 通过反射修改状态，避免状态保存后 show 抛出异常
            val field = DialogFragment::class.java.getDeclaredField("mDismissed")
            field.isAccessible = true
            field.set(this, false)
            val field2 = DialogFragment::class.java.getDeclaredField("mShownByMe")
            field2.isAccessible = true
            field2.set(this, true)
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // commitAllowingStateLoss avoids the IllegalStateException that commit throws once
            // state is saved.
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

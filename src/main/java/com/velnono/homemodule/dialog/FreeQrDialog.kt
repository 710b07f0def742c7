/*
 * Builds the QR dialog from its arguments. newInstance stores the URL in the fragment's arguments,
 * so onCreateDialog reads it back even after the fragment is recreated. onCreateDialog makes the
 * dialog non-cancelable, binds the views and calls initView. initView tags two views for
 * analytics, loads the image and wires the close, long-press and save actions. Both listeners are
 * read when an action happens, so they may be set after show.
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
import app.view.base.ViewFinder2 as ViewOwner

/**
 * Shows a QR image from a URL passed through newInstance. Only the delete icon closes it; a long
 * press on the QR, or the save button, is forwarded to an optional listener.
 */
class FreeQrDialog : DialogFragment(), ViewFinder {
    companion object {
        private const val KEY_URL = "url"

        fun newInstance(url: String): FreeQrDialog {
            val qrDialog = FreeQrDialog()
            val bundle = Bundle()
            bundle.putString(KEY_URL, url)
            qrDialog.arguments = bundle
            return qrDialog
        }
    }

    private var deleteListener: OnDeleteListener? = null

    private var ivDel: ImageView? = null
    private var ivQr: ImageView? = null
    private var tvConfirm: TextView? = null

    private var url: String? = null

    private var viewFinder: ViewBinderImpl = ViewBinderImpl()

    private var longClickListener: View.OnLongClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: AppCompatDialog = AppCompatDialog(requireActivity())
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        // Read here, before initView passes it to the image loader.
        url = arguments?.getString(KEY_URL)
        dialog.setContentView(R.layout.dialog_free_qr)
        ivDel = dialog.findViewById(R.id.ivDel)
        ivQr = dialog.findViewById(R.id.ivQr)
        tvConfirm = dialog.findViewById(R.id.tvConfirm)
        initView()
        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Sets DialogFragment's private show flags by reflection, then adds this fragment directly
        try {
            val mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed[this] = false

            val mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe[this] = true

            // commitAllowingStateLoss avoids the exception that commit throws after the host has
            // saved its state; a failed field lookup is caught and printed, and the fragment is
            // not added.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun onDeleteClick(view: View) {
        // Dismisses before notifying, the reverse of the order in the other dialogs; when
        // deleteListener is null, only the dismiss happens.
        dismiss()
        deleteListener?.onClick()
    }

    fun setDeleteListener(listener: OnDeleteListener?) {
        deleteListener = listener
    }

    fun setOnLongClickListener(listener: View.OnLongClickListener?) {
        longClickListener = listener
    }

    fun initView() {
        // The backslash escapes Kotlin's string template, so the property key is the literal
        // $element_content.
        AnalyticsHelper.setViewProperty(context, tvConfirm, "\$element_content", "保存企业微信二维码")
        AnalyticsHelper.setViewProperty(context, ivDel, "\$element_content", "关闭企业微信二维码弹框")
        // ivDel, ivQr and context must all be present here, or the !! operators throw.
        ivDel!!.setOnClickListener(this::onDeleteClick)
        GlideImageLoader.loadUrlRgb565(context!!, url, ivQr!!)
        ivQr?.setOnLongClickListener {
            return@setOnLongClickListener onQrLongClick(it)
        }
        // 保存 does what a long press on the QR does: the listener saves it.
        tvConfirm?.setOnClickListener { onQrLongClick(ivQr!!) }
    }

    /**
     * Returns true, which marks the long press as consumed whether or not a listener is set, and
     * the listener's own return value is ignored. The save button also passes ivQr, so the
     * listener receives the QR view in both cases.
     */
    private fun onQrLongClick(v: View): Boolean {
        longClickListener?.onLongClick(v)
        return true
    }

    interface OnDeleteListener {
        fun onClick()
    }

    override fun <T : View> findView(owner: ViewOwner, id: Int): T? {
        return viewFinder.findView(owner, id)
    }
}

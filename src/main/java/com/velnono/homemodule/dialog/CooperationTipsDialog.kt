/*
 * Shows a modal tips dialog with confirm and cancel buttons and an optional QR image whose URL
 * comes from the fragment arguments. onCreateDialog builds the dialog, binds the views into fields
 * and loads the image. It then calls initView to attach the button handlers. Each button reports
 * to an optional OnTipsActionListener and then dismisses. show adds the fragment with a commit
 * that tolerates state loss, and findView hands lookups to a ViewBinderImpl.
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
import app.common.GlideImageLoader
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import app.view.base.ViewFinder2 as ViewOwner

class CooperationTipsDialog : DialogFragment(), ViewFinder {
    companion object {
        private const val KEY_URL = "url"
    }

    /**
     * Read when a button is clicked, so it can be set after show; while it is null the buttons
     * only dismiss.
     */
    private var listener: OnTipsActionListener? = null

    private var tvCancel: TextView? = null
    private var tvConfirm: TextView? = null
    private var tvTips1: TextView? = null
    private var tvTips2: TextView? = null
    private var tvTips3: TextView? = null
    private var tvTips4: TextView? = null
    private var tvTips5: TextView? = null

    private var viewFinder: ViewBinderImpl = ViewBinderImpl()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: AppCompatDialog = AppCompatDialog(requireActivity())
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Together with the next line, neither the back key nor a tap outside closes the dialog,
        // so only confirm or cancel can close it.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.dialog_cooperation_tips)
        tvCancel = dialog.findViewById(R.id.tvCancel)
        tvConfirm = dialog.findViewById(R.id.tvConfirm)
        tvTips1 = dialog.findViewById(R.id.tvTips1)
        tvTips2 = dialog.findViewById(R.id.tvTips2)
        tvTips3 = dialog.findViewById(R.id.tvTips3)
        tvTips4 = dialog.findViewById(R.id.tvTips4)
        tvTips5 = dialog.findViewById(R.id.tvTips5)
        val ivQr: ImageView? = dialog.findViewById(R.id.ivQr)
        val url: String? = arguments?.getString(KEY_URL)
        // A null or empty URL skips loading and leaves ivQr as the layout defines it; otherwise
        // ivQr must exist in the layout or the !! throws.
        if (!url.isNullOrEmpty()) {
            GlideImageLoader.loadUrlRgb565(requireActivity(), url, ivQr!!)
        }
        // This call must follow the findViewById calls: if it ran earlier, tvConfirm and tvCancel
        // would still be null and the safe calls would attach no handlers.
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

            // commitAllowingStateLoss lets the add go through after the host has saved its state,
            // where commit would throw; if either field lookup fails, the catch only prints and
            // nothing is added.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun onConfirmClick(view: View) {
        listener?.onConfirm()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        listener?.onCancel()
        dismiss()
    }

    fun initView() {
        tvConfirm?.setOnClickListener {
            onConfirmClick(it)
        }
        tvCancel?.setOnClickListener {
            onCancelClick(it)
        }
    }

    fun setListener(listener: OnTipsActionListener?) {
        this.listener = listener
    }

    interface OnTipsActionListener {
        fun onConfirm()
        fun onCancel()
    }

    override fun <T : View> findView(owner: ViewOwner, id: Int): T? {
        return viewFinder.findView(owner, id)
    }
}

/*
 * Shows a dialog with a phone option, an online contact option and a close icon. onCreateDialog
 * inflates the layout, looks up the three views and wires their clicks directly. The phone and
 * online choices report to an optional CustomerServiceListener and then dismiss; the close icon
 * only dismisses. show adds the fragment with a commit that tolerates state loss, and findView
 * delegates to a ViewBinderImpl.
 */
package com.velnono.homemodule.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.velnono.homemodule.R
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import app.view.base.ViewFinder2 as ViewOwner

/**
 * Sets the title that the Sensors Data SDK attaches to this fragment when it records page events.
 */
@SensorsDataFragmentTitle(title = "联系客服弹窗")
class CustomerServiceSelDialog : DialogFragment(), ViewFinder {

    private var ivClose: ImageView? = null
    private var llPhone: LinearLayout? = null
    private var llOnline: LinearLayout? = null

    private var listener: CustomerServiceListener? = null

    private var viewFinder: ViewBinderImpl = ViewBinderImpl()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: AppCompatDialog = AppCompatDialog(requireActivity())
        val window = dialog.window
        // isCancelable is left unchanged here, unlike the other dialogs, so the default cancel
        // behavior applies, and a cancel calls no listener method.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_customer_service_sel)
        ivClose = dialog.findViewById(R.id.ivClose)
        llPhone = dialog.findViewById(R.id.llPhone)
        llOnline = dialog.findViewById(R.id.llOnline)

        llPhone?.setOnClickListener {
            onPhoneClick(it)
        }
        llOnline?.setOnClickListener {
            onOnlineClick(it)
        }
        ivClose?.setOnClickListener {
            onCloseClick(it)
        }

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

            // commitAllowingStateLoss avoids the exception that commit throws once the host has
            // saved its state; if either field lookup fails, the catch only prints and the
            // fragment is not added.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun onPhoneClick(view: View) {
        listener?.onPhone()
        dismiss()
    }

    private fun onOnlineClick(view: View) {
        listener?.onOnline()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Until this is called, the phone and online rows only dismiss the dialog.
     */
    fun setListener(listener: CustomerServiceListener) {
        this.listener = listener
    }

    interface CustomerServiceListener {
        fun onPhone()
        fun onOnline()
    }

    override fun <T : View> findView(owner: ViewOwner, id: Int): T? {
        return viewFinder.findView(owner, id)
    }
}

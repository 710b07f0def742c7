/*
 * Shows a non-cancelable dialog that lists matching demand entries and is built entirely in
 * onCreateDialog. The URL and string list come from the arguments set by newInstance.
 * onCreateDialog sets the layout, looks up the views and only then calls initView, which relies on
 * those views already being assigned. The confirm button routes to confirmUrl only when the list
 * has items and the URL is non-empty, then dismisses in every case. show is overridden so the
 * fragment is added with a commit that tolerates saved state.
 */
package com.velnono.homemodule.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import app.view.base.ViewFinder2 as ViewOwner
import com.velnono.homemodule.R
import com.velnono.homemodule.adapter.MatchDemandDialogAdapter
import router.Router

class MatchDemandDialog : DialogFragment(), ViewFinder {
    companion object {
        fun newInstance(confirmUrl: String?, needList: ArrayList<String>?): MatchDemandDialog {
            val dialog = MatchDemandDialog()
            val bundle = Bundle()
            bundle.putString("confirmUrl", confirmUrl)
            bundle.putStringArrayList("needList", needList)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var confirmUrl: String? = null
    private var needList: ArrayList<String>? = null

    private var confirmView: TextView? = null
    private var descView: TextView? = null
    private var moreView: TextView? = null
    private var demandList: RecyclerView? = null

    /**
     * Created on first access, which is initView's assignment to the RecyclerView.
     */
    private val adapter by lazy { MatchDemandDialogAdapter() }

    private var dismissListener: DismissListener? = null

    private var viewBinder = ViewBinderImpl()

    override fun <T : View> findView(owner: ViewOwner, id: Int): T? = viewBinder.findView(owner, id)

    /**
     * The listener lives only in this field, so a fragment recreated by the system starts without
     * one.
     */
    fun setOnDismissListener(onDismissListener: DismissListener) {
        dismissListener = onDismissListener
    }

    /**
     * Every view is a nullable lookup, so a missing id silently skips its setup. The "more" label
     * is only made visible for two or more entries and is never hidden here. The description
     * embeds the list size.
     */
    fun initView() {
        demandList?.layoutManager = LinearLayoutManager(context)
        demandList?.adapter = adapter
        confirmView?.setOnClickListener {
            if (needList != null && needList!!.size > 0 && !confirmUrl.isNullOrEmpty()) {
                Router.getInstance().openUrl(activity, confirmUrl)
            }
            dismiss()
        }
        if (needList != null && needList!!.size > 1) {
            moreView?.visibility = View.VISIBLE
        }
        descView?.text = "有${needList?.size}位租客的需求与你的房源十分匹配，快把您的房子发给他吧"
        adapter.setNewData(needList)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireActivity())
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Together with setCanceledOnTouchOutside(false), this leaves the confirm button as the
        // user's only way to close the dialog.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.dialog_match_demand)

        confirmUrl = arguments?.getString("confirmUrl")
        needList = arguments?.getStringArrayList("needList")

        confirmView = dialog.findViewById(R.id.tvConfirm)
        descView = dialog.findViewById(R.id.tvDesc)
        moreView = dialog.findViewById(R.id.tvMore)
        demandList = dialog.findViewById(R.id.rvDemand)
        initView()
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Set DialogFragment's private state by reflection so the dialog can be added without a state check
            DialogFragment::class.java.getDeclaredField("mDismissed").apply { isAccessible = true }.set(this, false)
            DialogFragment::class.java.getDeclaredField("mShownByMe").apply { isAccessible = true }.set(this, true)
            // commitAllowingStateLoss lets the add go through even after the host's state has been
            // saved, where commit would throw.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Callback without arguments, invoked after the base onDismiss has run.
     */
    interface DismissListener {
        fun onDismiss()
    }
}

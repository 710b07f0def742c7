/*
 * Shows a three-line agreement message and, on confirm, submits the user's agreement to the
 * server. The layout is inflated through view binding in onCreateView, and the framework places it
 * in the styled AppCompatDialog from onCreateDialog. onViewCreated fills in the message, wires
 * both buttons and records that the dialog was shown. Confirm calls submitAgreement, which keeps a
 * loading dialog up during the request and, once the request answers, reports the outcome through
 * agreeListener.
 */
package com.velnono.homemodule.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import api.house.HomeApiService
import app.binding.DialogDailiaoAgreeBinding
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.component.BaseDialogFragment
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.CommonResp
import com.velnono.base.utils.RichTextHelper
import com.velnono.homemodule.R
import app.common.LoadingDialogUtil
import app.common.PrefsStore
import org.greenrobot.eventbus.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ui.request.BaseObserver

class DailiaoAgreeDialog : BaseDialogFragment() {

    private lateinit var binding: DialogDailiaoAgreeBinding
    private var agreeListener: ((Boolean) -> Unit)? = null

    /** Told true once the agreement is submitted, false when the dialog is closed without agreeing. */
    fun setOnAgreeListener(listener: (Boolean) -> Unit) { agreeListener = listener }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDailiaoAgreeBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun onCloseClick(view: View) {
        agreeListener?.invoke(false)
        dismiss()
    }

    /**
     * Does not dismiss: the dialog stays open until the request answers, and submitAgreement
     * decides whether it closes.
     */
    private fun onAgreeClick(view: View) {
        submitAgreement()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // appendText marks the commission sentence where it stands in the three-line message (it
        // adds no text), and colors it red_ff3e33.
        val richText = RichTextHelper.from(requireActivity(), "搞不定的租客交给我\n租客成交分你租金的20%为佣金\n你可随时查看聊天记录")
            .appendText("租客成交分你租金的20%为佣金")
            .setForegroundColorRes(R.color.red_ff3e33)
        richText.applyTo(binding.tvMessage)

        binding.tvCancel.setOnClickListener(this::onCloseClick)
        binding.tvConfirm.setOnClickListener(this::onAgreeClick)

        // Runs each time the view is created, so a recreated dialog records the showing again.
        PrefsStore.recordDailiaoDialogShown()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), R.style.CustomWidthFullDialog)
    }

    fun submitAgreement() {
        val dialog = LoadingDialogUtil.createLoadingDialog(requireActivity())
        dialog.show()
        // The request runs on the io scheduler and its callbacks run on the main thread, where the
        // toasts and dismiss calls must happen.
        HomeApiService.createService().submitStatus(mapOf("status" to "1"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                // A failed server response closes both dialogs and reports false, the same outcome
                // as closing without agreeing.
                override fun onFailure(resp: CommonResp<String>?) {
                    ToastUtil.show(resp?.msg)
                    dialog.dismiss()
                    dismiss()
                    agreeListener?.invoke(false)
                }

                override fun onSuccess(data: String?) {
                    // On success, the popup preference is turned off and an onGetPopStatus event
                    // with "1" is posted before both dialogs close and true is reported.
                    PrefsStore.setDailiaoPopupEnabled(false)
                    EventBus.getDefault().post(CommonBean("onGetPopStatus", "1"))
                    dialog.dismiss()
                    dismiss()
                    agreeListener?.invoke(true)
                }

                // Only the loading dialog closes here: the agreement dialog stays open and no
                // listener is called, so the user can press confirm again.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    dialog.dismiss()
                    // requireActivity throws once the fragment is detached, so the toast is shown
                    // only while an activity is attached and not finishing.
                    if (activity != null && activity?.isFinishing != true) {
                        ToastUtil.show(toErrorMessage(requireActivity(), throwable))
                    }
                }
            })
    }
}

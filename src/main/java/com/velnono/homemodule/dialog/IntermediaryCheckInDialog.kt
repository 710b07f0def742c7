/*
 * Shows a check-in dialog whose button opens a WeChat mini program, and offers a status submission
 * that closes the dialog once the server answers. A tap passes through ActionChecker before the
 * launch request is built. The submission runs submitStatus on an io thread and hands results on
 * the main thread to IntermediaryCheckInCallback. That callback holds both the loading dialog and
 * this fragment so it can close them. On success it also clears the stored pop-up flag and posts
 * an EventBus event.
 */
package com.velnono.homemodule.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import org.greenrobot.eventbus.EventBus
import api.house.HomeApiService
import app.binding.DialogIntermediaryCheckInBinding
import app.common.ActionChecker
import app.common.LoadingDialogUtil
import app.common.PrefsStore
import app.common.WeChatShareUtil
import app.ui.request.BaseObserver
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.component.BaseDialogFragment
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.CommonResp
import com.velnono.homemodule.R
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class IntermediaryCheckInDialog : BaseDialogFragment() {
    private lateinit var binding: DialogIntermediaryCheckInBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Returns an AppCompatDialog themed with CustomDialog, so the window styling comes from
        // that style rather than the default dialog theme.
        return androidx.appcompat.app.AppCompatDialog(requireContext(), R.style.CustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        binding = DialogIntermediaryCheckInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btvCheckIn.setOnClickListener {
            // The launch happens only when ActionChecker.isAllowed() returns true; otherwise the
            // tap does nothing.
            if (ActionChecker.isAllowed()) {
                openMiniProgram("/pages/teams/join?from=app&cityId=1")
            }
        }
    }

    fun openMiniProgram(url: String) {
        val req = WXLaunchMiniProgram.Req()
        req.userName = "gh_xxxxxxxxxxxx"
        req.path = url
        // Targets the release build of the mini program, opening the path exactly as the caller
        // passed it.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        WeChatShareUtil.launchMiniProgram(requireContext(), req)
    }

    fun loadCheckInStatus() {
        val loadingDialog = LoadingDialogUtil.createLoadingDialog(requireActivity())
        loadingDialog.show()

        // The loading dialog is shown before subscribing, and every callback path in
        // IntermediaryCheckInCallback dismisses it.
        HomeApiService.factory.get()
            .submitStatus(mapOf("status" to "1"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IntermediaryCheckInCallback(loadingDialog, this))
    }

    internal class IntermediaryCheckInCallback(
        private val dialog: Dialog,
        private val fragment: IntermediaryCheckInDialog
    ) : BaseObserver<String>() {

        override fun onSuccess(t: String?) {
            // The flag is cleared before the event is posted, so it already holds its new value
            // when subscribers receive onGetPopStatus.
            PrefsStore.setPopStatus(false)
            // 通知弹窗状态已更新
            EventBus.getDefault().post(CommonBean("onGetPopStatus", "1"))
            dialog.dismiss()
            fragment.dismiss()
        }

        override fun onFailure(t: CommonResp<String>?) {
            ToastUtil.show(t?.msg)
            dialog.dismiss()
            fragment.dismiss()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            dialog.dismiss()
            // On a thrown error only the loading dialog closes and this dialog stays open. The
            // toast is skipped when the fragment is detached or its activity is finishing, because
            // requireActivity throws on a detached fragment.
            if (fragment.activity != null && fragment.activity?.isFinishing == false) {
                ToastUtil.show(toErrorMessage(fragment.requireActivity(), e))
            }
        }
    }
}

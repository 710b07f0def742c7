package app.house.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import api.ApiConfig
import app.common.ImageUtils
import app.common.LoadingDialogUtil
import app.common.PrefsStore
import app.common.VideoShareHelper
import app.house.api.HouseApi
import app.keys.AppConfig
import app.ui.request.LoadingObserver
import mvp.BasePresenter
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.trace.entity.FocusLocationDetailEntity
import com.velnono.homemodule.bean.ShareDataEntity
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import views.HouseShareView
import java.io.File

/**
 * Each method builds a HouseApi client and subscribes one of the nested observers below. The
 * observer passes a non-null result to the view.
 */
class HouseSharePresenter(v: HouseShareView) : BasePresenter<HouseShareView>(v), ShareView {

    /**
     * FocusDetailObserver runs the base onSubscribe, and so the loading UI, only when showLoading
     * is true.
     */
    override fun loadHouses(params: HashMap<String, String>, showLoading: Boolean) {
        ApiConfig.getClientRetrofit().create(HouseApi::class.java)
            .getCareConditionsHouseList(params)
            ?.compose(transformer())?.subscribe(
                FocusDetailObserver(
                    context,
                    showLoading,
                    this
                )
            )
    }

    /**
     * Sends deleteCareConditions. The view gets onDeleteSuccess only when the response body is
     * non-null.
     */
    override fun loadFilters(params: HashMap<String, String>) {
        ApiConfig.getClientRetrofit().create(HouseApi::class.java)
            .deleteCareConditions(params)
            ?.compose(transformer())
            ?.subscribe(ShareDataObserver(context, this))
    }

    /**
     * Requests share data for houseId. A null entity is dropped and the view is not called.
     */
    override fun showError(houseId: String) {
        ApiConfig.getClientRetrofit().create(HouseApi::class.java)
            .shareHouse(houseId)
            .compose(transformer())
            ?.subscribe(ShareDetailObserver(context, this))
    }

    @SuppressLint("CheckResult")
    override fun showShareUrl(url: String, title: String?) {
        val dialog: Dialog = LoadingDialogUtil.initLoadingDialogWithMsg(
            context,
            "下载中…"
        )
        // The dialog is shown before the download starts. Both the success and error branches
        // dismiss it.
        LoadingDialogUtil.showDialogSafely(dialog, context)
        ApiConfig.getClientRetrofit().create(HouseApi::class.java)
            .downloadFile(url)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .compose(transformer())
            .subscribe({ responseBody ->
                LoadingDialogUtil.dismissDialogSafely(dialog, context as Activity)

                // The name is the current millisecond count plus ".mp4". Downloads started in
                // different milliseconds get distinct files.
                val file: File = ImageUtils.writeResponseBody(
                    AppConfig.DOWNLOAD_DIR,
                    responseBody,
                    System.currentTimeMillis().toString() + ".mp4"
                )
                // Each download overwrites the one stored path, so this key only ever holds the
                // latest video.
                PrefsStore.put("share_tiktok_video_cache", file.absolutePath)
                VideoShareHelper.shareVideo(context!!, title, file.absolutePath)
            }, {
                // On failure nothing is written to prefs and no share is started.
                ToastUtil.showFailure("下载失败")

                LoadingDialogUtil.dismissDialogSafely(dialog, context as Activity)
            })
    }

    private class FocusDetailObserver(
        context: Context?,
        private val showLoading: Boolean,
        private val presenter: HouseSharePresenter
    ) : LoadingObserver<FocusLocationDetailEntity?>(context as Activity) {

        override fun onSubscribe(d: Disposable) {
            if (showLoading) {
                super.onSubscribe(d)
            }
        }

        override fun onSuccess(entity: FocusLocationDetailEntity?) {
            super.onSuccess(entity)
            if (entity != null) {
                presenter.view?.showFocusDetail(entity)
            }
        }
    }

    private class ShareDataObserver(
        context: Context?,
        private val presenter: HouseSharePresenter
    ) : LoadingObserver<String?>(context as Activity) {
        override fun onSuccess(s: String?) {
            super.onSuccess(s)
            if (s != null) {
                presenter.view?.onDeleteSuccess()
            }
        }
    }

    private class ShareDetailObserver(
        context: Context?,
        private val presenter: HouseSharePresenter
    ) : LoadingObserver<ShareDataEntity?>(context as Activity) {
        override fun onSuccess(entity: ShareDataEntity?) {
            super.onSuccess(entity)
            if (entity != null) {
                presenter.view?.showShareData(entity)
            }
        }
    }
}

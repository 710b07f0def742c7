/*
 * Presenter that sends HouseApi requests and hands the results to a HouseViewContract. Most
 * methods follow one path: create the HouseApi client, apply composeTransformer, subscribe with a
 * LoadingObserver built from context cast to Activity, and forward the body to the view. The
 * collect-list request also routes failures and errors to the view and derives two flags from
 * house_status and the list size. downloadVideo instead shows its own dialog, writes the response
 * to a file, stores the file's path and shares it.
 */
package app.house.presenter

import android.app.Activity
import android.app.Dialog
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.trace.entity.CollectHouseEntity
import com.velnono.homemodule.bean.ShareDataEntity
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import api.ApiConfig
import app.common.FileUtil
import app.common.LoadingDialogUtil
import app.common.PrefsStore
import app.common.StringUtils2
import app.common.VideoShareHelper
import app.house.api.HouseApi
import app.keys.AppConfig
import app.ui.common.LoadingViewHelper as LoadingViewComponent
import app.ui.request.LoadingObserver
import contract.HouseViewContract

class CollectPresenter(
    private var view: HouseViewContract,
    private val loadingViewComponent: LoadingViewComponent
) : mvp.BasePresenter<HouseViewContract>(view), HouseView {

    /**
     * Posts params to editHouseComment and passes a non-null string body to
     * onEditHouseCommentSuccess; a null body is ignored.
     */
    override fun fetchHouseInfo(params: HashMap<String, Any>) {
        ApiConfig.getClientRetrofit()
            .create(HouseApi::class.java)
            .editHouseComment(params)
            ?.compose(composeTransformer())
            ?.subscribe(object : LoadingObserver<String>(context as Activity) {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    data?.let { view.onEditHouseCommentSuccess(it) }
                }
            })
    }

    /**
     * Posts params to queryLandMobile and shows the returned entity only when it is non-null.
     */
    override fun fetchConnectMobile(params: HashMap<String, Any>) {
        ApiConfig.getClientRetrofit()
            .create(HouseApi::class.java)
            .queryLandMobile(params)
            ?.compose(composeTransformer())
            ?.subscribe(object : LoadingObserver<ConnectMobileEntity>(context as Activity) {
                override fun onSuccess(data: ConnectMobileEntity?) {
                    super.onSuccess(data)
                    data?.let { view.showConnectMobile(it) }
                }
            })
    }

    /**
     * The map allows null values, but every success path calls params["P"].toString().toInt() and
     * casts house_status to String. So P must be the text of an Int and house_status must be a
     * String, or onSuccess throws; a null P becomes "null" and fails to parse.
     */
    override fun fetchCollectList(params: HashMap<String, Any?>, showLoading: Boolean) {
        ApiConfig.getClientRetrofit()
            .create(HouseApi::class.java)
            .getCollectHouseList(params)
            .compose(composeTransformer())
            .subscribe(object : LoadingObserver<CollectHouseEntity>(context as Activity) {
                // A server-side failure reaches onCollectListFailed as its msg, or as an empty
                // string when either the response or msg is null.
                override fun onFailure(value: CommonResp<CollectHouseEntity>?) {
                    super.onFailure(value)
                    view.onCollectListFailed(value?.msg ?: "")
                }

                override fun onSuccess(data: CollectHouseEntity?) {
                    super.onSuccess(data)
                    // house_status decides the last two flags. "1" gives true, true. "0" with a
                    // list that StringUtils2.isEmpty reports as empty, or with fewer than ten
                    // items, gives true, false. Any other case gives false, true.
                    val hasMoreData = "1" == params["house_status"]
                    // Worked cases: P=2 with status "1" gives (2, list, "1", true, true). P=1 with
                    // status "0" and 4 items gives (1, list, "0", true, false). P=3 with status
                    // "0" and 10 items, or with status "2", reaches the final call with false,
                    // true.
                    if (hasMoreData) {
                        view.showCollectList(
                            params["P"].toString().toInt(),
                            data?.collect_list,
                            params["house_status"] as String,
                            true,
                            "1" == params["house_status"]
                        )
                        return
                    }
                    if ("0" == params["house_status"]) {
                        if (StringUtils2.isEmpty(data?.collect_list)) {
                            view.showCollectList(
                                params["P"].toString().toInt(),
                                data?.collect_list,
                                params["house_status"] as String,
                                true,
                                false
                            )
                            return
                        }
                        // A null list counts as size 0, so it also takes this branch.
                        if ((data?.collect_list?.size ?: 0) < 10) {
                            view.showCollectList(
                                params["P"].toString().toInt(),
                                data?.collect_list,
                                params["house_status"] as String,
                                true,
                                false
                            )
                            return
                        }
                    }
                    view.showCollectList(
                        params["P"].toString().toInt(),
                        data?.collect_list,
                        params["house_status"] as String,
                        false,
                        true
                    )
                }

                // Errors use the same callback as failures, with the throwable's toString as the
                // message.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    view.onCollectListFailed(throwable.toString())
                }

                // Later pages and silent reloads skip super.onSubscribe. params["P"] is compared
                // with the Int 1, so a page stored as the String "1" does not pass.
                override fun onSubscribe(disposable: Disposable) {
                    // 仅在 showLoading 为 true 且为第一页时交给父类处理
                    if (showLoading && params["P"] == 1) {
                        super.onSubscribe(disposable)
                    }
                }
            })
    }

    /**
     * Sends params to cancelCollectHouse and, on success, echoes params["position"] and type back
     * to onCancelCollectSuccess. position must be an Int or the cast throws. The body is not read,
     * so a null body still counts as success.
     */
    override fun fetchShareData(params: HashMap<String, Any>, type: Boolean) {
        ApiConfig.getClientRetrofit()
            .create(HouseApi::class.java)
            .cancelCollectHouse(params)
            .compose(composeTransformer())
            .subscribe(object : LoadingObserver<String>(context as Activity) {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    view.onCancelCollectSuccess(params["position"] as Int, type)
                }
            })
    }


    /**
     * Takes a house id, requests shareHouse with it and passes a non-null ShareDataEntity to
     * showShareData through viewOrNull, so nothing is shown when viewOrNull is null.
     */
    override fun showError(houseId: String) {
        ApiConfig.getClientRetrofit()
            .create(HouseApi::class.java)
            .shareHouse(houseId)
            .compose(composeTransformer())
            ?.subscribe(object : LoadingObserver<ShareDataEntity>(context as Activity) {
                override fun onSuccess(data: ShareDataEntity?) {
                    super.onSuccess(data)
                    data?.let {
                        viewOrNull?.apply {
                            showShareData(it)
                        }
                    }
                }
            })
    }

    /**
     * The dialog is created and shown before the request, and both callbacks dismiss it, so it
     * closes whether the download succeeds or fails.
     */
    override fun downloadVideo(url: String, title: String?) {
        // 显示加载对话框
        val loadingDialog: Dialog =
            LoadingDialogUtil.createLoadingDialogWithMessage(context, "下载中…")
        LoadingDialogUtil.showDialogSafely(loadingDialog, context)
        ApiConfig.getClientRetrofit()
            .create(HouseApi::class.java)
            .downloadFile(url)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .compose(composeTransformer())
            .subscribe(
                { response ->
                    // 下载结束
                    LoadingDialogUtil.dismissDialogSafely(loadingDialog, context as Activity)
                    // The file is named from the current time in milliseconds plus ".mp4", so each
                    // download gets a fresh name. Its absolute path is saved under
                    // share_tiktok_video_cache before sharing, and context!! throws if context is
                    // null at that point.
                    val path = FileUtil.writeResponseBody(
                        AppConfig.DOWNLOAD_PATH,
                        response,
                        System.currentTimeMillis().toString() + ".mp4"
                    )
                    PrefsStore.put("share_tiktok_video_cache", path.absolutePath)
                    VideoShareHelper.shareVideo(context!!, title, path.absolutePath)
                },
                { throwable: Throwable ->
                    ToastUtil.show("下载失败")
                    // 下载结束
                    LoadingDialogUtil.dismissDialogSafely(loadingDialog, context as Activity)
                })
    }


}

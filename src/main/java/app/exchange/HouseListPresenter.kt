/*
 * Drives the house list screen. Each method builds a HomeApiService request from the shared
 * Retrofit instance and ties it to the presenter lifecycle with bindLifecycle. Results go back to
 * the HouseListView through the nullable view reference. Paging travels in the caller's params map
 * under the key P, and page 1 is handled specially for loading display and recommendation marking.
 * Share loading and video download cast context to Activity, so they need an Activity-hosted
 * presenter.
 */
package app.exchange

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import api.ApiConfig
import api.house.HomeApiService
import app.common.CityUtil
import app.common.ImageUtils
import app.common.LoadingDialogUtil
import app.common.PrefsStore
import app.common.StringUtils2
import app.common.VideoShareHelper
import app.keys.AppConfig
import app.ui.common.LoadingViewHelper
import app.ui.request.BaseListObserver
import app.ui.request.BaseObserver
import app.ui.request.LoadingObserver
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.AdEntity
import com.velnono.base.entity.CommonResp
import com.velnono.homemodule.bean.HouseListBean
import com.velnono.homemodule.bean.HouseResBean
import com.velnono.homemodule.bean.ShareDataEntity
import home.view.HouseListView
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import mvp.BasePresenter

class HouseListPresenter(
    mView: HouseListView,
    private val loadingViewComponent: LoadingViewHelper
) : BasePresenter<HouseListView>(mView), HouseListContract {

    override fun loadHouseList(
        params: MutableMap<String, Any>,
        showLoading: Boolean,
        hasFilter: Boolean,
    ) {
        // This mutates the caller's map: city_id is added, and the refresh and has_filter keys are
        // stripped so they never reach the request.
        val cityId: String = CityUtil.getCityId()
        params["city_id"] = cityId
        params.remove("refresh")
        params.remove("has_filter")
        // The cast lets null entries be dropped even though the map type declares non-null values.
        @Suppress("UNCHECKED_CAST") (params as MutableMap<String, Any?>).values.removeAll { it == null } // Retrofit refuses null form values (户型 has no section_id)
        //过滤条件
        val house =
            ApiConfig.getRetrofit().create(HomeApiService::class.java).getHouseList(params)
        house.compose(bindLifecycle())
            .subscribe(object : BaseListObserver<HouseListBean?>(loadingViewComponent) {

                override fun onSubscribe(d: Disposable) {
                    // Base subscription handling, from the observer built with
                    // loadingViewComponent, runs only for a first page with showLoading set. P
                    // must hold the Int 1, so a String "1" does not match.
                    if (showLoading && params["P"] == 1) {
                        super.onSubscribe(d)
                    }
                }

                public override fun onSuccess(bean: HouseListBean?) {
                    super.onSuccess(bean)


                    // A null bean shows nothing. The second argument flags a sparse filtered
                    // result: with hasFilter true, 7 items or an empty list give true and 12 items
                    // give false; without a filter it is always false.
                    if (bean != null) {
                        //有筛选条件且列表为空或不足10条
                        if (hasFilter && (!StringUtils2.isNotEmpty(bean.list) || (bean.list.size < 10))) {
                            view?.showHouseItems(bean, true)
                        } else {
                            view?.showHouseItems(bean, false)
                        }
                    }
                }

                override fun onFailure(resp: CommonResp<HouseListBean?>?) {
                    super.onFailure(resp)
                }
            })
    }

    override fun loadRecommendList(
        params: MutableMap<String, Any>) {
        val recommendList =
            ApiConfig.getRetrofit().create(HomeApiService::class.java).getRecommendList(params)
        recommendList.compose(bindLifecycle())
            .subscribe(object : BaseObserver<HouseListBean?>() {
                public override fun onSuccess(bean: HouseListBean?) {
                    if (bean != null) {
                        // On page 1 the first recommendation is flagged as the first result, and
                        // that element must be a HouseResBean for the cast to succeed. The bean
                        // still reaches the view when rec_list is empty.
                        if (StringUtils2.isNotEmpty(bean.rec_list)) {
                            if (params["P"] == 1) {
                                (bean.rec_list[0] as HouseResBean).set_first_res(true)
                            }

                        }

                        view?.showHouseItem(bean)
                    }
                }

                // The empty override leaves recommendation failures with no visible handling.
                override fun onFailure(resp: CommonResp<HouseListBean?>?) {}
            })
    }


    override fun loadShareData(houseId: String) {
        val share =
            ApiConfig.getRetrofit().create(HomeApiService::class.java).getShareId(houseId)
        share.compose(bindLifecycle())
            ?.subscribe(object :
                LoadingObserver<ShareDataEntity?>(context as Activity) {
                public override fun onSuccess(entity: ShareDataEntity?) {
                    super.onSuccess(entity)
                    if (entity != null) view?.showShare(entity)
                }
            })
    }

    @SuppressLint("CheckResult")
    override fun downloadVideo(url: String, title: String?) {
        // The dialog is shown before the request starts and is dismissed on both the success and
        // the error path.
        val dialog: Dialog = LoadingDialogUtil.createLoadingDialogWithMessage(context, "下载中…")
        LoadingDialogUtil.showDialogSafely(dialog, context)
        val api = ApiConfig.getRetrofit().create(HomeApiService::class.java).downloadFile(url)
        // Subscription and observation both use the io scheduler, so the file write and the share
        // call run off the main thread.
        api.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .compose(bindLifecycle())
            .subscribe({body ->
                LoadingDialogUtil.dismissDialogSafely(dialog, context as Activity)
                // The file is named from the current epoch milliseconds plus .mp4, so each
                // download gets its own name in DOWNLOAD_DIR.
                val file =
                    ImageUtils.writeResponseBody(
                        AppConfig.DOWNLOAD_DIR,
                        body,
                        System.currentTimeMillis().toString() + ".mp4"
                    )
                // The saved path is stored under share_tiktok_video_cache before the share starts.
                PrefsStore.putString(
                    "share_tiktok_video_cache",
                    file.absolutePath
                )
                VideoShareHelper.shareVideo(context!!, title, file.absolutePath)
            },{
                    // On error only the toast and the dialog dismissal happen, and no file is
                    // written.
                    throwable-> ToastUtil.show("下载失败")
            LoadingDialogUtil.dismissDialogSafely(dialog, context as Activity)
            })
    }


    override fun loadAds(type: String) {
        val adInfo =
            ApiConfig.getRetrofit().create(HomeApiService::class.java).getAdInfo(type)
        // Ads reach the view only when ad_list is non-empty, and failures get no handling.
        adInfo?.compose(bindLifecycle())
            ?.subscribe(object : BaseObserver<AdEntity?>() {
                public override fun onSuccess(entity: AdEntity?) {
                    if (StringUtils2.isNotEmpty(entity?.ad_list)) {
                        view?.showAd(entity!!)
                    }
                }

                override fun onFailure(resp: CommonResp<AdEntity?>?) {}
            })
    }
}

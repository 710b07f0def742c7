/*
 * Presenter for a house detail screen: each override builds a parameter map from its arguments,
 * creates a HomeApiService (or HouseApi) client from ApiConfig's Retrofit, binds the call to the
 * presenter lifecycle with lifecycleTransformer, and forwards the result to HouseDetailView.
 * Progress is shown in one of three ways: a LoadingObserver given the host Activity, a
 * LoadingDialogUtil dialog that the method dismisses in every terminal callback, or a
 * BaseListObserver driving the injected LoadingViewHelper. The only mutable state is the flag that
 * limits the act_type "2" check to one send per presenter instance. The view is nullable and read
 * with ?., so a callback that arrives while it is null updates nothing.
 */
package app.exchange

import android.annotation.SuppressLint
import android.app.Activity
import api.ApiConfig
import api.house.HomeApiService
import app.common.ImageUtils
import app.common.StringUtils2 as ListUtil
import app.common.LoadingDialogUtil
import app.common.PrefsStore
import app.common.VideoShareHelper
import app.common.asActivity
import app.keys.AppConfig
import app.network.HouseApi
import app.ui.common.LoadingViewHelper
import app.ui.request.BaseListObserver
import app.ui.request.BaseObserver
import app.ui.request.LoadingObserver
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.AdEntity
import com.velnono.base.entity.CommonResp
import com.velnono.base.entity.FaceVerifyInfo
import com.velnono.base.entity.ReceiveHouseTaskEntity
import com.velnono.base.entity.ShareEntity
import com.velnono.base.entity.XiejuWxInfo
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.homemodule.bean.FeedbackTypeInfo
import com.velnono.homemodule.bean.HouseDetailBean
import com.velnono.homemodule.bean.HouseDetailChatInfo
import com.velnono.homemodule.bean.HouseFaqData
import com.velnono.homemodule.bean.HouseFaqVip
import com.velnono.homemodule.bean.LandMobile
import com.velnono.homemodule.bean.OtherHouseList
import com.velnono.homemodule.bean.OtherRoomHouseList
import com.velnono.homemodule.bean.SaveHousePackageBean
import com.velnono.homemodule.bean.ShareDataEntity
import com.velnono.homemodule.bean.ShareQrCodeResp
import com.velnono.homemodule.bean.UserCheckHouseResp
import com.velnono.homemodule.bean.UserStatusBean
import io.reactivex.schedulers.Schedulers
import mvp.BasePresenter
import home.view.HouseDetailView
import java.io.File

/**
 * loadingViewComponent is used only by showSubmitInfo, where BaseListObserver drives it during the
 * main detail load; all other methods use dialogs or LoadingObserver instead.
 */
class HouseDetailPresenter(view: HouseDetailView, private val loadingViewComponent: LoadingViewHelper) :
    BasePresenter<HouseDetailView>(view), IHouseDetailPresenter {

    // The act_type "2" house check is reported only once per presenter.
    private var hasSentCheckTypeTwo = false
    /**
     * Sends collectHouse with need_return_info (only when non-null) and house_id, then passes the
     * returned string to showHouseCode, with null turned into "".
     */
    override fun showHouseInfo(houseId: String, needReturnInfo: String?) {
        val paramsMap: MutableMap<String, Any> = LinkedHashMap()
        if (needReturnInfo != null) {
            paramsMap["need_return_info"] = needReturnInfo
        }
        paramsMap["house_id"] = houseId
        // asActivity converts the presenter context for LoadingObserver, which shows its progress
        // against that Activity.
        val activity = context.asActivity()
        // collectHouse's result is treated as nullable, so with ?. a null result means nothing is
        // subscribed and no callback ever runs.
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .collectHouse(paramsMap)
            ?.compose(lifecycleTransformer())
            ?.subscribe(object : LoadingObserver<String>(activity) {
                override fun onSuccess(houseCode: String?) {
                    // super.onSuccess runs before the view update so LoadingObserver's own success
                    // handling is not skipped; the same pattern repeats in every LoadingObserver
                    // override below.
                    super.onSuccess(houseCode)
                    view?.showHouseCode(houseCode.orEmpty())
                }
            })
    }

    /**
     * Looks up the landlord mobile for the house without any progress indicator; on failure the
     * server msg is toasted, and on success land_mobile, which may be null, goes to
     * showErrorMessage.
     */
    override fun showPhone(houseId: String) {
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .checkLandRealMobile(houseId)
            .compose(lifecycleTransformer())
            .subscribe(object : BaseObserver<LandMobile>() {
                override fun onFailure(resp: CommonResp<LandMobile>?) {
                    ToastUtil.showToast(resp?.msg)
                }

                override fun onSuccess(mobile: LandMobile?) {
                    view?.showErrorMessage(mobile?.land_mobile)
                }

                // Only delegates to BaseObserver, so error handling is the same as if this
                // override were absent.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                }

            })
    }

    /**
     * Requests feedback types with the fixed flags is_house_detail "1" and from "42" next to the
     * house id; the values are sent as strings.
     */
    override fun showAddress(houseId: String) {
        val requestParams = HashMap<String, Any>()
        requestParams["house_id"] = houseId
        requestParams["is_house_detail"] = "1"
        requestParams["from"] = "42"

        val activity = context.asActivity()
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .getFeedbackType(requestParams)
            ?.compose(lifecycleTransformer())
            ?.subscribe(object : LoadingObserver<FeedbackTypeInfo>(activity) {
                override fun onSuccess(info: FeedbackTypeInfo?) {
                    super.onSuccess(info)
                    // A null body is dropped, so the view is not told about an empty result.
                    if (info != null) {
                        view?.showFeedType(info)
                    }
                }
            })
    }

    /**
     * Calls sendPhoto for the house and hands a non-null ShareEntity to showShareEntity.
     */
    override fun showHint(houseId: String) {
        val activity = context.asActivity()
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .sendPhoto(houseId)
            ?.compose(lifecycleTransformer())
            ?.subscribe(object : LoadingObserver<ShareEntity>(activity) {
                override fun onSuccess(entity: ShareEntity?) {
                    super.onSuccess(entity)
                    // run executes only when entity is non-null, so a null body leaves the view
                    // untouched.
                    entity?.run {
                        view?.showShareEntity(entity)
                    }
                }
            })
    }

    /**
     * A new loading dialog is created and shown before subscribing, and onFailure, onSuccess and
     * onError each dismiss it, so every terminal path closes it.
     */
    override fun showAvatar(houseId: String) {
        val dialog = LoadingDialogUtil.createLoadingDialog(context)
        dialog.show()
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .getShareQrCode(mutableMapOf("house_id" to houseId))
            .compose(lifecycleTransformer())
            .subscribe(object : BaseObserver<ShareQrCodeResp?>() {
                override fun onFailure(resp: CommonResp<ShareQrCodeResp?>?) {
                    ToastUtil.showToast(resp?.msg)
                    dialog.dismiss()
                }

                override fun onSuccess(resp: ShareQrCodeResp?) {
                    // qr_code_url may be null here and is passed through to the view as is.
                    view?.showPhone(resp?.qr_code_url)
                    dialog.dismiss()
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    dialog.dismiss()
                }
            })
    }

    /**
     * Sends sevenDayNotAlertNewHouse with need_return_info only when it is non-null; the returned
     * string is ignored, so the user sees only LoadingObserver's feedback.
     */
    override fun showStatus(needReturnInfo: String?) {
        val paramsMap: MutableMap<String, Any> = LinkedHashMap()
        if (needReturnInfo != null) {
            paramsMap["need_return_info"] = needReturnInfo
        }
        val activity = context.asActivity()
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .sevenDayNotAlertNewHouse(paramsMap)
            ?.compose(lifecycleTransformer())
            ?.subscribe(object : LoadingObserver<String>(activity) {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                }
            })

    }

    /**
     * Requests user info with house_id and a fixed source "2"; a non-null UserStatusBean goes to
     * showUserStatus.
     */
    override fun showTitle(houseId: String) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["house_id"] = houseId
        map["source"] = "2"
        val activity = context.asActivity()
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java).getUserInfo(map)
            .compose(lifecycleTransformer())
            ?.subscribe(object : LoadingObserver<UserStatusBean?>(activity) {
                override fun onSuccess(bean: UserStatusBean?) {
                    super.onSuccess(bean)
                    if (bean != null) {
                        view?.showUserStatus(bean)
                    }
                }
            })
    }

    /**
     * Counterpart of showDistrict: calls vipHideHouseCancel under a dialog, and on success asks
     * the view to refresh instead of resetting state; every terminal callback dismisses the
     * dialog.
     */
    override fun showPrice(houseId: String) {
        val dialog = LoadingDialogUtil.initLoadingDialogWithMsg(context, "取消保护中...")
        dialog.show()
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .vipHideHouseCancel(mutableMapOf("house_id" to houseId))
            .compose(lifecycleTransformer())
            .subscribe(object : BaseObserver<String?>() {
                override fun onFailure(resp: CommonResp<String?>?) {
                    ToastUtil.showToast(resp?.msg)
                    dialog.dismiss()
                }

                override fun onSuccess(result: String?) {
                    view?.onRefresh()
                    dialog.dismiss()
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    dialog.dismiss()
                }
            })
    }

    /**
     * Fetches face-verification signing data with no parameters and hands a non-null
     * FaceVerifyInfo to showFaceVerify; showRange reports the verification outcome back to the
     * server.
     */
    override fun showEmptyState() {
        val activity = context.asActivity()
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .getSignTencentFaceVerify()
            .compose(lifecycleTransformer())
            ?.subscribe(object : LoadingObserver<FaceVerifyInfo?>(activity) {
                override fun onSuccess(info: FaceVerifyInfo?) {
                    super.onSuccess(info)
                    if (info != null) {
                        view?.showFaceVerify(info)
                    }
                }
            })
    }


    /**
     * Fires up to two independent requests: saveHousePackage on every call, and userCheckHouse
     * with act_type "2" only on the first call where needCheckTypeTwo is true. Nothing orders the
     * two responses.
     */
    override fun showContact(houseId: String, needReturnInfo: String?, needCheckTypeTwo: Boolean) {
        val paramsMap: MutableMap<String, Any> = LinkedHashMap()
        paramsMap["house_id"] = houseId
        if (needReturnInfo != null) {
            paramsMap["need_return_info"] = needReturnInfo
        }
        val activity = context.asActivity()
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .saveHousePackage(paramsMap)
            .compose(lifecycleTransformer())
            .subscribe(object : LoadingObserver<SaveHousePackageBean?>(activity) {
                override fun onSuccess(bean: SaveHousePackageBean?) {
                    super.onSuccess(bean)
                    // A null package bean ends the callback without touching the view.
                    if (bean == null) {
                        return
                    }
                    view?.showSavePackage(bean)
                }
            })

        // The flag is set before the request is sent, so a failed send is not retried, and a
        // second call made while the first is in flight cannot send it twice. Example: calls with
        // needCheckTypeTwo true, false, true send the check only on the first call, while all
        // three save the package.
        if (needCheckTypeTwo && !hasSentCheckTypeTwo) {
            hasSentCheckTypeTwo = true
            ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
                .userCheckHouse(mutableMapOf(
                    "house_id" to houseId,
                    "act_type" to "2"
                ))
                .compose(lifecycleTransformer())
                .subscribe(CheckTypeTwoObserver())

        }

    }

    /**
     * Reports an act_type "1" house check on every call, with no de-duplication;
     * CheckTypeOneObserver discards the outcome.
     */
    override fun showArea(houseId: String) {
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .userCheckHouse(mutableMapOf(
                "house_id" to houseId,
                "act_type" to "1"
            ))
            .compose(lifecycleTransformer())
            .subscribe(CheckTypeOneObserver())
    }

    /**
     * The result of submitStatus is ignored. On success the view gets back the status and bean
     * that were passed in.
     */
    override fun showUserStatus(status: String, userStatus: UserStatusBean) {
        // Unlike the other request maps, this one is typed String to String and holds only the
        // status key.
        val map = HashMap<String, String>()
        map["status"] = status
        val activity = context.asActivity()
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java).submitStatus(map)
            .compose(lifecycleTransformer())
            ?.subscribe(object : LoadingObserver<String>(activity) {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    view?.showUserStatusForKey(status, userStatus)
                }
            })

    }

    /**
     * Mirrors showHouseInfo's parameter building, but calls cancelCollectHouse and sends the
     * returned string to showMessage, with null turned into "".
     */
    override fun showSubtitle(houseId: String, needReturnInfo: String?) {
        val paramsMap: MutableMap<String, Any> = LinkedHashMap()
        if (needReturnInfo != null) {
            paramsMap["need_return_info"] = needReturnInfo
        }
        paramsMap["house_id"] = houseId
        val activity = context.asActivity()
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .cancelCollectHouse(paramsMap)
            ?.compose(lifecycleTransformer())
            ?.subscribe(object : LoadingObserver<String?>(activity) {
                override fun onSuccess(houseCode: String?) {
                    super.onSuccess(houseCode)
                    view?.showMessage(houseCode.orEmpty())
                }
            })
    }

    /**
     * Requests chat info through onlineIm, adding house_id first and need_return_info only when
     * non-null; a null response returns early without calling the view.
     */
    override fun showTag(houseId: String, needReturnInfo: String?) {
        val paramsMap: MutableMap<String, Any> = LinkedHashMap()
        paramsMap["house_id"] = houseId
        if (needReturnInfo != null) {
            paramsMap["need_return_info"] = needReturnInfo
        }
        val activity = context.asActivity()
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .onlineIm(paramsMap)
            .compose(lifecycleTransformer())
            .subscribe(object : LoadingObserver<HouseDetailChatInfo?>(activity) {
                override fun onSuccess(info: HouseDetailChatInfo?) {
                    super.onSuccess(info)
                    if (info == null) {
                        return
                    }
                    view?.showChatInfo(info)
                }
            })
    }

    /**
     * Loads the other-room list without progress feedback. The empty onFailure replaces
     * BaseObserver's failure hook, so a failure shows nothing, and on success the list is passed
     * on even when null.
     */
    override fun showType(houseId: String) {
        val map = mutableMapOf("house_id" to houseId)
        val observer = object : BaseObserver<OtherRoomHouseList>() {
            override fun onFailure(resp: CommonResp<OtherRoomHouseList>?) {
            }

            override fun onSuccess(list: OtherRoomHouseList?) {
                view?.showOtherRoomHouses(list)
            }
        }
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .getOtherRoomList(map)
            .compose(lifecycleTransformer())
            .subscribe(observer)
    }

    /**
     * Sends the face-verification outcome as status plus error_message; the server's reply is
     * ignored beyond LoadingObserver's own handling.
     */
    override fun showRange(status: String, msg: String) {
        val map = HashMap<String, Any>()
        map["status"] = status
        map["error_message"] = msg
        val activity = context.asActivity()
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .receiveTencentFaceVerifyResult(map)
            .compose(lifecycleTransformer())
            ?.subscribe(object : LoadingObserver<String>(activity) {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                }
            })
    }

    /**
     * Requests share data for the house; only a non-null ShareDataEntity reaches showShare.
     */
    override fun showTip(houseId: String) {
        val activity = context.asActivity()
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .getShareId(houseId)
            .compose(lifecycleTransformer())
            ?.subscribe(object : LoadingObserver<ShareDataEntity?>(activity) {
                override fun onSuccess(entity: ShareDataEntity?) {
                    super.onSuccess(entity)
                    if (entity != null) {
                        view?.showShare(entity)
                    }
                }
            })
    }

    /**
     * The caller builds the whole feedback map, which is forwarded untouched; the returned string
     * goes to showOrderNumber, with null turned into "".
     */
    override fun showFilter(params_map: HashMap<String, Any>) {
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .houseFeedback(params_map)
            ?.compose(lifecycleTransformer())?.subscribe(object : LoadingObserver<String?>(context.asActivity()) {
                override fun onSuccess(houseCode: String?) {
                    super.onSuccess(houseCode)
                    view?.showOrderNumber(houseCode.orEmpty())
                }
            })

    }

    /**
     * The suppression is needed because the Disposable returned by subscribe is dropped;
     * lifecycleTransformer is what ties the stream to the presenter's lifecycle.
     */
    @SuppressLint("CheckResult")
    override fun showError(videoUrl: String, shareTitle: String?) {
        val dialog = LoadingDialogUtil.initLoadingDialogWithMsg(context, "下载中…")
        LoadingDialogUtil.showDialogSafely(dialog, context)
        val compose = ApiConfig.getClientRetrofit().create(HomeApiService::class.java).downloadFile(videoUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .compose(lifecycleTransformer())
        compose.subscribe({
            // Casting context to Activity requires the presenter's context to be an Activity;
            // otherwise this throws ClassCastException inside the callback. The dialog is
            // dismissed before the write starts, so it does not stay open while the file is being
            // written.
            LoadingDialogUtil.dismissDialogSafely(dialog, context as Activity)
            val writeResponseBody: File = ImageUtils.writeResponseBody(
                AppConfig.videoDirectory, it,
                System.currentTimeMillis().toString() + ".mp4"
            )
            // The path is saved under the share_tiktok_video_cache key before sharing starts, so
            // it is stored even if the share step throws.
            PrefsStore.putString("share_tiktok_video_cache", writeResponseBody.absolutePath)
            // context!! requires a non-null context at callback time, or this throws.
            VideoShareHelper.shareVideo(context!!, shareTitle, writeResponseBody.absolutePath)
        },
        {
            // RxJava sends an exception thrown by the success consumer to this error consumer, so
            // a failed file write also ends here, and the dialog is then dismissed a second time
            // through dismissDialogSafely.
            ToastUtil.showErrorToast("下载失败")
            LoadingDialogUtil.dismissDialogSafely(dialog, context as Activity)
        })

    }

    /**
     * Calls receiveHouseTask with need_return_info (when non-null) and house_id, and forwards only
     * task_id to showNotice, doing nothing when either the entity or its task_id is null.
     */
    override fun showDetail(houseId: String, needReturnInfo: String?) {
        val paramsMap: MutableMap<String, Any> = LinkedHashMap()
        if (needReturnInfo != null) {
            paramsMap["need_return_info"] = needReturnInfo
        }
        paramsMap["house_id"] = houseId
        val activity = context.asActivity()
        ApiConfig.getClientRetrofit()
            .create(HomeApiService::class.java)
            .receiveHouseTask(paramsMap)
            ?.compose(lifecycleTransformer())
            ?.subscribe(object : LoadingObserver<ReceiveHouseTaskEntity?>(activity) {
                override fun onSuccess(entity: ReceiveHouseTaskEntity?) {
                    super.onSuccess(entity)
                    entity?.task_id?.run {
                        view?.showNotice(this)
                    }
                }
            })

    }

    /**
     * The caller supplies the full parameter map; a non-null ConnectMobileEntity is handed to
     * showConnectMobile.
     */
    override fun showSummary(params: Map<String, Any>) {
        val activity = context.asActivity()
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .getLandMobile(params)
            ?.compose(lifecycleTransformer())
            ?.subscribe(object : LoadingObserver<ConnectMobileEntity?>(activity) {
                override fun onSuccess(entity: ConnectMobileEntity?) {
                    super.onSuccess(entity)
                    entity?.run {
                        view?.showConnectMobile(this)
                    }

                }
            })
    }

    /**
     * Loads ad data for the given type without progress feedback and ignores failures; the banner
     * is shown only when ad_list is non-empty according to ListUtil.
     */
    override fun showMessage(type: String) {
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java).getAdData(type)
            .compose(lifecycleTransformer()).subscribe(object : BaseObserver<AdEntity?>() {
                override fun onSuccess(entity: AdEntity?) {
                    if (ListUtil.isNotEmpty(entity?.ad_list)) {
                        // entity!! relies on ListUtil.isNotEmpty returning false for a null list,
                        // which covers a null entity.
                        view?.showBanner(entity!!)
                    }
                }

                override fun onFailure(resp: CommonResp<AdEntity?>?) {
                }
            })

    }

    /**
     * Loads the FAQ answers for the house; failures are toasted, and on success data?.list, which
     * may be null, goes to the view.
     */
    override fun showBadge(houseId: String) {
        ApiConfig.getClientRetrofit()
            .create(HomeApiService::class.java).houseProblemAnswer(houseId)
            .compose(lifecycleTransformer())
            .subscribe(object : BaseObserver<HouseFaqData?>() {
                override fun onFailure(resp: CommonResp<HouseFaqData?>?) {
                    ToastUtil.showToast(resp?.msg)
                }
                override fun onSuccess(data: HouseFaqData?) {
                    view?.showFaqList(data?.list)
                }
            })
    }

    /**
     * Loads nearby houses in the same subdistrict with is_show_all fixed to "2". showLoading
     * chooses between a LoadingObserver with Activity progress and a silent BaseObserver whose
     * empty onFailure hides failures. Both pass from and showLoading back to the view, so it can
     * tell which kind of load produced the list.
     */
    override fun showSearchResult(houseId: String, from: String, showLoading: Boolean) {
        val map = mutableMapOf(
                "house_id" to houseId,
                "house_from" to from
        )
        map["is_show_all"] = "2"
        // The variable is declared as BaseObserver so either branch can be assigned; this compiles
        // only because LoadingObserver extends BaseObserver.
        var observer: BaseObserver<OtherHouseList>
        if (showLoading) {
            val activity = context.asActivity()
            observer = object : LoadingObserver<OtherHouseList>(activity) {
                override fun onSuccess(list: OtherHouseList?) {
                    super.onSuccess(list)
                    view?.showOtherHouses(list, from, showLoading)
                }
            }
        } else {
            observer = object : BaseObserver<OtherHouseList>() {
                override fun onFailure(resp: CommonResp<OtherHouseList>?) {
                }

                override fun onSuccess(list: OtherHouseList?) {
                    view?.showOtherHouses(list, from, showLoading)
                }
            }
        }

        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .houseDetailSubdistrictNearbyHouseList(map)
            .compose(lifecycleTransformer()).subscribe(observer)
    }

    /**
     * The only request made through HouseApi instead of HomeApiService; it takes no parameters and
     * hands a non-null result to the view.
     */
    override fun dismissDialog() {
        val activity = context.asActivity()
        ApiConfig
                .getClientRetrofit()
                .create(HouseApi::class.java)
                .getXiejuWxInfo()
                ?.compose(lifecycleTransformer())
                ?.subscribe(object : LoadingObserver<XiejuWxInfo?>(activity) {
                    override fun onSuccess(info: XiejuWxInfo?) {
                        super.onSuccess(info)
                        if (info != null) {
                            view?.showXiejuWx(info)
                        }
                    }
                })

    }

    /**
     * Checks FAQ membership for the house; failures are toasted, and on success the result, which
     * may be null, goes to showFaqVip.
     */
    override fun showCity(houseId: String) {
        ApiConfig.getClientRetrofit()
            .create(HomeApiService::class.java).houseProblemChecVip(houseId)
            .compose(lifecycleTransformer())
            .subscribe(object : BaseObserver<HouseFaqVip?>() {
                override fun onFailure(resp: CommonResp<HouseFaqVip?>?) {
                    ToastUtil.showToast(resp?.msg)
                }

                override fun onSuccess(vip: HouseFaqVip?) {
                    view?.showFaqVip(vip)
                }
            })

    }

    /**
     * Main detail load: sends house_id, pic_task, need_return_info, position and entrance, plus
     * the fixed location_url_type "1". It shows progress through BaseListObserver on
     * loadingViewComponent, and only a non-null bean reaches showHouseDetail.
     */
    override fun showSubmitInfo(
        houseId: String,
        pic_task: String,
        houseReturnInfo: String,
        positionInfo: String,
        entrance: String
    ) {
        val map1 = HashMap<String, Any>()
        map1["house_id"] = houseId
        map1["pic_task"] = pic_task
        map1["need_return_info"] = houseReturnInfo
        map1["position"] = positionInfo
        map1["entrance"] = entrance
        map1["location_url_type"] = "1"
        // Exact string match: entrance "27" adds from_trip and sends seven keys, while "5" or
        // "023" sends six.
        if (entrance == "23" || entrance == "27") {
            map1["from_trip"] = "1"
        }
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .houseDetail(map1)
            .compose(lifecycleTransformer())
            .subscribe(object : BaseListObserver<HouseDetailBean?>(loadingViewComponent) {
                override fun onSuccess(bean: HouseDetailBean?) {
                    super.onSuccess(bean)
                    if (bean != null) {
                        view?.showHouseDetail(bean)
                    }
                }
            })
    }

    /**
     * Counterpart of showPrice: calls vipHideHouse under a dialog and, on success, calls
     * resetState on the view; each terminal callback dismisses the dialog.
     */
    override fun showDistrict(houseId: String) {
        val dialog = LoadingDialogUtil.initLoadingDialogWithMsg(context,
                "保护中...")
        dialog.show()
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
                .vipHideHouse(mutableMapOf("house_id" to houseId))
                .compose(lifecycleTransformer())
                .subscribe(object : BaseObserver<String?>() {
                    override fun onFailure(resp: CommonResp<String?>?) {
                        ToastUtil.showToast(resp?.msg)
                        dialog.dismiss()
                    }

                    override fun onSuccess(result: String?) {
                        view?.resetState()
                        dialog.dismiss()
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        dialog.dismiss()
                    }
                })
    }


    /**
     * Receives the act_type "2" check and ignores both outcomes; the empty onFailure replaces
     * BaseObserver's failure hook. As a nested class without inner, it holds no reference to the
     * presenter.
     */
    private class CheckTypeTwoObserver : BaseObserver<UserCheckHouseResp>() {
        override fun onFailure(resp: CommonResp<UserCheckHouseResp>?) {

        }

        override fun onSuccess(resp: UserCheckHouseResp?) {

        }
    }

    /**
     * Same discard-everything observer for the act_type "1" check sent by showArea, and likewise
     * it holds no presenter reference.
     */
    private class CheckTypeOneObserver : BaseObserver<UserCheckHouseResp>() {
        override fun onFailure(resp: CommonResp<UserCheckHouseResp>?) {

        }

        override fun onSuccess(resp: UserCheckHouseResp?) {

        }
    }
}

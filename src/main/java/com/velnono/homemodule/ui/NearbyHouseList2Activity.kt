/*
 * Shows a paged list of other houses linked to one house, fetched 20 at a time through loadHouses.
 * Page 1 loads on start, on pull-to-refresh and on retry from the error view. Load-more asks for
 * the page after the last one that succeeded, which is held in the page field. Tapping a row opens
 * the house detail, a VIP page or the login page. The Douyin button runs fetchShareData, then
 * shareVideo, then downloadAndShare, and the WeChat button opens a share page; every request is
 * tied to the activity lifecycle.
 */
package com.velnono.homemodule.ui

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.ApiConfig
import api.house.HomeApiService
import app.common.ImageUtils
import app.common.LoadingDialogUtil
import app.common.PrefsStore
import app.common.StringUtils2
import app.common.UserInfoUtil
import app.common.VideoShareHelper
import app.keys.AppConfig
import app.ui.request.BaseObserver
import app.ui.request.LoadingObserver
import app.view.base.BaseView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.CommonResp
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltToolbar
import com.velnono.homemodule.R
import com.velnono.homemodule.adapter.HomeHouseListAdapter
import com.velnono.homemodule.bean.HouseResBean
import com.velnono.homemodule.bean.OtherHouseList
import com.velnono.homemodule.bean.ShareDataEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import app.douyin.DouYinApiFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import com.tbruyelle.rxpermissions2.RxPermissions
import router.NavigationHelper

/**
 * 同小区、周边三公里或同房东的其他房源列表
 */
class NearbyHouseList2Activity : BaseMvpActivity<NearbyHouseList2Activity.NoOpPresenter>() {

    /**
     * Starts empty. Page 1 results replace its data, and later pages are appended.
     */
    private val houseAdapter = HomeHouseListAdapter(ArrayList())
    /**
     * Read from the "house_id" intent extra and sent as house_id. A null value is sent as an empty
     * string.
     */
    private var houseId: String? = ""
    /**
     * Both the title and the house_from request parameter come from this value: "1" is the same
     * community, "2" is within three kilometres, and anything else, null included, means the
     * landlord's other rooms.
     */
    private var houseFrom: String? = ""

    /**
     * Keeps a loading dialog open while the video downloads, saves it as an .mp4 in
     * AppConfig.downloadDir and passes the saved path to VideoShareHelper.
     */
    @SuppressLint("CheckResult")
    private fun downloadAndShare(videoUrl: String?, description: String?) {
        val progressDialog = LoadingDialogUtil.createLoadingDialogWithMessage(this, "下载中…")
        LoadingDialogUtil.showDialogSafely(progressDialog, this)

        // The observeOn(io) before map keeps the file writing off the main thread. The later
        // observeOn moves only the result and the error to the main thread, where the dialog is
        // closed and the share starts.
        ApiConfig.getRetrofit().create(HomeApiService::class.java)
            .downloadFile(videoUrl)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .map { result: ResponseBody? ->
                val filePath = ImageUtils.writeResponseBody(
                    AppConfig.downloadDir,
                    result,
                    System.currentTimeMillis().toString() + ".mp4"
                )
                // The file name is the current time in milliseconds plus ".mp4", so each download
                // gets its own file unless two start in the same millisecond.
                filePath.absolutePath
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.bindLifecycle<String>())
            .subscribe(Consumer { path: String ->
                LoadingDialogUtil.dismissDialogSafely(progressDialog, this)

                // The path is stored before the share starts, so it is saved even if sharing fails
                // afterwards.
                PrefsStore.putString("share_tiktok_video_cache", path)
                VideoShareHelper.shareVideo(this@NearbyHouseList2Activity, description, path)
            }, Consumer { throwable: Throwable? ->
                ToastUtil.showError("下载失败")
                // The dialog is closed on both paths, so a failed download does not leave it open;
                // nothing is retried.
                LoadingDialogUtil.dismissDialogSafely(progressDialog, this)
            })
    }

    /**
     * Continues only when video_url is non-null and non-empty. It asks for both storage
     * permissions and downloads only if the combined result is true; share_id is passed as the
     * share description.
     */
    @SuppressLint("CheckResult")
    fun shareVideo(shareDataEntity: ShareDataEntity) {
        if (shareDataEntity.video_url?.isNotEmpty() == true) {
            RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(Consumer { aBoolean: Boolean? ->
                    if (aBoolean == true) {
                        this.downloadAndShare(shareDataEntity.video_url, shareDataEntity.share_id)
                    } else {
                        ToastUtil.show("请开启读写权限")
                    }
                })
        } else {
            ToastUtil.show("视频下载失败")
        }
    }

    /**
     * Fetches the share data for the house through a LoadingObserver. A null result stops after
     * super.onSuccess, and a non-null one goes on to shareVideo.
     */
    fun fetchShareData(houseId: String) {
        ApiConfig.getRetrofit().create(HomeApiService::class.java)
            .getShareData(houseId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.bindLifecycle<CommonResp<ShareDataEntity?>?>())
            ?.subscribe(object : LoadingObserver<ShareDataEntity?>(this@NearbyHouseList2Activity) {
                override fun onSuccess(shareDataEntity: ShareDataEntity?) {
                    super.onSuccess(shareDataEntity)
                    if (shareDataEntity != null) {
                        this@NearbyHouseList2Activity.shareVideo(shareDataEntity)
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BltStatusBarManager(this).setStatusBarTint(-0x1)

        val rvHouses = findViewById<RecyclerView>(R.id.rvHouses)
        rvHouses.setAdapter(houseAdapter)
        // The next page is computed from the page field, which changes only on success, so a
        // failed load-more asks for the same page again.
        houseAdapter.setOnLoadMoreListener({
                this.loadHouses(page + 1)
        }, rvHouses)

        // Both extras must be read before loadHouses(1) below, because the request map is built
        // from them.
        houseId = getIntent().getStringExtra("house_id")
        houseFrom = getIntent().getStringExtra("house_from")

        val toolbar = findViewById<BltToolbar>(R.id.toolbar)
        val titleRes: String?
        if (houseFrom == "1") { //同小区
            titleRes = "同小区房源"
        } else if (houseFrom == "2") {
            titleRes = "周边三公里房源"
        } else {
            titleRes = "该房东下的其他房间"
        }
        toolbar.setCustomTitle(titleRes)

        // Retrying from the error view restarts from page 1.
        loadingViewHelper.attachLoadingView(findViewById<SwipeRefreshLayout>(R.id.refreshLayout)) {
            this.loadHouses(1)
        }

        loadHouses(1)

        // Pull-to-refresh reloads page 1. The spinner is stopped in onSuccess when page 1 arrives.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            this.loadHouses(1)
        })

        houseAdapter.setOnItemClickListener(
            OnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                val houseBean = adapter?.getData()?.get(position) as HouseResBean
                // A member-only house with not_show "1" needs a VIP package. With vip_house_cnt 0
                // the user goes to the VIP centre, or to login if signed out, and the detail page
                // is not opened. Otherwise a toast says one package use is consumed and the detail
                // page opens.
                if (houseBean.is_member == "1") {
                    SensorsDataAPI.sharedInstance().track("vipMaskClickEvent")
                    if (houseBean.not_show == "1") {
                        if (houseBean.vip_house_cnt == 0) {
                            if (StringUtils2.isLogin(this@NearbyHouseList2Activity)) {
                                NavigationHelper.navigate(this@NearbyHouseList2Activity, "/OARUserInfoModule/vipCenterPage")
                            } else {
                                NavigationHelper.navigate(this@NearbyHouseList2Activity, "/OARUserInfoModule/presentLoginPage")
                            }
                            return@OnItemClickListener
                        } else {
                            ToastUtil.showInfo("消耗1套餐数")
                        }
                    }
                }
                val bundle = Bundle()
                bundle.putString("house_id", houseBean.house_id)
                bundle.putString("need_return_info", houseAdapter.getPageTitle())
                // The slot is counted within groups of ten, for example position 13 gives "1-4"
                // and position 0 gives "1-1".
                bundle.putString("position_info", "1-" + (position % 10 + 1))
                bundle.putString("entrance", "19")
                // Being signed in is judged by a non-empty user id. When signed out, the same
                // bundle goes to the login page with next_page_path naming the detail route.
                if (StringUtils2.isNotEmpty(UserInfoUtil.getUserId(this@NearbyHouseList2Activity))) {
                    NavigationHelper.navigateWithBundle(
                        this@NearbyHouseList2Activity,
                        "/OARHouseModule/goToHouseDetail",
                        bundle
                    )
                } else {
                    bundle.putString("next_page_path", "/OARHouseModule/goToHouseDetail")
                    NavigationHelper.navigateWithBundle(
                        this@NearbyHouseList2Activity,
                        "/OARUserInfoModule/presentLoginPage",
                        bundle
                    )
                }
            })

        houseAdapter.setOnItemChildClickListener(
            OnItemChildClickListener { adapter: BaseQuickAdapter<*, *>?, view: View, position: Int ->
                val entity =
                    houseAdapter.getData().get(position) as? HouseResBean
                if (view.getId() == R.id.tvSendTiktok) {
                    // Douyin sharing needs a login and the Douyin app installed, and it runs only
                    // when both the entity and its house_id are non-null.
                    if (!StringUtils2.isLogin(this@NearbyHouseList2Activity)) {
                        NavigationHelper.navigate(this@NearbyHouseList2Activity, "/OARUserInfoModule/presentLoginPage")
                        return@OnItemChildClickListener
                    }
                    val iddApi =
                        DouYinApiFactory.create(this@NearbyHouseList2Activity)
                    if (iddApi.isAppInstalled) {
                        entity?.let {
                            entity.house_id?.let { it1 -> fetchShareData(it1) }
                        }
                    } else {
                        ToastUtil.show("请先安装抖音")
                    }
                } else if (view.getId() == R.id.tvSendWechat) {
                    if (StringUtils2.isLogin(this@NearbyHouseList2Activity)) {
                        val bundle = Bundle()
                        // This route uses the key "houseId", while the detail route above uses
                        // "house_id".
                        bundle.putString("houseId", entity?.house_id)
                        NavigationHelper.navigateWithBundle(this@NearbyHouseList2Activity, "/OARHouseModule/shareHouseDetailPage", bundle)
                        return@OnItemChildClickListener
                    } else {
                        NavigationHelper.navigate(this@NearbyHouseList2Activity, "/OARUserInfoModule/presentLoginPage")
                    }
                }
            })
    }

    /**
     * The last page that loaded successfully; it starts at 1.
     */
    private var page = 1

    /**
     * The parameter page shadows the field, so the callbacks below test the requested page, not
     * the stored one.
     */
    private fun loadHouses(page: Int) {
        // Page and size are sent under both lower- and upper-case keys with the same values. The
        // size of 20 must match the end-of-list check below.
        val map = mapOf(
            "house_id" to (houseId ?: ""),
            "p" to page.toString(),
            "P" to page.toString(),
            "s" to "20",
            "S" to "20",
            "is_show_all" to "1",
            "house_from" to (houseFrom ?: "")
        )
        ApiConfig.getRetrofit().create(HomeApiService::class.java)
            .getOtherHouseList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindLifecycle())
            .subscribe(object : BaseObserver<OtherHouseList?>() {
                override fun onSuccess(otherHouseList: OtherHouseList?) {
                    // 记录已成功加载的页码，供加载更多时续页
                    this@NearbyHouseList2Activity.page = page
                    val houseBeans = otherHouseList?.houseResBeanList ?: emptyList()
                    val list = ArrayList<HouseResBean>(houseBeans)

                    // Page 1 replaces the list and shows the content view, and later pages are
                    // appended. The list is cast to the adapter's MultiItemEntity element type.
                    if (page == 1) {
                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                        loadingViewHelper.showContent()
                        houseAdapter.setNewData(list as List<MultiItemEntity>)
                    } else {
                        houseAdapter.addData(list as List<MultiItemEntity>)
                        houseAdapter.loadMoreComplete()
                    }
                    // A short page ends paging: after a full page of 20, a page of 7 ends the
                    // list. If the last page holds exactly 20, one more request returns 0 items
                    // and ends it.
                    if (list.size < 20) {
                        houseAdapter.loadMoreEnd()
                    }
                }

                // A failed page 1 shows the full error view. A failed later page only marks
                // load-more as failed, so the rows already loaded stay visible.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    if (page == 1) {
                        loadingViewHelper.showError()
                    } else {
                        houseAdapter.loadMoreFail()
                    }
                }

                // A server-reported failure gets the same page-based handling as a transport
                // error, without calling super.
                override fun onFailure(commonResp: CommonResp<OtherHouseList?>?) {
                    if (page == 1) {
                        loadingViewHelper.showError()
                    } else {
                        houseAdapter.loadMoreFail()
                    }
                }

                // Only page 1 requests, including refreshes, switch to the loading view. Load-more
                // uses the adapter footer instead.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    if (page == 1) {
                        loadingViewHelper.showLoading()
                    }
                }
            })
    }

    override fun onDetachView() {
    }

    /**
     * The layout must contain rvHouses, toolbar and refreshLayout, which onCreate looks up by id.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_nearby_house_list2
    }

    /**
     * Fills BaseMvpActivity's presenter type with empty lifecycle callbacks. createPresenter
     * returns a new one.
     */
    class NoOpPresenter : BaseView {
        override fun onViewAttached() {
        }

        override fun onDestroy() {
        }
    }

    override fun createPresenter(): NoOpPresenter {
        return NoOpPresenter()
    }
}

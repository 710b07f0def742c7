/*
 * Shows a paged list of houses fetched from the tourists API, first trying a one-shot location fix
 * so the first request can carry coordinates. onCreate builds the views and starts location. The
 * location listener, the loading view's retry hook, the search screen's result and the adapter's
 * load-more hook all call loadHouses, whose responses land in HouseListCallback. That callback
 * updates the shared pageNumber and needReturnInfo, and uses the full-screen loading, error and
 * content views for page 1 but the adapter's load-more states for later pages. A row's commission
 * button can return that house's id to the caller and close the screen, while other row children
 * open the house detail.
 */
package com.velnono.tourists.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import api.ApiConfig
import app.common.BundleUtil
import app.common.JsonUtils
import app.common.StringUtils2
import app.ui.common.LoadingViewHelper
import app.ui.request.BaseObserver
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.elvalio.baseui.dialog.BltMessageDialog
import com.velnono.base.entity.CommonResp
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.tourists.R
import com.velnono.tourists.adapter.PushCluesOtherHouseListAdapter
import com.velnono.homemodule.bean.HouseListBean
import com.velnono.homemodule.bean.HouseSearchEntity
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.LinkedHashMap
import kotlinx.android.synthetic.main.activity_find_other_houses.*
import network.TouristsApi
import location.LocationClientFactory
import router.NavigationHelper

class FindOtherHousesActivity : RxAppCompatActivity(), View.OnClickListener {
    private var locationClient: AMapLocationClient? = null

    /**
     * Filters from the last search result. They are merged into every request after the location
     * keys, so a search's lat and lon replace the device fix.
     */
    private var searchParams: Map<String, Any>? = null
    /**
     * Both stay 0.0 until a successful fix, and a pair of zeros means no coordinates are sent.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * The need_return_info from the most recent successful response, forwarded to the detail
     * screen.
     */
    private var needReturnInfo: String? = null

    private val houseAdapter = PushCluesOtherHouseListAdapter()
    private val loadingHelper = LoadingViewHelper()

    /**
     * The last page that loaded successfully. A failed load-more leaves it unchanged, so the next
     * attempt asks for the same page again.
     */
    private var pageNumber = 1

    /**
     * A non-zero error code still triggers the first load, only without coordinates, so the list
     * never waits on a failed fix.
     */
    private val locationListener = AMapLocationListener {
        if (it.errorCode != 0) {
            loadHouses(1)
        } else {
            latitude = it.latitude
            longitude = it.longitude
            loadHouses(1)
        }
    }

    private fun initViews() {
        BltStatusBarManager(this).setStatusBarTint(-0x1)
        rv_houses.adapter = houseAdapter
        tvCancle.setOnClickListener(this)

        // Retrying from the error view restarts at page 1.
        loadingHelper.attachLoadingView(rv_houses) {
            loadHouses(1)
        }

        // Request code 1 is the one onActivityResult matches to apply the search.
        tvSearch.setOnClickListener {
            NavigationHelper.startForResult(
                this,
                "/OARHouseModule/houseSearch",
                1
            )
        }

        houseAdapter.setOnLoadMoreListener({
            // Asks for the page after the last successful one, e.g. pageNumber 3 requests page 4.
            val page: Int = pageNumber + 1
            loadHouses(page)
        }, rv_houses)

        houseAdapter.setOnItemChildClickListener { adapter, view, position ->
            val houseResBean = houseAdapter.getItem(position)
            if (view.id == R.id.tvCommission) {
                BltMessageDialog().apply {
                    setTitle("\u63d0\u793a")
                    setMessage("\u6536\u4f63\u524d\u8bf7\u62cd\u7167\u4e0a\u4f20\u79df\u5ba2\u548c\u623f\u4e1c\u7b7e\u7f72\u7684\u7eb8\u8d28\u79df\u7ea6")
                    setButtonCount(2)
                    setConfirmText("\u53bb\u62cd\u7167")
                    // Only button index 0 passes the house id back with RESULT_OK and closes this
                    // screen, while every button dismisses the dialog.
                    setOnButtonClickListener { _, which ->
                        if (which == 0) {
                            val intent = Intent()
                            intent.putExtra("house_id", houseResBean?.house_id)
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                        dismissDialog()
                    }
                }.showDialog(supportFragmentManager)
            } else {
                // A row without a house id is ignored.
                houseResBean?.house_id?.let { openHouseDetail(it) }
            }
        }

    }

    private fun loadHouses(page: Int) {
        val params = LinkedHashMap<String, Any>()
        params["P"] = page
        params["entrance"] = "9"

        // Coordinates are skipped only when both are exactly 0.0.
        if (latitude != 0.0 || longitude != 0.0) {
            params["lat"] = latitude
            params["lon"] = longitude
        }

        // Added last, so any equal keys from the search overwrite the page, entrance and location
        // values.
        searchParams?.let { params.putAll(it) }

        val api = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
        val call = api.getHouseList(params)
        // The request runs on the IO scheduler, results arrive on the main thread, and the
        // subscription is dropped at DESTROY, so the callback does not touch views after that.
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(HouseListCallback(page, this))

    }

    private fun startLocation() {
        // Shows the page-1 loading view while waiting for the one-shot fix.
        loadingHelper.showLoading()
        locationClient = LocationClientFactory.create(applicationContext)
        val option = AMapLocationClientOption().apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            isNeedAddress = true
            isOnceLocation = true
            isMockEnable = false
        }

        locationClient?.setLocationOption(option)
        locationClient?.setLocationListener(locationListener)
        locationClient?.startLocation()
    }

    /**
     * Holds the page it was created for, which picks between full-screen states (page 1) and
     * load-more states (later pages).
     */
    private class HouseListCallback(
        private val page: Int,
        private val activity: FindOtherHousesActivity
    ) :
        BaseObserver<HouseListBean?>() {
        override fun onFailure(resp: CommonResp<HouseListBean?>?) {
            if (page == 1) {
                activity.loadingHelper.showError()
            } else {
                activity.houseAdapter.loadMoreFail()
            }
        }

        /**
         * Example: page 2 with 7 items appends them and completes load-more. It then fails the
         * under-10 check and ends load-more, and pageNumber becomes 2.
         */
        override fun onSuccess(bean: HouseListBean?) {
            activity.needReturnInfo = bean?.need_return_info
            if (page == 1) {
                activity.loadingHelper.showContent()
                activity.houseAdapter.setNewData(bean?.list)
            } else {
                activity.houseAdapter.addData(bean?.list ?: emptyList())
                activity.houseAdapter.loadMoreComplete()
            }
            // A page with fewer than 10 items is treated as the last one
            if (bean?.list.isNullOrEmpty() || (bean?.list?.size ?: 0) < 10) {
                activity.houseAdapter.loadMoreEnd()
            }
            activity.pageNumber = page
        }

        /**
         * Later pages show no full-screen loading and rely on the adapter's load-more footer.
         */
        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            if (page == 1) {
                activity.loadingHelper.showLoading()
            }
        }

        /**
         * Transport errors get the same page-dependent handling as onFailure.
         */
        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            if (page == 1) {
                activity.loadingHelper.showError()
            } else {
                activity.houseAdapter.loadMoreFail()
            }
        }

    }

    private fun openHouseDetail(house_id: String) {
        val bundle = Bundle()
        bundle.putString("house_id", house_id)
        bundle.putString("need_return_info", needReturnInfo)
        bundle.putString("entrance", "4")
        NavigationHelper.openWithBundle(
            this@FindOtherHousesActivity,
            "/OARHouseModule/goToHouseDetail",
            bundle
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A keyword result only sets the label. A searchStr result is parsed as JSON, its lon and
        // lat are copied into params only when both are valid, and the raw JSON is removed so it
        // is not sent. Whatever remains in the extras map replaces searchParams, and the list
        // restarts at page 1.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            val params = BundleUtil.toMap(data.extras)

            if (params.containsKey("keyword")) {
                tvSearch.text = params["keyword"].toString()
            } else if (params.containsKey("searchStr")) {
                val searchBean: HouseSearchEntity = JsonUtils.getGson()
                    .fromJson(params["searchStr"].toString(), HouseSearchEntity::class.java)
                tvSearch.text = searchBean.title
                if (StringUtils2.isValid(searchBean.lon) && StringUtils2.isValid(searchBean.lat)) {
                    params["lon"] = searchBean.lon
                    params["lat"] = searchBean.lat
                }
                params.remove("searchStr")
            } else {
                tvSearch.text = ""
            }
            searchParams = params
            loadHouses(1)
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tvCancle) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_other_houses)
        initViews()
        startLocation()
    }

    override fun onDestroy() {
        // Releases the location client before the base class teardown runs.
        locationClient?.onDestroy()
        super.onDestroy()
    }

}

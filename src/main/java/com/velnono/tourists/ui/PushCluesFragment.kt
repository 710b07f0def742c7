/*
 * Shows a paged list of pushed clues near the device's location and lets the user grab one.
 * onViewCreated asks for fine-location permission; once it is granted, startLocating takes a
 * single fix, stores latitude and longitude, and loadClues(1) fetches page one, which
 * ClueListCallback uses to replace or extend the adapter data before recording the page it loaded.
 * A one-second timer re-binds the grab status of visible rows while the fragment is resumed and
 * not hidden, and it is stopped on hide or stop. Grabbing a clue either opens a web page or
 * reloads the list and opens the navigation screen.
 */
package com.velnono.tourists.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.ApiConfig
import app.common.LocationSettings
import app.ui.request.BaseObserver
import app.ui.request.LoadingObserver
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.CommonResp
import com.velnono.tourists.R
import com.velnono.tourists.adapter.PushCluesAdapter
import com.velnono.tourists.entity.CluePushListBean
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxFragment
import geo.LocationHelper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_push_clues.*
import network.TouristsApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import router.NavigationHelper
import com.tbruyelle.rxpermissions2.RxPermissions

class PushCluesFragment : RxFragment(), View.OnClickListener {
    private var locationClient: AMapLocationClient? = null
    /**
     * Set from is_privivio_push_id on every page-one load; read by the ll_current_privivio click.
     */
    private var pushId: String? = null
    /**
     * Only effect here is hiding the refresh bar.
     */
    private var isHistory = false
    /**
     * Handle of the refresh timer; startRefreshTimer disposes it before starting again, so at most
     * one timer is live.
     */
    private var subscription: Disposable? = null
    private val adapter = PushCluesAdapter()

    /**
     * Last page that loaded successfully, written only in ClueListCallback.onSuccess, so a failed
     * load-more retries the same page + 1.
     */
    private var page = 1
    /**
     * The pair 0.0/0.0 means no fix yet, and loadClues refuses to run in that state.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_push_clues, container, false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // onHiddenChanged can fire while not resumed; in that case onResume starts the timer
            // instead.
            if (isResumed) {
                startRefreshTimer()
            }
        } else {
            stopRefreshTimer()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_history", isHistory)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When a saved bundle exists its value wins, even if the key is absent, because getBoolean
        // then yields false; arguments are read only when there is no saved state.
        isHistory = savedInstanceState?.getBoolean("is_history") ?: arguments?.getBoolean("is_history") ?: false
        if (isHistory) {
            ll_refresh.visibility = View.GONE
        }
        rvRenters.adapter = adapter
        blt_tv_refresh.setOnClickListener(this@PushCluesFragment)
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.getItem(position)
            grabClue(item)
        }
        // Asks for the page after the last one that loaded, not after the last one requested.
        adapter.setOnLoadMoreListener({ loadClues(page + 1) }, rvRenters)
        // Pull-to-refresh goes through the permission check and a fresh fix instead of reloading
        // with the old coordinates.
        refreshLayout.setOnRefreshListener {
            requestLocationPermission()
        }
        ll_current_privivio.setOnClickListener(this)
        blt_tv_start_location.setOnClickListener(this)
        requestLocationPermission()
        // Paired with the unregister in onDestroyView, so events only arrive while the views
        // exist.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        stopRefreshTimer()
    }

    override fun onDestroy() {
        locationClient?.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            startRefreshTimer()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.blt_tv_refresh -> {
                // The spinner is turned on only when a fix exists, because loadClues returns early
                // otherwise and nothing would turn it off.
                refreshLayout.isRefreshing = !(latitude == 0.0 && longitude == 0.0)
                loadClues(1)
            }
            R.id.ll_current_privivio -> {
                if (pushId.isNullOrBlank()) {
                    return
                }
                openPushNavigation(pushId!!)
            }
            R.id.blt_tv_start_location -> {
                requestLocationPermission(true)
            }

        }
    }

    fun showLocationState(show: Boolean) {
        // The location placeholder and the content area are always shown one at a time.
        ll_location_place_holder.visibility = if (show) View.VISIBLE else View.GONE
        ll_content.visibility = if (show) View.GONE else View.VISIBLE
    }

    fun showPermissionDialog() {
        val dialog = BltMessageDialog().apply {
            setTitleText("提示")
            setMessageText("您需要到设置页面开启定位授权")
            setButtonStyle(2)
            setPositiveText("去设置")
            setOnButtonClickListener { messageDialog, which ->
                if (which == 0) {
                    LocationSettings.openAppSettings(requireActivity())
                }
                messageDialog.dismissDialog()
            }
        }
        dialog.showDialog(childFragmentManager)
    }

    fun startLocating() {
        // Destroys any earlier client first, so repeated refreshes don't leave several clients
        // running.
        locationClient?.onDestroy()
        val client = LocationHelper.createLocationClient(activity)
        val option = AMapLocationClientOption()
        option.locationMode =  AMapLocationClientOption.AMapLocationMode.Hight_Accuracy //设置定位模式 高精度模式
        option.isNeedAddress = true //返回地址信息
        option.isOnceLocation = true //设置只定位一次
        option.isMockEnable = false
        client?.setLocationOption(option)
        // 设置定位监听
        client?.setLocationListener { location ->
            if (location.errorCode == 0) {
                latitude = location.latitude
                longitude = location.longitude
                refreshLayout.isRefreshing = true
                loadClues(1)
            } else {
                ToastUtil.show("定位失败")
                refreshLayout.isRefreshing = false
            }
        }
        client?.startLocation()
        locationClient = client
    }

    private fun startRefreshTimer() {
        subscription?.dispose()
        // Emits 0, 1, 2 and so on, the first at once and then every second on RxJava's computation
        // scheduler; observeOn moves each tick to the main thread so views can be touched.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {
                    // Keeping the disposable here lets stopRefreshTimer and the next start cancel
                    // this timer.
                    subscription = d
                }

                override fun onNext(value: Any) {
                    refreshHolders(value as Long)
                }

                override fun onError(e: Throwable) {}

            })
    }

    private fun stopRefreshTimer() {
        subscription?.dispose()
    }

    private fun refreshHolders(value: Long) {
        // Walks only the attached children, so the work grows with the visible rows rather than
        // the data size.
        for (i in 0 until rvRenters.childCount) {
            val child = rvRenters.getChildAt(i)
            // Children without a holder stored under this layout id as tag give null and are
            // skipped.
            val holder = child.getTag(R.layout.recycle_item_push_clues) as BaseViewHolder?
            if (holder != null) {
                val pos = rvRenters.getChildAdapterPosition(child)
                // Adapter positions count header rows, so removing them gives the data index; with
                // one header, position 3 maps to data index 2.
                val pos2 = pos - adapter.headerLayoutCount
                // Rejects footer or load-more rows and RecyclerView.NO_POSITION (-1), which goes
                // negative after the subtraction.
                if (pos2 in adapter.data.indices) {
                    adapter.getItem(pos2)?.let { adapter.bindGrabStatus(holder, it) }
                }
            }
        }
    }

    private fun openPushNavigation(pushId: String) {
        val intent = Intent(activity, PushClueNavigationActivity::class.java)
        intent.putExtra("push_id", pushId)
        startActivity(intent)
    }

    private fun grabClue(item: CluePushListBean.Item?) {
        val pushId = item?.push_id
        // A missing or blank id sends no request.
        if (pushId.isNullOrBlank()) {
            return
        }
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).grabDemandPush(pushId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(object : LoadingObserver<String>(requireActivity()) {
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    try {
                        val json = JSONObject(t)
                        // An is_sign of "0" sends the user to the returned url instead of treating
                        // the grab as done.
                        if (json.getString("is_sign") == "0") {
                            openWebPage(json.getString("url") ?: return)
                        } else {
                            ToastUtil.showSuccess("抢客成功！")
                            // Reloading page one refreshes the grabbed row and the current push
                            // bar.
                            loadClues(1)
                            openPushNavigation(pushId)
                        }
                    } catch (e: Throwable) {
                        // Any exception while parsing, such as a body that isn't JSON or a missing
                        // is_sign or url key, lands here and is handled like a successful grab.
                        ToastUtil.showSuccess("抢客成功！")
                        loadClues(1)
                        openPushNavigation(pushId)
                    }
                }
            })
    }

    private fun openWebPage(url: String) {
        val bundle = Bundle()
        bundle.putString("web_url", url)
        NavigationHelper.openWithBundle(activity, "/OARWebModule/generalWebViewPage", bundle)
    }

    private fun loadClues(page: Int) {
        // Without a fix, no request is made and the refresh spinner is left as it is.
        if (latitude == 0.0 && longitude == 0.0) {
            return
        }
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
            .getDemandPushList(page, latitude, longitude).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(ClueListCallback(page, this))
    }

    @Subscribe
    fun onPrivivioCloseEvent(bean: CommonBean) {
        // Other CommonBean keys posted on the bus are ignored.
        if (bean.key == "privivio_close") {
            loadClues(1)
        }
    }


    /**
     * One callback is made per request and holds the page it asked for; page one replaces the data
     * and any other page appends.
     */
    internal class ClueListCallback(private val page: Int, private val fragment: PushCluesFragment) : BaseObserver<CluePushListBean>() {
        override fun onSuccess(t: CluePushListBean?) {
            if (page == 1) {
                // The empty view is attached on the first page-one result, so it never shows
                // before anything has loaded.
                if (fragment.adapter.emptyView == null) {
                    fragment.adapter.setEmptyView(R.layout.empty_view, fragment.rvRenters)
                }
                fragment.adapter.apply {
                    // Falls back to 55 when either the response or its field is null.
                    advanceMinutes = t?.privivio_limit_time ?: 55
                    setNewData(t?.list)
                }

                val id = t?.is_privivio_push_id
                if (id.isNullOrBlank()) {
                    fragment.ll_current_privivio.visibility = View.GONE
                }else {
                    fragment.ll_current_privivio.visibility = View.VISIBLE
                }
                // Stored even when blank; the click handler checks for blank again before
                // navigating.
                fragment.pushId = t?.is_privivio_push_id

            } else {
                fragment.adapter.addData(t?.list ?: emptyList())
                fragment.adapter.loadMoreComplete()
            }
            fragment.refreshLayout.isRefreshing = false
            // A null or empty list ends load-more for any page; for example, page 3 returning []
            // calls loadMoreEnd, and page still becomes 3.
            if (t?.list.isNullOrEmpty()) {
                fragment.adapter.loadMoreEnd()
            }
            // Restarts the timer so freshly bound rows get their status at once; startRefreshTimer
            // disposes the old one first.
            if (!fragment.isHidden && fragment.isResumed) {
                fragment.startRefreshTimer()
            }
            // Recorded only on success, so onFailure and onError leave the next load-more on the
            // same page.
            fragment.page = page
        }

        override fun onFailure(resp: CommonResp<CluePushListBean>?) {
            if (page == 1) {
                // A null message gives an empty toast text.
                ToastUtil.show(resp?.msg ?: "")
            } else {
                fragment.adapter.loadMoreFail()
            }
            fragment.refreshLayout.isRefreshing = false
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            if (page == 1) {
                ToastUtil.show(fragment.getString(R.string.net_err_and_retry))
            } else {
                fragment.adapter.loadMoreFail()
            }
            fragment.refreshLayout.isRefreshing = false
        }

    }

    @SuppressLint("CheckResult")
    fun requestLocationPermission(showDialog: Boolean = false) {
        // requestEach emits one result per requested permission, here just fine location.
        RxPermissions(requireActivity()).requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe {
            if (it.granted) {
                showLocationState(false)
                startLocating()
            } else {
                //不在显示申请框，说明用户选择了禁止再次询问此权限，请手动开启
                if (showDialog && !it.shouldShowRequestPermissionRationale) {
                    // onViewCreated and pull-to-refresh pass false, so only the start-location
                    // button can open the settings dialog.
                    showPermissionDialog()
                }
                // The placeholder is shown whether or not the dialog opens.
                showLocationState(true)
            }

        }
    }
}

/*
 * Shows a paged list of houses fetched through the presenter's fetchCollectList, and reacts to the
 * presenter's callbacks to fill, trim, share from and call from that list. Loading starts with
 * house_status "0" pages. When the first such page comes back empty, it switches to house_status
 * "1" (rented) pages, and the isRentedList flag then steers load-more to the right list. Item
 * clicks open detail, VIP or login routes, and child clicks open dialogs whose confirmations go
 * back to the presenter. EventBus login, logout and collect events clear or reload the list;
 * registration happens in onPrepareLoad and is undone in onDestroy.
 */
package com.velnono.trace.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.trace.R
import com.velnono.trace.adapter.CollectHouseAdapter
import com.velnono.homemodule.bean.HouseResBean
import com.velnono.homemodule.bean.ShareDataEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import app.common.ResultCallback
import app.common.StringUtils2
import app.common.UserInfoUtil
import contract.HouseViewContract
import kotlinx.android.synthetic.main.fragment_collect_house.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.house.presenter.CollectPresenter
import app.house.presenter.HouseView
import qk.d_2
import router.NavigationHelper
import com.tbruyelle.rxpermissions2.RxPermissions

class CollectHouseFragment : BaseFragment<HouseView>(), HouseViewContract,
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_collect_house
    }

    /**
     * Last page loaded for the house_status "0" list; load-more asks for page + 1.
     */
    private var page = 1
    /**
     * Last page loaded for the rented list, with 0 meaning none yet, so load-more starts at page
     * 1.
     */
    private var rentedPage = 0

    /**
     * Set from each showHouseList response; the load-more listener reads it to pick which list and
     * page counter to extend.
     */
    private var isRentedList = false

    private val adapter = CollectHouseAdapter(ArrayList())

    /**
     * A stored token decides both the empty view and whether to load; without one, nothing is
     * requested until a "login_in" event arrives.
     */
    override fun initView2() {
        if (StringUtils2.isNotEmpty(UserInfoUtil.getToken(nonNullActivity))) {
            adapter.setEmptyView(R.layout.empty_view, rvCollectHouse)
            resetAndReload()
        } else {
            adapter.setEmptyView(R.layout.empty_login_view, rvCollectHouse)
        }
    }

    /**
     * 恢复至初始状态
     * 1. 普通房源
     * 2. P=1
     */
    override fun resetAndReload() {
        // Only isRentedList and page are reset here, and the request asks for the first "0" page
        // with loadMore true.
        isRentedList = false
        page = 1
        requestHouseList(page, "0", true)
    }

    /**
     * The data argument is unused; this just reloads page 1 of the "0" list and leaves
     * isRentedList as it is.
     */
    override fun refreshCollectList(data: String) {
        page = 1
        requestHouseList(page, "0", true)
    }

    override fun showMessage(data: String) {
        // Stops the refresh spinner even for an empty message, so a failed request never leaves it
        // spinning.
        refreshLayout?.isRefreshing = false
        if (data.isNotEmpty()) {
            ToastUtil.show(data)
        }
    }

    /**
     * Both the explicit loads and the load-more listener pass through here. A missing token stops
     * the request with a login toast, so no presenter call is made while logged out.
     */
    private fun requestHouseList(page: Int, houseStatus: String, loadMore: Boolean) {
        if (StringUtils2.isNotEmpty(UserInfoUtil.getToken(context))) {
            val filledParam = HashMap<String, Any?>()
            filledParam["P"] = page
            // Fixed page size of 10 sent with every request.
            filledParam["S"] = 10
            filledParam["house_status"] = houseStatus
            presenter.fetchCollectList(filledParam, loadMore)
        } else {
            refreshLayout?.isRefreshing = false
            ToastUtil.show("请先登录")
        }
    }

    /**
     * houseStatus houseStatus "1" 已出租房源
     */
    override fun showHouseList(
        pageNum: Int,
        data: List<HouseResBean>?,
        houseStatus: String,
        isRented: Boolean,
        loadMore: Boolean,
    ) {
        refreshLayout?.isRefreshing = false
        // A first page of the "0" list replaces the adapter contents; every other response is
        // appended below what is already shown.
        if (pageNum == 1 && houseStatus == "0") {
            adapter.setNewData(null)
        }
        if (StringUtils2.isNotEmptyList(data)) {
            if ("1" == houseStatus) {
                // Only the first rented batch gets clear_flag "1" on its first row, while
                // rentedPage is still 0. For example, after an empty "0" page, a rented response
                // of 3 rows marks row 0 only.
                if (rentedPage == 0 && !data.isNullOrEmpty()) {
                    data[0].clear_flag = "1"
                }
            }
            adapter.addData(data!!)
            adapter.loadMoreComplete()
        } else {
            if (houseStatus == "1") {
                // An empty rented page ends load-more for good, while an empty "0" page only
                // completes the current load so more can still be asked for.
                adapter.loadMoreEnd()
            } else {
                adapter.loadMoreComplete()
            }
        }

        this.isRentedList = isRented
        // Rented responses move rentedPage to pageNum only when loadMore is true and reset it to 0
        // otherwise. Non-rented responses always set page.
        if (isRented) {
            if (loadMore) {
                this.rentedPage = pageNum
            } else {
                this.rentedPage = 0
            }
        } else {
            this.page = pageNum
        }
        if (pageNum == 1 && houseStatus == "0") {
            // Fallback: an empty first "0" page triggers rented page 1. Trace: the "0" list is
            // empty, so the adapter is cleared, page becomes 1, and requestHouseList(1, "1", true)
            // follows.
            if (data.isNullOrEmpty()) {
                requestHouseList(1, "1", true)
            }
        }
    }


    /**
     * 删除
     */
    override fun removeHouse(position: Int, isRented: Boolean) {
        // A rented removal drops every clear-type row and every house row with house_status "1" in
        // one pass, then redraws the whole list. Any other removal deletes just the row at
        // position.
        if (isRented) {
            val iterator = adapter.data.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.itemType == CollectHouseAdapter.clearType) {
                    // Removing through the iterator keeps the walk over adapter.data valid while
                    // rows are dropped.
                    iterator.remove()
                }
                if (item.itemType == CollectHouseAdapter.houseType) {
                    if ("1" == (item as HouseResBean).house_status) {
                        iterator.remove()
                    }
                }

            }
            adapter.notifyDataSetChanged()
        } else {
            adapter.remove(position)
        }
    }

    @SuppressLint("CheckResult")
    override fun shareVideo(data: ShareDataEntity) {
        // A null or empty video_url stops here with a toast, before any permission prompt.
        if (data.video_url.isNullOrEmpty()) {
            ToastUtil.show("视频下载失败")
            return
        }
        RxPermissions(nonNullActivity).request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe {
            if (it) {
                // Runs only if both storage permissions are granted, since request emits a single
                // combined result.
                presenter.downloadVideo(data.video_url, data.share_id)
            } else {
                ToastUtil.show("请开启读写权限")
            }
        }
    }

    /**
     * Reads callPhoneBean, which is lateinit and set only in onCallPhoneRequest. Calling this
     * first throws UninitializedPropertyAccessException.
     */
    fun callPhone() {
        if (StringUtils2.isValidPhone(callPhoneBean.connect_mobile)) {
            val uri = Uri.parse("tel:" + callPhoneBean.connect_mobile)
            // ACTION_CALL dials straight away, so it is reached only after CALL_PHONE is granted
            // in onCallPhoneRequest.
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = uri
            startActivity(intent)
        } else ToastUtil.showError("抱歉，暂无手机号")
    }

    @SuppressLint("CheckResult")
    override fun onCallPhoneRequest(data: ConnectMobileEntity) {
        // Stored before the permission prompt so callPhone can read it from the subscriber.
        callPhoneBean = data
        // requestEach emits one Permission per name; the filter keeps only the CALL_PHONE result.
        RxPermissions(nonNullActivity).requestEach(Manifest.permission.CALL_PHONE)
            .filter { it.name == Manifest.permission.CALL_PHONE }.subscribe {
                if (it.granted) {
                    callPhone()
                } else {
                    ToastUtil.show("请先允许电话权限")
                }
            }
    }

    override fun createPresenter(): HouseView {
        return CollectPresenter(this, lifecycleSubject)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(event: CommonBean) {
        // Logout empties the list and shows the login empty view, while login restores the normal
        // empty view and reloads. A "collect_house" event reloads now if the fragment is visible,
        // or else waits until it next becomes visible.
        if (event.key == "login_out" && event.value == "1") {
            adapter.setNewData(null)
            adapter.setEmptyView(R.layout.empty_login_view, rvCollectHouse)
        } else if (event.key == "login_in" && event.value == "1") {
            adapter.setEmptyView(R.layout.empty_view, rvCollectHouse)
            resetAndReload()
        } else if (event.key == "collect_house") {
            if (isVisibleState()) {
                resetAndReload()
            } else {
                putNextVisibleCallback {
                    resetAndReload()
                }
            }
        }
    }

    override fun onPrepareLoad() {
        super.onPrepareLoad()
        // Registration here pairs with the unregister in onDestroy, so events are handled only
        // after the adapter is bound below.
        EventBus.getDefault().register(this)
        adapter.apply {
            bindToRecyclerView(rvCollectHouse)
            onItemClickListener = this@CollectHouseFragment
            onItemChildClickListener = this@CollectHouseFragment
            // Load-more asks for the next page of whichever list the last response belonged to,
            // with loadMore false.
            setOnLoadMoreListener({
                if (isRentedList) {
                    requestHouseList(rentedPage + 1, "1", false)
                } else {
                    requestHouseList(page + 1, "0", false)
                }
            }, rvCollectHouse)
        }
        refreshLayout?.setOnRefreshListener {
            // Swipe refresh clears all three paging fields, unlike resetAndReload, which leaves
            // rentedPage as it is.
            rentedPage = 0
            isRentedList = false
            page = 1
            requestHouseList(page, "0", false)
        }

        refreshLayout?.let {
            // This callback asks for page 1 with loadMore true, while the swipe listener above
            // uses false.
            lifecycleSubject.bindRefreshLayout(it) {
                page = 1
                requestHouseList(page, "0", true)
            }
        }

        llFocusLocation.setOnClickListener {
            EventBus.getDefault().post(CommonBean("switch_main_fragemnt", "1"))
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val itemViewType = adapter?.getItemViewType(position)
        // Clicks on rows other than house or sale types do nothing.
        if (itemViewType == CollectHouseAdapter.houseType || itemViewType == CollectHouseAdapter.saleType) {
            val item = adapter?.getItem(position) as HouseResBean
            if (item.sale_info?.is_sale == "1") {
                // A sale item with mask_text is not opened at all.
                if (!item.sale_info?.mask_text.isNullOrEmpty()) {
                    return
                }
                val bundle = Bundle()
                bundle.putString("house_id", item.house_id)
                NavigationHelper.instance.openWithBundle(activity, "/OARHouseModule/sellHouseDetailPage", bundle)
            } else {
                if (item.is_member == "1") {
                    SensorsDataAPI.sharedInstance().track("vipMaskClickEvent")
                    if (item.not_show == "1") {
                        // A member item with not_show "1" and a vip_house_cnt of 0 goes to the VIP
                        // page when logged in, or the login page otherwise, and the detail is not
                        // opened. A nonzero count only shows a notice before opening.
                        if (item.vip_house_cnt == 0) {
                            if (StringUtils2.isLoggedIn(context)) {
                                NavigationHelper.instance.openPath(nonNullActivity, "/OARUserInfoModule/vipCenterPage")
                            } else {
                                NavigationHelper.instance.openPath(nonNullActivity, "/OARUserInfoModule/presentLoginPage")
                            }
                            return
                        } else {
                            ToastUtil.showNotice("消耗1套餐数")
                        }
                    }
                }
                val bundle = Bundle()
                bundle.putString("house_id", item.house_id)
                // Detail pages opened from this list carry entrance "14".
                bundle.putString("entrance", "14")
                NavigationHelper.instance.openWithBundle(activity, "/OARHouseModule/goToHouseDetail", bundle)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.flDel -> {
                val item = adapter?.getItem(position)
                val hbReq = item as HouseResBean
                showDeleteDialog(position, hbReq)
            }
            R.id.ivCall -> {
                // The login check runs first, and MaskTextCheckCallback fetches the contact number
                // only on success.
                StringUtils2.checkLoginWithResult(
                    nonNullActivity,
                    MaskTextCheckCallback(adapter, position, this)
                )
            }
            R.id.llClear -> {
                showClearDialog(position)
            }
            R.id.llMark -> {
                val item = adapter?.getItem(position)
                val hbReq = item as HouseResBean
                // Items with mask_text get no note dialog.
                if (hbReq.sale_info?.mask_text.isNullOrEmpty()) {
                    showNoteDialog(hbReq)
                }
            }
            R.id.tvSendTiktok -> {
                val item = adapter?.getItem(position) as HouseResBean
                if (!StringUtils2.isLoggedIn(nonNullActivity)) {
                    NavigationHelper.instance.openPath(nonNullActivity, "/OARUserInfoModule/presentLoginPage")
                } else {
                    // The route depends on isAppInstalled on the object from d_2.a; without it,
                    // only a toast is shown.
                    val douYinApi = d_2.a(nonNullActivity)
                    if (douYinApi.isAppInstalled) {
                        //获取短视频链接
                        val houseId = item.house_id ?: return
                        presenter.showError(houseId)
                    } else {
                        ToastUtil.show("请先安装抖音")
                    }
                }
            }
            R.id.tvSendWechat -> {
                val item = adapter?.getItem(position) as HouseResBean
                if (!StringUtils2.isLoggedIn(nonNullActivity)) {
                    NavigationHelper.instance.openPath(nonNullActivity, "/OARUserInfoModule/presentLoginPage")
                } else {
                    val bundle = Bundle()
                    bundle.putString("houseId", item.house_id)
                    NavigationHelper.instance.openWithBundle(nonNullActivity, "/OARHouseModule/shareHouseDetailPage", bundle)
                }
            }
            R.id.tvWeixinNote -> {
                val houseEntity = adapter?.getItem(position) as HouseResBean
                // The note page opens only when isActivityValid accepts the host activity.
                if (StringUtils2.isActivityValid(requireActivity())) {
                    val bundle = Bundle()
                    bundle.putString("house_id", houseEntity.house_id)
                    NavigationHelper.instance.openWithBundle(
                        requireActivity(),
                        "/OARHouseModule/WeixinNotePage",
                        bundle
                    )
                }
            }
        }
    }

    private fun showDeleteDialog(position: Int, houseResBean: HouseResBean) {
        val bltMessageDialog = BltMessageDialog()
        bltMessageDialog.setButtonCount(2)
        bltMessageDialog.setConfirmText("删除")
        bltMessageDialog.setCancelText("取消")
        bltMessageDialog.setMessage("确定要删除该条记录吗？")
        bltMessageDialog.setCancelable(true)
        // Button index 0 sends the delete with position and house_id and false as the second
        // argument; any button dismisses the dialog. house_id!! throws if the id is null.
        bltMessageDialog.setOnButtonClickListener { _, which ->
            if (which == 0) {
                val param = HashMap<String, Any>()
                param["position"] = position
                param["house_id"] = houseResBean.house_id!!
                presenter.fetchShareData(param, false)
            }
            bltMessageDialog.dismissDialog()
        }
        bltMessageDialog.show((context as FragmentActivity).supportFragmentManager)
    }

    fun showNoteDialog(houseEntity: HouseResBean) {
        val dialog = BltInputDialog()
        dialog.setTitleText("备注信息")
        dialog.setInputStyle(2)
        dialog.setOnButtonClickListener { dialog2, which ->
            if (which == 0) {
                val houseComment = dialog.getInputText()?.toString()
                if (!StringUtils2.isNotEmpty(houseComment)) {
                    ToastUtil.show("请输入备注信息")
                    return@setOnButtonClickListener
                }
                val param = HashMap<String, Any>()
                param["house_id"] = houseEntity.house_id!!
                // The non-null assertion holds because isNotEmpty was checked just above.
                param["house_comment"] = houseComment!!
                presenter.fetchHouseInfo(param)
            }
            dialog2.dismissDialog()
        }
        dialog.show((nonNullActivity as RxAppCompatActivity).supportFragmentManager)
    }

    private lateinit var callPhoneBean: ConnectMobileEntity

    private fun showClearDialog(position: Int) {
        val bltMessageDialog = BltMessageDialog()
        bltMessageDialog.setButtonCount(2)
        bltMessageDialog.setConfirmText("删除")
        bltMessageDialog.setCancelText("取消")
        bltMessageDialog.setMessage("确定要清空已出租房源记录吗？")
        bltMessageDialog.setCancelable(true)
        // Confirming sends clear_rented_house 1 with true as the second argument, the flag used
        // for the rented-clear request.
        bltMessageDialog.setOnButtonClickListener { _, which ->
            if (which == 0) {
                val param = HashMap<String, Any>()
                param["clear_rented_house"] = 1
                param["position"] = position
                presenter.fetchShareData(param, true)
            }
            bltMessageDialog.dismissDialog()
        }
        bltMessageDialog.show((context as FragmentActivity).supportFragmentManager)

    }

    /**
     * Holds the adapter, position and fragment so the contact request can run after the
     * asynchronous login check.
     */
    class MaskTextCheckCallback(
        private val adapter: BaseQuickAdapter<*, *>?,
        private val position: Int,
        private val fragment: CollectHouseFragment
    ) : ResultCallback {
        override fun onSuccess(result: String) {
            // The item is read at callback time, so it is the row now at position, not necessarily
            // the one that was clicked.
            val item = adapter?.getItem(position) as HouseResBean
            if (item.sale_info?.mask_text.isNullOrEmpty()) {
                val map = HashMap<String?, Any?>()
                map["house_id"] = item.house_id!!
                map["type"] = 0
                // Type 0 is sent, and the unchecked cast only widens the key type for the
                // presenter signature.
                @Suppress("UNCHECKED_CAST") fragment.presenter.fetchConnectMobile(map as HashMap<String, Any>)
            }
        }

        /**
         * A failed login check is ignored, so no call is attempted.
         */
        override fun onError(errorMessage: String) {
        }

    }
}

/*
 * Shows a paged list of inquiry-matched houses with pull-to-refresh and load-more, driven by the
 * presenter made in createPresenter. initView2 wires the listeners and requests page 1. The
 * presenter answers through showInquiryList, which reads the shared pageNo to choose between
 * replacing and appending rows. It also answers through showInquiryConnect, which stores the
 * landlord contact and asks for the call permission before dialCallPhone places the call. Item
 * clicks open the house detail, going through the login page when no token is held. Child clicks
 * contact the landlord or open a share page.
 */
package com.velnono.tourists.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.StringUtils2
import app.common.UserInfoUtil
import app.push.InquiryMatchHousePresenter
import app.push.InquiryMatchHousePresenterImpl
import app.tourists.view.InquiryHouseListView
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.tourists.R
import com.velnono.tourists.adapter.InquiryMatchHouseAdapter
import com.velnono.tourists.entity.InquiryHouseListInfo
import kotlinx.android.synthetic.main.fragment_inquiry_match_house.*
import com.tbruyelle.rxpermissions2.RxPermissions
import router.NavigationHelper

class InquiryMatchHouseFragment : BaseFragment<InquiryMatchHousePresenter>(), InquiryHouseListView {
    /**
     * Page being requested, starting at 1. Refresh resets it and load-more increments it before
     * asking, and showInquiryList uses it to tell a first page from a later one.
     */
    private var pageNo = 1
    private val adapter = InquiryMatchHouseAdapter()
    override fun getLayoutId(): Int {
        return R.layout.fragment_inquiry_match_house
    }

    override fun initView2() {
        srlLayout.setOnRefreshListener {
            pageNo = 1
            presenter.loadHouseList(pageNo, false)
        }
        rvInquiry.layoutManager = LinearLayoutManager(context)
        adapter.bindToRecyclerView(rvInquiry)
        adapter.setOnLoadMoreListener({
            pageNo++
            presenter.loadHouseList(pageNo, false)
        }, rvInquiry)
        adapter.onItemClickListener = OnItemClickListener { adapter, view, position ->
            val item = this.adapter.getItem(position)
            val bundle = Bundle()
            bundle.putString("house_id", item!!.house_id)
            // Formatted as "page-slot" with 10 rows per page. For example, position 23 gives
            // "3-4". The page is the one this row came from, derived from its position.
            bundle.putString("position_info", "${position / 10 + 1}-" + (position % 10 + 1))
            bundle.putString("entrance", "22")
            if (StringUtils2.hasToken(UserInfoUtil.getToken(nonNullActivity))) {
                NavigationHelper.instance.openWithBundle(nonNullActivity, "/OARHouseModule/goToHouseDetail", bundle)
            } else {
                // Without a token, the detail path is added to the bundle as next_page_path. The
                // login page then receives it alongside the house_id and position data.
                bundle.putString("next_page_path", "/OARHouseModule/goToHouseDetail")
                NavigationHelper.instance.openWithBundle(nonNullActivity, "/OARUserInfoModule/presentLoginPage", bundle)
            }
        }
        adapter.onItemChildClickListener = OnItemChildClickListener { adapter, view, position ->
            val item = this.adapter.getItem(position)
            if (view.id == R.id.tvContactLandlord) {
                // This only starts the request. The number comes back later through
                // showInquiryConnect, and a null house_id sends nothing.
                item!!.house_id?.let { presenter.contactLandlord(it) }
            } else if (view.id == R.id.tvSendWechat) {
                // This branch checks isLogin and opens the login page with no bundle, unlike the
                // item click, which checks the token and passes next_page_path.
                if (!StringUtils2.isLogin(nonNullActivity)) {
                    NavigationHelper.instance.openPath(nonNullActivity, "/OARUserInfoModule/presentLoginPage")
                } else {
                    val bundle = Bundle()
                    bundle.putString("houseId", item?.house_id)
                    NavigationHelper.instance.openWithBundle(nonNullActivity, "/OARHouseModule/shareHouseDetailPage", bundle)
                }
            }
        }
        // The initial load passes true where the refresh and load-more requests pass false.
        presenter.loadHouseList(pageNo, true)
    }

    fun lazyLoad() {

    }

    override fun createPresenter(): InquiryMatchHousePresenter {
        return InquiryMatchHousePresenterImpl(this)
    }


    //将展示的列表数据设置到界面上
    override fun showInquiryList(info: InquiryHouseListInfo) {
        // Page 1 means an initial load or a refresh, so the spinner stops and the list is
        // replaced. The safe calls cover views that may already be gone.
        if (pageNo == 1) {
            srlLayout?.isRefreshing = false
            //设置首页上数据
            adapter.setNewData(info.house_list)
            // The empty view is attached only once, on the first page-1 result.
            if (adapter.emptyView == null) {
                rvInquiry?.let { adapter.setEmptyView(R.layout.part_no_data, it) }
            }
        } else {
            // A null house_list on a later page appends nothing but still completes the load-more.
            adapter.addData(info.house_list ?: emptyList())
            adapter.loadMoreComplete()
        }
        // Fewer than 10 rows, the page size, ends load-more. For example, 7 rows end it, while
        // exactly 10 leave it open for another request. This check runs on page 1 too.
        if ((info.house_list?.size ?: 0) < 10) {
            adapter.loadMoreEnd()
        }
    }

    /**
     * Set by showInquiryConnect before the permission request. dialCallPhone reads it, so it must
     * not run before showInquiryConnect.
     */
    lateinit var callPhoneBean: ConnectMobileEntity

    // 显示询问联系电话
    @SuppressLint("CheckResult")
    override fun showInquiryConnect(data: ConnectMobileEntity) {
        callPhoneBean = data
        // requestEach emits one result per permission. The filter keeps only CALL_PHONE, so the
        // subscriber either dials or shows the permission toast.
        RxPermissions(nonNullActivity)
                .requestEach(Manifest.permission.CALL_PHONE)
                .filter { permission -> permission.name == Manifest.permission.CALL_PHONE }
                .subscribe {
                    if (it.granted) {
                        dialCallPhone();
                    } else {
                        ToastUtil.show("请先允许电话权限");
                    }
                }
    }

    /**
     * Builds a tel: URI and starts ACTION_CALL, which places the call directly instead of opening
     * the dialer. An empty number shows a toast instead.
     */
    private fun dialCallPhone() {
        if (StringUtils2.isNotEmpty(callPhoneBean.connect_mobile)) {
            val uri = Uri.parse("tel:${callPhoneBean.connect_mobile}")
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = uri
            startActivity(intent)
        } else {
            ToastUtil.show("抱歉，暂无手机号")
        }
    }
}

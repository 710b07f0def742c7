/*
 * Shows one push: the sender's avatar, name, phone and trip details, plus a list of recommended
 * houses. onCreate runs initData, initStatusBar and initView, attaches a retry action to the
 * loading view, then calls loadData. loadData asks the presenter for the detail by pushId, and the
 * presenter answers through showPushDetail, which fills the text views and hands houseList to the
 * adapter. Tapping a row's detail button opens the house detail when a user id exists; otherwise
 * it opens the login page with next_page_path set to the detail route.
 */
package com.velnono.tourists.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.tourists.R
import com.velnono.tourists.entity.PushDetailBean
import kotlinx.android.synthetic.main.activity_push_detail.*
import presenter.PushDetailContract
import presenter.PushDetailPresenter
import router.NavigationHelper
import app.common.GlideImageLoader
import app.common.StringUtils2
import app.common.UserInfoUtil
import app.tourists.view.PushDetailView

/**
 * 推送详情页面
 */
class PushDetailActivity : BaseMvpActivity<PushDetailContract>(), PushDetailView {
    
    /** 推送id */
    private var pushId: String? = null
    
    /** 推送用户手机号 */
    private var pushUserMobile: String? = null
    
    /** adapter */
    private val houseAdapter: PushHouseListAdapter by lazy {
        PushHouseListAdapter()
    }
    
    override fun initStatusBar() {
        super.initStatusBar()
        BltStatusBarManager(this).setStatusBarPadding(toolBar)
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
    }
    
    override fun initData() {
        // When the extra is missing, the elvis fallback stores an empty string, so pushId holds a
        // non-null value after this line.
        pushId = intent?.extras?.get("push_id") as String? ?: ""
        pushUserMobile = intent?.extras?.get("push_user_mobile") as String? ?: ""
        if (pushId == null) {
            finish()
        }
    }
    
    /**
     * 点击查看房源
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onHouseDetailClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
    ) {
        if (view.id == R.id.tvDetail) {
            // Only tvDetail clicks reach here, so the position refers to a bound row.
            val bean = houseAdapter.getItem(position)!!
            val bundle = Bundle()
            bundle.putString("house_id", bean.houseId)
            bundle.putString("push_user_mobile", pushUserMobile)
            bundle.putString("entrance", "23")
            // A non-empty stored user id is taken as logged in.
            if (StringUtils2.isNotEmpty(UserInfoUtil.getUserId(this))) {
                NavigationHelper.openWithBundle(
                        this@PushDetailActivity,
                        "/OARHouseModule/goToHouseDetail",
                        bundle
                )
            } else {
                // 登录后到详情页 （这里需要先登录下）
                bundle.putString("next_page_path", "/OARHouseModule/goToHouseDetail")
                NavigationHelper.openWithBundle(
                        this@PushDetailActivity,
                        "/OARUserInfoModule/presentLoginPage",
                        bundle
                )
            }
        }
    }
    
    override fun initView() {
        rvHouse.layoutManager = LinearLayoutManager(this)
        rvHouse.adapter = houseAdapter
        // Child clicks arrive only for views the adapter registers with addOnClickListener, which
        // is tvDetail.
        houseAdapter.setOnItemChildClickListener(this::onHouseDetailClick)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initStatusBar()
        initView()
        // The loading view calls the same loadData on retry.
        pageObserver.attachLoadingView(clParent) {
            loadData()
        }
        loadData()
    }
    
    @SuppressLint("SetTextI18n")
    override fun showPushDetail(info: PushDetailBean) {
        // Each label adds a fixed prefix to the server value, which is why SetTextI18n is
        // suppressed; setNewData replaces any house list shown before.
        val header = info.headImg
        GlideImageLoader.loadHeaderDefault(this, header, ivHeader)
        tvNickname.text = info.userName
        tvPhone.text = info.userMobile
        tvShowingsTime.text = "约定看房时间：${info.tripTime}"
        tvMeetAddress.text = "约定见面地点：${info.orderPlace}"
        tvCommissionRate.text = "成交分润比例：${info.agentShareRate}"
        tvPushTime.text = "发布时间：${info.pushTime}"
        houseAdapter.setNewData(info.houseList)
    }
    
    override fun getLayoutId(): Int {
        return R.layout.activity_push_detail
    }
    
    override fun createPresenter(): PushDetailContract = PushDetailPresenter(this)
    
    override fun loadData() {
        // initData runs first in onCreate and always assigns a value, so the non-null assertion
        // holds here.
        presenter.loadDetail(pushId!!)
    }
}

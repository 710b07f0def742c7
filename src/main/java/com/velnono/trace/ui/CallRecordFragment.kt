/*
 * Shows a paged list of the signed-in user's call records, filtered by a call-type tab, with
 * pull-to-refresh and load-more. Every request goes through loadRecords to the presenter, and
 * results come back in onCallRecordsLoaded, which appends rows and can switch paging from
 * house_status "0" pages counted by pageNo to house_status "1" pages counted by pageStep. Child
 * clicks on a row can send hidden records to another page, start the call flow (checkBeforeCall,
 * ReportCallback, fetchConnectMobile, then requestCallPermission and callPhone), save a remark, or
 * open a house detail page. Login and logout events arrive over EventBus, which is registered in
 * onPrepareLoad and unregistered in onDestroy.
 */
package com.velnono.trace.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.trace.R
import com.velnono.trace.adapter.CallRecordAdapter
import com.velnono.trace.entity.CallRecordEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import app.common.ResultCallback
import app.common.StringUtils2
import app.common.UserInfoUtil
import contract.CallRecordViewContract
import kotlinx.android.synthetic.main.fragment_call_record.*
import app.house.presenter.CallRecordPresenter
import app.house.presenter.CallRecordView
import router.NavigationHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.DensityUtils
import java.util.HashMap

@SensorsDataFragmentTitle(title = "房源足迹")
class CallRecordFragment : BaseFragment<CallRecordView>(), CallRecordViewContract,
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Page number for house_status "0" requests; it is reset to 1 before any fresh load, and
     * onCallRecordsLoaded reads it to decide whether to clear the list.
     */
    private var pageNo = 1

    /**
     * Page number for house_status "1" requests; it restarts at 1 each time a response reports
     * more data.
     */
    private var pageStep = 1
    /**
     * Set in requestCallPermission before the permission prompt, so callPhone can read it from the
     * subscribe callback; reading it earlier throws.
     */
    private lateinit var callPhoneBean:ConnectMobileEntity
    /**
     * When true, load-more asks for house_status "1" pages; only a page-one response sets it back
     * to false.
     */
    private var hasNextPage = false
    private var adapter = CallRecordAdapter(arrayListOf())
    private lateinit var rootView: View
    private var refreshLayout: SwipeRefreshLayout? = null

    // 0:全部   1:呼出   2:呼入
    private var callType = "0"
    override fun getLayoutId(): Int {
        return R.layout.fragment_call_record
    }

    override fun createPresenter(): CallRecordView {
        return CallRecordPresenter(this, lifecycleSubject)
    }

    /**
     * The first radio button is checked before the listener is attached, so this does not trigger
     * a load; the login check below starts the first load.
     */
    override fun initView2() {
        (rgTab.getChildAt(0) as RadioButton).isChecked = true

        rgTab.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbAll) {
                callType = "0"
                pageNo = 1
                loadRecords(pageNo, "0", true)
            } else if (checkedId == R.id.rbCallIn) {
                callType = "2"
                pageNo = 1
                loadRecords(pageNo, "0", true)
            } else if (checkedId == R.id.rbCallOut) {
                callType = "1"
                pageNo = 1
                loadRecords(pageNo, "0", true)
            }
        }

        // Without a user id no request is made and the login empty view is shown.
        if (StringUtils2.hasText(UserInfoUtil.getUserId(nonNullActivity))) {
            adapter.setEmptyView(R.layout.empty_trace_view, rvCallRecord)
            reloadRecords()
        } else {
            adapter.setEmptyView(R.layout.empty_login_view, rvCallRecord)
        }
    }

    override fun reloadRecords() {
        pageNo = 1
        loadRecords(pageNo, "0", true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Kept for the findViewById in onPrepareLoad; the !! throws if the base class returns no
        // view.
        rootView = view!!
        return view
    }


    override fun onPrepareLoad() {
        super.onPrepareLoad()
        // Paired with the unregister in onDestroy; registering twice without unregistering makes
        // EventBus throw.
        EventBus.getDefault().register(this)

        // The adapter is bound first because the load-more listener and empty views attach to this
        // RecyclerView.
        adapter.bindToRecyclerView(rvCallRecord)
        adapter.onItemClickListener = this
        adapter.onItemChildClickListener = this

        // Load-more asks for the next page; of status "1" once the status "0" list has ended.
        adapter.setOnLoadMoreListener({
            if (hasNextPage) {
                pageStep++
                loadRecords(pageStep, "1", false)
            } else {
                loadRecords(++pageNo, "0", false)
            }
        },
                rvCallRecord)

        rvCallRecord.addItemDecoration(ItemSpaceDecoration())

        // 初始化刷新部件
        refreshLayout = rootView.findViewById<View>(R.id.refresh_layout) as SwipeRefreshLayout
        refreshLayout?.setOnRefreshListener {
            pageNo = 1
            loadRecords(pageNo, "0", false)
        }
        // The refresh listener above used a safe call; this guard stops the !! below from throwing
        // when the layout has no refresh_layout.
        if (refreshLayout == null) {
            return
        }
        lifecycleSubject.attachLoadingView(refreshLayout!!) {
            pageNo = 1
            loadRecords(pageNo, "0", false)
        }


    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Builds the request with page P, page size S of 10 and the current callType; isFirst is
     * handed to the presenter unchanged.
     */
    private fun loadRecords(pageNum: Int, houseStatus: String, isFirst: Boolean) {
        if (StringUtils2.hasText(UserInfoUtil.getUserId(nonNullActivity))) {
            // 请求房源跟踪列表
            val params = HashMap<String, Any>()
            params["P"] = pageNum
            params["house_status"] = houseStatus
            params["S"] = 10
            params["call_type"] = callType
            presenter.fetchCallRecords(params, isFirst)
        } else {
            // Stops the spinner so a pull-to-refresh without login does not spin forever.
            refreshLayout?.isRefreshing = false
            ToastUtil.show("请先登录")
        }
    }

    override fun onCallRecordsLoaded(data: CallRecordEntity, hasMore: Boolean) {
        refreshLayout?.isRefreshing = false
        // With pageNo at 1 this is a fresh load, so old rows are dropped and paging returns to
        // house_status "0".
        if (pageNo == 1) {
            adapter.setNewData(null)
            hasNextPage = false
        }

        if (StringUtils2.isNotNull(data.list)) {
            adapter.addData(data.list!!)
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
        // Example: the first load (pageNo 1) returns hasMore true, so pageNo becomes 2, pageStep
        // 1, and P=1 with house_status "1" is requested at once; that response sees pageNo 2 and
        // appends instead of clearing.
        if (hasMore) {
            hasNextPage = true
            pageNo++
            pageStep = 1
            loadRecords(pageStep, "1", false)
        }
    }

    /**
     * 房源跟踪列表
     */
    override fun showLoadError(data: String) {
        refreshLayout?.isRefreshing = false
        // An empty message only stops the spinner and shows no toast.
        if (data.isNotEmpty()) {
            ToastUtil.show(data)
        }
    }

    private class ItemSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
        ) {
            // Every item, the first included, gets a 10 dp top gap and no other offset.
            outRect.set(0, DensityUtils.dp2px(10).toInt(), 0, 0)
        }
    }

    /**
     * Holds the row and the fragment, so on success the connect-mobile request goes through the
     * fragment's presenter.
     */
    private class ReportCallback(
            private val entity: CallRecordEntity.RecordEntity,
            private val fragment: CallRecordFragment
    ) : ResultCallback {
        override fun onSuccess(result: String) {
            val params = HashMap<String, Any?>()
            params["call_id"] = entity.call_id
            params["type"] = 0
            params["house_id"] = entity.house_id
            // Because of generic erasure the cast is unchecked, so a null call_id or house_id
            // stays in the map as null.
            @Suppress("UNCHECKED_CAST") fragment.presenter.fetchConnectMobile(params as HashMap<String, Any>)

        }

        override fun onError(errorMessage: String) {
        }
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }



    override fun onItemChildClick(
            adapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int
    ) {
        // Records with not_show "1" go to the VIP center for VIP users and to the login page
        // otherwise, and no button on them does anything else.
        val entity = adapter?.getItem(position) as CallRecordEntity.RecordEntity
        if (TextUtils.equals(entity.not_show, "1")) {
            if (StringUtils2.isVip(context)) {
                NavigationHelper.instance.openPath(nonNullActivity, "/OARUserInfoModule/vipCenterPage")
            } else {
                NavigationHelper.instance.openPath(nonNullActivity, "/OARUserInfoModule/presentLoginPage")
            }
            return
        }
        when (view?.id) {
            // 拨打电话
            R.id.ivCall -> {
                StringUtils2.checkBeforeCall(nonNullActivity,ReportCallback(entity,this))
            }
            // 添加备注
            R.id.llMark -> {
                showRemarkDialog(entity)
            }
            R.id.cl_container -> {
                val sale_info = entity.sale_info

                // Only a row with isSale "1" and house_status "0" opens the sale detail page;
                // other rows ignore the tap.
                if (sale_info?.isSale =="1"  && "0"==entity.house_status){
                    val bundle = Bundle()
                    bundle.putString("house_id", entity.house_id)
                    NavigationHelper.instance.openWithBundle(
                        nonNullActivity,
                        "/OARHouseModule/sellHouseDetailPage",
                        bundle
                    )
                }
            }
        }
    }



    /**
     * 请求打电话权限
     */
    @SuppressLint("CheckResult")
    override fun requestCallPermission(connectMobileEntity: ConnectMobileEntity){
        this.callPhoneBean=connectMobileEntity
        // requestEach emits one result per permission; the filter keeps only the CALL_PHONE
        // result.
        RxPermissions(nonNullActivity).requestEach(Manifest.permission.CALL_PHONE)
            .filter { s ->
                s.name.equals(Manifest.permission.CALL_PHONE)
            }.subscribe { aBoolean ->
            if (aBoolean.granted) {
                callPhone()
            } else {
                ToastUtil.show("请先允许电话权限")
            }
        }
    }


    /**
     * 拨打对方电话
     */
    private fun callPhone() {
        if (StringUtils2.isNotNullOrEmpty(callPhoneBean.connect_mobile)) {
            val uri = Uri.parse("tel:${callPhoneBean.connect_mobile}")
            // ACTION_CALL dials without the dialer screen, so it relies on the CALL_PHONE grant
            // checked above.
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = uri
            startActivity(intent)
        } else {
            ToastUtil.showWarning("抱歉，暂无手机号")
        }
    }

    /**
     * 编辑备注信息
     */
    private fun showRemarkDialog(entity: CallRecordEntity.RecordEntity) {
        val inputDialog = BltInputDialog()
        inputDialog.setTitle("备注信息")
        inputDialog.setInputStyle(2)
        // Button 0 saves the remark; any other button just closes the dialog.
        inputDialog.setOnButtonClickListener { baseDialog, which ->
            if (which == 0) {
                val comment = inputDialog.getInputText()?.toString()
                if (!StringUtils2.hasText(comment)) {
                    ToastUtil.show("请输入备注信息")
                    // Returning here skips dismissDialog, so the dialog stays open for input.
                    return@setOnButtonClickListener
                }
                // 请求接口保存备注信息
                val params = HashMap<String, Any>()
                // These !! throw if the row has no call_id or house_id.
                params["call_id"] = entity.call_id!!
                params["house_id"] = entity.house_id!!
                params["call_comment"] = comment!!
                presenter.fetchHouseInfo(params)
            }
            baseDialog.dismissDialog()
        }
        // The dialog needs a support FragmentManager, so the host activity has to be an
        // RxAppCompatActivity or the cast throws.
        inputDialog.showDialog((this.nonNullActivity as RxAppCompatActivity).supportFragmentManager)
    }

    /**
     * 解析登录和退出登录通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStateChanged(result: CommonBean) {
        // Logging out clears the rows and shows the login empty view; logging in swaps to
        // empty_view and reloads page one.
        if (result.key == "login_out" && result.value == "1") {
            // 退出登录
            adapter.setNewData(null)
            adapter.setEmptyView(R.layout.empty_login_view, rvCallRecord)
        } else if (result.key == "login_in" && result.value == "1") {
            // 登录成功
            adapter.setEmptyView(R.layout.empty_view, rvCallRecord)
            reloadRecords()
        }
    }

    /**
     * Reloads page one with the current tab's callType and isFirst set to true.
     */
    override fun onAccountSwitched(data: String) {
        pageNo = 1
        loadRecords(pageNo, "0", true)
    }


}

/*
 * Shows one push record, picked by the "push_id" extra, and lets the user act on it. The presenter
 * loads the detail and calls back through the DemandPushView methods, and each successful submit,
 * close or handled error reloads it through those same callbacks. Clicks can dial the manager,
 * call the renter through a virtual number, clock in (a one-shot location fix sent with
 * updateLocation), verify a visit code, or close the push with a chosen reason. pushId, pushDetail
 * and pendingLocation are shared by the click handlers, the location listener and the callbacks.
 * initData must set pushId before any presenter request, because every request dereferences it
 * with !!.
 */
package com.velnono.tourists.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.LoadingDialogUtil
import app.common.StringUtils2
import app.push.PushContract as PushPresenter
import app.push.PushDetailPresenter
import app.tourists.view.DemandPushView
import org.greenrobot.eventbus.EventBus
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.elvalio.baseui.dialog.BltOperationDialog
import com.elvalio.baseui.toast.ToastUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.CommonBean
import com.velnono.base.widget.BltToolbar
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.base.widget.verification.VerificationCodeView
import com.velnono.tourists.R
import com.velnono.tourists.adapter.ClosePushAdapter
import com.velnono.tourists.dialog.WriteNoDealReasonDialog
import com.velnono.tourists.entity.DemandPushDetailBean
import com.velnono.tourists.entity.ReasonItemInfo
import location.LocationClientFactory
import router.NavigationHelper
import statusbar.StatusBarHelper

class ClueNavigationActivity : BaseMvpActivity<PushPresenter>(),
    DemandPushView, View.OnClickListener {
    /**
     * Set only in initData from the "push_id" extra. It becomes "" when the extra is absent, and
     * the activity then finishes.
     */
    var pushId: String? = null

    /**
     * Null until the first showDemandDetail, so every click path that reads it has to handle null.
     */
    var pushDetail: DemandPushDetailBean? = null

    var loadingDialog: Dialog? = null

    var toolbar: StatusBarHelper? = null

    var mLocationClient: AMapLocationClient? = null
    /**
     * True only between a clock-in request and the next location result. The listener reports a
     * fix to the presenter only while this is set, so a stray result sends nothing.
     */
    var pendingLocation = false
    /**
     * Each detail response replaces the cached detail and redraws every status-dependent view from
     * it.
     */
    override fun showDemandDetail(info: DemandPushDetailBean) {
        pushDetail = info
        refreshDetailViews()
    }

    val closePushAdapter: ClosePushAdapter by lazy { ClosePushAdapter() }

    /**
     * Both stay -1.0 until the first successful fix. Later successes overwrite them, and a failure
     * leaves the last values in place.
     */
    var latitude: Double = -1.0
    var longitude: Double = -1.0

    /**
     * 定位监听器
     */
    val locationListener = AMapLocationListener { aMapLocation ->
        dismissLoading()
        // A nonzero error code means no usable fix. Clearing the flag stops a later success from
        // submitting a clock-in nobody is waiting for.
        if (aMapLocation.errorCode != 0) {
            ToastUtil.show("获取定位信息失败")
            pendingLocation = false
            return@AMapLocationListener
        }

        latitude = aMapLocation.latitude
        longitude = aMapLocation.longitude

        // Note the argument order: longitude comes before latitude. For example, a fix at lat
        // 39.9, lon 116.4 sends ("116.4", "39.9").
        if (pendingLocation) {
            presenter.updateLocation(pushId!!, longitude.toString(), latitude.toString())
            pendingLocation = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        if (isFinishing) return
        initStatusBar()
        initView()
        // 页面状态视图，重试时重新加载详情
        pageStateHelper.register(findViewById<RelativeLayout>(R.id.clParent)) {
            refreshDetail()
        }
        refreshDetail()
    }

    override fun initData() {
        // A missing extras bundle or key falls back to "", which the emptiness check below then
        // rejects.
        pushId = intent?.extras?.get("push_id") as String? ?: ""

        // finish() does not stop onCreate by itself, so onCreate returns once the activity is
        // finishing and the remaining setup and the first detail request do not run.
        if (pushId.isNullOrEmpty()) {
            ToastUtil.show("行程id不能为空")
            finish()
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // 状态栏与标题栏设置
        toolbar = StatusBarHelper.with(this)

        val toolbarWidget = toolbar?.titleBar(findViewById<BltToolbar>(R.id.toolBar))
        toolbarWidget?.darkFont(true)

        toolbar?.navigationBarColor(ContextCompat.getColor(this, R.color.color_333333))
        toolbar?.navigationDarkIcon(true)
        toolbar?.init()
    }

    /**
     * Called on every location result and every hide request. It skips the dialog once the
     * activity is destroyed, so no dialog is touched after teardown.
     */
    override fun dismissLoading() {
        if (!isDestroyed) {
            loadingDialog?.let {
                LoadingDialogUtil.dismissDialogSafely(it, this)
            }
        }
    }

    override fun initView() {
        // 加载中弹窗
        loadingDialog =
            LoadingDialogUtil.createLoadingDialogWithMessage(this, "加载中")

        findViewById<View>(R.id.tvPushDetail).setOnClickListener(this)
        findViewById<View>(R.id.tvCallManage).setOnClickListener(this)
        findViewById<View>(R.id.tvCallRenter).setOnClickListener(this)
        findViewById<View>(R.id.tvCodeConfirm).setOnClickListener(this)
        findViewById<View>(R.id.tvCodeCancel).setOnClickListener(this)
        findViewById<View>(R.id.tvClosePush).setOnClickListener(this)
        findViewById<RecyclerView>(R.id.rvEnd).apply {
            layoutManager = LinearLayoutManager(this@ClueNavigationActivity)
            adapter = closePushAdapter
        }
        // The close-reason list is fixed and is filled once, when the views are created.
        closePushAdapter.setNewData(buildCloseReasons())
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvPushDetail -> {
                val bundle = Bundle().apply {
                    putString("push_id", pushId)
                    // Null when the detail has not loaded yet or has no pushUserMobile.
                    putString("push_user_mobile", pushDetail?.pushUserMobile)
                }
                NavigationHelper.instance
                    .openWithBundle(this@ClueNavigationActivity, "/OARRenterSourceModule/tripInfoPage", bundle)
            }

            R.id.tvCallManage -> {
                // Dials the manager only when the detail carries a mobile. Otherwise it shows the
                // server-supplied message, which is null if the detail never loaded.
                if (pushDetail?.pushUserMobile != null) {
                    StringUtils2.callPhone(
                        this@ClueNavigationActivity,
                        pushDetail!!.pushUserMobile!!
                    )
                } else {
                    ToastUtil.showMessage(pushDetail?.none_server_mobile_msg)
                }
            }

            R.id.tvCallRenter -> {
                // Does nothing until the detail has loaded. Statuses "1" and "4" call the renter,
                // and only when connectMobile exists; the call passes the detail's own pushId. Any
                // other status starts a clock-in instead.
                val detail = pushDetail ?: return
                if (detail.checkInStatus == "1" || detail.checkInStatus == "4") {
                    if (pushDetail?.connectMobile != null) {
                        presenter.callVirtualNumber(
                            this@ClueNavigationActivity,
                            pushDetail?.pushId
                        )
                    }
                } else {
                    // The flag is set before the location request starts so the result is
                    // reported. The loading dialog is dismissed by the listener, on success and on
                    // failure.
                    pendingLocation = true
                    startLocation()
                    showLoading()
                }
            }

            R.id.tvCodeConfirm -> {
                // An empty code is never sent; the user is prompted instead.
                val code = findViewById<VerificationCodeView>(R.id.codeView).verification
                if (!TextUtils.isEmpty(code)) {
                    presenter.verifyCode(pushId!!, code)
                } else {
                    ToastUtil.show("请输入带看码")
                }
            }

            R.id.tvCodeCancel -> {
                // Uses the same visibility pair that refreshDetailViews sets when the code is
                // already verified.
                findViewById<View>(R.id.llCode).visibility = View.GONE
                findViewById<View>(R.id.llEnd).visibility = View.VISIBLE
            }

            R.id.tvClosePush -> {
                val reason = closePushAdapter.selectedItem
                if (reason == null) {
                    ToastUtil.show("请选择原因")
                } else {
                    // Reason "10" needs extra input, so closePush runs only if the dialog is
                    // confirmed. Every other reason closes right away with only its id as the
                    // type.
                    if (reason.id == "10") {
                        // 弹窗输入框
                        val dialog = WriteNoDealReasonDialog()
                        // The listener hands back (numberOfHouses, reasonId), and
                        // submitCloseReason takes them in the order reason, houses, reasonId.
                        dialog.setOnConfirmListener { numberOfHouses, reasonId ->
                            submitCloseReason(
                                reason,
                                numberOfHouses,
                                reasonId
                            )
                        }
                        dialog.show(supportFragmentManager, "WriteNoDealReason")
                    } else {
                        closePush(reason.id)
                    }
                }
            }
        }
    }

    /**
     * The selected reason id becomes the request type. reasonId becomes appeal_type and
     * numberOfHouses becomes look_house, each only if non-empty.
     */
    fun submitCloseReason(info: ReasonItemInfo, numberOfHouses: String, reasonId: String) {
        // 传入原因id 和填写内容
        closePush(info.id, reasonId, numberOfHouses)
    }

    fun refreshDetail() {
        presenter.loadPushDetail(pushId!!)
    }

    override fun createPresenter(): PushPresenter {
        return PushDetailPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_clue_navigation
    }

    @SuppressLint("SetTextI18n")
    fun refreshDetailViews() {
        // Does nothing while the detail is null. For statuses "1" and "4", verifyCodeStatus "1"
        // shows the end panel and "0" shows the code panel; any other value leaves both panels as
        // they were. For all other statuses both panels are hidden and the button becomes the
        // clock-in action.
        pushDetail?.let {
            // 根据不同状态设置不同样式
            if (it.checkInStatus == "1" || it.checkInStatus == "4") {
                findViewById<TextView>(R.id.tvCallRenter).text = "联系租客"
                if (it.verifyCodeStatus == "1") {
                    findViewById<View>(R.id.llCode).visibility = View.GONE
                    findViewById<View>(R.id.llEnd).visibility = View.VISIBLE
                } else if (it.verifyCodeStatus == "0") {
                    findViewById<View>(R.id.llCode).visibility = View.VISIBLE
                    findViewById<View>(R.id.llEnd).visibility = View.GONE
                }
            } else {
                findViewById<View>(R.id.llCode).visibility = View.GONE
                findViewById<View>(R.id.llEnd).visibility = View.GONE
                findViewById<TextView>(R.id.tvCallRenter).text = "已到达 我要打卡"
            }

            // 打卡时信息
            findViewById<MediumBoldTextView>(R.id.tvClockInTime).text = buildString {
                append("可以打卡时间：")
                append(it.clockTime)
            }
            findViewById<TextView>(R.id.tvPushId).text = "行程ID：$pushId"
            findViewById<TextView>(R.id.tvMeetTime).text = buildString {
                append("约定见面时间：")
                append(it.tripTime)
            }
            findViewById<TextView>(R.id.tvMeetAddress).text = buildString {
                append("约定见面地点：")
                append(it.orderPlaceDetail)
            }
            // A server-supplied map image is preferred. Without one, a static map URL is built
            // from the order place, for example lon 116.4 and lat 39.9 giving location=116.4,39.9,
            // zoom 17, size 400*700, and marker A at the same point.
            if (it.locationUrl != null) {
                findViewById<SimpleDraweeView>(R.id.ivMap).setImageURI(it.locationUrl)
            } else {
                val orderPlaceLon = it.orderPlaceLon
                val orderPlaceLat = it.orderPlaceLat
                val mapUrl =
                    "http://restapi.amap.com/v3/staticmap?location=$orderPlaceLon,$orderPlaceLat&zoom=17" +
                            "&size=400*700&markers=mid,,A:$orderPlaceLon,$orderPlaceLat&key=YOUR_AMAP_KEY"
                findViewById<SimpleDraweeView>(R.id.ivMap).setImageURI(mapUrl)
            }
        }
    }

    fun showLoading() {
        loadingDialog?.let {
            // Repeated clock-in taps do not stack dialogs, because an already visible dialog is
            // left alone.
            if (!it.isShowing) {
                LoadingDialogUtil.showDialogSafely(it, this)
            }
        }
    }

    fun startLocation() {
        // Each call destroys the previous client and creates a new one. With once-location set,
        // the listener gets a single result per request, and mock locations are refused.
        mLocationClient?.onDestroy()
        // Every client built here reports through the shared locationListener, so pendingLocation
        // decides what happens with its result.
        mLocationClient = LocationClientFactory.create(applicationContext)
        val locationOption = AMapLocationClientOption().apply {
            setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            setNeedAddress(true)
            setOnceLocation(true)
            setMockEnable(false)
        }

        mLocationClient?.apply {
            setLocationOption(locationOption)
            setLocationListener(locationListener)
            startLocation()
        }
    }

    override fun onDestroy() {
        // Releasing the client before super stops location callbacks from reaching a destroyed
        // activity, and nulling it prevents reuse.
        mLocationClient?.onDestroy()
        mLocationClient = null
        super.onDestroy()
    }

    override fun showDemandError(type: String) {
        // Type "8" keeps the page open and only reloads the detail. Any other type posts a
        // list-refresh event and closes the page.
        if (type != "8") {
            // 关闭页面 刷新列表
            EventBus.getDefault().post(CommonBean("refresh_push_clue_list", "1"))
            finish()
        } else {
            // 刷新详情即可
            presenter.loadPushDetail(pushId!!)
        }
    }

    override fun onDemandSubmitted() {
        // A successful submit reloads the detail, and refreshDetailViews then redraws the panels
        // for the new status.
        presenter.loadPushDetail(pushId!!)
    }

    override fun onDemandClosed() {
        // After closing, the detail is reloaded rather than the page being finished.
        presenter.loadPushDetail(pushId!!)
    }

    fun closePush(
        type: String,
        reasonId: String? = null,
        numberOfHouses: String? = null
    ) {
        // For example, closePush("2") sends {push_id, source_type=1, type=2}. closePush("10", "x",
        // "3") also adds appeal_type=x and look_house=3. The type is passed again as the second
        // argument.
        val params = mutableMapOf<String, String>().apply {
            put("push_id", pushId!!)
            put("source_type", "1")
            put("type", type)
            reasonId?.let {
                if (it.isNotEmpty()) {
                    put("appeal_type", reasonId)
                }
            }
            numberOfHouses?.let {
                if (it.isNotEmpty()) {
                    put("look_house", numberOfHouses)
                }
            }
        }
        presenter.requestByParams(params, type)
    }

    override fun showDemandTip(message: String?) {
        // Shown with the server's failure message after a failed clock-in. The dialog closes after
        // any button type.
        val dialog = BltOperationDialog().apply {
            setTitleText("打卡失败")
            setContentText(message)
            setLeftButtonStyle(2)
            setRightButtonStyle(2)
            setLeftButtonText("联系行程管理人")
            setRightButtonText("再次打卡")
            setOnButtonClickListener( { dialog, type ->
                when (type) {
                    // Same fallback as the manager button: dial if a mobile is known, otherwise
                    // show the server message.
                    3 -> {
                        // 联系行程管理人
                        val phone = pushDetail?.pushUserMobile
                        if (phone != null) {
                            StringUtils2.callPhone(
                                this@ClueNavigationActivity,
                                phone
                            )
                        }else{
                            ToastUtil.showMessage(pushDetail?.none_server_mobile_msg)
                        }
                    }

                    4 -> {
                        // 再次打卡
                        pendingLocation = true
                        startLocation()
                        showLoading()
                    }
                }
                dialog.dismissDialog()
            })
        }
        dialog.showDialog(supportFragmentManager)
    }

    /**
     * The order here is the order on screen. Each id is sent as the close type, and only "10"
     * opens the extra input dialog.
     */
    fun buildCloseReasons(): List<ReasonItemInfo> {
        val reasons = mutableListOf<ReasonItemInfo>()
        reasons.add(ReasonItemInfo("8", "带看中"))
        reasons.add(ReasonItemInfo("2", "租客不来了"))
        reasons.add(ReasonItemInfo("9", "租客已签约，签约了"))
        reasons.add(ReasonItemInfo("10", "租客已离开，未签约"))
        return reasons
    }
}

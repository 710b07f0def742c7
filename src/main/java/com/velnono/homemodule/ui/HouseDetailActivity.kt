package com.velnono.homemodule.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.ImManager
import app.common.PrefsStore
import app.common.StringUtils2
import app.common.UserInfoUtil
import app.exchange.HouseDetailPresenter
import app.faceverify.FaceVerifier
import app.faceverify.FaceVerifyCallback
import app.keys.BroadcastKeys
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.AdEntity
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.base.entity.FaceVerifyInfo
import com.velnono.base.entity.ShareEntity
import com.velnono.base.entity.XiejuWxInfo
import com.velnono.base.widget.BottomSheetDialogFx
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.FeedbackTypeInfo
import com.velnono.homemodule.bean.HouseDetailBean
import com.velnono.homemodule.bean.HouseDetailChatInfo
import com.velnono.homemodule.bean.HouseFaqInfo
import com.velnono.homemodule.bean.HouseFaqVip
import com.velnono.homemodule.bean.OtherHouseList
import com.velnono.homemodule.bean.OtherRoomHouseList
import com.velnono.homemodule.bean.SaveHousePackageBean
import com.velnono.homemodule.bean.ShareDataEntity
import com.velnono.homemodule.bean.UserStatusBean
import com.velnono.homemodule.dialog.StopCooperationDialog
import permission.PermissionRequester
import router.NavigationHelper
import app.exchange.HouseDetailView as HouseDetailContract
import home.view.HouseDetailView

/**
 * The rental house detail (route /OARHouseModule/goToHouseDetail, and the house cards in chat): the house's
 * title, rent and facts from the presenter, following it, and reaching the landlord: 打电话 checks the
 * agent's signing status, then the call sheet asks the backend for the (virtual) number to dial.
 */
class HouseDetailActivity : BaseMvpActivity<HouseDetailContract>(), HouseDetailView {

    private var houseId = ""
    private var needReturnInfo = ""
    private var positionInfo = ""
    private var entrance = ""
    private var picTask = ""
    private var houseDetail: HouseDetailBean? = null
    private val houseInfoAdapter = HouseInfoAdapter()

    override fun getLayoutId() = R.layout.activity_house_detail

    override fun createPresenter(): HouseDetailContract = HouseDetailPresenter(this, pageObserver)

    override fun initView() {
        // The route's and the chat card's extras: house_id and entrance, from lists also need_return_info and position_info.
        val args = intent.extras
        houseId = args?.getString("house_id").orEmpty()
        needReturnInfo = args?.getString("need_return_info").orEmpty()
        positionInfo = args?.getString("position_info").orEmpty()
        entrance = args?.getString("entrance").orEmpty()
        picTask = args?.getString("pic_task").orEmpty()
    }

    override fun setupViews() {
        findViewById<RecyclerView>(R.id.rvHouseInfo).adapter = houseInfoAdapter
        pageObserver.attachLoadingView(findViewById<View>(R.id.nsvContainer)) { loadData() }
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvCollect).setOnClickListener { onCollectClick() }
        findViewById<View>(R.id.tvCallLandlord).setOnClickListener { onCallClick() }
        findViewById<View>(R.id.tvChatLandlord).setOnClickListener { presenter.showTag(houseId, houseDetail?.need_return_info) }
        findViewById<View>(R.id.tvSendFriendCircle).setOnClickListener { onShareClick() }
        findViewById<View>(R.id.iv_phone).setOnClickListener { onLandlordPhoneClick() }
        loadData()
    }

    override fun loadData() {
        presenter.showSubmitInfo(houseId, picTask, needReturnInfo, positionInfo, entrance)
    }

    /** Checks every permission against [context] (the call callbacks pass the application context). */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.isNotEmpty() && permissions.all {
            ContextCompat.checkSelfPermission(context, it) == android.content.pm.PackageManager.PERMISSION_GRANTED
        }

    /** Says why the phone permission is needed; 去授权 asks for it and the answer goes to [CallPermissionResultHandler]. */
    @SuppressLint("CheckResult")
    fun showPhonePermissionDialog(params: MutableMap<String, Any>) {
        val dialog = BltMessageDialog()
        dialog.X0(2)
        dialog.r1("电话权限")
        dialog.i1("联系房东需要拨打电话的权限")
        dialog.d1("去授权")
        dialog.Y0("取消")
        dialog.w0 { _, which ->
            dialog.f0()
            if (which == 0) {
                val handler = CallPermissionResultHandler(this, params)
                PermissionRequester(this).request(Manifest.permission.CALL_PHONE).subscribe { handler(it) }
            }
        }
        dialog.g0(supportFragmentManager)
    }

    /** The landlord's own number (checkLandRealMobile), asked for once the phone permission is granted. */
    fun invokeLoadByHouseId(activity: HouseDetailActivity, houseId: String) {
        activity.presenter.showPhone(houseId)
    }

    @SuppressLint("CheckResult")
    private fun onLandlordPhoneClick() {
        val listener = CallPermissionListener(this, houseId)
        PermissionRequester(this).request(Manifest.permission.CALL_PHONE).subscribe { listener(it) }
    }

    private fun onCollectClick() {
        if (!StringUtils2.checkLogin(this)) return
        if ("1" == houseDetail?.is_collect) {
            presenter.showSubtitle(houseId, houseDetail?.need_return_info)
        } else {
            presenter.showHouseInfo(houseId, houseDetail?.need_return_info)
        }
    }

    private fun onCallClick() {
        if (!StringUtils2.checkLogin(this)) return
        // The agent's signing status decides whether the call sheet opens (source "2": from a house).
        presenter.showTitle(houseId)
    }

    /** The first share shows the notice, whose 我知道了 unlocks after the countdown; later taps open the share page. */
    private fun onShareClick() {
        if (PrefsStore.getBoolean(BroadcastKeys.SHOW_SHARE_HOUSE_DIALOG)) {
            NavigationHelper.openWithBundle(this, "/OARHouseModule/shareHouseDetailPage", Bundle().apply { putString("houseId", houseId) })
            return
        }
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_share_house_notice, null)
        val dialog = Dialog(this)
        dialog.setContentView(view)
        dialog.setCancelable(false)
        val confirm = view.findViewById<TextView>(R.id.tvConfirm)
        confirm.isClickable = false
        val timer = ConfirmCountdownTimer(confirm, this, dialog)
        dialog.setOnDismissListener { timer.cancel() }
        dialog.show()
        timer.start()
    }

    private fun showCallDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_call, null)
        val dialog = BottomSheetDialogFx(this)
        dialog.setContentView(view)
        val params = HashMap<String, Any>()
        params["house_id"] = houseId
        houseDetail?.need_return_info?.let { params["need_return_info"] = it }
        val callPhoneInput = view.findViewById<EditText>(R.id.et_phone_num)
        val changePhoneLayout = view.findViewById<View>(R.id.ll_change)
        val callLayout = view.findViewById<View>(R.id.ll_call_usual)
        val answeringRecord = view.findViewById<View>(R.id.llAnsweringRecord)
        if ("5" == houseDetail?.lan_co_type) {
            answeringRecord.setOnClickListener {
                startActivity(Intent(this, LandlordAnsweringRecordActivity::class.java).putExtra("house_id", houseId))
                dialog.dismiss()
            }
        } else {
            answeringRecord.visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.tv_phone_num).text = UserInfoUtil.getMobile(this)
        view.findViewById<View>(R.id.tv_change_phone_num).setOnClickListener {
            changePhoneLayout.visibility = View.VISIBLE
            callLayout.visibility = View.GONE
        }
        // 拨打默认电话 (type "0") and 用此号码拨打 (type "2"): signed in, then the number request or the permission.
        view.findViewById<View>(R.id.tv_call_usual).setOnClickListener {
            StringUtils2.checkLoginWithResult(this, CallSubmitDefaultCallback(params, callPhoneInput, this, dialog))
        }
        view.findViewById<View>(R.id.tv_call_backup).setOnClickListener {
            StringUtils2.checkLoginWithResult(this, CallSubmitWithMobileCallback(params, callPhoneInput, this, dialog))
        }
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun dial(mobile: String?) {
        if (mobile.isNullOrEmpty()) {
            ToastUtil.j("抱歉，暂无手机号")
            return
        }
        startActivityForResult(Intent(Intent.ACTION_CALL, Uri.parse("tel:$mobile")), 22)
    }

    private fun bindHouse(detail: HouseDetailBean) {
        findViewById<TextView>(R.id.tv_house_title).text = detail.house_title ?: detail.title
        findViewById<TextView>(R.id.tv_hosue_price).text = detail.month_rent
        findViewById<TextView>(R.id.tv_unit).text = "元/月"
        findViewById<TextView>(R.id.tv_village_name).text = detail.position?.subdistrict_name ?: detail.base_info?.house_area
        val facts = arrayListOf<HouseDetailBean.PropertysBean>()
        facts.add(HouseDetailBean.PropertysBean("租金", "${detail.month_rent.orEmpty()}元/月").apply { setRed(true) })
        facts.add(HouseDetailBean.PropertysBean("户型", detail.house_room_type))
        facts.add(HouseDetailBean.PropertysBean("朝向", detail.direction))
        houseInfoAdapter.setNewData(facts)
        bindCollect()
        findViewById<View>(R.id.llBottomTab).visibility = View.VISIBLE
    }

    private fun bindCollect() {
        findViewById<TextView>(R.id.tvCollect).text = if ("1" == houseDetail?.is_collect) "已关注" else "关注"
    }

    override fun showHouseDetail(houseDetail: HouseDetailBean) {
        this.houseDetail = houseDetail
        bindHouse(houseDetail)
    }

    override fun onRefresh() = loadData()

    override fun resetState() = loadData()

    override fun showHouseCode(houseCode: String) {
        houseDetail?.is_collect = "1"
        bindCollect()
    }

    override fun showMessage(message: String) {
        houseDetail?.is_collect = "0"
        bindCollect()
    }

    /** Not signed: the signing page (the status's url, else the verification page from a house); call-out closed: the service QR. */
    override fun showUserStatus(user: UserStatusBean) {
        when {
            "1" != user.package_auth_status ->
                CallActionRunner(this, user.url?.takeIf { it.isNotEmpty() }
                    ?: "/OARHouseModule/signContractVerifiedPage?source=2&houseId=$houseId").invoke()
            "1" == user.is_close_call_out_auth ->
                StopCooperationDialog().apply {
                    arguments = Bundle().apply { putString("url", user.customer_service_wechat_url) }
                }.show(supportFragmentManager, "stop_cooperation")
            "1" == user.is_need_check_face -> presenter.showEmptyState()
            else -> showCallDialog()
        }
    }

    override fun showFaceVerify(result: FaceVerifyInfo) {
        FaceVerifier.startVerify(this, result, object : FaceVerifyCallback {
            override fun onSuccess() {
                presenter.showRange("1", "刷脸成功")
                showCallDialog()
            }

            override fun onFailed(msg: String) {
                presenter.showRange("2", msg)
                ToastUtil.j("人脸验证失败")
            }
        })
    }

    /** The number the backend gives for this call (often a virtual one) is dialled. */
    override fun showConnectMobile(result: ConnectMobileEntity) = dial(result.connect_mobile)

    /** The landlord's own number from checkLandRealMobile. */
    override fun showErrorMessage(message: String?) = dial(message)

    override fun showChatInfo(chatInfo: HouseDetailChatInfo) {
        ImManager.startPrivateChatWithExtras(this, chatInfo.agency_user_id, chatInfo.nickname)
    }

    // Answers to requests this screen does not make (sharing ids, FAQ, related lists, feedback, ads, packages).
    override fun showShare(share: ShareDataEntity) {}
    override fun showShareEntity(share: ShareEntity) {}
    override fun showPhone(phone: String?) {}
    override fun showFaqList(faqInfoList: List<HouseFaqInfo>?) {}
    override fun showFaqVip(vip: HouseFaqVip?) {}
    override fun showOtherHouses(houseList: OtherHouseList?, code: String, isUp: Boolean) {}
    override fun showOtherRoomHouses(houseList: OtherRoomHouseList?) {}
    override fun showBanner(list: AdEntity) {}
    override fun showFeedType(list: FeedbackTypeInfo) {}
    override fun showOrderNumber(orderResult: String) {}
    override fun showXiejuWx(data: XiejuWxInfo) {}
    override fun showSavePackage(bean: SaveHousePackageBean) {}
    override fun showUserStatusForKey(message: String, user: UserStatusBean) {}
    override fun showNotice(notice: String) {}

    /** The facts grid: label and value; the red fact (the price) in red. */
    class HouseInfoAdapter : BaseQuickAdapter<HouseDetailBean.PropertysBean, BaseViewHolder>(R.layout.item_house_detail_house_info) {
        override fun convert(helper: BaseViewHolder, item: HouseDetailBean.PropertysBean) {
            helper.setText(R.id.tv_orientation_title, item.name.orEmpty())
                .setText(R.id.tv_orientation, item.text.orEmpty())
                .setTextColor(R.id.tv_orientation, Color.parseColor(if (item.isRed) "#FF3E33" else "#333333"))
        }
    }
}

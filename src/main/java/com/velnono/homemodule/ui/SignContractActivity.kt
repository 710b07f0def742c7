/*
 * Shows the user's cooperative-signing status and drives payment of the deposit from this screen.
 * onCreate binds the views, subscribes to EventBus, wires the buttons and asks the presenter for
 * the user status. showUserStatus then shows either the rules panel or one status panel. The
 * confirm button starts a chain of presenter callbacks: showOrderSubmitted, then showPayChannel,
 * then showPrePayResult, then dispatchPay, which hands off to WeChat Pay, a WeChat mini program or
 * Alipay. The status is reloaded by EventBus events, by the Alipay callback, or once on resume
 * after the mini program launches.
 */
package com.velnono.homemodule.ui

import alipay.AliPayHelper
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiConfig
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.WxPayEntity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BottomSheetDialogFx
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R
import com.velnono.homemodule.adapter.SignContractRuleAdapter
import com.velnono.homemodule.adapter.SignPayChannelAdapter
import com.velnono.homemodule.bean.PayChannelBean
import com.velnono.homemodule.bean.PayChannelInfo
import com.velnono.homemodule.bean.PrePayResultBean
import com.velnono.homemodule.bean.SubmitOrderResultBean
import com.velnono.homemodule.bean.UserStatusBean
import com.noober.background.view.BLTextView
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.common.JsonUtils
import app.common.PrefsStore
import app.common.WeChatShareUtil
import config.BaseUrlStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.exchange.OrderPaymentPresenter
import app.exchange.OrderSubmitView
import router.NavigationHelper
import app.homemodule.ui.SignContractRules
import home.view.PayResultView
import java.util.HashMap

/**
 * Acts as the presenter's view. Each show* callback is one step in the status or payment flow and
 * calls the presenter again to move to the next step.
 */
class SignContractActivity : BaseMvpActivity<OrderSubmitView>(), PayResultView {

    lateinit var statusConfirmButton: TextView
    lateinit var backButton: View
    lateinit var ruleView: View
    lateinit var statusView: View
    /**
     * Stays null until the first showUserStatus call. While it is null, proceedWithSigning ignores
     * clicks.
     */
    var userStatus: UserStatusBean? = null
    /**
     * Set only after the mini program is launched. onResume reads it and clears it, so that return
     * to this screen reloads the status exactly once.
     */
    var refreshOnResume = false

    override fun getLayoutId(): Int = R.layout.activity_sign_contract
    override fun createPresenter(): OrderPaymentPresenter = OrderPaymentPresenter(this)
    fun onRequestFinished() {}

    /**
     * Continues the payment chain: the submitted order is passed back to fetch the pay channels it
     * can use, and the answer arrives in showPayChannel.
     */
    override fun showOrderSubmitted(data: SubmitOrderResultBean) {
        presenter.queryPayChannel(data)
    }

    override fun showPayChannel(payChannelInfo: PayChannelInfo, order: SubmitOrderResultBean) {
        // The channel the data marks as checked starts as the selection, else the first; check
        // flags are left as the data delivered them.
        var selectedChannel: PayChannelBean? = payChannelInfo.getList()?.firstOrNull { it.is_check() }
            ?: payChannelInfo.getList()?.firstOrNull()
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_pay_channel, null)
        val dialog = BottomSheetDialogFx(this)
        dialog.setContentView(view)
        val rvPayChannel = view.findViewById<RecyclerView>(R.id.rl_pay_channel)
        val tvPay = view.findViewById<TextView>(R.id.tv_pay)

        // Reads selectedChannel at click time, so the latest tap in the list wins. If the channel
        // list is null or empty, there is no selection, and tapping does nothing while the sheet
        // stays open.
        tvPay.setOnClickListener {
            val bean = selectedChannel
            if (bean != null) {
                val params = HashMap<String, Any>().apply {
                    // The order_id entry is left out of the request when the order carries no id.
                    order.getOrder_id()?.let { put("order_id", it) }
                    put("bill_type", "110")
                    put("pay_method", bean.getId()!!)
                }
                presenter.requestPayment(bean.getProcess_mode()!!, params)
                // Closes the sheet right after the prepay request is sent. The request's answer
                // comes back through showPrePayResult.
                dialog.dismiss()
            }
        }

        SignPayChannelAdapter().apply {
            bindToRecyclerView(rvPayChannel)
            setNewData(payChannelInfo.getList())
            // The selection always moves to the tapped item. Flags are reset and the list redrawn
            // only when that item was not already checked. Example: with A checked and B
            // unchecked, tapping B clears A, checks B and redraws; tapping A again changes nothing
            // visible.
            setOnItemChildClickListener { _, _, position ->
                val data = this.getData()
                val selected = data[position]
                selectedChannel = selected
                if (!selected.is_check()) {
                    data.forEach { it.set_check(false) }
                    selectedChannel!!.set_check(true)
                    notifyDataSetChanged()
                }
            }
        }
        dialog.show()
    }

    /**
     * Dispatches on the process mode carried in the prepay data, not on the payMode argument.
     */
    override fun showPrePayResult(payMode: String, data: PrePayResultBean) {
        val mode = data.getProcess_mode()!!
        dispatchPay(mode, data)
    }

    @SuppressLint("SetTextI18n")
    override fun showUserStatus(data: UserStatusBean) {
        // Stored before any branch, including the closed case, so that proceedWithSigning always
        // checks the latest status.
        userStatus = data

        // A closed flag of "1" overrides every other field: the status panel shows the closed
        // state, the button is hidden and the method returns early.
        val parseNo = data.is_close_auth()=="1"
        if (parseNo) {
            ruleView.setVisibility(View.GONE)
            statusView.setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.ivStatus).setImageResource(R.mipmap.ic_sign_contract_close)
            findViewById<MediumBoldTextView>(R.id.tvStatusTitle).setText("您已被封闭合作签单权限")
            findViewById<TextView>(R.id.tvStatusDesc).setVisibility(View.INVISIBLE)
            statusConfirmButton.setVisibility(View.INVISIBLE)
            findViewById<TextView>(R.id.tvTips).setVisibility(View.INVISIBLE)
            return
        }

        // "0" and "3" show the rules. "1" picks a panel by is_need_pay. "2" shows the reviewing
        // panel. Any other value, or an is_need_pay outside "0".."2", leaves the panels as they
        // were. Example: "1" with is_need_pay "2" shows the overdue panel, whose button submits an
        // order.
        when (data.getPackage_auth_status()) {
            "0","3" -> {
                ruleView.setVisibility(View.VISIBLE)
                statusView.setVisibility(View.GONE)
            }
            "1" -> {
                when (data.is_need_pay()) {
                    "0" -> handleStatusWhenPaid()
                    "1" -> handleStatusWhenPaymentRequired()
                    "2" -> handleStatusWhenOverdue()
                }
            }
            "2" -> handleStatusWhenReviewing()
        }
    }

    /**
     * Uses the lateinit button fields, so it must run after onCreate has assigned them.
     */
    fun initViews() {
        val ruleAdapter = SignContractRuleAdapter(SignContractRules.getContractRules())
        findViewById<RecyclerView>(R.id.rvRule).setLayoutManager(LinearLayoutManager(this))
        findViewById<RecyclerView>(R.id.rvRule).setAdapter(ruleAdapter)

        findViewById<BLTextView>(R.id.tvRuleConfirm).setOnClickListener {
            // The verification page is opened with source "1".
            val bundle = Bundle().apply { putString("source", "1") }
            NavigationHelper.instance.openWithBundle(this, "/OARHouseModule/signContractVerifiedPage",bundle)
        }

        statusConfirmButton.setOnClickListener { proceedWithSigning() }
        backButton.setOnClickListener { finish() }
    }

    /**
     * Each handle* method swaps the rules panel for the status panel and sets its icon, title,
     * description, button and tips. In this paid state, the button leads to the web page branch of
     * proceedWithSigning.
     */
    private fun handleStatusWhenPaid() {
        ruleView.setVisibility(View.GONE)
        statusView.setVisibility(View.VISIBLE)
        findViewById<ImageView>(R.id.ivStatus).setImageResource(R.mipmap.ic_sign_contract_paid)
        findViewById<MediumBoldTextView>(R.id.tvStatusTitle).setText("真房保证金已支付")
        findViewById<TextView>(R.id.tvStatusDesc).apply {
            setVisibility(View.VISIBLE)
            setText("本次仅保障10间，超过10间需再次支付")
        }
        statusConfirmButton.setVisibility(View.VISIBLE)
        statusConfirmButton.setText("去发真房源")
        findViewById<TextView>(R.id.tvTips).apply {
            setVisibility(View.VISIBLE)
            setText("房源发布后在【我的房源】-【合作签单房源】里查看")
        }
    }

    /**
     * Same layout as the overdue panel except for the title. Both show a pay-deposit button that
     * proceedWithSigning turns into an order submission.
     */
    private fun handleStatusWhenPaymentRequired() {
        ruleView.setVisibility(View.GONE)
        statusView.setVisibility(View.VISIBLE)
        findViewById<ImageView>(R.id.ivStatus).setImageResource(R.mipmap.ic_sign_contract_again)
        findViewById<MediumBoldTextView>(R.id.tvStatusTitle).setText("需支付保证金")
        findViewById<TextView>(R.id.tvStatusDesc).setVisibility(View.INVISIBLE)
        statusConfirmButton.setVisibility(View.VISIBLE)
        statusConfirmButton.setText("支付保证金")
        findViewById<TextView>(R.id.tvTips).apply {
            setVisibility(View.VISIBLE)
            setText("房源发布后在【我的房源】-【合作签单房源】里查看")
        }
    }

    private fun handleStatusWhenOverdue() {
        ruleView.setVisibility(View.GONE)
        statusView.setVisibility(View.VISIBLE)
        findViewById<ImageView>(R.id.ivStatus).setImageResource(R.mipmap.ic_sign_contract_again)
        findViewById<MediumBoldTextView>(R.id.tvStatusTitle).setText("您发布的真房源已超过10间\n需再次支付保证金")
        findViewById<TextView>(R.id.tvStatusDesc).setVisibility(View.INVISIBLE)
        statusConfirmButton.setVisibility(View.VISIBLE)
        statusConfirmButton.setText("支付保证金")
        findViewById<TextView>(R.id.tvTips).apply {
            setVisibility(View.VISIBLE)
            setText("房源发布后在【我的房源】-【合作签单房源】里查看")
        }
    }

    /**
     * The button is hidden here, so no signing or payment can start while the review is pending.
     */
    private fun handleStatusWhenReviewing() {
        ruleView.setVisibility(View.GONE)
        statusView.setVisibility(View.VISIBLE)
        findViewById<ImageView>(R.id.ivStatus).setImageResource(R.mipmap.ic_sign_contract_loading)
        findViewById<MediumBoldTextView>(R.id.tvStatusTitle).setText("审核中，请耐心等待")
        findViewById<TextView>(R.id.tvStatusDesc).setVisibility(View.INVISIBLE)
        statusConfirmButton.setVisibility(View.INVISIBLE)
        findViewById<TextView>(R.id.tvTips).setVisibility(View.INVISIBLE)
    }

    /** 点击动作入口 */
    fun proceedWithSigning() {
        // Mirrors showUserStatus. Nothing happens before a status has loaded, when access is
        // closed, or when the package status is not "1".
        val status = userStatus ?: return
        val packageStatus = status.getPackage_auth_status()
        if (status.is_close_auth() == "1") return
        if (packageStatus == "1") {
            // An is_need_pay of "1" or "2" starts the order, channel and payment chain. "0", or
            // any other value, opens the listing web page built on the current base URL.
            if (status.is_need_pay() == "1" || status.is_need_pay() == "2") {
                presenter.submitOrder()
            } else {
                val bundle = Bundle().apply {
                    putString("web_url", ApiConfig.currentBaseUrl + "m/realtorwell/cluepunch?signing=1&need_location=0")
                }
                NavigationHelper.instance.openWithBundle(this, "/OARWebModule/generalWebViewPage", bundle)
            }
        }
    }

    /**
     * Runs on the main thread, so the reload it starts can update views from showUserStatus. Only
     * the two listed keys trigger a reload; other keys, including the one posted after Alipay
     * success, are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(event: CommonBean) {
        if (event.key == "pay_succ" || event.key == "refresh_sign_contract_status") {
            presenter.loadUserStatus()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseMvpActivity>.onCreate(savedInstanceState)
        val toolbar = findViewById<View>(R.id.clToolbar)
        // The lateinit fields must be bound before initViews and loadUserStatus run, or reading
        // them throws UninitializedPropertyAccessException.
        statusConfirmButton = findViewById<View>(R.id.tvStatusConfirm) as TextView
        backButton = findViewById<View>(R.id.ivBack)
        ruleView = findViewById<View>(R.id.incRule)
        statusView = findViewById<View>(R.id.incStatus)

        BltStatusBarManager(this).setStatusBarPadding(toolbar)
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
        // Registered here and unregistered in onDestroy, so events reach the screen only while it
        // exists.
        EventBus.getDefault().register(this)
        initViews()
        presenter.loadUserStatus()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super<BaseMvpActivity>.onResume()
        // Clearing the flag after the reload keeps later resumes from reloading again.
        if (refreshOnResume) {
            presenter.loadUserStatus()
            refreshOnResume = false
        }
    }

    /**
     * "4" goes to WeChat app pay, "12" to the mini program and "3" to Alipay. Any other mode does
     * nothing.
     */
    fun dispatchPay(pay_mode: String, data: PrePayResultBean) {
        when (pay_mode) {
            "4" -> launchWechatPay(data)
            "12" -> {
                launchMiniProgram(data.getSign()!!)
                // The flag is set after launching, so the status is refreshed when the user comes
                // back to this screen.
                refreshOnResume = true
            }
            "3" -> {
                // Only a callback value of 1 counts as success: it posts an event, shows a toast
                // and reloads the status. Any other value does nothing.
                AliPayHelper.getInstance().pay(this, data.getSign()) { i ->
                    if (i == 1) {
                        EventBus.getDefault().post(CommonBean("ali_pay_status", "1"))
                        ToastUtil.show("支付成功")
                        presenter.loadUserStatus()
                    }
                }
            }
        }
    }

    fun launchWechatPay(bean: PrePayResultBean) {
        // The prepay sign field holds a JSON payment object. Its app id is also saved in
        // preferences before the request is built.
        val wxPay = JsonUtils.getGson().fromJson(bean.getSign(), WxPayEntity::class.java)
        PrefsStore.putString("wx_appId", wxPay.getAppid())
        val api = WXAPIFactory.createWXAPI(this, wxPay.getAppid(), true)
        val request = PayReq()
        request.appId = wxPay.getAppid()
        request.partnerId = wxPay.getMch_id()
        request.prepayId = wxPay.getPrepay_id()
        request.nonceStr = wxPay.getNonce_str()
        request.timeStamp = wxPay.getTime_stamp()
        request.packageValue = wxPay.getPackageValue()
        request.sign = wxPay.getSign()
        // The app id is registered with the WeChat API before the request is sent. No result is
        // handled in this method; the screen reloads when a pay_succ event arrives.
        api.registerApp(wxPay.getAppid())
        api.sendReq(request)
    }

    fun launchMiniProgram(sign: String) {
        val req = WXLaunchMiniProgram.Req()
        // The sign must be a JSON object with userName and path. JSONObject.getString throws
        // JSONException when either key is missing.
        val json = JSONObject(sign)
        req.userName = json.getString("userName")
        req.path = json.getString("path")
        val env = BaseUrlStore(this).getEnvType()
        // 0 = release, 1 = test, 2 = preview
        req.miniprogramType = when (env) {
            0 -> 0
            2 -> 2
            else -> 1
        }
        WeChatShareUtil.launchMiniProgram(this, req)
    }
}

/*
 * Shows the VIP membership purchase screen and runs its payment flow. onCreate calls initViews,
 * which calls refreshData to ask the presenter for data. showVipMember then fills the header,
 * package list, privileges, rules and activity text, and keeps vipMember for the later steps.
 * Tapping llOpenVip with a package selected opens the agreement dialog, whose confirm button calls
 * submitPrepay. showPayChannels opens a channel sheet that calls submitPayment with the package,
 * the channel, any coupon kept from showBeforeBuyVip and buyCityId. showSignResult sends the
 * returned sign to Alipay, WeChat Pay or a WeChat mini program, chosen by pay mode.
 */
package com.velnono.user.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.adapter.PayChannelAdapter
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.PayChannelEntity
import com.velnono.base.entity.SignEntity
import com.velnono.base.entity.WxPayEntity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.utils.RichTextHelper
import com.velnono.base.widget.BltNestedScrollView
import com.velnono.base.widget.BottomSheetDialogFx
import com.velnono.user.R
import com.velnono.user.adapter.VipPackageAdapter
import com.velnono.user.dialog.BuyVipBeforeDialog
import com.velnono.user.entity.BeforeBuyVipResp
import com.velnono.user.entity.VipMemberEntity
import com.velnono.user.widget.VipPrivilegesItemView
import com.lzh.compiler.parceler.annotation.Arg
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import alipay.AliPayHelper
import app.common.JsonUtils
import app.common.CityUtil
import app.common.GlideImageLoader
import app.common.PrefsStore as PrefsUtil
import app.common.StringUtils2
import app.common.UserInfoUtil
import app.common.WeChatShareUtil
import dialog.PromptDialog
import org.greenrobot.eventbus.EventBus
import config.BaseUrlStore
import app.presenter.VipPayPresenter
import app.presenter.VipPayView
import router.NavigationHelper
import router.Router
import app.userview.VipBuyView

import kotlinx.android.synthetic.main.activity_vip.*

import org.json.JSONObject

/**
 * Implements VipBuyView so the presenter can push results into the show* callbacks. It is its own
 * click listener, and only for llOpenVip.
 */
class VipActivity : BaseMvpActivity<VipPayView>(), VipBuyView, View.OnClickListener {
    /**
     * Holds the pay_type list from showVipMember. Its selected item is the package that
     * submitPrepay, submitPayment and the before-buy dialog read. With nothing selected, onClick
     * and the agreement dialog show a toast instead of going on.
     */
    private val packageAdapter = VipPackageAdapter()
    private val privilegesAdapter = VipPrivilegesNewAdapter()
    /**
     * The last entity given to showVipMember. The agreement URL, is_pay_origin_price and the
     * selection sync are read from it, and it stays null until the first response arrives.
     */
    private var vipMember: VipMemberEntity? = null
    /**
     * Set only when the before-buy dialog confirms. Its discount_coupon_id is sent with
     * submitPayment, and it is null, meaning no coupon, until then.
     */
    private var beforeBuyResp: BeforeBuyVipResp? = null

    //用户选择支付的房源城市id,默认是用户当前选择的城市id
    private var buyCityId = CityUtil.getCurrentCityId()
    /**
     * Changed only together with buyCityId, when the before-buy dialog confirms a different city.
     */
    private var buyCityName = CityUtil.getCurrentCityName()

    /**
     * Passed unchanged into every onPayResult call, and stays "1" when no launch argument supplies
     * it.
     */
    @Arg("entrance")
    var entrance: String = "1"


    override fun getLayoutId(): Int {
        return R.layout.activity_vip
    }

    /**
     * Builds a message dialog with fixed sample title and content. Once the dialog's view exists,
     * it enlarges the baseui_dialog_tv_nature text to 30sp.
     */
    fun showDemoMessageDialog() {
        val demoDialog = BltMessageDialog()

        demoDialog.setTitle("我是标题")
        demoDialog.setContent("我是内容，我在少于等于两行的时候居中展示，其他时候默认靠左展示,我也可以设置成为富文本")
        demoDialog.setContentGravity(1)
        demoDialog.setTitleColor(Color.MAGENTA)
        demoDialog.setTitleSize(0)
        demoDialog.setContentColor(Color.RED)
        demoDialog.setButtonColor(-1118482)
        demoDialog.setOnViewCreatedListener { baseDialog, view ->
            val tv: TextView = view.findViewById(R.id.baseui_dialog_tv_nature)
            tv.textSize = 30f
        }
        demoDialog.show(supportFragmentManager)
    }

    /**
     * The presenter gets this view and pageObserver, the same observer that initViews attaches the
     * loading view to.
     */
    override fun createPresenter(): VipPayView {
        return VipPayPresenter(this, pageObserver)
    }

    @Suppress("DEPRECATION")
    @SuppressLint("InflateParams")
    fun showLeaseTipsDialog(mContext: Context, title: String?, msg: String?) {
        // Inflated with a null parent, and PromptDialog builds the dialog around this view.
        val dailog = LayoutInflater.from(mContext).inflate(R.layout.dialog_lease_tips, null)
        val dialog = PromptDialog(mContext).builder(dailog)
        val tv_Sure = dailog.findViewById<Button?>(R.id.btn_Sure)
        val tv_Title = dailog.findViewById<TextView?>(R.id.tv_Title)
        tv_Title.visibility = View.GONE
        val webView = dailog.findViewById<WebView?>(R.id.tv_msg)

        // The agreement page loads with JavaScript on, text zoom fixed at 100% and
        // VipWebViewClient, which enlarges the body font after each page finishes.
        webView.webViewClient = VipWebViewClient()
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.setTextZoom(100)
        webSettings.textSize = WebSettings.TextSize.SMALLEST

        if (!TextUtils.isEmpty(title)) {
            tv_Title.text = title
        }

       // Nothing loads when there is no vipMember or no service_agreement URL. The URL goes to
       // both WebView.loadUrl and the JSHookAop hook.
       vipMember?.service_agreement?.let {
            webView.loadUrl(it)
            JSHookAop.loadUrl(webView, it)
        }
        // Confirm re-reads the selection at tap time. With a package it calls submitPrepay with
        // is_pay_origin_price and buyCityId and closes the dialog; without one it stays open and
        // shows a toast.
        tv_Sure.setOnClickListener { v: View? ->
            //判断用户是否已选中套餐
            val payInfo = packageAdapter.getSelectedItem()
            if (payInfo != null) {
                presenter.submitPrepay(
                    vipMember?.is_pay_origin_price,
                    payInfo,
                    buyCityId
                )
                dialog.dismiss()
            } else {
                ToastUtil.showMessage("未选中套餐")
            }
        }
        // The dialog is shown only while the activity is not finishing, because showing a window
        // on a finishing activity can fail. mContext must be an Activity, or the cast throws.
        if (!(mContext as Activity).isFinishing) {
            dialog.show()
        }
    }

    fun initViews() {
        // Offsets the toolbar for the status bar before the scroll listener starts recolouring it.
        val manger = BltStatusBarManager(this)
        manger.applyStatusBarOffset(this,arrayOf(toolbar),arrayOf())

        sv.setBltOnScrollChangeListener(ScrollListener())
        rv.addItemDecoration(object : RecyclerView.ItemDecoration() {

            /**
             * 除最后一个item外，每个item右侧间距为7dp
             */
            override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {

                if (itemPosition < parent.adapter!!.itemCount - 1)
                    outRect.right = StringUtils2.dp(this@VipActivity, 7f)
            }
        })

        // Binding first lets the adapter manage rv. A tap marks that package selected and copies
        // its new_amount into the preferred-price text, the same field showVipMember shows for the
        // preselected entry.
        packageAdapter.bindToRecyclerView(rv)
        packageAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val dataSource = packageAdapter.getData()
            val payInfo = dataSource.get(i)
            packageAdapter.selectItem(payInfo)

            tvPreferPrice.text = packageAdapter.data.get(i)?.new_amount.toString()
        }
        rvVipPrivileges.adapter = privilegesAdapter
        llOpenVip.setOnClickListener(this)

        // refreshData is handed to the loading view as its reload action and is also called once
        // here, so the first request starts as soon as the views are set up.
        pageObserver.attachLoadingView(sv) { refreshData() }
        refreshData()
    }

    /**
     * Every page load calls onPayResult with true; only the Alipay success path calls it with
     * false.
     */
    override fun refreshData() {
        presenter.onPayResult(true, entrance, buyCityId)
    }

    fun showBanners(banners: List<VipMemberEntity.BannerInfo>) {

    }

    override fun showPayChannels(payChannelEntity: PayChannelEntity?) {
        showPayChannelDialog(payChannelEntity)
    }

    override fun showSignResult(payMode: String?, sign: SignEntity?) {
        handlePayResult(payMode, sign)
    }

    /**
     * Builds the before-buy dialog from the current selection. pay_type and is_pay_origin_price
     * fall back to empty strings when there is no selection or no member data.
     */
    override fun showBeforeBuyVip(resp: BeforeBuyVipResp) {
        val selectedPackage: VipMemberEntity.PayInfo? = packageAdapter.getSelectedItem()
        val payMode = selectedPackage?.pay_type ?: ""
        val originalPrice = vipMember?.is_pay_origin_price ?: ""

        val dialog = BuyVipBeforeDialog(
            this@VipActivity,
            payMode,
            originalPrice,
            resp,
            buyCityId,
            buyCityName
        )
        dialog.show()
        // On confirm, the response is kept for its coupon id and onPayFinished is called. If a
        // different city was chosen, buyCityId and buyCityName switch and the page reloads for
        // that city; the same city does not reload.
        dialog.onConfirm = { discountReq, cityId, cityName ->
            beforeBuyResp = discountReq
            presenter.onPayFinished()

            if (buyCityId != cityId) {
                buyCityId = cityId
                buyCityName = cityName
                refreshData()
            }
        }
    }

    /**
     * Applies one data response to the whole page. It can run many times, because refreshData and
     * a city change both reload it.
     */
    override fun showVipMember(vipMember: VipMemberEntity?) {
        this.vipMember = vipMember
        // The header load is queued on ivHeaderBg rather than run inline. HeaderBgTarget then
        // writes the bitmap or the fallback into that view.
        ivHeaderBg.post {
            loadHeaderBackground(this@VipActivity, vipMember)
        }

        val vipDayCntRaw = vipMember?.user_vip?.vip_day_cnt
        // An empty or "0" day count keeps tvVipLeftDays and removes the end drawable on tvNo. Any
        // other count hides tvVipLeftDays and puts ic_vip_zhuanshi at tvNo's end. Both cases show
        // vip_day_str.
        if (TextUtils.isEmpty(vipDayCntRaw) || vipDayCntRaw == "0") {
            tvNoTips.text = vipMember?.user_vip?.vip_day_str
            tvNo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            tvVipLeftDays.visibility = View.GONE
            tvNoTips.text = vipMember?.user_vip?.vip_day_str
            tvNo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_vip_zhuanshi, 0)
        }
        GlideImageLoader.loadUrlRgb565(
            this,
            vipMember?.head_portrait.orEmpty(),
            ivAvatar
        )
        tvNo.text = UserInfoUtil.getUserNo(this)
        // 没有选中的套餐配置时默认选中第一个
        val anySelected = vipMember?.package_config?.any { it.selected == true } ?: false
        // This default touches package_config, while the adapter and the price below work on
        // pay_type.
        if (!anySelected && (vipMember?.package_config?.isNotEmpty() == true)) {
            vipMember?.package_config?.get(0)?.selected = true
        }

        // Must run before setNewData, while the adapter still holds the previous pay_type list, so
        // that list's selection can carry over to the new one.
        syncSelectedPayInfo(vipMember)

        packageAdapter.setNewData(vipMember?.pay_type)
        // After the sync, the first selected pay_type entry sets the price. When none is selected,
        // the old price text stays.
        val selectPackage = vipMember?.pay_type?.firstOrNull { it.selected == true }
        if (selectPackage != null) {
            tvPreferPrice.text = selectPackage.new_amount.toString()
        }
        // Only the bracketed agreement title inside the sentence is coloured and clickable. It
        // opens service_agreement in the general web view route.
        RichTextHelper.from(this, "购买即代表同意《优居会员服务协议》内容")
            .select("《优居会员服务协议》")
            .setClickListener {
                NavigationHelper.openWithStrings(
                    this@VipActivity,
                    "/OARWebModule/generalWebViewPage",
                    "web_url",
                    vipMember?.service_agreement
                )
            }
            .setForegroundColorRes(R.color.color_E2A63B)
            .applyTo(tvVipAgreement)
        tvRules.text = vipMember?.vip_rule
        // An empty banner list is skipped, the same as a null one.
        vipMember?.banner?.let {
            if (it.isNotEmpty()) {
                showBanners(it)
            }
        }
        privilegesAdapter.setNewData(vipMember?.vip_powers)
        // Only taps on the ll_vip_privileges child act, the target VipPrivilegesNewAdapter
        // registers, and only when that item has a module_url to route to.
        privilegesAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ll_vip_privileges) {
                val privilegesItem = privilegesAdapter.getItem(position)
                if (!privilegesItem?.module_url.isNullOrEmpty()) {
                    Router.getInstance().openUrl(this, privilegesItem?.module_url ?: "")
                }
            }
        }

        val title = vipMember?.vip_activity_info?.content
        // The plain content is shown first. It is replaced by a styled version only when
        // att_contents is present; otherwise the plain text stays.
        if (!title.isNullOrEmpty()) {
            val richTextHelper = RichTextHelper.from(this, title).prepare()
            tvVipLeftDays.text = title

            if (!vipMember?.vip_activity_info?.att_contents.isNullOrEmpty()) {
                var discount_color = vipMember?.vip_activity_info?.att_color
                // A colour given without a leading '#' gets one so Color.parseColor accepts it;
                // for example, "E2A63B" becomes "#E2A63B".
                if (!discount_color.isNullOrEmpty() && !discount_color.startsWith("#")) {
                    discount_color = "#$discount_color"
                }
                // The foreground colour is applied only when a colour exists. Otherwise the same
                // helper passes unchanged to the size step.
                richTextHelper.select(vipMember?.vip_activity_info?.att_contents).let {
                    if (!discount_color.isNullOrEmpty()) {
                        it.setForegroundColor(Color.parseColor(discount_color))
                    } else {
                        it
                    }
                }.let { rtb ->
                    vipMember?.vip_activity_info?.att_size?.let {
                        // An att_size that does not parse falls back to 12: "14" gives 14, "abc"
                        // gives 12. An empty size leaves the text size alone.
                        if (it.isNotEmpty()) {
                            rtb.setTextSize((it.toIntOrNull() ?: 12))
                        }
                    }
                    rtb.applyTo(tvVipLeftDays)
                }
            }
        }
    }

    fun showPayChannelDialog(payChannelEntity: PayChannelEntity?) {
        // A null entity and an empty channel list both stop here with a toast and no sheet.
        if (payChannelEntity?.channel_list.isNullOrEmpty()) {
            ToastUtil.showMessage("支付渠道为空")
            return
        }
        // The submitted channel starts as the entry marked is_default (the one shown checked
        // below), else the first, and changes only when a row is tapped.
        var itemData: PayChannelEntity.PayEntity? = payChannelEntity?.channel_list?.firstOrNull { "1" == it.is_default() }
            ?: payChannelEntity?.channel_list?.get(0)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_pay_channel, null)
        val dialog = BottomSheetDialogFx(this)
        dialog.setContentView(view)
        val rv = view.findViewById<RecyclerView>(R.id.rl_pay_channel)
        val tvPay = view.findViewById<TextView>(R.id.tv_pay)
        // Pays with the current package selection, the chosen channel, the coupon from the
        // before-buy step if any, and buyCityId, then closes the sheet. Nothing happens while
        // itemData is null.
        tvPay.setOnClickListener {
            if (itemData != null) {
                presenter.submitPayment(
                    vipMember?.is_pay_origin_price,
                    packageAdapter.getSelectedItem(),
                    itemData,
                    beforeBuyResp?.discount_coupon_id,
                    buyCityId
                )
                dialog.dismiss()
            }
        }

        // Rows start checked exactly where is_default is "1", which matches how itemData was first
        // chosen.
        payChannelEntity?.channel_list?.forEach {
            it.set_check("1" == it.is_default())
        }

        val adapter = PayChannelAdapter()
        adapter.bindToRecyclerView(rv)
        adapter.setNewData(payChannelEntity?.channel_list)
        // Every tap sets itemData, which the pay button's closure reads when pressed. Only a tap
        // on an unchecked row clears every check and default flag, checks the tapped row and
        // redraws the list.
        adapter.setOnItemChildClickListener { base, view, position ->
            val dataSource = base.data
            val payInfo = dataSource[position] as PayChannelEntity.PayEntity
            itemData = payInfo

            if (!payInfo.is_check()) {
                dataSource.forEach {
                    val o = it as PayChannelEntity.PayEntity
                    o.set_check(false)
                    o.set_default("0")
                }
                itemData!!.set_check(true)
                base.notifyDataSetChanged()
            }
        }
        dialog.show()
    }

    /**
     * A null sign does nothing. Pay mode "3" goes to Alipay, "4" to WeChat Pay and "12" to a
     * WeChat mini program; any other mode is ignored.
     */
    fun handlePayResult(payMode: String?, sign: SignEntity?) {
        if (sign == null) {
            return
        }
        when (payMode) {
            "3" -> {
                // If neither Alipay package is installed, only a toast appears. The Alipay steps
                // are posted with runOnUiThread, while the WeChat branches run on the calling
                // thread.
                if (!isAlipayInstalled()) {
                    runOnUiThread { showInstallAlipayTip(this@VipActivity) }
                    return
                }
                // An empty Alipay sign starts nothing.
                if (!sign.sign.isNullOrEmpty()) {
                    runOnUiThread { startAlipaySign(this@VipActivity, sign) }
                }
            }

            "4" -> {
                startWeChatPay(sign)
            }

            "12" -> {
                launchMiniProgram(sign.sign)
            }
        }
    }

    /**
     * Tries the first package name, then the second. getPackageInfo throws NameNotFoundException
     * when a package is absent, so true means at least one of them is installed.
     */
    fun isAlipayInstalled(): Boolean {
        val pm = packageManager
        return try {
            pm.getPackageInfo("com.eg.android.AlipayGphone", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            try {
                pm.getPackageInfo("com.alipay.mobile", 0)
                true
            } catch (_: PackageManager.NameNotFoundException) {
                false
            }
        }
    }

    private fun showInstallAlipayTip(activity: VipActivity) {
        Toast.makeText(activity, "请安装最新版支付宝", Toast.LENGTH_SHORT).show()
    }

    private fun startAlipaySign(activity: VipActivity, sign: SignEntity) {
        AliPayHelper.getInstance().pay(activity, sign.sign) { resultStatus -> onAlipayResult(activity, resultStatus) }
    }

    private fun onAlipayResult(activity: VipActivity, resultStatus: Int) {
        // Only status 1 counts: the page reloads through onPayResult(false, ...), an
        // "ali_pay_status" event with "1" is posted on the default EventBus, and a success toast
        // shows. Other statuses do nothing here.
        if (resultStatus == 1) {
            activity.presenter.onPayResult(false, activity.entrance, activity.buyCityId)
            EventBus.getDefault().post(CommonBean("ali_pay_status", "1"))
            ToastUtil.showSuccess("支付成功")
        }
    }

    fun startWeChatPay(sign: SignEntity) {
        // sign.sign holds the WeChat pay parameters as JSON. Each field is copied into the PayReq,
        // and the app id is also saved under "wx_appId".
        val wxPayEntity = JsonUtils.getGson().fromJson(sign.sign, WxPayEntity::class.java)
        PrefsUtil.put("wx_appId", wxPayEntity.appid)
        val wxapi = WXAPIFactory.createWXAPI(this, wxPayEntity.appid, true)
        val payReq = PayReq()
        payReq.appId = wxPayEntity.appid
        payReq.partnerId = wxPayEntity.mch_id
        payReq.prepayId = wxPayEntity.prepay_id
        payReq.nonceStr = wxPayEntity.nonce_str
        payReq.timeStamp = wxPayEntity.time_stamp
        payReq.packageValue = wxPayEntity.packageValue
        payReq.sign = wxPayEntity.sign
        // The app id is registered with the WeChat API before sendReq, as the WeChat SDK expects.
        wxapi.registerApp(wxPayEntity.appid)
        wxapi.sendReq(payReq)
    }

    fun launchMiniProgram(url: String) {
        val req = WXLaunchMiniProgram.Req()
        // Here the argument is a JSON string with userName and path. JSONObject and getString
        // throw JSONException when it is malformed or a key is missing.
        val dataJson = JSONObject(url)
        req.userName = dataJson.getString("userName")
        req.path = dataJson.getString("path")
        // Environment 0 launches the release mini program, 2 the preview, and any other value the
        // test build.
        req.miniprogramType = when (BaseUrlStore(this).environment()) {
            0 -> WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            2 -> WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
            else -> WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST
        }
        WeChatShareUtil.launchMiniProgram(this, req)
    }

    private fun loadHeaderBackground(activity: VipActivity, vipInfo: VipMemberEntity?) {
        // Loads background_img as a bitmap at its original size. HeaderBgTarget handles both the
        // result and a failure.
        Glide.with(activity).asBitmap().load(vipInfo?.background_img).into(HeaderBgTarget(activity))
    }


    override fun onClick(v: View?) {
        // Only llOpenVip is registered with this listener. With no package selected, a toast shows
        // instead of the agreement dialog.
        if (v?.id == R.id.llOpenVip) {
            //判断用户是否已选中套餐
            val payInfo = packageAdapter.getSelectedItem()
            if (payInfo != null) {
                showLeaseTipsDialog(this, "", "")
            } else {
                ToastUtil.showMessage("未选中套餐")
            }
        }
    }


    /**
     * Highlights each att_contents phrase of content in att_color, or in #FF9B0E when no colour is
     * given. att_color always gets a '#' prefix, so it must arrive without one, such as "FF9B0E".
     * text1 shows action_title, is visible only when that is non-empty, and sends its clicks to
     * the item child click listener.
     */
    class VipPrivilegesAdapter : BaseQuickAdapter<VipMemberEntity.VipPrivilegeInfo, BaseViewHolder>(R.layout.item_vip_privileges) {
        override fun convert(helper: BaseViewHolder, item: VipMemberEntity.VipPrivilegeInfo) {
            val tvContent = helper.getView<VipPrivilegesItemView>(R.id.vip_privileges_item_view)

            if (!item.att_contents.isNullOrEmpty()) {
                var sb = RichTextHelper.from(helper.itemView.context, item.content ?: "")
                    .select("")
                val discount_color =
                    if (item.att_color.isNullOrEmpty()) Color.parseColor("#FF9B0E") else Color.parseColor(
                        "#" + item.att_color
                    )
                item.att_contents?.forEach { txt ->
                    sb = sb.select(txt).setForegroundColor(discount_color)
                }

                tvContent.setText(sb.spannableStringBuilder)
            } else {
                tvContent.setText(item.content ?: "")
            }
            helper.setText(R.id.text1, item.action_title).setGone(
                R.id.text1,
                !item.action_title.isNullOrEmpty()
            ).addOnClickListener(R.id.text1)
        }
    }

    /**
     * Binds each privilege's content and icon. It registers ll_vip_privileges as a child click
     * target, which the listener set in showVipMember routes by module_url.
     */
    class VipPrivilegesNewAdapter :
        BaseQuickAdapter<VipMemberEntity.VipPrivilegeInfo, BaseViewHolder>(R.layout.item_vip_privileges_new) {
        override fun convert(helper: BaseViewHolder, item: VipMemberEntity.VipPrivilegeInfo) {
            helper.setText(R.id.tv_title,item.content)
            val imageView = helper.getView<ImageView>(R.id.iv_icon)
            GlideImageLoader.loadUrlSimple(imageView.context, item.image_url, imageView)
            helper.addOnClickListener(R.id.ll_vip_privileges)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    /**
     * Checks urlScheme, then module_url, then web_url, and acts on the first one that is not
     * empty. web_url opens the general web view page with the URL in the bundle; a banner with
     * none of them does nothing.
     */
    fun onBannerClick(banner: VipMemberEntity.BannerInfo) {
        when {
            StringUtils2.isNotEmpty(banner.urlScheme) -> Router.getInstance()
                .openUrl(this, banner.urlScheme)

            StringUtils2.isNotEmpty(banner.module_url) -> Router.getInstance()
                .openUrl(this, banner.module_url)

            StringUtils2.isNotEmpty(banner.web_url) -> {
                val bundle = Bundle()
                bundle.putString("web_url", banner.web_url)
                NavigationHelper.openWithBundle(this, "/OARWebModule/generalWebViewPage", bundle)
            }
        }
    }

    /**
     * 根据 VipMember 同步套餐选中状态：
     * 取第一个与 packageAdapter 中已选中套餐 vip_day 相同的套餐作为选中项，其余置为未选中。
     */
    fun syncSelectedPayInfo(vipMember: VipMemberEntity?) {
        val adapterData = packageAdapter.data
        // With an empty adapter, as on the first load, or a null pay_type, the entries stay as the
        // server sent them. Otherwise, if the old list had its 90-day entry selected, the first
        // new entry with vip_day 90 becomes selected and all others are cleared. If no entry
        // matches, every entry is cleared.
        if (adapterData.isNotEmpty()) {
            var currentSelected: VipMemberEntity.PayInfo? = null
            val payTypes = vipMember?.pay_type
            if (payTypes != null) {
                for (info in payTypes) {
                    for (payInfo in packageAdapter.data) {
                        if (payInfo.vip_day == info.vip_day && payInfo.selected == true) {
                            currentSelected = info
                            break
                        }
                    }
                    if (currentSelected != null) break
                }
                for (payInfo in payTypes) {
                    // Reference equality marks only the one matched object, even when several
                    // entries share that vip_day.
                    payInfo.selected = payInfo === currentSelected
                }
            }
        }
    }

    /**
     * Built in initViews after onCreate, so resources and both colours are read once, at
     * construction. It recolours the toolbar from the scroll offset.
     */
    inner class ScrollListener : BltNestedScrollView.OnScrollChangedListener {

        private val scrollThreshold = resources.getDimensionPixelSize(R.dimen.title_bar_height)*2f // 滚动阈值
        private var lastFraction = 0f           // 记录上一次的透明度
        private val startColor = ContextCompat.getColor(this@VipActivity, R.color.alphaWhite) // 起始颜色
        private val endColor = ContextCompat.getColor(this@VipActivity, R.color.white) // 目标颜色

        /**
         * scrollY divided by the float threshold gives a fraction capped at 1. With a 200 px
         * threshold, scrollY 50 gives 0.25, and any scrollY from 200 up gives 1.
         */
        override fun onScrollChanged2(
            v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

            // 计算滚动进度
            val fraction = (scrollY / scrollThreshold).coerceAtMost(1f)

            // 只有滚动变化时才更新颜色
            if (fraction != lastFraction) {
                val blendedColor = blendColor(fraction, startColor, endColor) // 颜色过渡
                toolbar.setBackgroundColor(blendedColor)  // 设置新的背景颜色
                lastFraction = fraction
            }

            // Unlike the colour update, this branch runs on every scroll event. Below the
            // threshold the title and back icon are white; from fraction 1 on they turn dark and
            // the other status bar call is made.
            if (fraction < 1f) {
                toolbar.setTitleTextColor(resources.getColor(R.color.white))
                toolbar.setBackIcon(R.mipmap.ic_back_white)
                BltStatusBarManager(this@VipActivity).setDarkStatusBarIconsAlt(this@VipActivity)
            } else {
                toolbar.setTitleTextColor(resources.getColor(R.color.color_333333))
                toolbar.setBackIcon(R.drawable.ic_back_black)
                BltStatusBarManager(this@VipActivity).setDarkStatusBarIcons(this@VipActivity)
            }
        }

        /**
         * Interpolates only the alpha channel and keeps startColor's RGB, so endColor contributes
         * only its alpha. With start alpha 0, end alpha 255 and fraction 0.5, the alpha is 255 ×
         * 0.5 = 127.5, truncated to 127 (0x7F), over startColor's RGB.
         */
        fun blendColor(fraction: Float, startColor: Int, endColor: Int): Int {
            val startAlpha = (startColor shr 24 and 0xFF) / 255f
            val endAlpha = (endColor shr 24 and 0xFF) / 255f
            val alpha = ((startAlpha + (endAlpha - startAlpha) * fraction) * 255).toInt() shl 24

            return alpha or (startColor and 0x00FFFFFF)
        }
    }
}

/*
 * Runs a real-name verification screen: the user enters a name and ID number (or, in one
 * intent-driven mode, uploads a face photo), and the result is handed to OrderPayPresenter.
 * Presenter callbacks then route control. showPayUserStatus either closes the page, asks about
 * re-verifying, shows the failure layout, or starts a paid order. The paid order runs through
 * showOrderSubmitted, then queryPayChannel, then the showPayChannel bottom sheet, then
 * requestPayment, then showPrePayResult, and finally onPayModeSelected, which launches
 * AliPayHelper, WeChat pay or a WeChat mini program. Successful endings post
 * CommonBean("refresh_sign_contract_status", …) on EventBus and finish. The page also listens for
 * a "pay_succ" event. onCreate must read the extras and parse verifiedNumByPhoto before initViews,
 * because that lateinit field is read there whenever virtualNum is true.
 */
package com.velnono.homemodule.ui

import alipay.AliPayHelper
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.JsonUtils
import app.common.LoadingDialogUtil
import app.common.PrefsStore
import app.common.StringUtils2
import app.common.UserInfoUtil
import app.common.WeChatShareUtil
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.BltOperationDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtil
import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.VerifiedNumByPhoto
import com.velnono.base.entity.WxPayEntity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.BottomSheetDialogFx
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.base.widget.TakePhotoChoiceDialog
import com.velnono.homemodule.R
import com.velnono.homemodule.adapter.SignPayChannelAdapter
import com.velnono.homemodule.bean.PayChannelBean
import com.velnono.homemodule.bean.PayChannelInfo
import com.velnono.homemodule.bean.PrePayResultBean
import com.velnono.homemodule.bean.RealNameAuthUrlBean
import com.velnono.homemodule.bean.SubmitOrderResultBean
import com.velnono.homemodule.bean.UserStatusBean
import app.exchange.OrderPayPresenter
import app.exchange.OrderPayView
import home.view.PayView
import uploader.Uploader
import uploader.UploadListener
import uploader.UploadSource
import com.noober.background.view.BLTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import router.NavigationHelper
import config.BaseUrlStore
import java.io.File

class SignContractVerifiedActivity : BaseMvpActivity<OrderPayView>(), View.OnClickListener,
    PayView {

    /**
     * Taken from the "forResult" extra. When it equals "1", a checked status of "1" sets RESULT_OK
     * and finishes before any source or payment check.
     */
    var forResult: String? = ""

    /**
     * Passed to showPayResult. The value "2" makes a checked status of "1" close the page without
     * creating an order.
     */
    var source: String? = ""

    /**
     * Sent with source to every showPayResult call.
     */
    var houseId: String? = null

    /**
     * Empty when the extra is absent, and submitVerify only adds it as check_id when non-empty.
     */
    var checkId: String = ""

    /**
     * False only when the "showTips" extra is exactly "0". A missing extra gives null, which is
     * not "0", so tips show.
     */
    var showTips = true

    /**
     * Gates every read of verifiedNumByPhoto, which is assigned only when this is true. Reading
     * that lateinit field with this false would throw UninitializedPropertyAccessException.
     */
    var virtualNum = false

    /**
     * Its jump_auth_type picks the mode: "1" shows the reminder dialog, and "2" switches the form
     * to face-photo upload.
     */
    lateinit var verifiedNumByPhoto: VerifiedNumByPhoto

    /**
     * The file picked in TakePhotoChoiceDialog. It is uploaded, then loaded into ivStatus as a
     * preview once the upload succeeds.
     */
    var photoFile: File? = null

    /**
     * Server path of the last successful upload. uploadPhoto refuses to submit while it is empty.
     */
    var imageName: String? = null

    override fun getLayoutId(): Int = R.layout.activity_sign_contract_verified

    override fun initData() {

    }

    override fun createPresenter(): OrderPayPresenter {
        return OrderPayPresenter(this)
    }

    /**
     * checked is true when called back from the web verification page and false from the reminder
     * dialog. Statuses outside "0" to "3", including null, fall to the empty else and leave the
     * layouts as they are.
     */
    override fun showPayUserStatus(checked: Boolean, data: UserStatusBean) {
        when (data.package_auth_status) {
            "0" -> {
                findViewById<ConstraintLayout>(R.id.layoutFail).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.layoutRule).visibility = View.VISIBLE
            }

            "1" -> {
                // Order matters: forResult "1" wins over source "2", and both end the page before
                // is_need_pay is consulted.
                if (checked) {
                    if (forResult == "1") {
                        EventBus.getDefault().post(CommonBean("refresh_sign_contract_status", "1"))
                        setResult(RESULT_OK)
                        finish()
                        return
                    }
                    if (source == "2") {
                        EventBus.getDefault().post(CommonBean("refresh_sign_contract_status", "1"))
                        finish()
                        return
                    }
                    // Only "1" or "2" start an order through submitOrder. Any other value, null
                    // included, counts as finished and closes the page with a refresh of "1".
                    if (data.is_need_pay() == "1" || data.is_need_pay() == "2") {
                        getPresenter().submitOrder()
                    } else {
                        EventBus.getDefault().post(CommonBean("refresh_sign_contract_status", "1"))
                        finish()
                    }
                } else {
                    // Unchecked success: position 0 reopens the input form, and any other button
                    // closes the page. The dialog is not cancelable, so a button is the only way
                    // out.
                    val dialog = BltMessageDialog()
                    dialog.setDialogTitle("提示")
                    dialog.setMessage("您已实名认证成功，是否需要重新认证？")
                    dialog.setButtonMode(2)
                    dialog.setPositiveText("重新认证")
                    dialog.setCancelable(false)
                    dialog.setOnButtonClickListener { d: BltBaseDialog, position: Int ->
                        dialog.dismissDialog()
                        if (position == 0) {
                            findViewById<ConstraintLayout>(R.id.layoutFail).visibility =
                                View.GONE
                            findViewById<ConstraintLayout>(R.id.layoutRule).visibility =
                                View.VISIBLE
                        } else {
                            finish()
                        }
                    }
                    dialog.showDialog(supportFragmentManager)
                }
            }
            "2" -> {
                // Unlike the success paths, this posts "0" as the refresh value before closing.
                EventBus.getDefault().post(CommonBean("refresh_sign_contract_status", "0"))
                finish()
            }
            "3" -> {
                // Shows the failure layout; tapping tvConfirmAgain in onClick swaps back to the
                // form.
                findViewById<ConstraintLayout>(R.id.layoutFail).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.layoutRule).visibility = View.GONE
            }
            else -> {

            }
        }
    }

    /**
     * Closes without posting the refresh event that the success paths send.
     */
    override fun onPayCancelled() {
        ToastUtil.show("认证成功")
        finish()
    }

    override fun showPayChannel(channel: PayChannelInfo, order: SubmitOrderResultBean) {
        // Defaults to the channel the data marks as checked, else the first. If the list is null or
        // empty nothing is selected, and confirm does nothing until an item is tapped.
        var itemData: PayChannelBean? = channel.list?.firstOrNull { it.is_check() } ?: channel.list?.firstOrNull()
        // The sheet is built fresh on each call, so selection state lives only in itemData and the
        // adapter's list.
        val diaView = LayoutInflater.from(this).inflate(R.layout.dialog_pay_channel, null)
        val channelDialog = BottomSheetDialogFx(this)
        channelDialog.setContentView(diaView)
        val payChannel: RecyclerView = diaView.findViewById(R.id.rl_pay_channel)
        val btnConfirm: TextView = diaView.findViewById(R.id.tv_pay)
        // With nothing selected the tap is ignored and the sheet stays open. Otherwise the
        // selected channel must carry id and process_mode, and order_id is added only when
        // present.
        btnConfirm.setOnClickListener { v: View? ->
            if (itemData != null) {
                val params: HashMap<String, Any> = HashMap()
                if (order.order_id != null) {
                    params["order_id"] = order.order_id!!
                }
                params["bill_type"] = "110"
                params["pay_method"] = itemData!!.id!!
                getPresenter().requestPayment(
                    itemData!!.process_mode!!,
                    params
                )
                // Dismissed only after the request is issued, so a failed selection never hides
                // the sheet.
                channelDialog.dismiss()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
        val adapter = SignPayChannelAdapter()
        adapter.bindToRecyclerView(payChannel)
        adapter.setNewData(channel.list)
        // Every tap sets itemData. When the tapped row was not already checked, all flags are
        // cleared and only that row is set, so one row stays checked. Example: with rows A
        // (checked), B and C, tapping C gives A=false, B=false, C=true and redraws.
        adapter.setOnItemChildClickListener { a: BaseQuickAdapter<*, *>?, v: View?, position: Int ->
            val itemDatas: List<PayChannelBean> = adapter.data
            val clickItem = itemDatas[position]
            itemData = clickItem
            if (!clickItem.is_check()) {
                for (payChannelBean in itemDatas) {
                    payChannelBean.set_check(false)
                }
                itemData!!.set_check(true)
                adapter.notifyDataSetChanged()
            }
        }
        channelDialog.show()
    }

    //支付渠道选择后的回调
    fun onPayModeSelected(payMode: String, data: PrePayResultBean) {
        // payMode picks the launcher, and sign carries the channel payload. For "3" it is passed
        // to AliPayHelper as is. For "4" it is parsed as WeChat JSON, and for "12" it is parsed as
        // mini-program JSON. Any other mode does nothing.
        when (payMode) {
            "3" -> {
                // Only status 1 acts. Any other status leaves the page open with no message.
                AliPayHelper.getInstance().pay(this, data.sign) { status: Int ->
                    if (status == 1) {
                        // Two events go out: ali_pay_status first, then the refresh that listeners
                        // of this page watch.
                        EventBus.getDefault().post(CommonBean("ali_pay_status", "1"))
                        ToastUtil.showSuccess("支付成功")
                        EventBus.getDefault().post(CommonBean("refresh_sign_contract_status", "1"))
                        finish()
                    }
                }
            }

            "4" -> {
                launchWxPay(data)
            }

            "12" -> {
                launchMiniProgram(data.sign!!)
            }
        }
    }


    /**
     * 打开微信支付
     */
    fun launchWxPay(orderInfo: PrePayResultBean) {
        // sign must be JSON matching WxPayEntity. appid is saved under "wx_appId", used to create
        // and register the API, and copied into the request with the other prepay fields.
        val wxPayEntity = JsonUtils.getGson()
            .fromJson(orderInfo.sign, WxPayEntity::class.java)
        PrefsStore.putString(
            "wx_appId", wxPayEntity.appid
        )
        val wxApi =
            WXAPIFactory.createWXAPI(this, wxPayEntity.appid, true)
        val req = PayReq()
        req.appId = wxPayEntity.appid
        req.partnerId = wxPayEntity.mch_id
        req.prepayId = wxPayEntity.prepay_id//微信返回的支付交易会话ID
        req.nonceStr = wxPayEntity.nonce_str
        req.timeStamp = wxPayEntity.time_stamp
        req.packageValue = wxPayEntity.packageValue
        req.sign = wxPayEntity.sign
        wxApi.registerApp(wxPayEntity.appid)
        // Only sends the request; this method sees no payment result.
        wxApi.sendReq(req)
    }

    /**
     * 启动微信小程序
     */
    fun launchMiniProgram(sign: String) {
        val req = WXLaunchMiniProgram.Req()
        // sign must be JSON holding string keys userName and path. A missing key makes getString
        // throw JSONException.
        val jsonObject = JSONObject(sign)
        req.userName = jsonObject.getString("userName")
        req.path = jsonObject.getString("path")
        var miniprogramType = BaseUrlStore(this).getEnvironment()
        // Environment 0 maps to 0 and 2 maps to 2. Every other value, for example 1 or 5, becomes
        // 1.
        req.miniprogramType = when (miniprogramType) {
            0 -> 0
            //预发布版本
            2 -> 2
            else -> 1
        }
        WeChatShareUtil.launchMiniProgram(this, req)
    }

    //实名打开h5
    override fun showRealNameAuth(data: RealNameAuthUrlBean) {
        // An empty or null url does nothing, so no status query follows.
        if (!TextUtils.isEmpty(data.url)) {
            val bundle = Bundle()
            bundle.putString("web_url", data.url)
            // Whatever result code the web page returns, the callback asks for the status again
            // with checked = true. The reminder dialog passes false instead.
            NavigationHelper.openAlbumWithCallback(
                this,
                "/OARWebModule/generalWebViewPage",
                bundle
            ) { a: Int, b: Intent? ->
                getPresenter().showPayResult(
                    source, houseId, true
                )
            }
        }
    }

    /**
     * Forwards every pre-pay result to onPayModeSelected.
     */
    override fun showPrePayResult(payMode: String, data: PrePayResultBean) {
        this.onPayModeSelected(payMode, data)
    }

    //提交已上传的人脸照片
    fun uploadPhoto() {
        // Submits the uploaded image name with the current user id, not the photo file itself.
        if (StringUtils2.isNotEmpty(imageName)) {
            val map = HashMap<String, Any>()
            map["user_id"] = UserInfoUtil.getUserId(this)
            map["tmp_image_name"] = imageName!!
            getPresenter().showOrderSuccess(map)
        } else {
            ToastUtil.show("请上传人脸照片")
        }
    }


    fun uploadPhotoFile() {
        // The loading dialog is handed to the listener, which dismisses it on success or failure.
        val dialog = LoadingDialogUtil.createLoadingDialog(this)
        dialog.show()
        photoFile?.let {
            Uploader.upload(it, null, PhotoUploadListener(dialog, this))
        }
    }

    //人脸照片上传结果回调
    class PhotoUploadListener(private val dialog: Dialog, private val activity: SignContractVerifiedActivity) :
        UploadListener {
        /**
         * imageName is left untouched, so an earlier successful upload stays submittable.
         */
        override fun onFailure(
            request: UploadSource,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            ToastUtil.show("上传图片失败")
            dialog.dismiss()
        }

        /**
         * imageName takes the server path, while the preview is loaded from the local photoFile
         * and the "no head" hint is hidden.
         */
        override fun onSuccess(request: UploadSource, isSuccess: Boolean) {
            dialog.dismiss()
            activity.imageName = request.path
            Glide.with(activity).load(activity.photoFile).into(activity.findViewById<ImageView>(R.id.ivStatus))
            activity.findViewById<TextView>(R.id.tvNoHead).visibility = View.GONE
        }
    }

    /**
     * Extras are read before initViews because initViews uses showTips, virtualNum and
     * verifiedNumByPhoto. Registration here pairs with the unregister in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        forResult = intent.getStringExtra("forResult")
        source = intent.getStringExtra("source")
        houseId = intent.getStringExtra("houseId")
        houseId = intent.getStringExtra("houseId")
        checkId = intent.getStringExtra("checkId") ?: ""
        // Example: "0" gives false, while "1", "" or a missing extra give true.
        showTips = intent.getStringExtra("showTips") != "0"
        virtualNum = intent.getBooleanExtra("virtualNum", false)
        if (virtualNum) {
            var s = intent.getStringExtra("verifiedNumByPhoto")
            // Parsed from the JSON string extra "verifiedNumByPhoto"; nothing else assigns this
            // field.
            verifiedNumByPhoto = JsonUtils.getGson().fromJson(s, VerifiedNumByPhoto::class.java)
        }
        BltStatusBarManager(this).setStatusBarPadding(findViewById<ConstraintLayout>(R.id.clToolbar))
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
        EventBus.getDefault().register(this)
        initViews()
        if (!virtualNum) {
            // Posting to the content view shows the dialog on a later main-thread message, after
            // onCreate has returned.
            findViewById<View>(android.R.id.content).post {
                val dialog = BltOperationDialog()
                dialog.setTitleText("实名认证提醒")
                dialog.setShowClose(false)
                dialog.setContentText("为了响应平台信息安全和进一步提升用户体验的要求，即日起我们将只向已完成实名认证的中介提供房东的手机号码。这一措施旨在保证房东信息得到充分保护，示例平台承诺将尽最大努力保护您提交的个人信息的保密性。所有提供的信息仅用于认证目的，并将严格遵守相关法律法规。\n请您尽快完成实名认证，这样您将能够继续使用平台，并直接联系房东获取房源信息。\n如果您在认证过程中遇到任何问题或需要进一步的帮助，请随时联系我们的客服团队。")
                dialog.setButtonCount(1)
                dialog.setButtonStyle(1)
                dialog.setConfirmText("去认证")
                dialog.setCancelable(false)
                dialog.setOnButtonClickListener { d: BltBaseDialog, position: Int ->
                    dialog.dismissDialog()
                }
                // The dialog is not cancelable and has no close icon, so it closes only through
                // its button. That button leads here to a status query with checked = false.
                dialog.setOnDialogDismissListener { p: BltBaseDialog ->
                    getPresenter().showPayResult(source, houseId, false)
                }
                dialog.showDialog(supportFragmentManager)
            }
        } else if (virtualNum) {
            // With virtualNum true, only jump_auth_type "1" gets the reminder. "2" goes straight
            // to the photo layout set up in initViews, and other values show no dialog.
            if ("1" == verifiedNumByPhoto.jump_auth_type) {
                findViewById<View>(android.R.id.content).post {
                    val dialog = BltOperationDialog()
                    dialog.setTitleText("实名认证提醒")
                    dialog.setShowClose(false)
                    dialog.setContentText("为了响应平台信息安全和进一步提升用户体验的要求，即日起我们将只向已完成实名认证的中介提供房东的手机号码。这一措施旨在保证房东信息得到充分保护，示例平台承诺将尽最大努力保护您提交的个人信息的保密性。所有提供的信息仅用于认证目的，并将严格遵守相关法律法规。\n请您尽快完成实名认证，这样您将能够继续使用平台，并直接联系房东获取房源信息。\n如果您在认证过程中遇到任何问题或需要进一步的帮助，请随时联系我们的客服团队。")
                    dialog.setButtonCount(1)
                    dialog.setButtonStyle(1)
                    dialog.setConfirmText("去认证")
                    dialog.setCancelable(false)
                    dialog.setOnButtonClickListener { d: BltBaseDialog, position: Int ->
                        dialog.dismissDialog()
                    }
                    dialog.setOnDialogDismissListener { p: BltBaseDialog ->
                        getPresenter().showPayResult(source, houseId, false)
                    }
                    dialog.showDialog(supportFragmentManager)
                }
            }
        }

    }

    fun initViews() {
        // Must run after showTips is read; photo mode later replaces this view's text.
        findViewById<TextView>(R.id.tvStatusDesc).visibility =
            if (showTips) View.VISIBLE else View.GONE
        //身份证号输入校验
        findViewById<EditText>(R.id.etCard).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Re-validates on every edit so the button colour follows the fields.
            override fun afterTextChanged(s: Editable?) {
                isInputValid();
            }

        })


        //姓名输入校验
        findViewById<EditText>(R.id.etName).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                isInputValid();
            }

        })
        findViewById<BltTextView>(R.id.tvVerified).setOnClickListener(this)
        findViewById<BLTextView>(R.id.tvConfirmAgain).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<FrameLayout>(R.id.ll_avatar).setOnClickListener(this)
        // Prefills the form from the parsed extra. A null user_idcard becomes an empty field.
        if (virtualNum) {
            verifiedNumByPhoto.let { virtualNum ->
                findViewById<EditText>(R.id.etCard).setText(virtualNum.user_idcard?:"")
                findViewById<EditText>(R.id.etName).setText(virtualNum.user_name)
                if ("2"  == virtualNum.jump_auth_type) {
                    findViewById<TextView>(R.id.tvNoHead).visibility = View.VISIBLE
                }
            }
        }
        if (virtualNum) {
            verifiedNumByPhoto.let { virtualNum ->
                if ("2"  == virtualNum.jump_auth_type) {
                    // Photo mode shows the input layout at once, hides the title, and relabels the
                    // description and the button.
                    findViewById<ConstraintLayout>(R.id.layoutRule).visibility = View.VISIBLE
                    findViewById<MediumBoldTextView>(R.id.tvStatusTitle).visibility = View.GONE
                    findViewById<TextView>(R.id.tvStatusDesc).text="请上传或现场拍摄本人正面照片用于实名比对"
                    findViewById<BltTextView>(R.id.tvVerified).text="确认"
                }
            }
        }
    }

    //输入校验
    fun isInputValid(): Boolean {
        // Checks only that both fields are non-empty, with no format check. It colours tvVerified
        // red when both are filled and grey otherwise, and returns the same result to onClick.
        if (findViewById<EditText>(R.id.etCard).text.toString().isNotEmpty() &&
            findViewById<EditText>(R.id.etName).text.toString().isNotEmpty()
        ) {
            findViewById<BltTextView>(R.id.tvVerified).setSolidColorRes(R.color.red_ff3e33)
            return true
        } else {
            findViewById<BltTextView>(R.id.tvVerified).setSolidColorRes(R.color.color_cccccc)
            return false
        }

    }


    override fun onClick(v: View?) {
        if (v?.id == R.id.tvVerified) {
            // In photo mode a tap submits the uploaded image instead of the form. It records the
            // click itself before returning early, so the shared tracking call at the end is
            // skipped.
            if(virtualNum){
                verifiedNumByPhoto.let { virtualNum ->
                    if ("2" == virtualNum.jump_auth_type) {
                        uploadPhoto();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                }
            }
            // Outside photo mode, empty fields only show a warning, and the presenter is not
            // called.
            if(isInputValid()){
                submitVerify()
            }else{
                ToastUtil.showWarning("所填信息不能为空")
            }
        } else if (v?.id == R.id.tvConfirmAgain) {
            findViewById<ConstraintLayout>(R.id.layoutFail).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.layoutRule).visibility = View.VISIBLE

        } else if (v?.id == R.id.ll_avatar) {
            // The avatar opens the picker only in photo mode. Only the first selected file is
            // used, and an empty selection just closes the picker.
            if (virtualNum) {
                verifiedNumByPhoto.let { virtualNum ->
                    if ("2" == virtualNum.jump_auth_type) {
                        val choiceDialog = TakePhotoChoiceDialog();
                        choiceDialog.onFilesSelected = { files: List<File> ->
                            if (files.isNotEmpty()) {
                                this.photoFile = files.first();
                                uploadPhotoFile();
                            }
                            choiceDialog.dismiss()
                        }
                        choiceDialog.show(this.supportFragmentManager, "TakePhotoChoiceDialog");
                    }
                }



            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    //支付成功后关闭该页面
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onCommonEvent(commonBean: CommonBean) {
        // Any "pay_succ" event ends this page with a refresh of "1", whichever channel paid.
        if (commonBean.key.equals("pay_succ")) {
            EventBus.getDefault().post(CommonBean("refresh_sign_contract_status", "1"))
            finish()
        }
    }

    /**
     * Sends the trimmed-free raw text of both fields, with card_type fixed at "0".
     */
    fun submitVerify() {
        val params: HashMap<String, Any> = HashMap()
        params["name"] = findViewById<EditText>(R.id.etName).text.toString()
        params["idcard"] = findViewById<EditText>(R.id.etCard).text.toString()
        params["card_type"] = "0"
        // check_id is omitted entirely when checkId is empty, rather than sent blank.
        if (!TextUtils.isEmpty(checkId)) {
            params["check_id"] = checkId
        }
        getPresenter().createOrder(params)
    }

    /**
     * The created order goes straight to the channel query, whose reply opens the showPayChannel
     * sheet.
     */
    override fun showOrderSubmitted(data: SubmitOrderResultBean) {
        //拉起支付
        getPresenter().queryPayChannel(data)
    }

}

/*
 * Shows the payment screen for one order and runs payment through the chosen channel. On create,
 * it fetches the order detail and the list of pay channels for the intent's orderId and source.
 * Tapping a channel asks the server for a sign, and the channel's process_mode then routes it to
 * the Alipay helper, WeChat pay or a WeChat mini program. The WeChat routes set payPending, so
 * onResume checks the order status once; the Alipay route checks it from its callback. A paid
 * status sets RESULT_OK and closes the screen.
 */
package com.velnono.tourists.ui

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.entity.CommonResp
import com.velnono.base.entity.PayChannelEntity
import com.velnono.base.entity.SignEntity
import com.velnono.base.entity.WxPayEntity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.tourists.R
import com.velnono.tourists.entity.PayStatusEntity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import app.view.base.ViewFinder2
import app.ui.common.LoadingViewHelper
import app.common.GlideImageLoader
import app.common.JsonUtils
import app.common.LoadingDialogUtil
import app.common.PrefsStore
import app.common.WeChatShareUtil
import app.common.awaitCommonResp
import app.binding3.PayBinding
import api.ApiConfig
import network.TouristsApi
import config.BaseUrlStore
import alipay.AliPayHelper as AlipayHelper

class PayActivity : AppCompatActivity(), ViewFinder{

    private lateinit var binding: PayBinding

    private var orderId: String? = null
    /**
     * Set only just before handing off to WeChat; onResume clears it, so each hand-off gives one
     * status check when the user comes back.
     */
    private var payPending = false
    private val loadingHelper = LoadingViewHelper()
    private val channelAdapter = PayChannelAdapter()
    private var source: String = "4"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val statusBarManager = BltStatusBarManager(this)
        statusBarManager.setStatusBarPadding(binding.toolbar)
        statusBarManager.setDarkStatusBarIcons(this)

        orderId = intent.getStringExtra("orderId")
        // A missing extra and an empty extra both end up as "4"; source goes with every request
        // this screen makes.
        source = intent.getStringExtra("source") ?: "4"
        if (source.isEmpty()) source = "4"
        // With no order id, the method returns before the loading view and adapter are wired, so
        // no request is ever made.
        if (orderId.isNullOrEmpty()) return

        // The lambda is the retry action, which reloads both detail and channels.
        loadingHelper.attachLoadingView(binding.llContent) { loadData() }
        binding.rvPayChannels.adapter = channelAdapter
        channelAdapter.setOnItemClickListener { adapter, view, position -> onChannelClick(adapter, view, position) }

        loadData()
    }

    private fun onChannelClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val payEntity = channelAdapter.getItem(position) ?: return
        startPay(payEntity)
    }

    private fun startPay(payEntity: PayChannelEntity.PayEntity) {
        val api = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
        val params = mutableMapOf<String, Any>(
            "source" to source,
            "order_id" to orderId.orEmpty(),
            "pay_method" to payEntity.id,
            "is_pay_origin_price" to "1"
        )
        lifecycleScope.launch {
            val dialog = LoadingDialogUtil.createLoadingDialogWithMessage(this@PayActivity, "请求中...")
            dialog.show()
            // The dialog is dismissed before the code check, so it closes on failure too; a
            // non-zero code shows the server message and nothing is dispatched.
            val resp = api.getPaySign(params).awaitCommonResp()
            dialog.dismiss()
            if (resp.code != 0) {
                ToastUtil.show(resp.msg)
                return@launch
            }
            val entity = resp.result ?: return@launch
            // The routing key comes from the tapped channel's process_mode, not from the sign
            // response.
            handlePayEntity(payEntity.process_mode, entity)
        }
    }

    private fun launchMiniProgram(json: String?) {
        val req = WXLaunchMiniProgram.Req()
        // JSONObject throws on a null or malformed string, and getString throws if userName or
        // path is missing.
        val jsonObject = JSONObject(json)
        req.userName = jsonObject.getString("userName")
        req.path = jsonObject.getString("path")
        val baseUrlStore = BaseUrlStore(this)
        // envType 0 gives release, 2 gives preview, and any other value gives the test build.
        req.miniprogramType = when (baseUrlStore.envType) {
            0 -> WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            2 -> WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
            else -> WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST
        }
        WeChatShareUtil.launchMiniProgram(this, req)
    }

    override fun onResume() {
        super.onResume()
        if (payPending) {
            // Cleared before the query, so a later onResume without a new hand-off does not query
            // again.
            payPending = false
            queryPayStatus()
        }
    }

    private fun queryPayStatus() {
        lifecycleScope.launch {
            val api = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
            val dialog = LoadingDialogUtil.createLoadingDialogWithMessage(this@PayActivity, "查询中...")
            dialog.show()
            val resp = pollPayStatus(api)
            dialog.dismiss()
            if (resp.code != 0) {
                ToastUtil.show(resp.msg)
                return@launch
            }
            // Only pay_status "1" counts as paid; any other status dismisses the dialog and leaves
            // the screen open with no message.
            if (resp.result?.pay_status == "1") {
                setResult(Activity.RESULT_OK)
                ToastUtil.show("支付成功，请等待后台审核")
                finish()
            }
        }
    }

    // Tries the status request up to three times, waiting one second after each failure
    private suspend fun pollPayStatus(api: TouristsApi): CommonResp<PayStatusEntity> {
        // Success here means no throwable, even if code is non-zero. For example, fail, fail, then
        // a response returns after about two seconds of waiting.
        var lastResp: CommonResp<PayStatusEntity>? = null
        repeat(3) {
            lastResp = api.getOrderPayStatus(
                mutableMapOf<String, Any>("order_id" to orderId.orEmpty(), "source" to source)
            ).awaitCommonResp()
            if (lastResp?.throwable == null) return lastResp!!
            delay(1000)
        }
        // After three failures the last response, with its throwable, is returned so the caller's
        // code check handles it.
        return lastResp!!
    }

    private fun handlePayEntity(payMethod: String, entity: SignEntity) {
        when (payMethod) {
            "3" -> {
                // A null sign does nothing, and payPending stays unset.
                entity.sign?.let { sign ->
                    val aliPayEntity = parseQueryToBean(sign, SignEntity.AlipaySign::class.java)
                    Log.d("sign", aliPayEntity.sign)
                    AlipayHelper.getInstance().pay(this, entity.sign) { onPayDialogResult(it) }
                }
            }
            "4" -> {
                payPending = true
                launchWxPay(entity)
            }
            "12" -> {
                payPending = true
                launchMiniProgram(entity.sign)
            }
        }
    }

    private fun onPayDialogResult(status: Int) {
        // Only status 1 leads to a status query; Alipay does not use payPending.
        if (status == 1) queryPayStatus()
    }

    private fun launchWxPay(entity: SignEntity) {
        // For this route the sign field carries JSON whose fields are copied one to one into
        // PayReq.
        val wxPayEntity = JsonUtils.getGson().fromJson(entity.sign, WxPayEntity::class.java)
        PrefsStore.putString("wx_appId", wxPayEntity.appid)
        val api = WXAPIFactory.createWXAPI(this@PayActivity, wxPayEntity.appid, true)

        val req = PayReq()
        req.appId = wxPayEntity.appid
        req.partnerId = wxPayEntity.mch_id
        req.prepayId = wxPayEntity.prepay_id
        req.nonceStr = wxPayEntity.nonce_str
        req.timeStamp = wxPayEntity.time_stamp
        req.packageValue = wxPayEntity.packageValue
        req.sign = wxPayEntity.sign

        // The app id is registered with the WeChat API before the request is sent.
        api.registerApp(wxPayEntity.appid)
        api.sendReq(req)
    }

    private fun loadData() {
        lifecycleScope.launch {
            loadingHelper.showLoading()
            val api = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
            // The channel request runs at the same time as the detail request; if the detail
            // fails, it is cancelled and the error view is shown.
            val channelDeferred = async { api.getPayChannelBySource(source, orderId).awaitCommonResp() }
            val detailResult = api.getPayDetail(source, orderId).awaitCommonResp()
            if (detailResult.code != 0) {
                loadingHelper.showError()
                channelDeferred.cancel()
                return@launch
            }
            val result = channelDeferred.await()
            val detail = detailResult.result
            // Content appears only when both responses have code 0; a missing detail leaves the
            // title empty and the amount as "0元".
            if (result.code == 0) {
                loadingHelper.showContent()
                channelAdapter.setNewData(result.result?.channel_list)
                binding.tvTitleText.text = detail?.title
                binding.tvAmount.text = "${detail?.amount ?: "0"}元"
            } else {
                loadingHelper.showError()
            }
        }
    }

    class PayChannelAdapter : BaseQuickAdapter<PayChannelEntity.PayEntity, BaseViewHolder>(R.layout.item_pay_activity_channel) {
        override fun convert(helper: BaseViewHolder, item: PayChannelEntity.PayEntity) {
            val position = helper.bindingAdapterPosition
            // The divider is hidden on the last row only.
            val isLast = position == data.lastIndex
            helper.setVisible(R.id.viewDivider, !isLast)
                .setText(R.id.text1, item.channel_name)
            val iconView = helper.getView<ImageView>(R.id.icon)
            GlideImageLoader.loadUrlRgb565(iconView.context, item.icon, iconView)
        }
    }

    /**
     * "key1=val1&key2=val2&key3=val3"字符串转Java对象
     */
    fun <T> parseQueryToBean(query: String, clz: Class<T>): T {
        // 先创建一个实例
        val instance = clz.getDeclaredConstructor().newInstance()

        // 如果query为空,返回空实例
        if (query.isEmpty()) return instance

        // 解析key1=val1&key2=val2形式的query
        query.split("&").forEach { prop ->
            val (key, strVal) = prop.split("=", limit = 2)
            // Each pair has its own try, so one failing setter does not stop the other pairs.
            try {
                // 获取对应的setter方法
                val matchMethod =
                    clz.declaredMethods.firstOrNull { m ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // A key maps to a setter by name, so "sign=abc" calls setSign("abc");
                            // on API 26 and up, the setter must also take exactly one parameter.
                            m.name == "set" + key.capitalize() && m.parameterCount == 1
                        } else {
                            m.name == "set" + key.capitalize()
                        }
                    }

                matchMethod?.also { m ->
                    // 获取第一个参数的类型
                    var compatibleValue: Any = strVal
                    // Int and Boolean parameters get converted values, and any other type gets the
                    // raw string; a bad number throws and is caught below.
                    when (m.parameterTypes[0]) {
                        // 分别处理val对应类型的正好和不适应情况
                        Int::class.java, java.lang.Integer::class.java -> compatibleValue = strVal.toInt()
                        Boolean::class.java, java.lang.Boolean::class.java -> compatibleValue = strVal.toBoolean()
                    }
                    // 调用参数兼容的setter方法
                    m.invoke(instance, compatibleValue)
                }
            } catch (t: Exception) {
                t.printStackTrace()
            }
        }

        // The instance holds whatever setters succeeded; keys with no matching setter are ignored.
        return instance
    }

    /**
     * View lookup is delegated to viewFinder, which is created when the activity is constructed.
     */
    override fun <T : View> findView(owner: ViewFinder2, resId: Int): T? {
        return viewFinder.findView(owner, resId)
    }

    private var viewFinder = ViewBinderImpl()
}

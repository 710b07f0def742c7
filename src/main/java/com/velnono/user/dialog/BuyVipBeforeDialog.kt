/*
 * Shows a non-cancelable confirmation before a VIP purchase, with the chosen city and the price
 * after an optional coupon. Picking a different city fetches the city list once and caches it,
 * then requests a new pre-purchase quote that replaces beforeBuyVipResp. Picking a coupon opens a
 * route with the current city and coupon in a Bundle, and on RESULT_OK copies the returned coupon
 * fields into the quote. Both paths end in refreshPriceDisplay, which reads binding, so it must
 * not run before onCreate has inflated it.
 */
package com.velnono.user.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import api.ApiConfig
import app.binding2.DialogBeforeBuyVipBinding
import app.common.LoadingDialogUtil
import app.common.awaitCommonResp
import app.user.api.UserApi
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.utils.RichTextHelper
import com.velnono.user.entity.BeforeBuyVipResp
import com.velnono.user.entity.BuyVipChooseCityListResp
import kotlinx.coroutines.launch
import router.NavigationHelper
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * beforeBuyVipResp, buyCityId and buyCityName are vars because city and coupon choices overwrite
 * them, and Confirm hands their latest values to onConfirm.
 */
class BuyVipBeforeDialog(
    private val activity: FragmentActivity,
    private val clueMeanType: String,
    private val isPayOriginPrice: String,
    private var beforeBuyVipResp: BeforeBuyVipResp,
    private var buyCityId: String,
    private var buyCityName: String
): Dialog(activity) {
    private lateinit var binding: DialogBeforeBuyVipBinding
    /**
     * Set by loadCities only after a successful response, so a failed load leaves it null and the
     * next tap retries.
     */
    private var cities: List<BuyVipChooseCityListResp.City>? = null

    /**
     * Called with the quote, city id and city name at the moment Confirm is tapped; if it is
     * unset, Confirm only dismisses.
     */
    var onConfirm: ((BeforeBuyVipResp, String, String) -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBeforeBuyVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A default ColorDrawable is transparent, so only the inflated layout's own background
        // shows.
        window?.setBackgroundDrawable(ColorDrawable())
        setCancelable(false)

        //优惠券为0时 清空不显示
        if (beforeBuyVipResp.discount_coupon_id == "0") {
            // Clearing all three fields makes refreshPriceDisplay show no tip and subtract
            // nothing, and stops "0" being sent on as the checked coupon id.
            beforeBuyVipResp = beforeBuyVipResp.copy(
                discount_coupon_id = null,
                discount_coupon_amount = null,
                discount_type = null
            )
        }

        binding.tvCity.text = buyCityName
        binding.llCity.setOnClickListener {
            loadCities {
                val dialog = BuyVipSelectCityDialog(activity, buyCityId, it)
                dialog.setOnCitySelectedListener { city ->
                    if (buyCityId != city.cityId) {
                        buyCityId = city.cityId ?: ""
                        buyCityName = city.name ?: ""
                        binding.tvCity.text = city.name
                        // The new quote replaces the whole response, so the coupon fields now come
                        // from the server rather than from any earlier pick.
                        loadBeforeBuyVip()
                    }
                }
                dialog.show()
            }
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            onConfirm?.invoke(
                beforeBuyVipResp,
                buyCityId,
                buyCityName
            )
            dismiss()
        }

        //点击优惠券
        binding.llCoupon.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("from_scene", "2")
            bundle.putString("clue_mean_type", clueMeanType)
            bundle.putString("buy_city_id", buyCityId)
            bundle.putString("is_pay_origin_price", isPayOriginPrice)
            bundle.putString("checkedCouponId", beforeBuyVipResp.discount_coupon_id)
            bundle.putString("checkedCouponAmount", beforeBuyVipResp.discount_coupon_amount)
            bundle.putString("checkedCouponType", beforeBuyVipResp.discount_type)
            NavigationHelper.instance.openAlbumWithCallback(
                activity, "/OARRenterSourceModule/myCouponAndTaskPage",
                bundle
            ) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val checkedCouponId = data.getStringExtra("checkedCouponId")
                    val checkedCouponAmount = data.getStringExtra("checkedCouponAmount")
                    val checkedCouponType = data.getStringExtra("checkedCouponType")
                    // Any of these extras may be null; a null amount with a non-"1" type leaves
                    // the origin price unchanged.
                    beforeBuyVipResp = beforeBuyVipResp.copy(
                        discount_coupon_id = checkedCouponId,
                        discount_coupon_amount = checkedCouponAmount,
                        discount_type = checkedCouponType
                    )
                    refreshPriceDisplay()
                }
            }
        }

        refreshPriceDisplay()
    }

    private fun refreshPriceDisplay() {

        // origin_amount must be a numeric string, because the BigDecimal constructor throws on
        // anything else.
        var amount =  BigDecimal(beforeBuyVipResp.origin_amount)
        // Type "1" is a percentage coupon: for origin 200 and amount "85", the price becomes 200 ×
        // 0.85 = 170.00 and the tip shows 8.5.
        val tips = if (beforeBuyVipResp.discount_type == "1") {
            val value = beforeBuyVipResp.discount_coupon_amount?.let {
                amount = it.toFloat().let { it2 -> amount.multiply(BigDecimal((it2/100).toString())) }
                "%.1f".format(it.toFloat() / 10)
            }
            "已选择" + value + "折优惠券"
        } else {
            // Any other type subtracts the amount in yuan, so 200 − 30 = 170. With no amount, the
            // price stays at origin and the tip is empty.
            if (!beforeBuyVipResp.discount_coupon_amount.isNullOrEmpty()) {
                amount = amount.add(BigDecimal("-${beforeBuyVipResp.discount_coupon_amount}"))
                "已选择" + beforeBuyVipResp.discount_coupon_amount + "元优惠券"
            } else {
                ""
            }
        }

        binding.tvCouponTips2.text = tips
        val currentAmount = formatAmount(amount)
        val content = RichTextHelper.from(activity, "￥$currentAmount")
            .appendText("￥")
            .setTextSize(24)
        content.applyTo(binding.tvAmount)
    }

    private fun formatAmount(value: BigDecimal): String {
        // Whole values print without decimals and fractional ones round to two places: 170.00 →
        // "170", 170.5 → "170.50", 199.999 → "200.00".
        return if (value.scale() > 0 && value.stripTrailingZeros().scale() > 0) {
            value.setScale(2, RoundingMode.HALF_UP).toString()
        } else {
            value.toBigInteger().toString()
        }
    }

    private fun loadCities(onLoaded: (List<BuyVipChooseCityListResp.City>) -> Unit) {
        // A cached list is reused without a network call or loading dialog.
        if (!cities.isNullOrEmpty()) {
            onLoaded(cities!!)
            return
        }
        val loadingDialog = LoadingDialogUtil.createLoadingDialog(activity)
        loadingDialog.show()
        // The coroutine runs on the activity's lifecycleScope, so it is cancelled when the
        // activity is destroyed, not when this dialog closes.
        activity.lifecycleScope.launch {
            val response = ApiConfig.clientRetrofit.create(UserApi::class.java)
                .getBuyVipChooseCityList()
                .awaitCommonResp()
            loadingDialog.dismiss()
            if (response.code == 0) {
                cities = response.result?.list
                // An empty list opens no picker and shows no message.
                if (!cities.isNullOrEmpty()) {
                    onLoaded(cities!!)
                }
            } else {
                ToastUtil.show(response.msg)
            }
        }
    }

    private fun loadBeforeBuyVip() {
        val loadingDialog = LoadingDialogUtil.createLoadingDialog(activity)
        loadingDialog.show()
        activity.lifecycleScope.launch {
            val response = ApiConfig.clientRetrofit.create(UserApi::class.java)
                .getBeforeBuyVip(
                    clue_mean_type = clueMeanType,
                    is_pay_origin_price = isPayOriginPrice,
                    buy_city_id = buyCityId
                )
                .awaitCommonResp()

            loadingDialog.dismiss()

            // A zero code with a null result still counts as a failure and keeps the previous
            // quote.
            if (response.code == 0 && response.result != null) {
                beforeBuyVipResp = response.result!!
                refreshPriceDisplay()
            } else {
                ToastUtil.show(response.msg)
            }
        }
    }
}

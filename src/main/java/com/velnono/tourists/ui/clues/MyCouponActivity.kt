/*
 * Shows the user's coupons in a pull-to-refresh list and lets them start a lottery draw while
 * draws remain. loadData fetches the coupon list together with the highest winning amount and the
 * remaining draw count, and stores both values in fields that the button's click handler reads. A
 * finished draw opens a result dialog, and confirming it reloads the data. Each coupon row builds
 * its own nested list of sub-entries.
 */
package com.velnono.tourists.ui.clues

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import api.ApiConfig
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R
import com.velnono.tourists.dialog.CouponLotteryDialog
import com.velnono.tourists.dialog.CouponLotterySuccessDialog
import com.velnono.tourists.entity.MyCouponInfo
import com.velnono.tourists.entity.MyCouponSubInfo
import app.view.base.ViewFinder as AndroidExtensions
import app.view.base.ViewBinderImpl as AndroidExtensionsImpl
import app.common.awaitCommonResp
import kotlinx.android.synthetic.main.activity_my_coupon.*
import kotlinx.coroutines.launch
import network.TouristsApi

class MyCouponActivity : AppCompatActivity(), AndroidExtensions by AndroidExtensionsImpl() {

    private val adapter: CouponAdapter by lazy { CouponAdapter() }

    /**
     * Both fields are empty until the first successful load, so a tap before data arrives is
     * treated like having no draws left.
     */
    var highestWinningAmount: String = ""
    var leftLotteryTimes: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_coupon)

        rv.adapter = adapter

        tv_use_coupon.setOnClickListener {
            // A draw opens only when the count is non-empty and is not exactly "0". For example,
            // "2" opens the dialog, while "" or "0" shows the toast.
            if (leftLotteryTimes.isNotEmpty() && "0" != leftLotteryTimes) {
                //去抽奖
                val couponLotteryDialog = CouponLotteryDialog()
                val bundle = Bundle()
                // The lottery dialog receives the stored highest amount under the key "data".
                bundle.putString("data", highestWinningAmount)
                couponLotteryDialog.arguments = bundle
                couponLotteryDialog.setListener(object : CouponLotteryDialog.CouponLotteryListener {
                    override fun onResult(amount: String) {
                        val successDialog = CouponLotterySuccessDialog()
                        val bundle = Bundle()
                        bundle.putString("amount", amount)
                        successDialog.arguments = bundle
                        successDialog.setOnConfirmListener(object : CouponLotterySuccessDialog.OnConfirmListener {
                            // Reloading after the user confirms updates both the remaining count
                            // and the list, so the next tap reads the new count.
                            override fun confirm() {
                                //刷新数据
                                loadData()
                            }
                        })
                        successDialog.show(supportFragmentManager, "coupon_lottery_success")
                    }
                })
                couponLotteryDialog.show(supportFragmentManager, "coupon_lottery")
            } else {
                //无抽奖次数
                ToastUtil.show("无抽奖次数")
            }
        }

        refreshLayout.setOnRefreshListener {
            loadData()
        }

        loadData()
    }

    private fun loadData() {
        // lifecycleScope cancels the request if the activity is destroyed. The spinner is turned
        // on before the call and off once any response returns, whatever its code.
        lifecycleScope.launch {
            refreshLayout.isRefreshing = true
            val observable = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
                    .getDemandPushBuyDiscountList()

            val resp = observable.awaitCommonResp()
            refreshLayout.isRefreshing = false

            when (resp.code) {
                0 -> {
                    // On code 0, a missing result or field falls back to an empty string, which
                    // the click handler treats as no draws left.
                    highestWinningAmount = resp.result?.highest_winning_amount ?: ""
                    leftLotteryTimes = resp.result?.left_lottery_times ?: ""
                    tv_title_count.text = resp.result?.left_lottery_times
                    adapter.setNewData(resp.result?.list)
                }
                else -> {
                    // With any other code, the previous count, amount and list are kept unchanged.
                    ToastUtil.show(resp.msg)
                }
            }
        }
    }

    class CouponAdapter : BaseQuickAdapter<MyCouponInfo, BaseViewHolder>(R.layout.item_my_coupon_list) {
        override fun convert(holder: BaseViewHolder, item: MyCouponInfo) {
            holder.setText(R.id.tv_amount, item.amount)
            // Status "1", "2" and "3" each pick a different icon, and any other value falls back
            // to the icon used for "1".
            holder.setBackgroundRes(R.id.iv_status, when (item.status) {
                "1" -> R.mipmap.icon_coupon_normal
                "2" -> R.mipmap.icon_coupon_used
                "3" -> R.mipmap.icon_coupon_expired
                else -> R.mipmap.icon_coupon_normal
            })
            // Every bind attaches a new nested adapter built from that coupon's content_list.
            holder.getView<RecyclerView>(R.id.rv).adapter = CouponSubAdapter(item.content_list)
        }
    }

    class CouponSubAdapter(val list: List<MyCouponSubInfo>) : BaseQuickAdapter<MyCouponSubInfo, BaseViewHolder>(R.layout.item_my_coupon_sub_list, list) {
        override fun convert(holder: BaseViewHolder, item: MyCouponSubInfo) {
            holder.setText(R.id.tv_content, "${item.title} ${item.content}")
        }
    }
}

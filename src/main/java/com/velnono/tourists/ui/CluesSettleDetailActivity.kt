/*
 * Shows one customer's clue header and a paged list of houses matched to that customer. onCreate
 * reads the intent extras, wires the loading view, the adapter, pull-to-refresh and the settle
 * button, then starts the page-one house request and the clue-detail request side by side. Each
 * house response goes to a HouseListCallback that carries its page number and writes back into
 * this activity's adapter, loading helper and currentPage. Page one replaces the list and drives
 * the refresh and loading states, while later pages append. Returning from the settle web page
 * with request code 1 reloads page one.
 */
package com.velnono.tourists.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.ui.common.LoadingViewHelper
import app.ui.request.BaseObserver
import app.common.UserInfoUtil
import util.DensityUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.base.entity.CommonResp
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.utils.RichTextHelper
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R
import com.velnono.tourists.entity.ClueResultBean
import com.velnono.tourists.entity.CustomerSquareBean
import com.velnono.tourists.entity.MatchHouseResultBean
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import api.ApiConfig
import router.NavigationHelper
import network.TouristsApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.widget.Space

/**
 * 线索认领详情
 */
class CluesSettleDetailActivity : RxAppCompatActivity(), View.OnClickListener {

    /**
     * Read once in onCreate; both requests unwrap it with !!, so a missing "cust_id" extra throws
     * on the first load.
     */
    private var customerId: String? = null
    /**
     * Sets the settle button's visibility only until the clue detail arrives; bindClueDetail then
     * applies the server's apply_status.
     */
    private var applyStatus: String? = null
    private val houseAdapter = HouseListAdapter()
    /**
     * Last page that loaded successfully; only HouseListCallback.onSuccess sets it, so a failed
     * load-more asks for the same next page again. Example: pages 1 and 2 succeed, currentPage is
     * 2, and load-more requests page 3.
     */
    private var currentPage = 1
    private val loadingHelper = LoadingViewHelper()

    companion object {
        // A response shorter than this ends paging. Example: 20 items keep load-more enabled,
        // while 13 items call loadMoreEnd.
        const val PAGE_SIZE = 20
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cluse_settle_detail)
        BltStatusBarManager(this).setStatusBarColor(Color.WHITE)

        customerId = intent.getStringExtra("cust_id")
        applyStatus = intent.getStringExtra("apply_status")
        // Only the exact string "2" shows the button.
        if (applyStatus == "2") {
            findViewById<BltTextView>(R.id.tv_settle).visibility = View.VISIBLE
        } else {
            findViewById<BltTextView>(R.id.tv_settle).visibility = View.GONE
        }

        // 设置 LoadingView
        val loadingView: Space = findViewById(R.id.space_loading)
        // Retrying from the loading view restarts from page one.
        loadingHelper.attachLoadingView(loadingView) {
            loadHouses(1)
        }

        // 初始化适配器
        val recyclerView: RecyclerView = findViewById(R.id.rv_houses)
        // The adapter asks for the page after the last successful one.
        houseAdapter.setOnLoadMoreListener({ loadHouses(currentPage + 1) }, recyclerView)
        recyclerView.adapter = houseAdapter
        houseAdapter.setOnItemClickListener { _, _, position -> onHouseItemClick(position) }

        // 设置空布局
        val emptyView = layoutInflater.inflate(R.layout.empty_view, recyclerView, false)
        emptyView.findViewById<TextView>(R.id.tv_msg).text = "审核中房源暂不展示\n房源已下架或删除"
        houseAdapter.emptyView = emptyView

        // 首次加载数据
        loadHouses(1)

        // 下拉刷新
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            // The spinner is stopped by HouseListCallback when the page-one result, failure or
            // error comes back.
            loadHouses(1)
        }
        findViewById<BltTextView>(R.id.tv_settle).setOnClickListener(this)

        //线索详情
        loadClueDetail()
    }

    /**
     * Requests the clue info with the same fixed "42" argument that loadHouses uses. Success goes
     * to bindClueDetail, and a failure shows the server message as a toast only when one is
     * present. The subscription is disposed when the activity is destroyed.
     */
    private fun loadClueDetail() {
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
            .getClueInfo("42", customerId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : BaseObserver<ClueResultBean>() {
                override fun onSuccess(data: ClueResultBean?) {
                    bindClueDetail(data)
                }

                override fun onFailure(resp: CommonResp<ClueResultBean>?) {
                    resp?.msg?.let {
                        Toast.makeText(this@CluesSettleDetailActivity, it, Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    /**
     * Each call builds a new request and a new callback tagged with the page, which decides
     * whether the result replaces or appends. The spinner and loading view are handled in that
     * callback, not here.
     */
    private fun loadHouses(page: Int) {
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
            .getMatchHouseList("42", customerId!!, page, PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(HouseListCallback(page, this))
    }

    /**
     * A position with no item does nothing. Otherwise the house_id and the current user id go into
     * a URL on the current base address, which is opened in the shared web view route.
     */
    private fun onHouseItemClick(position: Int) {
        val item = houseAdapter.getItem(position) ?: return
        val baseUrl = ApiConfig.currentBaseUrl
        val url = "${baseUrl}m/realtorwell/otherdetail?id=${item.house_id}&pageFrom=3&user_id=${UserInfoUtil.getUserId(this)}"
        val bundle = Bundle().apply { putString("web_url", url) }
        NavigationHelper.openWithBundle(this, "/OARWebModule/generalWebViewPage", bundle)
    }

    /**
     * 创建标签 View
     */
    private fun createLabelView(label: CustomerSquareBean.Label): View {
        // Builds a rounded tag from the label's own background and text colour strings, with 10sp
        // text, 6dp horizontal and 1.5dp vertical padding, and 2dp/1dp margins. MarginLayoutParams
        // is set so that a parent which honours margins spaces the tags apart.
        return BltTextView(this).apply {
            setSolidColor(android.graphics.Color.parseColor(label.bg_color))
            setRadius(DensityUtils.dpToPx(2))
            setTextColor(Color.parseColor(label.text_color))
            textSize = 10f
            text = label.text
            setPadding(
                DensityUtils.dpToPx(6).toInt(),
                DensityUtils.dpFloatToPx(1.5f).toInt(),
                DensityUtils.dpToPx(6).toInt(),
                DensityUtils.dpFloatToPx(1.5f).toInt()
            )
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    DensityUtils.dpToPx(2).toInt(),
                    DensityUtils.dpToPx(1).toInt(),
                    DensityUtils.dpToPx(2).toInt(),
                    DensityUtils.dpToPx(1).toInt()
                )
            }
        }

    }

    /**
     * Writes "label: value" and colours the value part. An empty value is shown as "暂无", but the
     * highlight still uses the raw value. Example: label "客户预算" and value "3000元" give "客户预算:
     * 3000元" with "3000元" in the 666666 colour.
     */
    private fun setInfoText(textView: TextView, label: String, value: String) {
        val valueText = value.ifEmpty { "暂无" }
        RichTextHelper.from(this, "$label: $valueText")
            .highlight(value)
            .setColorRes(R.color.color_666666)
            .into(textView)
    }

    /**
     * A null bean or a null detail leaves the header as it was. The avatar is replaced only when
     * head_img is non-empty.
     */
    private fun bindClueDetail(bean: ClueResultBean?) {
        bean ?: return
        val detail = bean.detail ?: return
        detail.head_img?.takeIf { it.isNotEmpty() }?.let {
            findViewById<SimpleDraweeView>(R.id.draweeView_avatar)
                .setImageURI(detail.head_img)
        }

        findViewById<MediumBoldTextView>(R.id.tv_address).text = detail.bhc_title
        findViewById<TextView>(R.id.tv_special).text = "特色需求:${detail.special}"
        findViewById<TextView>(R.id.tv_area).text = "找房商圈:${detail.area_name}"
        findViewById<TextView>(R.id.tv_code).text = "客户编码:${detail.customer_user_id}"
        findViewById<TextView>(R.id.tv_dis_count).text = "已配房: ${detail.allot_count}"
        // A null month_amount_hundred shows as "0元".
        setInfoText(
            findViewById(R.id.tv_budget), "客户预算", (detail.month_amount_hundred ?: "0") + "元"
        )
        setInfoText(findViewById(R.id.tv_consult_time), "咨询时间", detail.create_time ?: "")

        // The server's apply_status overrides the value taken from the intent.
        if (bean.apply_status == "2") {
            findViewById<BltTextView>(R.id.tv_settle).visibility = View.VISIBLE
        } else {
            findViewById<BltTextView>(R.id.tv_settle).visibility = View.GONE
        }

        // The logo is made visible first so that a flag shown earlier can switch images. Any
        // clue_flag other than "0", "3" or "4" hides it.
        findViewById<ImageView>(R.id.iv_commission_logo).visibility = View.VISIBLE
        when (detail.clue_flag) {
            "0" -> findViewById<ImageView>(R.id.iv_commission_logo).setImageResource(R.drawable.ic_customer_state_find)
            "3" -> findViewById<ImageView>(R.id.iv_commission_logo).setImageResource(R.drawable.ic_customer_state_no)
            "4" -> findViewById<ImageView>(R.id.iv_commission_logo).setImageResource(R.drawable.ic_customer_state_end)
            else -> findViewById<ImageView>(R.id.iv_commission_logo).visibility = View.GONE
        }
    }

    /**
     * A nested, not inner, class: it reaches the activity's private members through the explicit
     * activity reference, which it keeps until the request ends or is disposed on destroy.
     */
    class HouseListCallback(
        private val page: Int,
        private val activity: CluesSettleDetailActivity,
    ) : BaseObserver<MatchHouseResultBean>() {
        override fun onSuccess(data: MatchHouseResultBean?) {
            if (page == 1) {
                activity.findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
                activity.loadingHelper.showContent()
                activity.houseAdapter.setNewData(data?.list)
                // An empty or null first page shows space_center and labels the button "开始配房".
                // Otherwise space_center is hidden and the label is "继续配房".
                if (data?.list.isNullOrEmpty()) {
                    activity.findViewById<View>(R.id.space_center).visibility = View.VISIBLE
                } else {
                    activity.findViewById<View>(R.id.space_center).visibility = View.GONE
                }
                if (data?.list.isNullOrEmpty()) {
                    activity.findViewById<BltTextView>(R.id.tv_settle).text = "开始配房"
                } else {
                    activity.findViewById<BltTextView>(R.id.tv_settle).text = "继续配房"
                }
            } else {
                activity.houseAdapter.addData(data?.list ?: emptyList())
                activity.houseAdapter.loadMoreComplete()
            }
            // A null list counts as 0, so it also ends paging.
            val count = data?.list?.size ?: 0
            if (count < CluesSettleDetailActivity.PAGE_SIZE) {
                activity.houseAdapter.loadMoreEnd()
            }
            // Set only here, after success, for page one as well, which resets paging after a
            // refresh.
            activity.currentPage = page
        }

        /**
         * A first-page failure shows the failed state with the server message. A later page only
         * marks the load-more footer as failed, so the list already shown stays.
         */
        override fun onFailure(resp: CommonResp<MatchHouseResultBean>?) {
            if (page == 1) {
                activity.findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
                activity.loadingHelper.showFailed()
                activity.loadingHelper.setFailedMessage(resp?.msg)
            } else {
                activity.houseAdapter.loadMoreFail()
            }
        }

        /**
         * super runs first to keep BaseObserver's own error handling, and then the page-specific
         * UI is reset as in onFailure.
         */
        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            if (page == 1) {
                activity.findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
                activity.loadingHelper.showError()
            } else {
                activity.houseAdapter.loadMoreFail()
            }
        }

        /**
         * Only page one uses the full-screen loading view; later pages rely on the adapter's
         * load-more footer.
         */
        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            if (page == 1) {
                activity.loadingHelper.showLoading()
            }
        }
    }

    /**
     * Request code 1 matches the settle web page started in onClick. The list reloads whatever the
     * resultCode is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            loadHouses(1)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Opens the clue web page for this customer and user, and waits for its result so the
            // house list can be refreshed on return.
            R.id.tv_settle -> {
                val baseUrl = ApiConfig.currentBaseUrl
                val url = "${baseUrl}m/realtorwell/cluepunch?cust_id=${customerId}&user_id=${UserInfoUtil.getUserId(this)}"
                val bundle = Bundle().apply { putString("web_url", url) }
                NavigationHelper
                    .startForResultWithBundle(
                        this, "/OARWebModule/generalWebViewPage", bundle, 1
                    )
            }
        }
    }
}

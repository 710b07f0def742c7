/*
 * Lists houses page by page, 10 per page, for the demandId passed in the intent. The user checks
 * houses by tapping them, and the checked IDs are sent to the presenter as one comma-joined
 * string. onCreate reads demandId, wires the views in initView, then calls loadData. The presenter
 * reports back through showInquiryHouse or showInquiryError. pageIndex is shared state: load-more
 * raises it, a failed load-more lowers it again, and page 1 replaces the list and binds the header
 * while later pages append.
 */
package com.velnono.tourists.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiConfig
import app.push.SubmitInquiryPresenter
import app.push.SubmitInquiryPresenterImpl
import app.tourists.view.InquiryHouseView
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R
import com.velnono.tourists.adapter.SubmitInquiryHouseAdapter
import com.velnono.tourists.entity.InquiryHouseInfo
import com.noober.background.view.BLTextView
import router.NavigationHelper

/**
 * 提交询价房源页面
 * 用于展示和选择房源信息，并提交询价
 */
class SubmitInquiryHouseActivity : BaseMvpActivity<SubmitInquiryPresenter>(), InquiryHouseView,
    View.OnClickListener {

    /**
     * 房源列表适配器
     */
    private val adapter by lazy { SubmitInquiryHouseAdapter() }

    /**
     * 需求ID，从上一页面传递过来
     */
    private var demandId: String? = null

    /**
     * 当前页码
     */
    private var pageIndex: Int = 1


    override fun getLayoutId(): Int {
        return R.layout.activity_submit_inquiry_house
    }

    /**
     * 创建Presenter实例
     * @return SubmitInquiryPresenterImpl 返回Presenter实现类实例
     */
    override fun createPresenter(): SubmitInquiryPresenterImpl {
        // The presenter receives this activity as its view, which is how showInquiryHouse and
        // showInquiryError get called.
        return SubmitInquiryPresenterImpl(this)
    }

    /**
     * 绑定房源信息到UI
     * @param info InquiryHouseInfo 房源信息实体
     */
    override fun showInquiryHouse(info: InquiryHouseInfo) {
        // house_list may be null, and both branches below allow for that.
        val data = info.house_list
        if (pageIndex == 1) {
            bindHouseInfo(info)
            adapter.setNewData(data)
            // The empty view is inflated only once, and only if rvHouse is present. Its tvCreate
            // button goes to the same onClick branch as tvCreateHouse.
            if (adapter.emptyView == null && findViewById<RecyclerView>(R.id.rvHouse) != null) {
                adapter.emptyView = this.layoutInflater.inflate(
                    R.layout.submit_inquiry_house_empty_data,
                    findViewById<RecyclerView>(R.id.rvHouse),
                    false
                ).apply {
                    findViewById<TextView>(R.id.tvCreate).setOnClickListener(this@SubmitInquiryHouseActivity)
                }
            }
            // When the first page is empty, the section title and header create button are hidden,
            // and the empty view's own tvCreate is shown in their place.
            if (data.isNullOrEmpty()) {
                findViewById<MediumBoldTextView>(R.id.tvHouseTitle).visibility = View.GONE
                findViewById<BLTextView>(R.id.tvCreateHouse).visibility = View.GONE
            } else {
                findViewById<MediumBoldTextView>(R.id.tvHouseTitle).visibility = View.VISIBLE
                findViewById<BLTextView>(R.id.tvCreateHouse).visibility = View.VISIBLE
            }
        } else {
            // A null page is treated as an empty list, so nothing is appended.
            adapter.addData(data ?: emptyList())
            adapter.loadMoreComplete()
        }
        // A page smaller than the size of 10 set in loadData counts as the last one. For example,
        // 7 items ends load-more, even on page 1. If the last page has exactly 10 items, one more
        // request is made, and its empty result ends it.
        if ((data?.size ?: 0) < 10) {
            adapter.loadMoreEnd()
        }
    }

    /**
     * 显示错误信息
     * @param errorMsg String? 错误信息
     */
    override fun showInquiryError(errorMsg: String?) {
        // A null message shows no toast, but the page rollback below still runs.
        if (errorMsg != null) {
            ToastUtil.showMessage(errorMsg)
        }
        // Only a failed load-more rolls the page back. For example, if page 3 fails, pageIndex
        // goes back to 2, so the next load-more asks for 3 again. A failed first load keeps
        // pageIndex at 1.
        if (pageIndex > 1 && adapter.isLoading) {
            pageIndex--
            adapter.loadMoreFail()
        }
    }

    /**
     * 获取选中的房源ID列表
     * @return String 房源ID列表
     */
    private fun getSelectedHouseIds(): String {
        // Joins checked house_ids in list order, such as "12,15", and drops the trailing comma
        // with substring. An empty string means nothing is checked, and both callers rely on that.
        val sb = StringBuilder()
        adapter.data.forEach {
            if (it?.isCheck == true) {
                sb.append(it?.house_id)
                sb.append(",")
            }
        }
        if (sb.isNotEmpty()) {
            return sb.substring(0, sb.length - 1)
        }
        return ""
    }

    /**
     * 更新确认按钮状态
     */
    private fun updateConfirmButton() {
        // Only the colour changes. The button stays clickable, and onClick checks the selection
        // again.
        if (getSelectedHouseIds().isNotEmpty()) {
            findViewById<BltTextView>(R.id.tvConfirm).setSolidColorRes(R.color.color_F7323F)
        } else {
            findViewById<BltTextView>(R.id.tvConfirm).setSolidColorRes(R.color.color_666666)
        }
    }

    /**
     * 绑定房源基本信息到UI
     * @param info InquiryHouseInfo 房源信息实体
     */
    private fun bindHouseInfo(info: InquiryHouseInfo) {
        // When rent_type is the literal "可议", that same literal is shown in place of rent_rebate.
        if (info.rent_type == "可议") {
            findViewById<TextView>(R.id.tvPerMoney).text = "可议"
        } else {
            findViewById<TextView>(R.id.tvPerMoney).text = info.rent_rebate
        }
        findViewById<TextView>(R.id.tvArea).text = info.area_info
        findViewById<TextView>(R.id.tvSubdistrict).text = info.subdistrict_name
        findViewById<TextView>(R.id.tvHaryWay).text = info.hire_way
        findViewById<TextView>(R.id.tvRent).text = info.month_rent
    }

    /**
     * 初始化UI组件
     */
    override fun initView() {
        // 设置返回按钮点击事件
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(this)

        // 设置确认询价按钮点击事件
        findViewById<BltTextView>(R.id.tvConfirm).setOnClickListener(this)

        // 设置创建房源按钮点击事件
        findViewById<BLTextView>(R.id.tvCreateHouse).setOnClickListener(this)

        val rvHouse = findViewById<RecyclerView>(R.id.rvHouse)
        rvHouse.layoutManager = LinearLayoutManager(this)
        rvHouse.adapter = adapter

        // 设置加载更多监听器
        adapter.setOnLoadMoreListener({
            // The page is raised before loadData reads it. showInquiryError lowers it again if
            // this load fails.
            pageIndex++
            loadData()
        }, rvHouse)

        // 设置列表项点击事件
        adapter.setOnItemClickListener { _, _, position ->
            val house = adapter.getItem(position)
            house?.let {
                // The check state lives on the adapter's own item, so getSelectedHouseIds sees it
                // through adapter.data.
                it.isCheck = !it.isCheck
            }
            adapter.notifyItemChanged(position)
            updateConfirmButton()
        }

        // Sets the starting colour. The list is still empty here, so it is always the unselected
        // colour.
        updateConfirmButton()
    }

    /**
     * 加载房源数据
     */
    override fun loadData() {
        // 准备请求参数
        val params = mutableMapOf<String, Any>()
        // P is the page number and S the page size. S must match the threshold of 10 in
        // showInquiryHouse, or the end of the list will be detected wrongly.
        params["P"] = pageIndex // 当前页码
        params["S"] = 10
        // need_id is sent only when demandId is non-null and non-empty.
        demandId?.let {
            if (it.isNotEmpty()) {
                params["need_id"] = it
            }
        }

        // 调用Presenter加载数据
        presenter.loadHouseList(params)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                finish()
            }

            R.id.tvConfirm -> {
                val params = mutableMapOf<String, Any>()
                demandId?.let {
                    if (it.isNotEmpty()) {
                        params["need_id"] = it
                    }
                }
                val houseIds = getSelectedHouseIds()
                // With nothing checked, only a hint is shown and the presenter is not called.
                if (houseIds.isEmpty()) {
                    ToastUtil.showHint("至少选中一个房源")
                    return
                }
                params["house_id"] = houseIds
                presenter.submitInquiry(params)
            }

            // The header button and the empty view's button both open the same web page. Its URL
            // is built from the current base URL.
            R.id.tvCreateHouse,R.id.tvCreate -> {
                val bundle = Bundle().apply {
                    putString("title", "创建新房源")
                    putString("web_url", "${ApiConfig.currentBaseUrl}m/realtorwell/list?title=立即发房&need_login=1&fromDemand=1")
                }
                NavigationHelper.openWithBundle(this@SubmitInquiryHouseActivity, "/OARWebModule/generalWebViewPage", bundle)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BltStatusBarManager(this).setStatusBarPadding(this.findViewById<ConstraintLayout>(R.id.clToolbar))
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
        // Read before loadData, which puts it into the request as need_id.
        demandId = intent.getStringExtra("demandId")
        // The adapter and its listeners are attached before the first load, so the first result
        // has somewhere to go.
        initView()
        loadData()
    }

    fun onReset() {

    }
}

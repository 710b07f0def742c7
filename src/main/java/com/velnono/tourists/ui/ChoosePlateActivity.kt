/*
 * Lets the user tick up to freeCount items from a paged list and submits the chosen ids as a JSON
 * array. freeCount and freeDays are @Arg strings used in the tip text and the selection limit.
 * initData loads page 1 with progress, pull-to-refresh resets to page 1, and load-more asks for
 * the next page. Taps toggle each item's isChecked flag together with the selectedItem id list.
 * The confirm button sends that list through the presenter, and onActionCompleted then posts a
 * refresh CommonBean on EventBus and closes the screen.
 */
package com.velnono.tourists.ui

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.clues.CallListContract
import app.clues.CallListPresenter
import app.clues.CallListView
import app.clues.CheckedIconBinder
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.CommonBean
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R
import com.velnono.tourists.entity.DDCallItem
import com.velnono.tourists.entity.FreeDdCallListEntity
import com.lzh.compiler.parceler.annotation.Arg
import com.sensorsdata.analytics.android.sdk.util.JSONUtils
import app.common.CollectionUtil

class ChoosePlateActivity : BaseMvpActivity<CallListContract>(), CallListView,
    BaseQuickAdapter.OnItemClickListener {
    private val adapter by lazy { ChoosePlateAdapter() }

    @Arg("freeDays")
    var freeDays = ""

    @Arg("freeCount")
    var freeCount = ""

    private var nowPage = 1
    /**
     * dd_call_id values of checked items, in tap order; this list must stay in step with each
     * DDCallItem.isChecked and is cleared when a reload of page 1 brings new items.
     */
    private val selectedItem = arrayListOf<String>()

    override fun getLayoutId(): Int {
        return R.layout.activity_choice_plate
    }

    override fun initStatusBar() {
        super.initStatusBar()
        BltStatusBarManager(this).setStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initConfirmButton()
        initData()
    }

    override fun initView() {
        // The system line separator splits the tip into two lines, the second holding the validity
        // period in days.
        val tipText = "选择${freeCount}个你感兴趣的板块，每天免费抢客源${System.getProperty("line.separator")}（该活动有效期为${freeDays}天）"
        findViewById<TextView>(R.id.tv_top_tip).text = tipText
        adapter.bindToRecyclerView(findViewById(R.id.rv_list))
        adapter.setOnItemClickListener(this)
        adapter.setOnLoadMoreListener({ loadMore() }, findViewById(R.id.rv_list))
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener { refresh() }
    }

    fun initConfirmButton() {
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { submitSelection() }
    }

    fun submitSelection() {
        if (selectedItem.isEmpty()) {
            ToastUtil.show("至少选择一个")
            return
        }
        val params = HashMap<String, String>()
        // Serialises the id list, for example ["a","b"], and passes it through
        // JSONUtils.formatJson before sending it as dd_call_json.
        val json = Gson().toJson(selectedItem)
        params["dd_call_json"] = JSONUtils.formatJson(json)
        presenter.requestData(params)
    }

    fun loadMore() {
        nowPage += 1
        requestList()
    }

    fun refresh() {
        nowPage = 1
        requestList()
    }

    override fun createPresenter(): CallListPresenter {
        return CallListPresenter(this)
    }

    override fun showCallList(data: FreeDdCallListEntity) {
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
        val list = data.dd_call_list
        // Page 1 empties the adapter first so a refresh replaces the rows instead of appending
        // them; the selection is cleared only when that page actually has items.
        if (nowPage == 1) adapter.setNewData(null)
        if (CollectionUtil.isNotEmpty(list)) {
            adapter.addData(list)
            if (nowPage == 1) {
                selectedItem.clear()
            }
        }
        // A page with fewer than 20 items is treated as the last and ends load-more; a full page
        // of 20 keeps load-more enabled.
        if (list.size < 20) {
            adapter.loadMoreEnd()
        } else {
            adapter.loadMoreComplete()
        }
    }

    fun requestList(showPro: Boolean = false) {
        val params = LinkedHashMap<String, String>()
        params["P"] = nowPage.toString()
        // Later pages also send the dd_call_id of the last item currently in the adapter as
        // last_id.
        if (nowPage > 1) {
            params["last_id"] = adapter.getItem(adapter.data.size - 1)?.dd_call_id ?: ""
        }
        presenter.requestDataWithProgress(params, showPro)
    }

    override fun initData() {
        requestList(true)
    }

    override fun onActionCompleted() {
        EventBus.getDefault().post(CommonBean("refresh_expand_fragment", "1"))
        finish()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter?.getItem(position) as DDCallItem
        val vChecked = view?.findViewById<ImageView>(R.id.iv_checked)
        val isChecked = item.isChecked
        if (isChecked) {
            selectedItem.remove(item.dd_call_id)
            item.isChecked = false
            // !isChecked is the new state, so only the tapped row's icon is flipped; convert in
            // the adapter redraws it from isChecked later.
            CheckedIconBinder.setCheckedIcon(vChecked!!, !isChecked)
        } else {
            // freeCount.toInt() throws if freeCount is not a number. Once selectedItem holds
            // maxCount ids, a further tick is refused with a toast; for example, freeCount "3"
            // allows three ticks.
            val maxCount = freeCount.toInt()
            if (selectedItem.size >= maxCount) {
                ToastUtil.show("最多选择${maxCount}个")
                return
            }
            selectedItem.add(item.dd_call_id)
            item.isChecked = true
            CheckedIconBinder.setCheckedIcon(vChecked!!, !isChecked)
        }
    }
}

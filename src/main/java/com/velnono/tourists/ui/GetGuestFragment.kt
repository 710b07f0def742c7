/*
 * Shows clue lists under two tabs, left (nearby) and right, paging them through a GuestPresenter
 * that calls back into the ClueListView methods. Tab clicks, refreshes and load-more requests all
 * set the shared page counter and ask the presenter for the current tab's page. The presenter's
 * results arrive through showClueUpdate or showClueItem, which mark the rows as nearby or not and
 * hand them to showClueList for display. Tapping a nearby row opens its task page; tapping any
 * other row grabs the clue, and showClueFilters then opens a chat with the renter and reloads the
 * right tab.
 */
package com.velnono.tourists.ui

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.chat.conversation.ConversationStarter
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseFragment
import com.velnono.tourists.R
import com.velnono.tourists.adapter.GetGuestAdapter
import com.velnono.tourists.entity.ClueListEntity
import app.tourists.view.ClueListView
import kotlinx.android.synthetic.main.fragment_get_guest.*
import presenter.GuestContract
import presenter.GuestPresenter
import router.NavigationHelper
import app.common.StringUtils2
import java.util.HashMap

class GetGuestFragment : BaseFragment<GuestContract>(), ClueListView,
                         BaseQuickAdapter.OnItemChildClickListener {
    private var adapter: GetGuestAdapter? = null
    private var page: Int = 1

    /**
     * 当前是否选中左侧标签页
     */
    private var nearbyTab = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_get_guest
    }

    override fun onPageReady() {
    }

    override fun createPresenter(): GuestPresenter {
        return GuestPresenter(this)
    }

    override fun initView2() {
        initView()
        bindClickListeners()
    }

    private fun initView() {
        adapter = GetGuestAdapter().apply {
            bindToRecyclerView(rv_task)
            // Child clicks on rows go to onItemChildClick on this fragment.
            onItemChildClickListener = this@GetGuestFragment
            setOnLoadMoreListener({
                onLoadMore()
            }, rv_task)
        }
        refresh_layout.setOnRefreshListener {
            onRefresh()
        }
        // Selecting the left tab also triggers the first page 1 load.
        selectLeftTab()
    }

    private fun onLoadMore() {
        loadMoreData()
    }

    private fun onRefresh() {
        page = 1
        if (nearbyTab) {
            // Refresh passes showMore false, while tab switches and load-more use the default
            // true.
            loadLeftPage(page, false)
        } else {
            loadRightPage(page, false)
        }
    }

    private fun loadMoreData() {
        if (nearbyTab) {
            // The counter is incremented before the request, so page names the page now being
            // loaded.
            loadLeftPage(++page)
        } else {
            loadRightPage(++page)
        }
    }

    private fun showClueList(data: ClueListEntity, isNearby: Boolean) {
        // With no refresh layout the view is gone, so the result is dropped.
        refresh_layout?.let {
            it.isRefreshing = false
        } ?: return
        val list = data.clue_list
        if (page == 1) {
            // A first page replaces the list, so results from the previous tab or before a refresh
            // are cleared.
            adapter?.setNewData(null)
        }
        if (StringUtils2.isNotEmpty(list)) {
            for (item in list) {
                // Tags each row so onItemChildClick knows which kind of row was tapped.
                item.isNearby = isNearby
            }
            adapter?.addData(list)
        } else if (page == 1) {
            showEmptyView()
            return
        }
        // Example: 10 or more rows keep load-more open; 7 rows, or none on a later page, end it.
        if (list.size >= 10) {
            adapter?.loadMoreComplete()
        } else {
            adapter?.loadMoreEnd()
        }
    }

    private fun showEmptyView() {
        // Inflated with no parent, then handed to the adapter as its empty view.
        val empty = LayoutInflater.from(nonNullActivity)
            .inflate(R.layout.empty_view_tourists_list, null)
        adapter?.setEmptyView(empty)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Assumes every row is a ClueItem.
        val item = adapter?.getItem(position) as ClueListEntity.ClueItem
        if (item.isNearby) {
            val bundle = Bundle().apply {
                putString("areaName", item.dd_call_name)
            }
            NavigationHelper
                .openWithBundle(nonNullActivity, "/OARRenterSourceModule/touristsDoTask", bundle)
        } else {
            val param: HashMap<String, String> = hashMapOf(
                "renter_order_id" to item.renter_order_id,
            )
            // Uses the same keys that showClueFilters reads back; the mobile number is used for
            // both the name and the phone.
            val filters: HashMap<String, String> = HashMap()
            filters["targetId"] = item.renter_user_id
            filters["name"] = item.user_mobile
            filters["phone"] = item.user_mobile
            // The resulting chat details come back through showClueFilters.
            presenter.grabClue(param, true, filters)
        }
    }

    private fun loadRightPage(pageNo: Int, showMore: Boolean = true) {
        val param: HashMap<String, String> = hashMapOf(
            "P" to pageNo.toString(),
        )
        presenter.loadRightTabClues(param, showMore)
    }

    private fun loadLeftPage(pageNo: Int, showMore: Boolean = true) {
        val param: HashMap<String, String> = hashMapOf(
            "P" to pageNo.toString(),
        )
        presenter.loadLeftTabClues(param, showMore)
    }

    private fun bindClickListeners() {
        ll_left_btn.setOnClickListener { onLeftButtonClick() }
        ll_right_btn.setOnClickListener { onRightButtonClick() }
    }

    private fun onLeftButtonClick() {
        selectLeftTab()
    }

    private fun onRightButtonClick() {
        selectRightTab()
    }

    private fun selectLeftTab() {
        nearbyTab = true
        tab_middle_bg.background = ContextCompat.getDrawable(
            nonNullActivity, R.drawable.bg_get_guest_btn_item_left
        )
        ll_left_btn.background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(nonNullActivity, R.color.white))
        }
        ll_right_btn.background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(nonNullActivity, R.color.color_eeeeee))
        }
        tv_left_title
            .setTextColor(ContextCompat.getColor(nonNullActivity, R.color.color_333333))
        tv_right_title
            .setTextColor(ContextCompat.getColor(nonNullActivity, R.color.color_666666))
        // Switching tabs always restarts at page 1 of the new tab.
        page = 1
        loadLeftPage(page)
    }

    private fun selectRightTab() {
        nearbyTab = false
        tab_middle_bg.background = ContextCompat.getDrawable(
            nonNullActivity, R.drawable.bg_get_guest_btn_item_right
        )
        ll_left_btn.background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(nonNullActivity, R.color.color_eeeeee))
        }
        ll_right_btn.background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(nonNullActivity, R.color.white))
        }
        tv_left_title
            .setTextColor(ContextCompat.getColor(nonNullActivity, R.color.color_666666))
        tv_right_title
            .setTextColor(ContextCompat.getColor(nonNullActivity, R.color.color_333333))
        page = 1
        loadRightPage(page)
    }

    @SuppressLint("InflateParams")
    override fun showClueItem(data: ClueListEntity) {
        showClueList(data, false)
    }

    override fun showClueFilters(paramsToIm: HashMap<String, String>) {
        ToastUtil.show("抢客成功")
        val targetImId = paramsToIm["targetId"]
        val name = paramsToIm["name"]
        val phone = paramsToIm["phone"]
        // An empty or missing name falls back to the phone, e.g. name "" shows the phone number as
        // the chat title.
        val tempName = if (name.isNullOrEmpty()) {
            phone
        }else {
            name
        }
        // The chat opens only when both the target id and a title are known.
        if (targetImId != null && tempName != null) {
            ConversationStarter
                .startPrivateChat(nonNullActivity, targetImId, tempName)
        }
        // Reloads page 1 of the right tab whichever tab is selected, without changing nearbyTab or
        // the tab styling.
        page = 1
        loadRightPage(page)
    }

    override fun showClueUpdate(data: ClueListEntity) {
        // Rows from this callback are marked as nearby, like the left tab.
        showClueList(data, true)
    }
}

/*
 * Shows a paged list of visit records, filtered by a radio group into four type codes and loaded
 * through ShopVisitRecordPresenter. Every request goes through requestList, and the presenter
 * reports back to onVisitRecordClick, which replaces the list on page 1 and appends on later
 * pages. Paging state lives in pageIndex and visitType; refresh, a type change and the EventBus
 * refresh event all reset it to page 1. Tapping an unread row goes through the presenter, whose
 * reply arrives in onVisitRecordFailed and uses the remembered clickedPosition.
 */
package com.velnono.message

import android.view.View
import android.widget.RadioGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.CommonBean
import com.velnono.message.adapter.MessageAdapter
import com.velnono.message.entity.ShopVisitRecordListEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import app.common.StringUtils2
import kotlinx.android.synthetic.main.fragment_message.refreshLayout
import kotlinx.android.synthetic.main.fragment_message.rgSelect
import kotlinx.android.synthetic.main.fragment_message.rvMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.Router
import message.shopvisit.ShopVisitRecordContract
import message.shopvisit.ShopVisitRecordPresenter
import visit.records.ShopVisitRecordView

@SensorsDataFragmentTitle(title = "码上来客")
class MessageFragment : BaseFragment<ShopVisitRecordContract>(), ShopVisitRecordView, BaseQuickAdapter.OnItemClickListener {

    /**
     * This is the type code sent to the server, one of 0, 1, 3 or 4 as chosen in onTypeChanged;
     * paging and refresh reuse it.
     */
    private var visitType = 0
    private var visitRecord: ShopVisitRecordListEntity? = null
    private var clickedPosition = 0
    private val adapter = MessageAdapter()

    /**
     * This is the last page the presenter delivered; loadNextPage increments it before requesting
     * the next page.
     */
    private var pageIndex = 1

    override fun createPresenter(): ShopVisitRecordContract {
        return ShopVisitRecordPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_message
    }

    /**
     * The views are wired before the first load, and the EventBus registration made here is undone
     * in onDestroyView.
     */
    override fun onPrepareLoad() {
        initView()
        loadFirstPage()
        EventBus.getDefault().register(this)
    }

    fun initView() {

        adapter.bindToRecyclerView(rvMessage)
        adapter.onItemClickListener=this
        adapter.setOnLoadMoreListener(
            { loadNextPage(this) },
            rvMessage
        )
        refreshLayout.setOnRefreshListener {
            refreshPage(this)
        }
        rgSelect.setOnCheckedChangeListener { group, checkedId ->
            onTypeChanged(this, group, checkedId)
        }
    }

    /**
     * Sends the page as P and a fixed page size of 10 as S; for example, page 3 of type 4 sends P
     * "3", S "10" and type 4.
     */
    private fun requestList(isRefresh: Boolean = false, page: Int, type: Int) {
        val params = hashMapOf<String, Any>()
        params["P"] = page.toString()
        params["S"] = "10"
        params["type"] = type
        presenter.loadRecords(params, isRefresh, page)
    }

    override fun onVisitRecordClick(data: ShopVisitRecordListEntity, page: Int) {
        visitRecord = data
        pageIndex = page
        refreshLayout?.isRefreshing = false
        // This is true when the returned list is empty; it then ends load-more on later pages and
        // shows the empty view on page 1.
        val hasMore = StringUtils2.isEmpty(data.list)
        if (page == 1) {
            adapter.setNewData(data.list)
        } else {
            adapter.addData(data.list)
            adapter.loadMoreComplete()
            if (hasMore) adapter.loadMoreEnd()
        }
        if (hasMore && page == 1)
            adapter.setEmptyView(
                R.layout.empty_view,
                rvMessage
            )
    }

    override fun onVisitRecordFailed(url: String) {
        // Marks the row remembered in onItemClick as read ("1") and redraws it before opening the
        // returned URL.
        adapter.data[clickedPosition].is_read = "1"
        adapter.notifyItemChanged(clickedPosition)
        Router.getInstance().openUrl(nonNullActivity, url)

    }

    fun loadFirstPage() {
        requestList(true, 1, 0)
    }

    override fun initView2() {
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Unread rows ("0") go through the presenter, which answers in onVisitRecordFailed; other
        // rows open link_url directly.
        val item = adapter?.data?.get(position) as ShopVisitRecordListEntity.NewsItem
        if (item.is_read == "0") {
            presenter.openNewsItem(item)
            clickedPosition = position
        } else {
            Router.getInstance().openUrl(nonNullActivity, item.link_url)

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: CommonBean) {
        // Only this exact key reloads page 1 for the current type; other CommonBean events are
        // ignored.
        if (event.key == "refresh_message_fragemnt") {
            pageIndex = 1
            requestList(true, pageIndex, visitType)
        }
    }

    companion object {
        private fun loadNextPage(currentFragment: MessageFragment) {
            currentFragment.pageIndex++
            currentFragment.requestList(false, currentFragment.pageIndex, currentFragment.visitType)
        }

        private fun refreshPage(currentFragment: MessageFragment) {
            currentFragment.pageIndex = 1
            currentFragment.requestList(
                true,
                1,
                currentFragment.visitType
            )
        }

        @JvmStatic
        private fun onTypeChanged(currentFragment: MessageFragment, group: RadioGroup, checkedId: Int) {
            currentFragment.pageIndex = 1
            if (checkedId == R.id.rbAll) {
                currentFragment.visitType = 0
                currentFragment.requestList(true, 1, 0)
            } else if (checkedId == R.id.rbEnterShop) {
                currentFragment.visitType = 1
                currentFragment.requestList(
                    true,
                    1,
                    1
                )
            } else if (checkedId == R.id.rbConsultPhone) {
                currentFragment.visitType = 3
                currentFragment.requestList(true, 1, 3)
            } else if (checkedId == R.id.rbConsultIM) {
                currentFragment.visitType = 4
                currentFragment.requestList(true, 1, 4)
            }
        }
    }

}

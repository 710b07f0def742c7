/*
 * Shows a paged list of topic messages with pull-to-refresh and load-more, and opens a topic's
 * detail screen on tap. page and lastId form the paging cursor. requestMessages sends them to the
 * presenter with a page size of 10, and the presenter answers through showMessages or showError.
 * showMessages replaces the list on page 1, appends on later pages and always stores the returned
 * last_id for the next request. Refresh resets both cursor fields, while showError rolls page back
 * so a failed load-more can be retried.
 */
package com.velnono.topic.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.topic.R
import com.velnono.topic.adapter.TopicMessageAdapter
import com.velnono.topic.entity.TopicMessageResultBean
import contract.TopicMessageListView
import router.NavigationHelper
import topic.presenter.TopicMessagePresenter
import topic.presenter.TopicMessageView

/**
 * 消息列表
 */
class TopicMessageListActivity : BaseMvpActivity<TopicMessageView>(), TopicMessageListView,
    View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Starts at 1, and page 1 means a full replacement in showMessages.
     */
    private var page = 1
    /**
     * Cursor taken from the previous response; while null or empty it is left out of the request.
     */
    private var lastId: String? = null

    override fun loadData() {
        requestMessages(true)
    }

    private val adapter: TopicMessageAdapter by lazy { TopicMessageAdapter() }

    /**
     * page is increased before the request, and showError undoes this if the load fails.
     */
    private fun loadNextPage() {
        page++
        return requestMessages(false)
    }

    private fun refreshMessages() {
        page = 1
        lastId = null
        requestMessages(false)
    }

    override fun showMessages(result: TopicMessageResultBean) {
        lastId = result.last_id
        // Page 1 covers both the first load and pull-to-refresh, so the spinner stops and the data
        // is replaced.
        if (page == 1) {
            findViewById<SwipeRefreshLayout>(R.id.srlLayout)?.isRefreshing = false
            adapter.setNewData(result.list)
            // The empty view is attached only once, and only when the list view exists.
            if (adapter.emptyView == null && findViewById<RecyclerView>(R.id.rvMessage) != null) {
                adapter.setEmptyView(R.layout.layout_topic_empty, findViewById<RecyclerView>(R.id.rvMessage))
            }
        } else {
            adapter.addData(result.list ?: emptyList())
            adapter.loadMoreComplete()
        }
        // A null or empty page ends paging so load-more stops firing; for example, page 3
        // returning [] appends nothing and calls loadMoreEnd.
        if (result.list == null || result.list!!.isEmpty()) adapter.loadMoreEnd()
    }

    private fun requestMessages(isRefresh: Boolean) {
        val params = LinkedHashMap<String, Any>()
        // For example, after page 2 returns last_id "x", the next request sends last_id "x", P=3
        // and S=10.
        if (!TextUtils.isEmpty(lastId)) params["last_id"] = lastId!!
        params["P"] = page
        params["S"] = 10
        presenter.loadMessages(params, isRefresh)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BltStatusBarManager(this).setStatusBarPadding(findViewById(R.id.clToolbar))
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
        initViews()
        loadData()
    }

    private fun initViews() {
        adapter.bindToRecyclerView(findViewById(R.id.rvMessage))
        adapter.onItemClickListener = this
        // Load-more fires when the list is scrolled to its end.
        adapter.setOnLoadMoreListener({ loadNextPage() }, findViewById(R.id.rvMessage))
        findViewById<SwipeRefreshLayout>(R.id.srlLayout).setOnRefreshListener { refreshMessages() }
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> finish()
        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val model = this.adapter.getItem(position)
        model?.run {
            // Items without a post_id do nothing when tapped.
            post_id ?: return
            val bundle = Bundle()
            bundle.putString("topicId", post_id)
            NavigationHelper.openWithBundle(this@TopicMessageListActivity, "/OARTopicModule/topicDetail", bundle)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_topic_message_list

    override fun createPresenter(): TopicMessagePresenter {
        return TopicMessagePresenter(this)
    }

    override fun showError(msg: String?) {
        ToastUtil.showMessage(msg)
        findViewById<SwipeRefreshLayout>(R.id.srlLayout)?.isRefreshing = false
        // Only a failed load-more rolls back; for example, a failed page 3 returns page to 2 and
        // marks load-more as failed, while a failed page 1 only stops the spinner.
        if (page > 1) {
            page--
            adapter.loadMoreFail()
        }
    }
}

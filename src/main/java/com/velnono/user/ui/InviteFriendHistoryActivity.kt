/*
 * Shows the invite-friend records as a paged list with pull-to-refresh and load-more, driven by
 * InviteFriendPresenter. initViews wires the list and asks for page 1. Each response arrives in
 * showInviteFriend, which replaces the list when page is 1 and appends otherwise. showInviteError
 * stops the spinner or restores the page counter. The page field is the only state shared between
 * the request helpers and these callbacks.
 */
package com.velnono.user.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.presenter.InviteFriendView as InviteFriendContract
import app.presenter.InviteFriendPresenter
import app.userview.InviteFriendView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltToolbar
import com.velnono.user.R
import com.velnono.user.adapter.InviteFriendHistoryAdapter
import com.velnono.user.entity.InviteFriendEntity

/**
 * The presenter's view interface is imported as InviteFriendContract because its simple name
 * clashes with app.userview.InviteFriendView, which this class implements for its callbacks.
 */
class InviteFriendHistoryActivity : BaseMvpActivity<InviteFriendContract>(), InviteFriendView, View.OnClickListener {

    // 当前页码
    private var page = 1

    /**
     * 创建 Presenter
     */
    override fun createPresenter(): InviteFriendPresenter {
        return InviteFriendPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invite_friend_history
    }

    /** 顶栏安全区 + 深色状态栏图标 */ override fun initStatusBar() {
        super.initStatusBar()
        //设置标题状态栏的适配
        BltStatusBarManager(this).setStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        //设置状态栏的深色状态
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
    }

    private fun initViews() {
        // 下拉刷新
        findViewById<SwipeRefreshLayout>(R.id.srlLayout).setOnRefreshListener {
            refreshData()
        }
        // 加载更多
        getAdapter().bindToRecyclerView(findViewById(R.id.rvInvite))
        getAdapter()
            .setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                loadMoreData()
            }, findViewById(R.id.rvInvite))

        // 加载数据
        presenter.loadInviteFriends(page, true)
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        page = 1
        presenter.loadInviteFriends(page, false)
    }

    /**
     * 加载更多
     */
    private fun loadMoreData() {
        // Incremented before the request. showInviteError decrements it on failure so a retry asks
        // for the same page.
        page++
        presenter.loadInviteFriends(page, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews runs after super.onCreate because it looks up views and calls presenter.
        initViews()
    }

    /**
     * 点击事件回调
     */
    override fun onClick(v: View?) {
        when (v?.id) {
        }

    }

    private val adapter by lazy { InviteFriendHistoryAdapter() }

    /** 邀请记录列表适配器 */
    @JvmName("adapterOf") private fun getAdapter(): InviteFriendHistoryAdapter {
        return adapter
    }

    /**
     * 设置数据
     */
    override fun showInviteFriend(entity: InviteFriendEntity?) {
        if (page == 1) {
            findViewById<SwipeRefreshLayout>(R.id.srlLayout)?.isRefreshing = false
            // Page 1 replaces whatever was shown, which is how pull-to-refresh drops previously
            // appended pages.
            getAdapter().setNewData(entity?.record_list)

            // The empty view is installed once, on the first page-1 response.
            if (getAdapter().emptyView == null) {
                if (findViewById<RecyclerView>(R.id.rvInvite) != null) {
                    getAdapter().setEmptyView(
                        R.layout.part_no_data,
                        findViewById(R.id.rvInvite)
                    )
                }
            }
        } else {
            getAdapter().addData(entity?.record_list ?: emptyList())
            getAdapter().loadMoreComplete()
        }

        // Fewer than 20 records, or a null record_list counted as 0, ends paging. A page of 7, for
        // example, stops further load-more requests.
        if ((entity?.record_list?.size ?: 0) < 20) {//加载不更多
            getAdapter().loadMoreEnd()
        }
    }

    override fun showInviteError(errMsg: String?) {
        if (page == 1) {
            // A failed first page only stops the spinner and keeps the current list.
            findViewById<SwipeRefreshLayout>(R.id.srlLayout)?.isRefreshing = false
        } else {
            page--
            getAdapter().loadMoreFail()
        }
    }

    override fun onComplete() {

    }

}

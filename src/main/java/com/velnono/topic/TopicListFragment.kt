/*
 * Shows a paged list of posts, fetched ten at a time through the presenter, with a tab bar that
 * picks the list type, pull-to-refresh, load-more, and a header with a badge and an avatar.
 * initView2 registers for EventBus, wires the views and loads page 1. Every fetch reads pageNum
 * and newType, and showTopicList reads pageNum again to decide whether to replace or append. Taps
 * on likes, calls, rows and the header go to the presenter or to routes, and users who are not
 * logged in are sent to the login page first.
 */
package com.velnono.topic

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.CommonBean
import com.velnono.base.widget.BltTabLayout
import com.velnono.topic.adapter.TopicListAdapter
import com.velnono.topic.entity.TopicCallBean
import com.velnono.topic.entity.TopicResultInfo
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.common.StringUtils2
import app.common.UserInfoUtil
import contract.TopicListView
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.Subscribe
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import topic.presenter.PostCommentPresenter
import topic.presenter.PostCommentView
import router.NavigationHelper

/**
 * 信息帖子Fragment
 */
class TopicListFragment : BaseFragment<PostCommentView>(), TopicListView, View.OnClickListener,
    BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Holds the page requested by the next fetch, starting at 1. showTopicList also reads it to
     * choose between replacing and appending, so it must still hold the requested page when the
     * response arrives.
     */
    private var pageNum = 1

    private val topicAdapter = TopicListAdapter()

    /**
     * Sent as new_type. The tab at position p sets it to p + 1, so the selected tab index is
     * newType - 1.
     */
    private var newType = 1

    var params: MutableMap<String, Any> = HashMap()

    private var isSameCity = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_post_list
    }

    fun loadInitialData() {
        fetchTopicList(true)
    }

    override fun createPresenter(): PostCommentPresenter {
        return PostCommentPresenter(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {

        val tabLayout = requireView().findViewById<BltTabLayout>(R.id.tabLayout)

        // Position 3 opens the user's own list instead of changing the type. Any other position
        // reloads page 1 only when it changes newType, so tapping the current tab does nothing.
        tabLayout.setOnTabChangeListener { position: Int ->
            if (position == 3) {
                NavigationHelper.openAlbumForResult(
                    this,
                    "/OARTopicModule/myTopicList",
                    null
                ) { resultCode, _ ->
                    if (resultCode == Activity.RESULT_OK) {
                        val avatar = requireView().findViewById<SimpleDraweeView>(R.id.ivAvatar)
                        avatar.setImageURI(UserInfoUtil.getUserAvatar(requireActivity()))
                    }
                }
                // Re-selects the tab for the current type so the bar does not stay on position 3.
                // With newType 2, this selects tab 1.
                requireView().findViewById<BltTabLayout>(R.id.tabLayout).setSelectTab(newType - 1)
            } else {
                if (newType != position + 1) {
                    newType = position + 1
                    pageNum = 1
                    fetchTopicList(true)
                }
            }
        }

        // 绑定对应的XML文件中 id 为 rvMsg 的 Android Widget
        topicAdapter.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rvMsg))

        topicAdapter.onItemChildClickListener = this

        topicAdapter.onItemClickListener = this

        // 设置加载更多监听
        topicAdapter.setOnLoadMoreListener({
            // Load-more fetches the next page without the progress indicator, and showTopicList
            // appends it because pageNum is now above 1.
            pageNum += 1
            fetchTopicList(false)
        }, requireView().findViewById<RecyclerView>(R.id.rvMsg))

        // 设置下拉刷新监听
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlLayout)
            .setOnRefreshListener { // 设置为第一页
                // Pull-to-refresh restarts at page 1 with showProgress false. showTopicList turns
                // the swipe spinner off when page 1 arrives.
                pageNum = 1
                // 获取帖子列表
                fetchTopicList(false)
            }

        requireView().findViewById<BLLinearLayout>(R.id.llPublish).setOnClickListener(this)
        requireView().findViewById<SimpleDraweeView>(R.id.ivAvatar).setOnClickListener(this)
    }

    private fun fetchTopicList(showProgress: Boolean) {
        // A new map is built for each request: P carries the page, S carries the page size of 10
        // that showTopicList compares against, and the rest are the filters.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["P"] = pageNum
        map["S"] = 10
        map["is_same_city"] = isSameCity
        map["new_type"] = newType
        presenter.loadList(map, showProgress)
    }

    override fun showTopicList(result: TopicResultInfo) {
        // Page 1 replaces the list and refreshes the header. Later pages append and close the
        // load-more footer.
        if (pageNum == 1) {
            requireView().findViewById<BLTextView>(R.id.tvMsgCount).text = result.msg_num
            // The badge shows whenever msg_num is not the string "0", so "3" shows it and "0"
            // hides it.
            requireView().findViewById<BLTextView>(R.id.tvMsgCount).visibility =
                if (result.msg_num != "0") View.VISIBLE else View.GONE

            requireView().findViewById<SimpleDraweeView>(R.id.ivAvatar)
                .setImageURI(result.portrait)

            // 停止刷新
            requireView().findViewById<SwipeRefreshLayout>(R.id.srlLayout)?.isRefreshing = false

            // 设置帖子列表数据
            topicAdapter.setNewData(result.list)

            // 检查adapter是否已经设置过空布局
            if (topicAdapter.emptyView == null) {
                // 设置帖子列表为空时显示的布局
                requireView().findViewById<RecyclerView>(R.id.rvMsg)?.let {
                    // The empty view is attached only on the first page-1 response, because the
                    // emptyView check skips it afterwards.
                    topicAdapter.setEmptyView(
                        R.layout.layout_topic_empty,
                        it
                    )
                }
            }
        } else {
            // 添加新数据到列表
            topicAdapter.addData(result.list ?: emptyList())
            // 上拉加载完成
            topicAdapter.loadMoreComplete()
        }

        // 如果返回的数量小于设置的每页记录数,则禁止上拉加载动作
        if ((result.list?.size ?: 0) < 10) {
            // Fewer than the 10 requested items, or a null list, ends load-more. For example, page
            // 3 returning 4 posts stops further page requests, and this also applies to page 1.
            topicAdapter.loadMoreEnd()
        }
    }

    /**
     * The analytics annotation and the trackViewOnClick call at the end report every click,
     * whichever branch ran.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llPublish -> {
                if (StringUtils2.isLogin(nonNullActivity)) {
                    val data = Bundle()
                    data.putString("type", "1")
                    NavigationHelper.openWithBundle(
                        nonNullActivity,
                        "/OARTopicModule/publishTopic",
                        data
                    )
                } else {
                    // 没有登陆,跳转到登陆页面
                    NavigationHelper.openPath(nonNullActivity, "/OARUserInfoModule/presentLoginPage")
                }
            }
            R.id.ivAvatar -> {
                if (StringUtils2.isLogin(nonNullActivity)) {
                    // Opening the user's own list hides the badge at once. It shows again only
                    // when a page-1 response carries a msg_num other than "0".
                    requireView().findViewById<BLTextView>(R.id.tvMsgCount).visibility = View.GONE
                    NavigationHelper.openPath(
                        nonNullActivity,
                        "/OARTopicModule/myTopicList"
                    )
                } else {
                    // 没有登陆,跳转到登陆页面
                    NavigationHelper.openPath(nonNullActivity, "/OARUserInfoModule/presentLoginPage")
                }
            }
            else -> {}
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun showToast(message: String?) {
        ToastUtil.show(message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(event: CommonBean) {
        // Only the refresh_topic_list key with value "1" triggers a reload, which replaces the
        // whole list from page 1 and shows the progress indicator.
        if (event.key == "refresh_topic_list" && event.value == "1") {
            pageNum = 1
            fetchTopicList(true)
        }
    }

    /**
     * This must run once per instance, because EventBus throws when the same subscriber registers
     * twice and only onDestroy removes the registration.
     */
    override fun initView2() {
        // 注册EventBus
        EventBus.getDefault().register(this)
        initView()
        loadInitialData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 反注册EventBus
        EventBus.getDefault().unregister(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = topicAdapter.getItem(position)

        when (view?.id) {
            R.id.tvLike -> {
                if (StringUtils2.isLogin(nonNullActivity)) {
                    // Sends the item's current like state: "1" stays "1", and any other value,
                    // including null, becomes "0".
                    val isLike = if (item?.is_like == "1") "1" else "0"
                    // post_id is asserted non-null, so a null item or id throws before the request
                    // is made.
                    presenter.reportPost(
                        item?.post_id!!,
                        isLike,
                        position,
                    )
                } else {
                    // 没有登陆,跳转到登陆页面
                    NavigationHelper.openPath(nonNullActivity, "/OARUserInfoModule/presentLoginPage")
                }
            }
            R.id.tvCall -> {
                if (StringUtils2.isLogin(nonNullActivity)) {
                    // The call button passes the post id to presenter.deletePost, and does so only
                    // when both the item and its id are present.
                    if (item?.post_id != null) {
                        presenter.deletePost(item.post_id!!)
                    }
                } else {
                    // 没有登陆,跳转到登陆页面
                    NavigationHelper.openPath(nonNullActivity, "/OARUserInfoModule/presentLoginPage")
                }

            }
        }
    }

    /**
     * Flips the like flag and count in place, so is_like "1" with v_num 5 becomes "0" and 4. Any
     * other is_like value leaves the item unchanged, but the row is still redrawn.
     */
    override fun toggleLike(position: Int) {
        // 获取当前位置的数据项
        val item = topicAdapter.getItem(position)

        // 根据当前的点赞状态切换
        if (item?.is_like == "1") {
            item.is_like = "0"
            item.v_num--
        } else if (item?.is_like == "0") {
            item.is_like = "1"
            item.v_num++
        }

        // 通知适配器数据已更改，更新特定位置的视图
        topicAdapter.notifyItemChanged(position)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (StringUtils2.isLogin(nonNullActivity)) {
            val item = topicAdapter.getItem(position)
            val data = Bundle()
            data.putString("topicId", item?.post_id)
            NavigationHelper.openWithBundle(nonNullActivity, "/OARTopicModule/topicDetail", data)
        } else {
            // 没有登陆,跳转到登陆页面
            NavigationHelper.openPath(nonNullActivity, "/OARUserInfoModule/presentLoginPage")
        }
    }

    override fun callPhone(item: TopicCallBean) {
        // An empty or null mobile skips both the permission request and the call.
        if (!TextUtils.isEmpty(item.mobile)) {
            val rxPermissions = RxPermissions(nonNullActivity)
            // requestEach emits one Permission per requested name, and the filter keeps only
            // CALL_PHONE before granted is checked.
            rxPermissions
                .requestEach(Manifest.permission.CALL_PHONE)
                .filter { CallPhonePermissionFilter(it) }
                .subscribe(Consumer { permission: Permission ->
                    if (permission.granted) {
                        // 用户已经同意该权限
                        dialPhone(item.mobile!!)
                    } else {
                        // 不允许拨打电话
                        ToastUtil.show("请先允许电话权限")
                    }
                })
        }
    }

    private fun dialPhone(phone: String) {
        val telUrl = "tel:$phone"
        val uri = Uri.parse(telUrl)
        // ACTION_CALL places the call directly rather than opening the dialer, which is why
        // callPhone requests CALL_PHONE first. A phone of 123 produces the URI tel:123.
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = uri
        startActivity(intent)
    }
}

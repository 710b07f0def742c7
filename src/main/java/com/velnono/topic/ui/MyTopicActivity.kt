/*
 * Shows a paged list of topic posts beneath a header that holds the user's avatar, mobile, counts
 * and a rotating line of reply messages. The presenter's loadList takes the current page and
 * reports back through onUserInfoLoaded. That callback fills the header on page 1 and appends rows
 * on later pages. Pull-to-refresh, load-more, an EventBus event and a successful delete all reset
 * or advance the shared page counter before calling loadData. Taps on items and buttons open the
 * publish, detail, login and message screens through NavigationHelper paths.
 */
package com.velnono.topic.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.dialog.BltOperationDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.CommonBean
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.topic.R
import com.velnono.topic.adapter.MyTopicAdapter
import com.velnono.topic.entity.MyTopicInfoBean
import com.velnono.topic.entity.TopicEmptyBean
import com.velnono.topic.entity.TopicInfoBean
import com.noober.background.view.BLFrameLayout
import app.common.StringUtils2 as StringUtils
import app.common.UserInfoUtil
import contract.MyTopicView
import kotlinx.android.synthetic.main.activity_my_topic.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import topic.presenter.PostLikePresenter
import presenter.PostLikePresenterImpl
import router.NavigationHelper
import util.DensityUtils
import widget.ImageTintUtil

/**
 * description: 我的话题Activity
 */
class MyTopicActivity : BaseMvpActivity<PostLikePresenter>(),
    MyTopicView,
    View.OnClickListener,
    BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener {
    override fun getLayoutId(): Int = R.layout.activity_my_topic
    override fun createPresenter(): PostLikePresenterImpl = PostLikePresenterImpl(this)
    override fun onLoadComplete() {

    }

    /**
     * 头部View
     */
    private val headerView by lazy {
        // Inflated against rvList without attaching, so it gets RecyclerView layout params. The
        // same instance is added as the adapter header and is reused by bindUserInfo and
        // onActivityResult.
        val headerView = LayoutInflater.from(this).inflate(R.layout.layout_user_info_head, rvList, false)
        headerView
    }
    private var userInfo: MyTopicInfoBean? = null
    private val adapter = MyTopicAdapter()
    /**
     * Running sum of vertical scroll deltas in pixels. toolbarOpaque records which toolbar style
     * is applied, so colors change only when the sum crosses the threshold.
     */
    var scrollY = 0
    var toolbarOpaque = false
    /**
     * 1-based page number sent as "P". Refresh paths reset it to 1 and load-more increments it,
     * and onUserInfoLoaded reads it to choose between replacing and appending.
     */
    private var page = 1
    private val requestCode = 1

    private fun initViews() {
        // Pull-to-refresh reloads page 1 without the progress dialog; onUserInfoLoaded clears the
        // spinner.
        srlLayout.setOnRefreshListener {
            page = 1
            loadData(false)
        }
        with(rvList) {
            adapter = this@MyTopicActivity.adapter
        }
        adapter.onItemChildClickListener = this
        adapter.onItemClickListener = this
        // The page is incremented before the request, so the first load-more sends P = 2.
        adapter.setOnLoadMoreListener({
            page++
            loadData(false)
        }, rvList)
        ivBack.setOnClickListener(this)
        rvList.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollY += dy
                // Example: if 160dp converts to 480px, scrolls of 300 and then 200 reach 500. The
                // second event turns the toolbar white with a black icon and title, and scrolling
                // back below 480 restores the transparent style once.
                if (scrollY >= DensityUtils.dpToPx(160) && !toolbarOpaque) {
                    toolbarOpaque = true
                    clToolbar.setBackgroundColor(Color.WHITE)
                    ImageTintUtil.setImageTint(ivBack, ColorStateList.valueOf(ContextCompat.getColor(this@MyTopicActivity, R.color.black)))
                    tvTitle.setTextColor(ContextCompat.getColor(this@MyTopicActivity, R.color.black))
                } else if (scrollY < DensityUtils.dpToPx(160) && toolbarOpaque) {
                    toolbarOpaque = false
                    clToolbar.setBackgroundColor(Color.TRANSPARENT)
                    ImageTintUtil.setImageTint(ivBack, ColorStateList.valueOf(ContextCompat.getColor(this@MyTopicActivity, R.color.white)))
                    tvTitle.setTextColor(ContextCompat.getColor(this@MyTopicActivity, R.color.white))
                }
            }
        })

        getHeaderView().findViewById<BLFrameLayout>(R.id.flAvatar).setOnClickListener {
            startActivityForResult(
                Intent(this, SetNameActivity::class.java),
                requestCode
            )
        }
        llPublish.setOnClickListener(this)

    }

    /**
     * 获取个人信息
     */
    private fun loadData(showDialog: Boolean) {
        // Page size is fixed at 10 under "S"; onUserInfoLoaded treats fewer than 10 returned items
        // as the last page.
        val params = mutableMapOf<String, Any>()
        params["P"] = page
        params["S"] = 10
        presenter.loadList(params, showDialog)
    }

    /**
     * 接收刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: Any) {
        if (event is CommonBean) {
            if (event.key == "refresh_my_topic"
                && event.value == "1") {
                page = 1
                loadData(true)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // this.requestCode is the field, which the parameter shadows. On success the avatar is
        // reloaded from UserInfoUtil and RESULT_OK is passed on to whoever started this screen.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            getHeaderView().findViewById<SimpleDraweeView>(R.id.ivAvatar).setImageURI(
                UserInfoUtil.getPortraitUri(this))
            setResult(Activity.RESULT_OK)
        }
    }

    override fun showMessage(msg: String?) {
        ToastUtil.show(msg)
    }

    override fun onUserInfoLoaded(result: MyTopicInfoBean) {
        // Page 1 replaces the list and rebinds the header, and headerLayoutCount stops the header
        // being added again on each refresh. A null or empty list shows a single TopicEmptyBean
        // placeholder instead.
        if (page == 1) {
            this.userInfo = result
            srlLayout.isRefreshing = false
            if (adapter.headerLayoutCount == 0) {
                adapter.addHeaderView(getHeaderView())
            }
            bindUserInfo()
            if (result.list.isNullOrEmpty()) {
                adapter.setNewData(listOf(TopicEmptyBean()))
            } else {
                adapter.setNewData(result.list)
            }
        } else {
            // Later pages append their items, and a null list counts as no items.
            adapter.addData(result.list ?: emptyList())
            adapter.loadMoreComplete()
        }
        // Example: a page with 7 items ends load-more, while exactly 10 keeps it enabled for
        // another request.
        if ((result.list?.size ?: 0) < 10) {
            adapter.loadMoreEnd()
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.ivBack) {
            finish()
        }
        if (v?.id == R.id.llPublish) {
            // Publishing opens with type "1" only when logged in; otherwise the login page route
            // opens instead.
            if (StringUtils.isLoggedIn(this)) {
                Bundle().let {
                    it.putString("type", "1")
                    NavigationHelper.instance.openWithBundle(this,
                        "/OARTopicModule/publishTopic", it)
                }
            } else {
                NavigationHelper.instance.openPath(this, "/OARUserInfoModule/presentLoginPage")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BltStatusBarManager(this).setStatusBarPadding(clToolbar)
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
        // Registered before initViews and the first load, which shows the dialog; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this)
        initViews()
        loadData(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 视图点击回调
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The item is read from this.adapter rather than the parameter. Anything that is not a
        // TopicInfoBean, such as the empty placeholder, is ignored.
        val item = this.adapter.getItem(position)
        if (item !is TopicInfoBean) {
            return
        }
        when (view?.id) {
            R.id.tvLike -> {
            }
            R.id.ivDelete -> {
                val dialog = BltOperationDialog()
                dialog.setTitle("温馨提示")
                dialog.setMessage("确认删除此动态")
                dialog.setButtonCount(2)
                dialog.setConfirmText("确认")
                dialog.setCancelText("取消")
                // Whichever button is reported, the listener dismisses the dialog after handling
                // it.
                dialog.setOnButtonClickListener { dialogFragment, which ->
                    when (which) {
                        0 -> {
                            val post_id = item.post_id!!
                            presenter.likePost(post_id)
                        }
                        2 -> {
                            finish()
                        }
                    }
                    dialogFragment.dismissDialog()
                }
                dialog.showDialog(supportFragmentManager)
            }
            R.id.tvEdit -> {
                Bundle().let {
                    // Editing reuses the publish route but passes the whole post as a Parcelable
                    // under "post_data".
                    it.putParcelable("post_data", item)
                    NavigationHelper.instance.openWithBundle(this,
                        "/OARTopicModule/publishTopic", it)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Only real posts open the detail route, keyed by their post_id as "topicId".
        val item = this.adapter.getItem(position)
        if (item !is TopicInfoBean) {
            return
        }
        Bundle().let {
            it.putString("topicId", item.post_id)
            NavigationHelper.instance.openWithBundle(
                this,
                "/OARTopicModule/topicDetail", it
            )
        }
    }

    override fun onDeleteSuccess() {
        ToastUtil.show("删除成功")
        // Reloads from the first page so the deleted post leaves the list.
        page = 1
        loadData(true)
    }

    private var recordSwitcher: TextSwitcher? = null
    private var replyRotator: ReplyRotator? = null
    @SuppressLint("SetTextI18n")
    private fun bindUserInfo() {
        // Runs on every page-1 load and returns early until a result has been stored.
        if (userInfo == null) {
            return
        }
        val ivAvatar = getHeaderView().findViewById<SimpleDraweeView>(R.id.ivAvatar)
        val tvMobile = getHeaderView().findViewById<TextView>(R.id.tvMobile)
        val tvPublishCount = getHeaderView().findViewById<TextView>(R.id.tvPublishCount)
        val tvCommentCount = getHeaderView().findViewById<TextView>(R.id.tvCommentCount)
        val tvLikeCount = getHeaderView().findViewById<TextView>(R.id.tvLikeCount)
        val tvCallCount = getHeaderView().findViewById<TextView>(R.id.tvCallCount)
        val clMessage = getHeaderView().findViewById<ConstraintLayout>(R.id.clMessage)
        // The switcher and its rotator are created only once, so later calls rebind listeners and
        // texts without starting a second rotation loop.
        if (recordSwitcher == null) {
            recordSwitcher = getHeaderView().findViewById<TextSwitcher?>(R.id.tvRecord)
            recordSwitcher?.setFactory(TextViewFactory(this))
            replyRotator = ReplyRotator(this, recordSwitcher!!, 2000)
        }
        recordSwitcher?.setOnClickListener {
            val replies = userInfo?.reply_msg
            if (replies.isNullOrEmpty()) {
                return@setOnClickListener
            }
            val index = replyRotator?.getIndex() ?: return@setOnClickListener
            // run() shows an item and then increments index, so index - 1 is the item on screen.
            // Example with 3 replies: after items 0, 1 and 2, index is 3 and (3 - 1) % 3 = 2;
            // after item 0 shows again, index is 4, which gives 0.
            val position = (index - 1) % replies.size
            val replyMsg = userInfo?.reply_msg?.get(position)
            if (replyMsg != null) {
                if (TextUtils.isEmpty(replyMsg.post_id)) {
                    return@setOnClickListener
                }
                val bundle = Bundle()
                bundle.putString("topicId", replyMsg.post_id)
                NavigationHelper.instance.openWithBundle(
                    this,
                    "/OARTopicModule/topicDetail", bundle
                )
            }
        }
        clMessage.setOnClickListener {
            NavigationHelper.instance.openPath(
                this, "/OARTopicModule/topicMessageList"
            )
        }
        ivAvatar.setImageURI(userInfo?.portrait)
        tvMobile.text = userInfo?.mobile
        tvPublishCount.text = userInfo?.post_num
        tvCommentCount.text = userInfo?.c_num
        tvLikeCount.text = userInfo?.v_num
        tvCallCount.text = userInfo?.call_num
        // Restarts the rotation from the first reply each time the header is rebound.
        replyRotator?.setReplies(userInfo?.reply_msg)
    }

    /**
     * JvmName keeps this function apart from getHeaderView(), the getter generated for the
     * headerView property; the two JVM signatures would otherwise clash.
     */
    @JvmName("headerViewOf") private fun getHeaderView(): View {
        return headerView
    }

    /** 通知栏的view */
    private class TextViewFactory(private val context: Context) : ViewSwitcher.ViewFactory {
        /**
         * The TextSwitcher calls this to build the child views it swaps between; each is a
         * centered 12sp TextView.
         */
        override fun makeView(): View {
            val textView = TextView(context)
            textView.textSize = 12f
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            textView.gravity = Gravity.CENTER
            textView.layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            return textView
        }
    }

    /**
     * Cycles a TextSwitcher through reply texts by reposting itself on the switcher every
     * delayTime milliseconds.
     */
    private class ReplyRotator(
        private val activity: Activity,
        private val textSwitcher: TextSwitcher,
        private val delayTime: Int
    ) : Runnable {

        private var replyMsgs: List<MyTopicInfoBean.ReplyMsg>? =
            null
        /**
         * Counts the runs since the last setReplies. It is taken modulo the list size to pick a
         * reply, and the header click handler reads it.
         */
        private var index = 0
        private var paused = false

        fun setReplies(replies: List<MyTopicInfoBean.ReplyMsg>?) {
            // A null or empty list, or a paused rotator, leaves the current rotation untouched.
            if (null == replies || replies.isEmpty()) {
                return
            }
            if (paused) {
                return
            }
            this.replyMsgs = replies
            this.index = 0
            // Removing the pending callback before running keeps a single loop alive when replies
            // are set again.
            textSwitcher.removeCallbacks(this)
            run()
        }

        override fun run() {
            // Once the activity is finishing or the switcher has no parent, the loop stops instead
            // of reposting.
            if (activity.isFinishing) {
                return
            }
            if (textSwitcher.parent == null) {
                return
            }
            // Example with 2 replies: successive runs show items 0, 1, 0, 1 while index climbs
            // through 1, 2, 3, 4.
            val reply = replyMsgs!![index++ % replyMsgs!!.size]

            textSwitcher.setText(reply.text)
            textSwitcher.postDelayed(this, delayTime.toLong())
        }

        fun getIndex(): Int {
            return index
        }
    }
}

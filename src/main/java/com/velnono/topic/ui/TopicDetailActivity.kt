/*
 * Shows one topic post above its paged comment list, and lets the user comment, reply, delete
 * comments, toggle the like and request a phone call. onCreate reads the topic id from the intent,
 * wires the views in initViews and calls loadComments. The presenter answers through showDetail,
 * onError and the other view callbacks. The post is drawn into a lazily inflated header that sits
 * above the comments in the same adapter. The page counter, detail and replyComment fields are
 * shared by these callbacks: refresh, load-more and successful writes change page before
 * requesting, and comment and header taps choose the reply target.
 */
package com.velnono.topic.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.gyf.immersionbar.ImmersionBar
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.CommonBean
import com.velnono.topic.R
import com.velnono.topic.adapter.ImageAdapter
import com.velnono.topic.adapter.TopicDetailAdapter
import com.velnono.topic.dialog.DeleteCommentDialog
import com.velnono.topic.entity.TopicCallBean
import com.velnono.topic.entity.TopicDetailInfoBean
import org.greenrobot.eventbus.EventBus
import contract.TopicDetailView
import decoration.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_topic_detail.*
import topic.presenter.PostDetailPresenter
import topic.presenter.PostDetailView
import router.NavigationHelper
import util.DensityUtils
import com.tbruyelle.rxpermissions2.RxPermissions

class TopicDetailActivity : BaseMvpActivity<PostDetailView>(), TopicDetailView, View.OnClickListener,
    BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildLongClickListener {

    private var topicId: String? = null
    /**
     * One-based comment page last requested. Load-more raises it before requesting. Refresh and
     * successful writes set it back to 1, and onError lowers it again when a load-more fails.
     */
    private var page: Int = 1
    /**
     * Set only when a page-1 response arrives, so it holds the post fields that the header, like
     * toggling and publishing read.
     */
    private var detail: TopicDetailInfoBean? = null
    /**
     * Comment being replied to; null means the next publish targets the post itself.
     */
    private var replyComment: TopicDetailInfoBean.Comment? = null
    private var immersionBar: ImmersionBar? = null

    private val commentAdapter by lazy {
        TopicDetailAdapter()
    }

    /**
     * Inflated against rvComment only for layout params and not attached; showDetail adds it as
     * the adapter header once and bindDetail refills it on every page-1 response.
     */
    private val headerView by lazy {
        LayoutInflater.from(this).inflate(
            R.layout.layout_topic_detail_head, rvComment, false
        )
    }

    private val imageAdapter by lazy {
        ImageAdapter()
    }

    override fun createPresenter(): PostDetailPresenter = PostDetailPresenter(this)

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // Pull-to-refresh restarts from the first page, which also rebinds the header.
        srlLayout.setOnRefreshListener {
            page = 1
            loadComments(true)
        }

        rvComment.adapter = commentAdapter

        commentAdapter.setOnItemChildClickListener(this)

        commentAdapter.setOnItemChildLongClickListener(this)

        // The page number is raised before the request; onError undoes this if the request fails,
        // so a retry asks for the same page.
        commentAdapter.setOnLoadMoreListener({
            page++
            loadComments(false)
        }, rvComment)

        commentAdapter.setListener(object : TopicDetailAdapter.OnCommentActionListener {
            override fun onCommentClick(comment: TopicDetailInfoBean.Comment?) {
                replyComment = comment
                etComment.hint = "回复${comment?.mobile}:"
                etComment.requestFocus()
                showSoftKeyboard()
            }

            override fun onCommentLongClick(comment: TopicDetailInfoBean.Comment?) {
                // Deletion is offered only for comments with an id whose can_del is "1"; otherwise
                // the long press does nothing.
                if (comment?.id == null || comment?.can_del != "1") return
                val dialog = DeleteCommentDialog()
                dialog.setConfirmListener(object : DeleteCommentDialog.OnConfirmListener {
                    override fun onConfirm() {
                        presenter.deleteComment(comment.id!!)
                    }

                })
                dialog.show(supportFragmentManager, "del_dialog")
            }

        })

        // Hides the keyboard while dragging; returning false leaves the touch to the RecyclerView
        // so scrolling still works.
        rvComment.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                hideSoftKeyboard()
            }
            false
        }

        tvPublish.setOnClickListener(this)
        ivBack.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetail() {
        // Does nothing until a page-1 response has set detail. The views are looked up on each
        // call because the same headerView is reused across refreshes.
        val info = detail ?: return
        val tvMobile = headerView.findViewById<TextView>(R.id.tvMobile)
        val tvAddress = headerView.findViewById<TextView>(R.id.tvAddress)
        val tvContent = headerView.findViewById<TextView>(R.id.tvContent)
        val tvComment = headerView.findViewById<TextView>(R.id.tvComment)
        val tvLike = headerView.findViewById<TextView>(R.id.tvLike)
        val tvSelect = headerView.findViewById<TextView>(R.id.tvSelect)
        val tvCall = headerView.findViewById<TextView>(R.id.tvCall)
        val tvArea = headerView.findViewById<TextView>(R.id.tvArea)
        val llOfficialReply = headerView.findViewById<View>(R.id.llOfficialReply)
        val tvOfficialReply = headerView.findViewById<TextView>(R.id.tvOfficialReply)
        // The area label's prefix depends on post_type "2" or "3"; the label is hidden when
        // area_name is empty.
        if (!TextUtils.isEmpty(info.area_name)) {
            tvArea.visibility = View.VISIBLE
            if (info.post_type == "2") {
                tvArea.text = "求租商圈：${info.area_name}"
            } else if (info.post_type == "3") {
                tvArea.text = "房源商圈：${info.area_name}"
            }
        } else {
            tvArea.visibility = View.GONE
        }

        if (info.cgf_reply.isNullOrEmpty()) {
            llOfficialReply.visibility = View.GONE
        } else {
            llOfficialReply.visibility = View.VISIBLE
        }
        tvOfficialReply.text = info.cgf_reply


        // Tapping the header clears the reply target, so the next publish goes to the post rather
        // than a comment.
        headerView.setOnClickListener {
            replyComment = null
            etComment.hint = "回复:"
            etComment.requestFocus()
            showSoftKeyboard()
        }

        tvCall.setOnClickListener {
            presenter.sharePost(detail?.post_id!!)
        }

        tvLike.setOnClickListener {
            presenter.reportPost(detail?.post_id!!, if (detail?.is_like == "1") "1" else "0")
        }

        headerView.findViewById<SimpleDraweeView>(R.id.ivAvatar).setImageURI(info.portrait)
        tvMobile.text = info.mobile
        tvAddress.text = info.time
        tvContent.text = info.content
        tvComment.text = info.c_num
        updateLikeView()
        tvSelect.text = info.l_num
        val rvImage = headerView.findViewById<RecyclerView>(R.id.rvImage)
        rvImage.layoutManager = GridLayoutManager(this, 3)
        rvImage.adapter = imageAdapter
        imageAdapter.setNewData(info.images)
        imageAdapter.setOnItemClickListener(this)
        // bindDetail runs on every refresh, so without this check another spacing decoration would
        // pile up each time.
        if (rvImage.itemDecorationCount == 0) {
            rvImage.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(1.5f).toInt()))
        }
    }

    /**
     * Reads v_num and is_like from detail; is_like "1" gives the red icon and colour, any other
     * value the grey ones.
     */
    private fun updateLikeView() {
        val tvLike = headerView.findViewById<TextView>(R.id.tvLike)
        tvLike.text = "${detail?.v_num}"
        if (detail?.is_like == "1") {
            tvLike.setTextColor(ContextCompat.getColor(this, R.color.color_f7323f))
            tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(this, R.drawable.blt_dianzan_red), null, null, null
            )
        } else {
            tvLike.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
            tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(this, R.drawable.blt_dianzan), null, null, null
            )
        }

    }

    /**
     * ACTION_CALL places the call at once and needs the CALL_PHONE permission, which showCallInfo
     * requests first.
     */
    private fun dialPhone(mobile: String) {
        val uri = Uri.parse("tel:$mobile")
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * The page size "S" is fixed at 10, the same threshold showDetail uses to detect the last
     * page. topicId!! holds because onCreate returns before any load when the id is missing.
     */
    private fun loadComments(isRefresh: Boolean) {
        val params = mutableMapOf<String, Any>()
        params["post_id"] = topicId!!
        params["P"] = page
        params["S"] = 10
        presenter.loadList(params, isRefresh)
    }

    override fun showDetail(data: TopicDetailInfoBean) {
        // Page 1 replaces the list and rebinds the header; later pages are appended and the
        // load-more spinner is closed.
        if (page == 1) {
            detail = data
            srlLayout.isRefreshing = false
            if (commentAdapter.headerLayoutCount == 0) {
                commentAdapter.addHeaderView(headerView)
            }
            bindDetail()
            commentAdapter.setNewData(data.comment)
        } else {
            commentAdapter.addData(data.comment ?: emptyList())
            commentAdapter.loadMoreComplete()
        }
        // Fewer comments than a full page means there are no more to load
        if ((data.comment?.size ?: 0) < 10) {
            // For example, page 3 returning 7 comments ends paging. A page of exactly 10 keeps
            // load-more on, and the next request returning 0 ends it then.
            commentAdapter.loadMoreEnd()
        }
    }

    override fun onLikeToggled() {
        // Flips the flag locally and moves the count by one, e.g. is_like "0" with v_num 12
        // becomes "1" with 13. A value other than "0" or "1" changes neither.
        if (detail?.is_like == "1") {
            detail?.is_like = "0"
            detail?.v_num = detail?.v_num!! - 1
        } else if (detail?.is_like == "0") {
            detail?.is_like = "1"
            detail?.v_num = detail?.v_num!! + 1
        }
        updateLikeView()
    }

    override fun showCallInfo(result: TopicCallBean) {
        if (TextUtils.isEmpty(result.mobile)) {
            return
        }
        // An empty mobile returns before any prompt. requestEach emits one result per permission,
        // and the filter keeps only CALL_PHONE before dialing or warning.
        RxPermissions(this).requestEach(Manifest.permission.CALL_PHONE)
                .filter { permission -> permission.name == Manifest.permission.CALL_PHONE }
                .subscribe { permission ->
                    if (permission.granted) {
                        dialPhone(result.mobile!!)
                    } else {
                        ToastUtil.showMessage("请先允许电话权限")
                    }
                }
    }

    /**
     * Clears the input and reply target, then reloads page 1 so the new comment and updated counts
     * appear.
     */
    override fun onCommentSuccess(commentId: String) {
        ToastUtil.showSuccess("评论成功")
        etComment.setText("")
        replyComment = null
        page = 1
        loadComments(true)
        // Posts a CommonBean keyed "refresh_topic_list" on the default bus for any subscriber to
        // that key.
        EventBus.getDefault().post(CommonBean("refresh_topic_list", "1"))
    }

    override fun onDeleteSuccess() {
        ToastUtil.showSuccess("删除评论成功")
        page = 1
        loadComments(true)
        EventBus.getDefault().post(CommonBean("refresh_topic_list", "1"))
    }

    private fun hideSoftKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(etComment.windowToken, 0)
    }

    fun showSoftKeyboard() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(etComment, InputMethodManager.SHOW_FORCED)
    }

    override fun onClick(v: View?) {
        when {
            v?.id == R.id.tvPublish -> {
                val content = etComment.text.toString()
                if (content.isEmpty()) {
                    ToastUtil.showWarning("评论内容不能为空哦")
                    return
                }

                val params = mutableMapOf<String, Any>()
                // post_id is added only once detail has loaded. comment_id is added only when
                // replying, and f_com_id only when the reply target has a non-empty one.
                detail?.post_id?.let { params["post_id"] = it }
                replyComment?.let { params["comment_id"] = it.id!! }
                if (!TextUtils.isEmpty(replyComment?.f_com_id)) {
                    params["f_com_id"] = replyComment?.f_com_id!!
                }

                params["content"] = content
                presenter.publishComment(params)
            }
            v?.id == R.id.ivBack -> {
                finish()
            }
            else -> {}
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_topic_detail

    override fun onError(msg: String?) {
        srlLayout.isRefreshing = false
        // isLoading means the failure came from load-more, e.g. page 2 drops back to 1 and the
        // next load-more asks for 2 again. A refresh failure only stops the spinner.
        if (commentAdapter.isLoading) {
            page--
            commentAdapter.loadMoreFail()
        }
    }

    override fun onFinish() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_detail)
        immersionBar = ImmersionBar.with(this)
        immersionBar?.titleBar(clToolbar)?.statusBarDarkFont(true)
        immersionBar?.navigationBarColorInt(ContextCompat.getColor(this, R.color.black))
        immersionBar?.navigationBarDarkIcon(true)
        immersionBar?.init()
        // Without a topic id the screen closes and returns before initViews, so no view wiring or
        // request happens.
        topicId = intent.getStringExtra("topicId")
        if (topicId == null) {
            ToastUtil.showWarning("帖子ID不能为空")
            finish()
            return
        }
        initViews()

        loadComments(true)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Tapping a comment's content makes that comment the reply target, the same as onCommentClick.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.tvContent -> {
                val comment = commentAdapter.getItem(position)
                replyComment = comment
                etComment.hint = "回复${comment?.mobile}:"
                etComment.requestFocus()
                showSoftKeyboard()
            }
        }
    }

    /**
     * Returns true for tvContent even when deletion is not allowed, consuming the long press;
     * other ids return false so the event is not consumed.
     */
    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
        when (view?.id) {
            R.id.tvContent -> {
                val comment = commentAdapter.getItem(position)
                if (comment?.id == null || comment?.can_del != "1") return true
                val dialog = DeleteCommentDialog()
                dialog.setConfirmListener(object : DeleteCommentDialog.OnConfirmListener {
                    override fun onConfirm() {
                        presenter.deleteComment(comment.id!!)
                    }

                })
                dialog.show(supportFragmentManager, "del_dialog")
            }
            else -> return false
        }
        return true
    }
    /**
     * Opens the preview route with the whole image list and the tapped position; an empty list
     * opens nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val data = imageAdapter.data
        if (data.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putStringArrayList("data", data as ArrayList<String>)
            bundle.putInt("position", position)
            NavigationHelper.openWithBundle(this, "/OARTopicModule/imagePreviewPage", bundle)
        }
    }
}

/*
 * Drives the task-center screen: initViews wires the listeners, the task list adapter and the
 * message marquee, then starts the first load through the presenter's showWithdrawResult, whose
 * outcome comes back through showTaskCenter or showTaskError. The latest TaskCenterEntity is kept
 * in a field so the withdraw button can choose between the withdraw page and the Alipay binding
 * screen. Pull-to-refresh and a "refresh_task_center" EventBus event both reload with the second
 * argument false, while the initial load and the loading view's retry pass true. The EventBus
 * registration in onCreate is paired with the unregister in onDestroy.
 */
package com.velnono.user.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.core.content.ContextCompat

import api.ApiConfig

import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.CommonBean
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.user.R
import com.velnono.user.adapter.TaskCenterAdapter
import com.velnono.user.entity.TaskCenterEntity
import com.lzh.compiler.parceler.annotation.Arg
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.common.UserInfoUtil
import app.common.WeChatShareUtil

import kotlinx.android.synthetic.main.activity_task_center.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.presenter.TaskCenterPresenter
import app.presenter.TaskCenterPresenter as TaskCenterPresenterImpl

import router.NavigationHelper

import app.userview.TaskCenterView

/**
 * des  : 任务中心
 */
class TaskCenterActivity : BaseMvpActivity<TaskCenterPresenter>(), TaskCenterView, View.OnClickListener {

    /**
     * Created on first access; initViews binds it to rvTask, and showTaskCenter later replaces its
     * rows.
     */
    val adapter by lazy {
        TaskCenterAdapter()
    }

    /**
     * Null until initViews builds it, so the call on it in showTaskCenter does nothing before
     * then.
     */
    private var marquee: TaskCenterMarquee? = null

    /**
     * Latest payload from showTaskCenter, read by onClick. While it is null, before the first
     * successful load, ali_nickname reads as null and withdraw clicks go to the binding screen.
     */
    private var entity: TaskCenterEntity? = null

    /**
     * Marked as the "entrance" argument for the Parceler library; defaults to "1" and is forwarded
     * unchanged on every reload.
     */
    @Arg(value = "entrance")
    var entrance = "1"

    override fun getLayoutId(): Int {
        return R.layout.activity_task_center
    }

    override fun createPresenter(): TaskCenterPresenterImpl {
        return TaskCenterPresenterImpl(this, pageObserver)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // 设置状态栏沉浸式
        BltStatusBarManager(this).setStatusBarPadding(tool_bar)
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
    }

    /**
     * Also serves as the loading view's retry callback and as the initial load, passing true where
     * refreshes pass false.
     */
    override fun hideLoading() {
        presenter.showWithdrawResult(entrance, true)
    }

    @SuppressLint("SetTextI18n")
    override fun showTaskCenter(entity: TaskCenterEntity?) {
        this.entity = entity
        // Stops the refresh spinner whatever started the load; the null-checked access tolerates a
        // missing synthetic view.
        srlLayout?.isRefreshing = false
        adapter.setNewData(entity?.task_list)
        // The empty view is attached only on the first result and reused afterwards; a null
        // task_list leaves the list empty so part_no_data shows.
        if (adapter.emptyView == null && rvTask != null) {
            adapter.setEmptyView(R.layout.part_no_data,rvTask)
        }

        // Wallet labels change only when wallet_info is present; otherwise they keep their
        // previous text.
        entity?.wallet_info?.let {
            tvIntegral.text = it.wallet_points
            tvIntegralPrice.text = "价值 ¥${it.wallet_amount}"
        }

        // A null or empty msg_list leaves the marquee rotating its previous messages, as
        // setMessages ignores it.
        marquee?.setMessages(entity?.msg_list)
    }

    /**
     * Only ends the spinner and shows the message; the list and wallet data already on screen
     * stay.
     */
    override fun showTaskError(errorMsg: String?) {
        srlLayout?.isRefreshing = false
        ToastUtil.show(errorMsg)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnWithdraw -> {
                // A non-null ali_nickname counts as a bound account, so the account info and
                // wallet amount go to the withdraw page; otherwise the binding screen opens with
                // request code 103, handled in onActivityResult.
                if (entity?.alipay_info?.ali_nickname != null) {
                    val bundle = Bundle().apply {
                        putSerializable("alipay_info", entity?.alipay_info)
                        putString("wallet_amount", entity?.wallet_info?.wallet_amount)
                    }
                    NavigationHelper.instance.openWithBundle(this, "/OARUserInfoModule/withdrawPage", bundle)
                } else {
                    startActivityForResult(Intent(this, BindAliPayActivity::class.java), 103)
                }
            }
            R.id.btnIntegralDetail -> {
                NavigationHelper.instance.openPath(this, "/OARUserInfoModule/integralDetailPage")
            }
        }
    }

    fun initViews() {
        btnWithdraw.setOnClickListener(this)
        btnIntegralDetail.setOnClickListener(this)

        srlLayout.setOnRefreshListener { presenter.showWithdrawResult(entrance, false) }

        adapter.bindToRecyclerView(rvTask)
        adapter.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, _, position ->
            val item = this.adapter.getItem(position)

            // 有弹窗说明时只展示说明
            val popInfo = item?.pop_info?.content
            // A pop_info with content short-circuits the click: only the title and content dialog
            // is shown and the task_id dispatch below is skipped.
            if (popInfo != null) {
                val bltMessageDialog = BltMessageDialog()
                bltMessageDialog.setTitle(item?.pop_info?.title)
                bltMessageDialog.setMessage(item?.pop_info?.content)
                bltMessageDialog.showDialog(supportFragmentManager)
                return@setOnItemChildClickListener
            }
            // Task "2" opens the moment-share page, "5" shares the mini program, "6" opens a web
            // page; any other id does nothing.
            when (item?.task_id) {
                "2" -> {
                    // Only statuses "0", "2" and "4" open the share page with the whole item
                    // serialized; status "1", for example, makes the click do nothing.
                    if (item.status == "0" || item.status == "2" || item.status == "4")
                        NavigationHelper.instance.openWithBundle(this, "/OARTaskModule/taskShareWxMomentPage", Bundle().apply {
                            putSerializable("task_info", item)
                        })
                }
                "5" -> {
                    shareMiniProgram()
                }
                "6" -> {
                    NavigationHelper.instance.openWithBundle(this, "/OARWebModule/generalWebViewPage",  Bundle().apply {
                        putString("title", "配房打卡")
                        // Built from ApiConfig.currentBaseUrl, so the page follows whichever base
                        // URL is current at click time.
                        putString("web_url", ApiConfig.currentBaseUrl + "m/realtorwell/cluepunch?need_location=1")
                    })
                }
            }
        }

        // Set before the marquee exists, since the switcher needs its child views before any
        // setText.
        tvRecord.setFactory(TaskCenterTextViewFactory(this))
        // Rotates msg_list entries every 2000 ms once showTaskCenter supplies messages.
        marquee = TaskCenterMarquee(this, tvRecord, 2000)

        // Registers hideLoading as the retry action, then calls it once to start the first load.
        pageObserver.attachLoadingView(rootView) { hideLoading() }
        hideLoading()
    }

    fun shareMiniProgram() {
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.task_share)
        // Seconds since the epoch, sent as inviteTime in the page path next to the user id as
        // inviter_user_id.
        val timeStamp = System.currentTimeMillis() / 1000

        val page = "/pages/zhaofang/zhaofang?isShare=1&inviter_user_id=${UserInfoUtil.getUserId(this)}&inviteTime=${timeStamp}"
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        val wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")// 微信appId

        // 将应用的appId注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID")// 微信appId

        //初始化 WXMiniProgramObject 对象
        val miniProgram = WXMiniProgramObject()
        //微信低版本回退页面
        miniProgram.webpageUrl = "http://www.share.example/"
        //正式版:0，测试版:1，体验版:2
        miniProgram.miniprogramType = WeChatShareUtil.getServiceType(this)
        //小程序原始id
        miniProgram.userName = "YOUR_MINI_PROGRAM_ID"
        //小程序页面路径
        miniProgram.path = page

        val msg = WXMediaMessage(miniProgram)

        msg.title = "这里房源多质量高，在找房的租客可以直接打电话"
        msg.description = "示例App-中介找房神器"
        //压缩bitmap
        val thumbBmp = WeChatShareUtil.compressThumb(bitmap, 128 * 1024)
        // compressThumb is given a 128 * 1024 = 131072 byte target for the thumbnail bytes.
        msg.thumbData = thumbBmp

        val req = SendMessageToWX.Req()
        // Current milliseconds as the transaction id, so shares get distinct ids unless sent
        // within the same millisecond.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession//分享到会话
        // 调用api接口，发送数据到微信
        wxApi.sendReq(req)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be matched by the unregister in onDestroy, or the bus keeps delivering events to a
        // destroyed activity.
        EventBus.getDefault().register(this)
        initViews()
    }

    /**
     * Delivered on the main thread; only key "refresh_task_center" with value "1" reloads, passing
     * false like pull-to-refresh, and other keys or values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(commonBean: CommonBean) {
        when (commonBean.key) {
            "refresh_task_center" -> {
                if (commonBean.value == "1") {
                    presenter.showWithdrawResult(entrance, false)
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 103 shows the toast; nothing reloads, so entity
        // keeps its old alipay_info until the next refresh.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode){
                103 -> {
                    ToastUtil.show("绑定成功")
                }
            }
        }
    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Builds each child the TextSwitcher swaps between: 15sp centered text in color_905B24 with
     * wrap-content size, centered in its FrameLayout parent.
     */
    class TaskCenterTextViewFactory(private val mContext: Context) : ViewSwitcher.ViewFactory {
        override fun makeView(): View? {
            val tv = TextView(mContext)
            tv.textSize = 15f
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_905B24))
            tv.gravity = Gravity.CENTER
            val lp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.gravity = Gravity.CENTER
            tv.layoutParams = lp

            return tv
        }
    }

    /**
     * Re-posts itself on the switcher, showing one message per delayTime milliseconds and wrapping
     * around the list.
     */
    class TaskCenterMarquee(
        private val activity: Activity,
        private val switcher: TextSwitcher,
        private val delayTime: Int) : Runnable {

        private var messages: List<String>? = null
        private var index = 0
        private var paused = false

        fun setMessages(newMessages: List<String>?) {
            // Null or empty lists return early, so the rotation already running continues.
            if (newMessages.isNullOrEmpty() || paused) {
                return
            }
            messages = newMessages
            // Every non-empty update replaces the current posting chain with a new one through run().
            switcher.removeCallbacks(this)
            run()
        }

        override fun run() {
            // The chain ends here when the activity is finishing or the switcher is detached,
            // because nothing is re-posted.
            if (activity.isFinishing) {
                return
            }
            if (switcher.parent == null) {
                return
            }
            // index keeps counting across updates: with 3 messages it shows 0, 1, 2, 0, and a
            // switch to a 2-item list at index 5 starts at item 5 % 2 = 1.
            switcher.setText(messages!![index++ % messages!!.size])
            switcher.postDelayed(this, delayTime.toLong())
        }
    }
}

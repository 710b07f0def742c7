/*
 * A screen that asks a presenter for expansion data and shows it in one of three states: an empty
 * placeholder, a free-claim offer, or lists of unlocked and locked plates built in code. initView2
 * sets up the unlock-area button, shows the empty state, requests data and hooks up
 * pull-to-refresh. The presenter answers through showExpand, which clears both plate lists and
 * rebuilds them on every call. Tapping a plate's red action text or the unlock-area button opens
 * the task page by route, passing the plate name in a Bundle. Other screens can force a reload by
 * posting a refresh event over EventBus, which this fragment subscribes to while it is alive.
 */
package com.velnono.tourists.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.CommonBean
import com.velnono.tourists.R
import com.velnono.tourists.entity.ExpandEntity
import com.velnono.tourists.entity.ExpandEntity.LockInfo
import com.velnono.tourists.entity.ExpandEntity.MemberInfo
import com.velnono.tourists.entity.ExpandEntity.UnlockInfo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.common.ScreenUtils
import app.common.StringUtils2
import app.tourists.view.ExpandView
import mvp.ExpandPresenter
import mvp.ExpandPresenterImpl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.NavigationHelper

/**
 * 数据扩张
 */
class ExpandFragment : BaseFragment<ExpandPresenter>(), ExpandView {
    override fun getLayoutId(): Int =
        R.layout.fragment_expand

    /**
     * The presenter gets this fragment as its view, so its results come back through ExpandView
     * methods such as showExpand.
     */
    override fun createPresenter(): ExpandPresenterImpl {
        return ExpandPresenterImpl(this)
    }

    // 刷新
    override fun refreshExpand() {
        // An explicit refresh passes true, while pull-to-refresh passes false. What the flag
        // changes is decided inside the presenter.
        presenter.fetchExpand(true)
    }

    // 下拉刷新
    private fun refreshExpandSilently() {
        presenter.fetchExpand(false)
    }

    /**
     * The empty placeholder is shown before the request is sent, so the screen has a defined state
     * until showExpand replaces it.
     */
    override fun initView2() {
        initUnLockArea()
        // 显示空页面
        showEmptyView()
        // 刷新详情
        refreshExpand()
        // A pull gesture reloads through refreshExpandSilently. The spinner it starts is only
        // stopped in showExpand, once a non-null result arrives.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
            .setOnRefreshListener { refreshExpandSilently() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onPrepareLoad, so onRefreshEvent stops receiving events
        // once the fragment is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onPrepareLoad() {
        super.onPrepareLoad()
        // Subscribing here, not in initView2, ties event delivery to the base class's
        // load-preparation step.
        EventBus.getDefault().register(this)
    }

    /**
     * 设置解锁和未解锁板块标题的显示状态
     */
    private fun setPlateTitleVisibility(visibility: Int) {
        // The headers and icons of both sections are always shown or hidden together, never one
        // section alone.
        requireView().findViewById<ImageView>(R.id.iv_unlock).visibility = visibility
        requireView().findViewById<TextView>(R.id.tv_unlock).visibility = visibility
        requireView().findViewById<ImageView>(R.id.iv_lock).visibility = visibility
        requireView().findViewById<TextView>(R.id.tv_lock).visibility = visibility
    }

    /**
     * 显示空白页面
     */
    private fun showEmptyView() {
        // Each of the three show methods sets the same three pieces (section headers, free-claim
        // block and empty block), so exactly one state is visible afterwards.
        setPlateTitleVisibility(View.GONE)
        requireView().findViewById<View>(R.id.ll_get_free).visibility = View.GONE
        requireView().findViewById<View>(R.id.ll_empty_view).visibility = View.VISIBLE
    }

    /**
     * 显示免费领取的状态
     */
    private fun showGetFreeView() {
        setPlateTitleVisibility(View.GONE)
        requireView().findViewById<View>(R.id.ll_get_free).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.ll_empty_view).visibility = View.GONE
    }

    /**
     * 显示有数据的状态
     */
    private fun showHaveDataView() {
        setPlateTitleVisibility(View.VISIBLE)
        requireView().findViewById<View>(R.id.ll_get_free).visibility = View.GONE
        requireView().findViewById<View>(R.id.ll_empty_view).visibility = View.GONE
    }

    /**
     * 跳转到做任务页面
     * @param plateName 板块
     */
    fun openTouristsTask(plateName: String) {
        // 扩张解锁
        val bundle = Bundle()
        // The task page reads the plate from the "areaName" key. An empty string is passed when no
        // plate is chosen.
        bundle.putString("areaName", plateName)
        NavigationHelper
            .openWithBundle(nonNullActivity, "/OARRenterSourceModule/touristsDoTask", bundle)
    }

    /**
     * 跳转到做任务页面，不带板块参数
     */
    private fun openTouristsTaskWithoutArea() {
        openTouristsTask("")
    }

    /**
     * 解锁区域的点击事件
     */
    private fun initUnLockArea() {
        // This button opens the task page without a plate, unlike the per-row links, which pass
        // their own plate name.
        requireView().findViewById<TextView>(R.id.tv_unlock_area).setOnClickListener {
            openTouristsTaskWithoutArea()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showExpand(pushBean: ExpandEntity?) {
        // A null result returns before anything is touched, so the current views and the refresh
        // spinner stay as they were.
        if (pushBean == null) {
            return
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
        // 清空板块列表
        requireView().findViewById<LinearLayout>(R.id.ll_unlock).removeAllViews()
        // Both containers are emptied before rows are added. Without this, each refresh would
        // append a second copy of every plate.
        requireView().findViewById<LinearLayout>(R.id.ll_lock).removeAllViews()
        // 用户信息
        setMemberInfo(pushBean)
        // 显示有数据的状态
        showHaveDataView()
        // 解锁的板块
        val unLockList: MutableList<UnlockInfo> = pushBean.unlock_list
        // Rows are only built for a non-empty list. An empty or null list simply leaves its
        // container cleared.
        if (StringUtils2.isNotEmpty(unLockList)) {
            addUnlockItems(unLockList)
        }

        // 未解锁的板块
        val lockList: List<LockInfo> = pushBean.lock_list
        if (StringUtils2.isNotEmpty(lockList)) {
            addLockItems(lockList)
        }

        // 判断板块列表是否都没有数据
        val haveData = (StringUtils2.isEmpty(unLockList)
                && StringUtils2.isEmpty(lockList))
        // haveData is true only when both lists are empty. So if either list has rows, for example
        // 2 unlocked and 0 locked, the method stops here and the have-data view set above stays.
        if (!haveData) {
            return
        }
        // With both lists empty, a can_get_free of exactly "1" shows the free-claim offer. Any
        // other value falls back to the empty placeholder.
        if (pushBean.can_get_free == "1" && haveData) {
            // 可以免费领取，并且没有数据
            val freeDdCallCnt: String = pushBean.free_dd_call_cnt
            val freeDdCallLifeTime: String = pushBean.free_dd_call_life_time
            // 显示立即解锁并配置相应的文字
            setFreeData(freeDdCallCnt, freeDdCallLifeTime)
            showGetFreeView()
        } else {
            // 显示空页面
            showEmptyView()
        }
    }

    /**
     * 显示用户等级和每天可抢线索数
     */
    @SuppressLint("SetTextI18n")
    private fun setMemberInfo(pushBean: ExpandEntity) {
        val memberInfo: MemberInfo? = pushBean.member_info
        requireView().findViewById<TextView>(R.id.tv_level).text = "Lv" + memberInfo?.lv_no
        requireView().findViewById<TextView>(R.id.tv_can_rob_num).text =
            "每天可抢线索：" + memberInfo?.allot_clue_cnt + "条"
    }

    @SuppressLint("SetTextI18n")
    private fun setFreeData(freeDdCallCnt: String, freeDdCallLifeTime: String) {
        // The tip is built from the raw strings. For example, "3" and "7" produce a sentence
        // offering 3 plates for 7 days.
        requireView().findViewById<TextView>(R.id.tv_empty_tip).text = ("选择"
                + freeDdCallCnt + "个你感兴趣的板块，每天免费抢客源 （该活动有效期为" + freeDdCallLifeTime + "天）")
        // The listener is set again on every call and replaces the previous one, so the
        // choose-plate page always receives the latest count and days.
        requireView().findViewById<TextView>(R.id.tv_to_choose)
            .setOnClickListener {
                openChoosePlate(
                    freeDdCallCnt, freeDdCallLifeTime
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
    }

    private fun openChoosePlate(freeDdCallCnt: String, freeDdCallLifeTime: String) {
        val bundle = Bundle()
        // The choose-plate page reads these values under the "freeCount" and "freeDays" keys, as
        // strings.
        bundle.putString("freeCount", freeDdCallCnt)
        bundle.putString("freeDays", freeDdCallLifeTime)
        NavigationHelper.openWithBundle(
            nonNullActivity, "/OARRenterSourceModule/choosePlate",
            bundle
        )
    }

    /**
     * 添加未解锁板块
     * @param unlockInfo 未解锁板块数据
     */
    private fun addLockItems(unlockInfo: List<LockInfo>) {
        // Each locked plate becomes a row whose subtitle gives its 14-day clue count. The row's
        // link opens the task page for that plate's name.
        for (item in unlockInfo) {
            val plateName = item.dd_call_name
            val itemView = createItemLayout(
                plateName,
                "做任务，去解锁",
                "此板块过去14天，生产" + item.clue_cnt_14day + "条线索"
            ) { openTouristsTask(plateName) }
            requireView().findViewById<LinearLayout>(R.id.ll_lock).addView(itemView)
        }
    }

    /**
     * 添加解锁板块
     * @param unlockInfo 解锁板块数据
     */
    private fun addUnlockItems(unlockInfo: MutableList<UnlockInfo>) {
        // Each unlocked plate becomes a row whose subtitle shows its remaining days. The link
        // opens the same task page as locked rows, with that plate's name.
        for (item in unlockInfo) {
            val plateName = item.dd_call_name
            val itemView = createItemLayout(
                plateName,
                "做任务延长抢客天数",
                "此板块有效期还剩：" + item.last_day + "天"
            ) { openTouristsTask(plateName) }
            requireView().findViewById<LinearLayout>(R.id.ll_unlock)
                .addView(itemView)
        }
    }

    /**
     * 添加板块，对应解锁板块和未解锁板块
     * @param plateName 板块名称
     * @param firstStr 上面红色字体
     * @param secondStr 下面灰色字体
     * @return 创建好的布局
     */
    private fun createItemLayout(
        plateName: String, firstStr: String,
        secondStr: String, isShowLine: Boolean = true, onClick: () -> Unit,
    ): LinearLayout {
        // 容器布局参数
        val rootLParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The bottom padding is dropped when a divider is drawn, because the divider's own 15dp
        // top margin supplies the gap.
        val padding = ScreenUtils.dp2px(15f)
        // 根容器布局
        val rootLayout = LinearLayout(
            nonNullActivity
        )
        rootLayout.orientation = LinearLayout.VERTICAL
        rootLayout.layoutParams = rootLParams
        rootLayout.setPadding(padding, padding, padding, if (isShowLine) 0 else padding)

        // 底部视图布局
        val secondTextVLp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The 5dp top margin separates the grey subtitle from the title row above it.
        secondTextVLp.setMargins(0, ScreenUtils.dp2px(5f), 0, 0)
        val secondTextView = TextView(
            nonNullActivity
        )
        secondTextView.text = secondStr
        secondTextView.textSize = 14f
        secondTextView.layoutParams = secondTextVLp
        secondTextView.setTextColor(
            ContextCompat.getColor(
                nonNullActivity,
                R.color.color_999999
            )
        )
        // Row order is title row, then subtitle, then an optional 1dp divider. Both callers use
        // the default, so the divider is always added.
        val firstLayout = createFirstItemIme(plateName, firstStr, onClick)
        val lineParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(1f)
        )
        lineParams.setMargins(0, ScreenUtils.dp2px(15f), 0, 0)
        val lineView = View(
            nonNullActivity
        )
        lineView.layoutParams = lineParams
        lineView.setBackgroundColor(
            ContextCompat.getColor(
                nonNullActivity,
                R.color.color_eeeeee
            )
        )
        rootLayout.addView(firstLayout)
        rootLayout.addView(secondTextView)
        if (isShowLine) {
            rootLayout.addView(lineView)
        }
        return rootLayout
    }

    /**
     * 构建Item上面部分
     * @param plateName 板块名称
     * @param firstStr 右边部分文字
     * @return LinearLayout
     */
    private fun createFirstItemIme(
        plateName: String, firstStr: String, onClick: () -> Unit,
    ): LinearLayout {
        // 上面视图布局
        // 板块名称
        val firstTextView = TextView(
            nonNullActivity
        )
        firstTextView.text = plateName
        firstTextView.textSize = 15f
        firstTextView.setTextColor(
            ContextCompat.getColor(
                nonNullActivity,
                R.color.color_333333
            )
        )
        // In the horizontal row the plate name keeps its natural width. This MATCH_PARENT text
        // takes the rest of the width, and END gravity pushes the text and arrow to the right
        // edge.
        val textDlp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val drawable = ContextCompat.getDrawable(
            nonNullActivity,
            R.mipmap.icon_right_arrow
        )
        // 右边的文字部分
        val ctvDarwable = TextView(
            nonNullActivity
        )
        ctvDarwable.text = firstStr
        ctvDarwable.textSize = 13f
        ctvDarwable.gravity = Gravity.END
        ctvDarwable.layoutParams = textDlp
        // Only this red text reacts to taps, not the whole row. The click is also reported to the
        // analytics helper.
        ctvDarwable.setOnClickListener {
            onClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        ctvDarwable.compoundDrawablePadding = ScreenUtils.dp2px(10f)
        ctvDarwable.setTextColor(
            ContextCompat.getColor(nonNullActivity, R.color.color_ea3943)
        )
        // The arrow is drawn to the right of the text, 10dp away because of the padding set above.
        ctvDarwable.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        // 根视图布局
        val firstLParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val llFirst = LinearLayout(
            nonNullActivity
        )
        llFirst.orientation = LinearLayout.HORIZONTAL
        llFirst.layoutParams = firstLParam
        llFirst.gravity = Gravity.CENTER_VERTICAL
        llFirst.addView(firstTextView)
        llFirst.addView(ctvDarwable)
        return llFirst
    }

    /**
     * Events are delivered on the main thread, so the refresh can safely touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: CommonBean) {
        val key = event.key
        // Only the key "refresh_expand_fragment" with value "1" triggers a reload. Every other
        // CommonBean event is ignored.
        if (key == "refresh_expand_fragment") {
            val value = event.value
            if (value == "1") {
                refreshExpand()
            }
        }
    }
}

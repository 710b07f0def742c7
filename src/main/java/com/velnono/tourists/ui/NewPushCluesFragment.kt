/*
 * Shows a paged list of push clues with a header that summarizes counts and ongoing grabs, and
 * lets the agent grab a clue through a confirm dialog. PushCluesPresenterImpl delivers results to
 * showPushList. On page 1 it replaces the list and re-renders the header through renderContent; on
 * later pages it appends. Loads start from onReload, pull-to-refresh, load-more or an EventBus
 * refresh event, and all of them share pageNumber. While the fragment is resumed, a coroutine
 * updates the countdowns on visible rows every 500 ms; onPause cancels it and onResume starts it
 * again.
 */
package com.velnono.tourists.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.dialog.BltOperationDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.CommonBean
import com.velnono.tourists.R
import com.velnono.tourists.adapter.PushClueAdapter
import com.velnono.tourists.entity.AgentGrabInfoResp
import com.velnono.tourists.entity.PushClueBean
import com.velnono.tourists.entity.PushListBean
import app.tourists.view.PushListView
import kotlinx.android.synthetic.main.fragment_new_push_clue.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import presenter.PushCluesPresenter
import presenter.PushCluesPresenterImpl
import router.NavigationHelper

class NewPushCluesFragment : BaseFragment<PushCluesPresenter>(), PushListView {
    private var signNumView: TextView? = null
    private var signMoneyView: TextView? = null
    private var grabLayout: LinearLayout? = null
    private var pushCountView: TextView? = null
    private var grabRecyclerView: RecyclerView? = null
    private val grabAdapter by lazy { GrabAdapter() }
    private var grabInfo: AgentGrabInfoResp? = null
    private var pushList: PushListBean? = null

    /**
     * Set when renderContent runs without a context, so that onResume renders the header once a
     * context exists.
     */
    private var pendingHeaderUpdate = false
    /**
     * Shared by every load path. showPushList reads it to choose between replacing and appending,
     * so it must be set before each load call.
     */
    private var pageNumber = 1
    private val pushClueAdapter = PushClueAdapter()
    /**
     * A main-thread scope, so the countdown loop can touch views directly.
     */
    private val coroutineScope = MainScope()
    /**
     * Holds the one countdown loop. It is cancelled before each relaunch so that two loops never
     * run at once.
     */
    private var loadJob: Job? = null


    override fun createPresenter(): PushCluesPresenter {
        return PushCluesPresenterImpl(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_push_clue
    }

    override fun onReload() {
        pageNumber = 1
        presenter.loadPushList(pageNumber)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: CommonBean) {
        // Only this key with the value "1" reloads from page 1; all other CommonBean events are
        // ignored.
        if (event.key == "refresh_push_clue_list" && event.value == "1") {
            pageNumber = 1
            presenter.loadPushList(pageNumber)
        }
    }


    override fun showPushList(result: PushListBean) {
        // Page 1 comes from a first load, a refresh or an event. It ends the refresh spinner and
        // replaces both the header data and the rows.
        if (pageNumber == 1) {
            srlLayout?.isRefreshing = false
            pushList = result
            renderContent()
            pushClueAdapter.setNewData(result.list)
        } else {
            pushClueAdapter.addData(result.list ?: emptyList())
            pushClueAdapter.loadMoreComplete()
        }

        // A page holds up to 10 items, so a shorter page means there is no more data. Example:
        // page 2 returns 7 items, they are appended, and loadMoreEnd stops further load-more. A
        // null list counts as 0.
        if ((result.list?.size ?: 0) < 10) {
            pushClueAdapter.loadMoreEnd()
        }
    }

    private var headerView: View? = null
    private var bannerView: ImageView? = null
    private var lookAmountView: TextView? = null
    private var advanceGrabTimeView: TextView? = null

    /**
     * Runs one tick: it updates the countdown text on each on-screen row, then suspends for 500
     * ms. The loop in onResume repeats it.
     */
    private suspend fun refreshVisibleItems() {
        val rv = rvPush ?: return
        val count = rv.childCount
        for (i in 0 until count) {
            val holder = rv.getChildAt(i)
            // Adapter positions include header rows, so the header count is subtracted. With one
            // header, adapter position 1 is item 0, and the header itself gives a negative pos and
            // is skipped.
            val pos = rv.getChildAdapterPosition(holder) - pushClueAdapter.headerLayoutCount
            if (pos >= 0) {
                pushClueAdapter.getItem(pos)?.let {
                    (holder.getTag(R.id.clContainer) as? BaseViewHolder)?.let {
                        pushClueAdapter.updateRobCountdown(it, pushClueAdapter.getItem(pos)!!)
                    }
                }
            }
        }
        delay(500)
    }

    /**
     * Only stores the info; openGrabbingIntro does nothing until this has been called.
     */
    fun setGrabInfo(grabInfo: AgentGrabInfoResp) {
        this.grabInfo = grabInfo
    }

    @SuppressLint("SetTextI18n")
    private fun renderContent() {
        val ctx = context
        // Without a context the header can't be inflated, so the work is deferred to onResume.
        if (ctx == null) {
            pendingHeaderUpdate = true
            return
        }
        // The header is inflated and attached once. Later calls reuse the cached views and only
        // refresh their contents.
        if (headerView == null) {
            headerView = LayoutInflater.from(ctx)
                .inflate(R.layout.header_new_push_clue, rvPush, false)
            pushClueAdapter.addHeaderView(headerView)
            bannerView = headerView!!.findViewById(R.id.banner)
            lookAmountView = headerView!!.findViewById(R.id.tvLookAmount)
            advanceGrabTimeView = headerView!!.findViewById(R.id.tvAdvanceGrabTime)
            signNumView = headerView!!.findViewById(R.id.tvSignNum)
            signMoneyView = headerView!!.findViewById(R.id.tvSignMoney)
            grabLayout = headerView!!.findViewById(R.id.llGrab)
            pushCountView = headerView!!.findViewById(R.id.tvPushCount)

            grabRecyclerView = headerView!!.findViewById(R.id.rvGrab)
            grabRecyclerView?.layoutManager = LinearLayoutManager(nonNullActivity)
            grabRecyclerView?.adapter = grabAdapter
        }


        // When countData is null, the four summary texts keep their previous values.
        pushList?.countData?.let {
            lookAmountView?.text = "${it.lookAmount}分"
            advanceGrabTimeView?.text = "${it.advanceGrabTime}分"
            signNumView?.text = "${it.signNum}单"
            signMoneyView?.text = "${it.signMoney}元"
        }

        // Both null and empty grabData hide the grab section.
        if (pushList?.grabData.isNullOrEmpty()) {
            grabLayout?.visibility = View.GONE
        } else {
            grabLayout?.visibility = View.VISIBLE
            pushCountView?.text = "${pushList!!.grabData.size}个行程带看中"
            grabAdapter.setNewData(pushList!!.grabData)
            // The listener is reset on each render and opens the task detail for the clicked
            // grab's pushId.
            grabAdapter.setOnItemClickListener { _, _, position ->
                grabAdapter.getItem(position)!!.let {
                    val bundle = Bundle()
                    bundle.run {
                        putString("push_id", it.pushId)
                    }
                    NavigationHelper.instance.openWithBundle(
                        nonNullActivity,
                        "/OARRenterSourceModule/robTaskDetailPage",
                        bundle
                    )
                }

            }
        }

        bannerView?.setOnClickListener {
            openGrabbingIntro(it)
        }
    }


    private fun initView() {
        rvPush.layoutManager = LinearLayoutManager(nonNullActivity)
        pushClueAdapter.bindToRecyclerView(rvPush)


        // Only taps on tvGrab are handled, and rows without a pushId don't open the dialog. This
        // is why grabPush can assert that pushId is non-null.
        pushClueAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvGrab) {
                val item = pushClueAdapter.getItem(position)

                if (item?.pushId != null) {
                    showGrabDialog(item)
                }
            }
        }

        // Each load-more asks for the next page, and showPushList appends the result because
        // pageNumber is then above 1.
        pushClueAdapter.setOnLoadMoreListener({
            pageNumber += 1
            presenter.loadPushList(pageNumber)
        }, rvPush)

        srlLayout.setOnRefreshListener {
            pageNumber = 1
            presenter.loadPushList(pageNumber)

        }
    }

    override fun initView2() {
        // Registered before the first load and unregistered in onDestroy.
        EventBus.getDefault().register(this)
        initView()
        onReload()
    }

    private fun showGrabDialog(bean: PushClueBean) {
        val dialog = BltOperationDialog()
        dialog.setContent("见面时间：${bean.tripTime}\n见面地点：${bean.orderPlace}\n\n${bean.tripTime}")
        dialog.setMode(1)
        dialog.setConfirmText("确认带看")
        dialog.setConfirmVisible(true)
        // Not cancelable, so the dialog closes only through the listener below.
        dialog.setCancelable(false)
        dialog.setOnOperationClickListener { _, type ->
            if (type == 3) {
                presenter.grabPush(bean.pushId!!)
            }
            dialog.dismissDialog()
        }
        dialog.showDialog(childFragmentManager)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }

    override fun onPause() {
        super.onPause()
        // Cancels the loop at once instead of waiting for its next isResumed check.
        loadJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Finishes a header render that was skipped earlier for lack of a context.
        if (pendingHeaderUpdate) {
            pendingHeaderUpdate = false
            renderContent()
        }
        loadJob?.cancel()
        // The loop repeats while the fragment stays resumed, one tick about every 500 ms.
        loadJob = coroutineScope.launch {
            while (isResumed) {
                refreshVisibleItems()
            }
        }
    }


    /**
     * Shows a toast, then opens the task detail page for the given pushId.
     */
    override fun showPushError(pushId: String) {
        ToastUtil.showToast("抢单成功，预祝您成功签约，记得线上签约哦~")

        val bundle = Bundle()
        bundle.run {
            putString("push_id", pushId)
        }
        NavigationHelper.instance
            .openWithBundle(nonNullActivity, "/OARRenterSourceModule/robTaskDetailPage", bundle)
    }

    private fun openGrabbingIntro(v: View) {
        // Does nothing until setGrabInfo has supplied the info, which is passed to the intro
        // screen under the key "data".
        grabInfo ?: return
        v.contentDescription = "规则图片"
        requireActivity().let {
            val intent = Intent(it, GrabbingIntroActivity::class.java)
            intent.putExtra("data", grabInfo)
            startActivity(intent)
        }
    }
}

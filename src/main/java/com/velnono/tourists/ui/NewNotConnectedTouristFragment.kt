/*
 * Shows a paged list of clue entries in a RecyclerView, with pull-to-refresh and load-more, and
 * lets the user open a chat or detail page, call back, pin, remark or delete an entry. Every fetch
 * goes through loadClues with a page number, and the presenter answers through the
 * ContactTouristsView callbacks. In showTouristsClues, action 1 replaces the list, while any other
 * action appends rows and advances page. EventBus registration happens in onPrepareLoad and is
 * undone in onDestroy, so refresh events reach the fragment only between those two calls.
 */
package com.velnono.tourists.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.chat.conversation.ConversationStarter
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.tourists.R
import com.velnono.tourists.adapter.NewContactedTouristsAdapter
import com.velnono.tourists.adapter.OperateClueAdapter
import com.velnono.tourists.entity.ContactTouristsEntity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import app.common.ScreenUtils
import app.common.StringUtils2
import app.common.UserInfoUtil
import app.tourists.view.ContactTouristsView
import kotlinx.android.synthetic.main.fragment_not_connected_tourist.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.push.NotConnectedTouristPresenter
import app.push.NotConnectedTouristPresenterImpl
import router.NavigationHelper

class NewNotConnectedTouristFragment : BaseFragment<NotConnectedTouristPresenter>(),
    ContactTouristsView, BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Set in initView2, and every presenter callback below uses it, so those callbacks must not
     * arrive before initView2 has run.
     */
    private lateinit var adapter: NewContactedTouristsAdapter
    /**
     * Number of the last page received; every reload resets it to 1, and only an appended
     * non-empty page in showTouristsClues increments it.
     */
    private var page = 1
    /**
     * Holds the same entries as the adapter rows: it is cleared on a first-page result and
     * extended with each appended page.
     */
    private val clues = arrayListOf<ContactTouristsEntity.ClueEntity>()
    /**
     * Assigned in showTouristsConnect before the permission request and read by callPhone after
     * the grant; reading it before any assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var callPhoneBean: ConnectMobileEntity

    override fun getLayoutId(): Int =
        R.layout.fragment_not_connected_tourist

    override fun initView2() {
        adapter = NewContactedTouristsAdapter(ArrayList())
        val recyclerView: RecyclerView = rv_list
        adapter.bindToRecyclerView(recyclerView)
        adapter.setEmptyView(R.layout.empty_view_tourists_list, recyclerView)
        // 设置点击监听器
        adapter.onItemClickListener = this
        adapter.onItemChildClickListener = this
        // 设置加载更多
        adapter.setOnLoadMoreListener({ loadNextPage() }, recyclerView)

        // 添加列表项间距
        recyclerView.addItemDecoration(SpacingDecoration())

        // 设置刷新布局
        val refreshLayout: SwipeRefreshLayout = refresh_layout
        // Pull-to-refresh starts over from page 1; showTouristsClues stops the spinner when the
        // result comes back.
        refreshLayout.setOnRefreshListener { refreshData() }
        // 附加加载视图
        lifecycleSubject.attachLoadingView(refreshLayout) {
            page = 1
            loadClues(page)
        }

        // 加载第一页数据
        reloadFirstPage()

    }

    override fun createPresenter(): NotConnectedTouristPresenter {
        // The presenter receives this view and the fragment's lifecycleSubject, and reports back
        // through the show* callbacks below.
        return NotConnectedTouristPresenterImpl(this, lifecycleSubject)
    }

    /**
     * The data argument is not read; the list is reloaded from page one and a fixed toast is
     * shown.
     */
    override fun showTouristsError(data: String) {
        reloadFirstPage()
        ToastUtil.show("\u7f6e\u9876\u6210\u529f")

    }

    override fun showTouristsTip(data: String?) {
        // Marks the pending load-more as failed, so the adapter's footer leaves the failed state
        // instead of waiting.
        adapter.loadMoreFail()
        ToastUtil.show(data)
    }

    override fun showTouristsStatus(data: String, position: Int) {
        // The position is the one captured when the row's popup was opened and passed through
        // confirmDeleteClue and deleteClue.
        adapter.remove(position)
        ToastUtil.show("\u5220\u9664\u6210\u529f")
    }

    /**
     * Action 1 means a first-page result, and any other value is treated as an appended page.
     * Example: with page 2, load-more requests 3; if rows come back, page becomes 3, and if the
     * list is empty, page stays 2 and loadMoreEnd stops paging.
     */
    override fun showTouristsClues(touristsEntities: List<ContactTouristsEntity.ClueEntity>?, action: Int) {
        //停止刷新
        refresh_layout?.isRefreshing = false

        if (action == 1) {
            clues.clear()
        }

        // A null or empty page from any action ends paging, so the adapter stops asking for more
        // rows; on the first page it also clears the rows shown.
        if (touristsEntities.isNullOrEmpty()) {
            // 没有数据了
            if (action == 1) adapter.setNewData(null)
            adapter.loadMoreEnd()
            return
        }

        if (action == 1) {
            clues.clear()
            clues.addAll(touristsEntities)
            // clues keeps its own copies of the element references, while the adapter is given the
            // list that was passed in.
            adapter.setNewData(touristsEntities)
            return
        }

        // 加载更多
        page += 1
        adapter.addData(touristsEntities)
        clues.addAll(touristsEntities)
        adapter.loadMoreComplete()
    }

    override fun showTouristsMessage(data: String) {
        reloadFirstPage()
    }

    override fun onDestroy() {
        // Undoes the registration made in onPrepareLoad, so no further refresh events reach this
        // fragment.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @SuppressLint("CheckResult")
    override fun showTouristsConnect(data: ConnectMobileEntity) {
        this.callPhoneBean = data
        // requestEach emits one result per permission name, and the filter keeps only CALL_PHONE;
        // the subscription is not kept, which is why CheckResult is suppressed.
        RxPermissions(nonNullActivity)
            .requestEach(Manifest.permission.CALL_PHONE)
            .filter { it.name == Manifest.permission.CALL_PHONE }
            .subscribe {
                if (it.granted) {
                    callPhone()
                } else {
                    ToastUtil.show("\u8bf7\u5148\u5141\u8bb8\u7535\u8bdd\u6743\u9650")
                }
            }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter?.data?.get(position) as ContactTouristsEntity.ClueEntity
        val bundle = Bundle().apply {
            putString("record_id", item.record_id)
        }
        // Any renter_order_id other than "0" opens a chat; "0" opens the detail page, or the login
        // page first when no token is stored.
        if (item.renter_order_id != "0") {
            // 跳转到聊天页面
            val userId = item.rent_user_id
            var renterName = item.renter_name
            val mobile = item.mobile
            // A null or empty renter_name falls back to mobile; if both are null, no chat is
            // started.
            if (renterName == null || renterName == "") {
                renterName = mobile
            }
            if (userId != null && renterName != null) {
                ConversationStarter.startPrivateChat(nonNullActivity, userId, renterName)
            }
        } else {
            if (StringUtils2.isNotEmpty(UserInfoUtil.getToken(nonNullActivity))) {
                NavigationHelper.instance.openWithBundle(nonNullActivity,
                    "/OARRenterSourceModule/renterSourceDetailPage", bundle)
            } else {
                // next_page_path tells the login page where to go after login, and record_id is
                // already in the same bundle.
                bundle.putString("next_page_path", "/OARRenterSourceModule/renterSourceDetailPage")
                NavigationHelper.instance.openWithBundle(nonNullActivity,
                    "/OARUserInfoModule/presentLoginPage", bundle)
            }

        }

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter?.getItem(position) as ContactTouristsEntity.ClueEntity
        // Only the call and remark views react; clicks on any other child view are ignored.
        if (view?.id == R.id.iv_call) {
            //回拨
            presenter.call(item.rent_user_id, item.record_id)
        } else if (view?.id == R.id.tv_backup) {
            //备注
            showOperatePopup(view, position, item)
        }
    }

    override fun reloadFirstPage() {
        page = 1
        loadClues(page)
    }

    /**
     * page is advanced only when the next page arrives, so it counts pages received.
     */
    private fun loadNextPage() {
        // Requests the page after the last one received, without touching page.
        loadClues(page + 1)
    }

    private fun refreshData() {
        page = 1
        loadClues(page)
    }

    /**
     * MAIN delivery keeps loadClues and the adapter work on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: CommonBean) {
        // Reloads only when the key matches and the value is exactly "1"; every other CommonBean
        // is ignored.
        if ("refresh_get_guest_list" == event.key
            && "1" == event.value
        ) {
            page = 1
            loadClues(page)
        }
    }

    override fun onPrepareLoad() {
        // Registration happens before super.onPrepareLoad, so the fragment already receives events
        // during the base class's prepare step.
        EventBus.getDefault().register(this)
        super.onPrepareLoad()
    }

    private fun loadClues(page: Int) {
        val params: MutableMap<String, Any> = HashMap()
        // The page is sent as a string, and the other three values are fixed; the presenter also
        // receives the page number separately.
        params["P"] = page.toString()
        params["S"] = "10"
        params["type"] = "1"
        presenter.fetchClues(params, page)
    }

    private fun callPhone() {
        val token = callPhoneBean.connect_mobile
        // ACTION_CALL dials without user confirmation and needs the CALL_PHONE permission checked
        // in showTouristsConnect; a blank number shows a toast instead.
        if (StringUtils2.isNotBlank(token)) {
            val uri = Uri.parse("tel:" + callPhoneBean.connect_mobile)
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = uri
            startActivity(intent)
        } else {
            ToastUtil.show("\u62b1\u6b49\uff0c\u6682\u65e0\u624b\u673a\u53f7")
        }
    }

    private fun showOperatePopup(view: View, position: Int, item: ContactTouristsEntity.ClueEntity) {
        val popupView = LayoutInflater.from(activity)
            .inflate(R.layout.pop_operate_clue, null)
        val popWnd = PopupWindow(context)
        popWnd.contentView = popupView
        popWnd.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popWnd.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popWnd.isOutsideTouchable = true
        // The popup is shown first, and its list is filled afterwards.
        popWnd.showAsDropDown(view)
        val rvOperateClue = popupView.findViewById<RecyclerView>(R.id.rv_operate_clue)
        val adapter = OperateClueAdapter()
        adapter.bindToRecyclerView(rvOperateClue)
        val data = listOf(
            "\u5ba2\u6e90\u7f6e\u9876", "\u6dfb\u52a0\u5907\u6ce8",
            "\u5220\u9664\u5ba2\u6e90"
        )
        adapter.setNewData(data)
        adapter.setOnItemChildClickListener { adapter, view1, itemPos ->
            if (view1.id == R.id.tv_operate) {
                // Menu actions map by index to the order of data: 0 pins, 1 edits the remark, 2
                // deletes, so reordering data changes which action runs. Any tv_operate click
                // closes the popup.
                when (itemPos) {
                    0 -> presenter.setTop(item.record_id)
                    1 -> showRemarkDialog(item)
                    2 -> confirmDeleteClue(item.record_id, position)
                }
                popWnd.dismiss()
            }
        }
    }

    /**
     * 显示备注编辑对话框
     */
    private fun showRemarkDialog(item: ContactTouristsEntity.ClueEntity) {
        val dialog = BltInputDialog()
        dialog.title = "\u5907\u6ce8\u4fe1\u606f"
        dialog.setInputType(InputType.TYPE_CLASS_TEXT)
        dialog.setOnConfirmListener { dialog1, which ->
            if (which == 0) {
                val text = dialog.getInputValue()?.toString()
                // An empty entry shows a toast and returns before dismiss, so the dialog stays
                // open for another try.
                if (!StringUtils2.isNotEmpty(text)) {
                    ToastUtil.show("\u8bf7\u8f93\u5165\u5907\u6ce8\u4fe1\u606f")
                    return@setOnConfirmListener
                }
                // The non-null assertion holds here because isNotEmpty has just passed for text.
                presenter.remark(item.record_id, text!!, item.remark_label)
            }
            dialog1.dismiss()
        }
        // Requires the host activity to be an RxAppCompatActivity; any other host throws
        // ClassCastException.
        dialog.show((nonNullActivity as RxAppCompatActivity).supportFragmentManager)
    }

    /**
     * 确认删除线索
     */
    private fun confirmDeleteClue(recordId: String, position: Int) {
        val dialog = BltMessageDialog()
        dialog.setMessage("\u662f\u5426\u5220\u9664\u7ebf\u7d22\uff1f")
        dialog.setType(2)
        dialog.setOnConfirmListener { dialog2, which ->
            if (which == 0) {
                // Forwards the row position so that showTouristsStatus can remove that row once
                // the presenter confirms the delete.
                presenter.deleteClue(recordId, position)
            }
            dialog2.dismiss()
        }
        dialog.show((nonNullActivity as RxAppCompatActivity).supportFragmentManager)
    }


    /**
     * 列表项底部间距
     */
    private class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every item, including the last, gets a 10dp bottom gap and no other offset.
            outRect.set(0, 0, 0, ScreenUtils.dp2px(10f))
        }
    }


}

/*
 * Shows a paged list of clues of type 0, marked unreceived in the code, along with the actions on
 * each row. Every load goes through loadPage, which builds a form map and passes it to the
 * presenter. Results come back through the ContactReceiveView callbacks, mainly showContactClues,
 * which replaces or appends rows depending on the shared page counter. Row taps open a detail
 * page, a login page or a private chat, and child taps either save a call record or open a popup
 * menu whose choices lead to presenter calls or dialogs. Every refresh path sets page to 1 before
 * loading.
 */
package com.velnono.tourists.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.chat.conversation.ConversationStarter
import app.common.ScreenUtils
import app.common.StringUtils2
import app.common.UserInfoUtil
import app.push.PushOperationsContract
import app.push.PushOperationsPresenter
import app.tourists.view.ContactReceiveView
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.tourists.R
import com.velnono.tourists.adapter.NewNotContactTouristsAdapter
import com.velnono.tourists.adapter.OperateClueAdapter
import com.velnono.tourists.entity.ContactTouristsEntity
import com.velnono.tourists.entity.ReceiveClueBean
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import java.util.Arrays
import kotlinx.android.synthetic.main.fragment_contact_tourist.*
import org.greenrobot.eventbus.Subscribe
import router.NavigationHelper
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 未接待客源列表页
 */
class NewNotContactTouristFragment : BaseFragment<PushOperationsContract>()
        , ContactReceiveView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Current page number, shared by loading and result handling. Each result callback reads it to
     * decide between replacing and appending, so it must be set before loadPage is called.
     */
    private var page = 1
    private lateinit var adapter: NewNotContactTouristsAdapter
    /**
     * Set in showConnectMobile before callPhone reads it; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var callPhoneBean: ConnectMobileEntity
    /**
     * Cleared and refilled when page 1 arrives and appended on later pages; adapter.remove in
     * showContactStatus does not touch it.
     */
    private val clues = ArrayList<ContactTouristsEntity.ClueEntity>() // 包含已删除的缓存数据

    override fun onPrepareLoad() {
        // Paired with the unregister in onDestroy so onRefreshEvent only receives events while the
        // fragment is alive.
        EventBus.getDefault().register(this)
        super.onPrepareLoad()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_contact_tourist
    }

    override fun initView2() {
        // The adapter must exist before refreshData runs below, because showContactClues and
        // showContactNotice use it.
        adapter = NewNotContactTouristsAdapter()
        adapter.bindToRecyclerView(rv_list)
        adapter.setEmptyView(R.layout.empty_view_tourists_list, rv_list)
        adapter.onItemClickListener = this
        adapter.onItemChildClickListener = this
        adapter.setOnLoadMoreListener({ loadNextPage() }, rv_list)

        // 设置分割线
        rv_list.addItemDecoration(BottomSpacingDecoration())

        // 设置下拉刷新
        refresh_layout.setOnRefreshListener { refreshFirstPage() }
        // 注册刷新事件
        lifecycleSubject.attachLoadingView(refresh_layout) {
            // Reset here as well as in loadPage's argument, so the result callback sees page 1 and
            // replaces the rows instead of appending.
            page = 1
            loadPage(1)
        }
        // 下载第一页的列表数据
        refreshData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val clue = adapter?.data?.get(position) as ContactTouristsEntity.ClueEntity
        val bundle = Bundle()
        bundle.putString("record_id", clue.record_id)
        // The string "0" in renter_order_id is the no-order case. Without a token, the login page
        // gets next_page_path so it can continue to the detail page with the same record_id.
        if (clue.renter_order_id == "0") { // 没有订单时打开客源详情，未登录则先登录
            if (StringUtils2.isNotEmpty(UserInfoUtil.getToken(nonNullActivity))) {
                NavigationHelper.openWithBundle(nonNullActivity, "/OARRenterSourceModule/renterSourceDetailPage", bundle)
            } else {
                bundle.putString("next_page_path", "/OARRenterSourceModule/renterSourceDetailPage")
                NavigationHelper.openWithBundle(nonNullActivity, "/OARUserInfoModule/presentLoginPage", bundle)
            }
        } else { // 有订单时打开私聊窗口
            val contactId = clue.rent_user_id
            // Falls back to the mobile number only when renter_name is exactly the empty string; a
            // null contact id or title skips opening the chat.
            val title = if (clue.renter_name == "") clue.mobile else clue.renter_name
            if (contactId != null && title != null) {
                ConversationStarter.startPrivateChat(nonNullActivity, contactId, title)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val clue = adapter?.getItem(position) as ContactTouristsEntity.ClueEntity
        when {
            view?.id == R.id.iv_call -> { // 点击了拨打电话
                // Records the call using the row's rent_user_id and record_id; this branch does
                // not dial by itself.
                presenter.saveRecord(clue.rent_user_id, clue.record_id)
            }
            view != null && view.id == R.id.tv_backup -> { // 点击了更多操作
                showOperatePopup(view, position, clue)
            }
        }
    }

    override fun showReceiveClues(data: List<ReceiveClueBean.ReceiveClue>) {
        TODO("not implemented")
    }

    override fun showContactTip(msg: String?) {
        TODO("not implemented")
    }

    override fun showContactNotice(msg: String?) {
        // Rolls back the increment made by loadNextPage so the next load-more retries the same
        // page. For example, if page 3 fails, page becomes 2 and the next scroll requests 3 again.
        // Page never drops below 1 here.
        if (page > 1) page--
        adapter.loadMoreFail()
    }

    /**
     * 刷新第一页列表数据
     */
    override fun refreshFirstPage() {
        page = 1
        loadPage(page)
    }

    /**
     * 加载下一页列表数据
     */
    private fun loadNextPage() {
        // Incremented before the request; showContactNotice undoes this if the load fails.
        page += 1
        loadPage(page)
    }

    /**
     * 重置页码并加载第一页列表数据
     */
    override fun refreshData() {
        page = 1
        loadPage(1)
    }

    /**
     * 加载指定页码的数据
     * @param page 页码
     */
    private fun loadPage(page: Int) {
        val formMap = HashMap<String, Any>()
        // Sends the page number under "P" and a fixed "10" under "S", both as strings.
        formMap["P"] = page.toString()
        formMap["S"] = "10"
        formMap["type"] = "0" // 0 表示未接待
        presenter.submitDetails(formMap, false)
    }

    override fun showContactStatus(data: String, position: Int) {
        // Removes the row only from the adapter; the clues cache keeps the entry.
        adapter.remove(position)
        ToastUtil.showSuccess("删除成功")
    }

    override fun showContactClues(clues: List<ContactTouristsEntity.ClueEntity>?) {
        refresh_layout?.isRefreshing = false
        // A null or empty page ends load-more; on page 1 it also clears the rows shown.
        if (clues == null || clues.isEmpty()) {
            // An empty first page clears the cache and the adapter so the empty view appears. An
            // empty later page just stops load-more and keeps the existing rows.
            if (page == 1) { this.clues.clear(); adapter.setNewData(null) }
            adapter.loadMoreEnd()
            return
        }
        // Page 1 replaces all rows, and later pages append. For example, a refresh shows 10 rows,
        // then page 2 with 10 more gives 20 rows and re-arms load-more.
        if (page == 1) {
            this.clues.clear()
            this.clues.addAll(clues)
            adapter.setNewData(clues)
        } else {
            adapter.addData(clues)
            this.clues.addAll(clues)
            adapter.loadMoreComplete()
        }
    }

    @SuppressLint("CheckResult")
    override fun showConnectMobile(data: ConnectMobileEntity) {
        // Stored first because the permission result arrives asynchronously and callPhone reads
        // this field.
        this@NewNotContactTouristFragment.callPhoneBean = data
        // requestEach emits one result per permission; the filter keeps only CALL_PHONE, and
        // dialing happens only if that permission was granted.
        RxPermissions(nonNullActivity)
            .requestEach(Manifest.permission.CALL_PHONE)
            .filter { per -> per.name == Manifest.permission.CALL_PHONE }
            .subscribe { per ->
                if (per!!.granted) {
                    callPhone()
                } else {
                    ToastUtil.showHint("请先允许电话权限")
                }
            }
    }

    /**
     * 拨打电话
     */
    private fun callPhone() {
        // A blank number shows an error toast instead of starting the ACTION_CALL intent.
        if (StringUtils2.isNotBlank(callPhoneBean.connect_mobile)) {
            val uri = Uri.parse("tel:" + callPhoneBean.connect_mobile)
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = uri
            startActivity(intent)
        } else {
            ToastUtil.showError("抱歉，暂无手机号")
        }
    }

    /** 弹出操作线索项的菜单 */
    private fun showOperatePopup(view: View, position: Int, clue: ContactTouristsEntity.ClueEntity) {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.pop_operate_clue, null)
        val popupWindow = PopupWindow(context)
        popupWindow.contentView = contentView
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.isOutsideTouchable = true
        // Shown below the tapped view; tapping outside dismisses it because isOutsideTouchable is
        // true.
        popupWindow.showAsDropDown(view)

        val rv_clues = contentView.findViewById(R.id.rv_operate_clue) as RecyclerView
        val adapter = OperateClueAdapter()
        adapter.bindToRecyclerView(rv_clues)
        adapter.setNewData(Arrays.asList("客源置顶", "添加备注", "删除客源"))
        adapter.setOnItemChildClickListener { adapter, itemView, positionX ->
            if (itemView.id == R.id.tv_operate) {
                // Menu indexes follow the list order above: 0 sends record_id to
                // presenter.removeItem, 1 opens the remark dialog, and 2 asks for delete
                // confirmation, passing along the list position.
                when (positionX) {
                    0 -> presenter.removeItem(clue.record_id) // 客源置顶
                    1 -> showRemarkDialog(clue) // 添加备注
                    2 -> showDeleteDialog(clue.record_id, position) // 删除客源
                }
                // Any tap on a tv_operate entry closes the popup, whichever action ran.
                popupWindow.dismiss()
            }
        }
    }

    /** 显示备注信息的输入框 */
    private fun showRemarkDialog(clue: ContactTouristsEntity.ClueEntity) {
        val dialog = BltInputDialog()
        dialog.setTitle("备注信息")
        dialog.setButtonCount(2)
        dialog.setOnButtonClickListener { clickedDialog, which ->
            when (which) {
                0 -> {
                    val remark = dialog.getInputText()?.toString()
                    // An empty remark returns early without dismissing, so the dialog stays open
                    // for input. Other buttons fall through to dismiss without submitting.
                    if (!StringUtils2.isNotEmpty(remark)) {
                        ToastUtil.showHint("请输入备注信息")
                        return@setOnButtonClickListener
                    }
                    presenter.submitForm(clue.record_id, remark!!, clue.remark_label)
                }
            }
            clickedDialog.dismissDialog()
        }
        dialog.showDialog((nonNullActivity as RxAppCompatActivity).supportFragmentManager)
    }

    /** 显示删除线索的确认框 */
    private fun showDeleteDialog(recordId: String, position: Int) {
        val dialog = BltMessageDialog()
        dialog.setMessage("是否删除线索？")
        dialog.setButtonCount(2)
        dialog.setOnButtonClickListener { clickedDialog, which ->
            when (which) {
                // Only button 0 confirms the delete; any other button just closes the dialog.
                0 -> presenter.setLimit(recordId, position)
            }
            clickedDialog.dismissDialog()
        }
        dialog.showDialog((nonNullActivity as RxAppCompatActivity).supportFragmentManager)
    }

    override fun showContactError(data: String) { // 置顶线索
        // Reloads from page 1 after the popup's index-0 action succeeds, then shows the success
        // toast.
        refreshData()
        ToastUtil.showSuccess("置顶成功")
    }

    override fun createPresenter(): PushOperationsContract {
        return PushOperationsPresenter(this, lifecycleSubject)
    }

    override fun showContactMessage(data: String) {
        refreshData()
    }

    class BottomSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Adds a 10 dp gap below every item and no other offsets.
            outRect.set(0, 0, 0, ScreenUtils.dp2px(10f))
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Unregisters before super.onDestroy, mirroring the registration order in onPrepareLoad.
        adapter.cancelAll()
        super.onDestroy()
    }

    /** 收到刷新事件时重新加载第一页 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: CommonBean) {
        when (event.key) {
            "refresh_get_guest_list" -> if (event.value == "1") {
                page = 1
                loadPage(page)
            }
        }
    }

}

/*
 * Shows a paged list of contact clues in a fragment, fetched through the presenter in one of two
 * modes picked by a radio group: the normal mode sends a filter map built from the checked
 * button's tag, and the receive-clue mode sends only a page number. Results return through the
 * view callbacks, which use the shared page field to decide whether to replace or append rows. Row
 * taps open a chat, a detail page or login. Child taps start a call or open an operations popup
 * with remark and delete dialogs. The fragment listens on EventBus from onViewCreated to
 * onDestroyView.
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
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.chat.conversation.ConversationStarter
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.base.widget.BltTextView
import com.velnono.tourists.R
import com.velnono.tourists.adapter.NewContactedTouristsAdapter
import com.velnono.tourists.adapter.OperateClueAdapter
import com.velnono.tourists.entity.ContactTouristsEntity
import com.velnono.tourists.entity.ReceiveClueBean
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import app.common.ScreenUtils
import app.common.StringUtils2
import app.common.UserInfoUtil
import app.tourists.view.ContactReceiveView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.push.PushOperationsPresenter as ContactedTouristsPresenter
import app.push.PushOperationsContract
import router.NavigationHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap

class NewContactedTouristsFragment : BaseFragment<PushOperationsContract>(), ContactReceiveView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    /**
     * The 1-based page of the latest request, shared by the loaders, the list callbacks and the
     * failure rollback. For example, loadMore turns 1 into 2 before asking, showContactClues then
     * appends, and on failure showContactNotice sets it back to 1.
     */
    private var page = 1
    
    private lateinit var adapter: NewContactedTouristsAdapter
    /**
     * Set in showConnectMobile before the permission request and read by callPhone; reading it
     * before the first set throws.
     */
    private lateinit var callPhoneBean: ConnectMobileEntity

    private enum class ListMode { NORMAL, RECEIVE_CLUE }

    /**
     * Chooses which presenter call loadMore, refreshList and refreshData make.
     */
    private var mode: ListMode = ListMode.NORMAL  // 0=普通, 1=接收线索

    /**
     * Adds a 10dp gap, converted to pixels, under every row.
     */
    private class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(0, 0, 0, ScreenUtils.dp2px(10f))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_contact_tourist
    }



    override fun createPresenter(): PushOperationsContract {
        return ContactedTouristsPresenter(this, lifecycleSubject)
    }

    /**
     * The adapter must exist before the first load, because every list callback uses the lateinit
     * adapter.
     */
    override fun initView2() {
        arguments?.let {
            // The charge button stays hidden unless the arguments carry show_charge set to true.
            if (it.getBoolean("show_charge", false)) {
                view!!.findViewById<BltTextView>(R.id.blt_charge).apply {
                    visibility = View.VISIBLE
                    setOnClickListener(this@NewContactedTouristsFragment)
                }
            }
        }

        initRadioGroup()


        adapter = NewContactedTouristsAdapter(ArrayList())
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.rv_list)
        adapter.bindToRecyclerView(recyclerView)
        adapter.setEmptyView(R.layout.empty_view_tourists_list, recyclerView)
        adapter.onItemClickListener = this
        adapter.onItemChildClickListener = this
        // Scrolling to the end calls loadMore, which raises page before requesting.
        adapter.setOnLoadMoreListener({ loadMore() }, recyclerView)

        recyclerView.addItemDecoration(SpacingItemDecoration())

        view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            refreshList()
        }

        // This reload requests page 1 for the current mode.
        lifecycleSubject.attachLoadingView(view!!.findViewById(R.id.refresh_layout)) {
            page = 1
            if (mode == ListMode.NORMAL) loadClues(1) else loadReceiveClues(1)
        }
        // The first load shows the loading indicator, unlike the reloads from refresh.
        if (mode == ListMode.NORMAL) {
            page = 1
            loadClues(1, true)
        } else {
            page = 1
            loadReceiveClues(1, true)
        }

    }

    /**
     * The first three buttons all stay in the normal mode and differ only by the tag that
     * loadClues reads. Any change resets page to 1, so the callback replaces the rows instead of
     * appending.
     */
    fun initRadioGroup() {
        val rg = requireView().findViewById<RadioGroup>(R.id.rg_type)
        rg.visibility = View.VISIBLE
        rg.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_type1 -> {
                    mode = ListMode.NORMAL
                    page = 1
                    loadClues(1, true)
                }
                R.id.rb_type2 -> {
                    mode = ListMode.NORMAL
                    page = 1
                    loadClues(1, true)
                }
                R.id.rb_type3 -> {
                    mode = ListMode.NORMAL
                    page = 1
                    loadClues(1, true)
                }
                R.id.rb_type4 -> {
                    mode = ListMode.RECEIVE_CLUE
                    page = 1
                    loadReceiveClues(1, true)
                }
            }
        }
    }

    /**
     * Receive-clue requests carry only the page and the indicator flag, with no filter map.
     */
    private fun loadReceiveClues(page: Int, isShowLoading: Boolean = false) {
        presenter.updateStatus(page, isShowLoading)
    }


    /**
     * Removes the row at index flag and ignores msg.
     */
    override fun showContactStatus(msg: String, flag: Int) {
        adapter.remove(flag)
        ToastUtil.showSuccess("删除成功")
    }

    private fun loadClues(page: Int, isShowLoading: Boolean = false) {
        val rg = requireView().findViewById<RadioGroup>(R.id.rg_type)
        val checkedId = rg.checkedRadioButtonId
        // A button must be checked. With none checked, the id is -1, findViewById finds nothing
        // and reading tag throws.
        val type = rg.findViewById<RadioButton>(checkedId).tag

        val options = HashMap<String, Any>()
        // P is the page as text, S is the page size of 10, and type is always "2".
        options["P"] = page.toString()
        options["S"] = "10"
        options["is_connect"] = type
        options["type"] = "2"
        presenter.submitDetails(options, isShowLoading)
    }

    /**
     * Runs on the main thread. Only the keys "refesh_data" and "login_in" reload page 1, and any
     * other key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(event: CommonBean) {
        when (event.key) {
            "refesh_data", "login_in" -> refreshList()
        }
    }

    /**
     * Reloads page 1 of the current mode without the loading indicator. It is used by
     * swipe-to-refresh, the event handler and showContactError.
     */
    override fun refreshList() {
        if (mode == ListMode.NORMAL) {
            page = 1
            loadClues(1)
        } else {
            page = 1
            loadReceiveClues(1)
        }
    }


    /**
     * requestEach emits one result per permission name, and the filter keeps the CALL_PHONE
     * result. A grant dials, a denial shows a toast. The subscription is not kept, hence the
     * CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    override fun showConnectMobile(bean: ConnectMobileEntity) {
        this.callPhoneBean = bean
        RxPermissions(nonNullActivity)
                .requestEach(Manifest.permission.CALL_PHONE)
                .filter { it.name == Manifest.permission.CALL_PHONE }
                .subscribe {
                    if (it.granted) callPhone() else ToastUtil.show("请先允许电话权限")
                }
    }

    /**
     * ACTION_CALL dials at once and needs CALL_PHONE, so this runs only after the grant. A blank
     * number shows a warning instead.
     */
    private fun callPhone() {
        if (StringUtils2.isNotBlank(callPhoneBean.connect_mobile)) {
            startActivity(Intent(Intent.ACTION_CALL).apply {
                data = Uri.parse("tel:${callPhoneBean.connect_mobile}")
            })
        } else {
            ToastUtil.showWarning("抱歉，暂无手机号")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView, so events are not delivered once the view
        // is gone. Registering the same subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Posts "charge_again" for other subscribers. This fragment's own handler ignores that
            // key.
            R.id.blt_charge -> EventBus.getDefault().post(CommonBean("charge_again", "1"))
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Only ClueEntity rows react to a tap, and other row types are ignored.
        if (adapter?.data?.get(position) is ContactTouristsEntity.ClueEntity) {
            val item = adapter?.data?.get(position) as ContactTouristsEntity.ClueEntity
            val parameter = Bundle()
            parameter.putString("record_id", item.record_id)
            // A renter_order_id of "0" counts as locked. Any other value opens a private chat.
            val hasUnlock = item.renter_order_id != "0"
            if (hasUnlock) {
                // An empty renter_name falls back to mobile, and a null result becomes an empty
                // name.
                val chatName = if (item.renter_name != "") item.renter_name else item.mobile
                ConversationStarter.startPrivateChat(nonNullActivity, item.rent_user_id, chatName ?: "")
            } else {
                // The user counts as logged in when the stored token is non-empty. Otherwise the
                // login page gets next_page_path, so it can continue to the detail page with the
                // same record_id.
                val isLogin = StringUtils2.isNotEmpty(UserInfoUtil.getToken(nonNullActivity))
                if (!isLogin) {
                    parameter.putString("next_page_path", "/OARRenterSourceModule/renterSourceDetailPage")
                    NavigationHelper.openWithBundle(nonNullActivity, "/OARUserInfoModule/presentLoginPage", parameter)
                } else {
                    // 跳租客详情页
                    NavigationHelper.openWithBundle(nonNullActivity, "/OARRenterSourceModule/renterSourceDetailPage", parameter)
                }
            }
        }
    }

    /**
     * The popup opens below the anchor and closes on an outside touch or after any option is
     * chosen.
     */
    private fun showOperatePopup(anchorView: View, position: Int, clue: ContactTouristsEntity.ClueEntity) {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.pop_operate_clue, null)
        val popupWindow = PopupWindow(context)
        popupWindow.contentView = contentView
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isOutsideTouchable = true
        popupWindow.showAsDropDown(anchorView)

        val recyclerView = contentView.findViewById<RecyclerView>(R.id.rv_operate_clue)
        val operateAdapter = OperateClueAdapter()
        operateAdapter.bindToRecyclerView(recyclerView)
        // The list order must match the indexes below: 0 calls removeItem, 1 opens the remark
        // dialog, and 2 asks before deleting the row at position.
        operateAdapter.setNewData(Arrays.asList<String>("客源置顶", "添加备注", "删除客源"))
        operateAdapter.setOnItemChildClickListener { adapter, view, operateIndex ->
            if (view.id == R.id.tv_operate) {
                when (operateIndex) {
                    0 -> presenter.removeItem(clue.record_id)
                    1 -> showRemarkDialog(clue)
                    2 -> showDeleteDialog(clue.record_id, position)
                }
                popupWindow.dismiss()
            }
        }
    }

    /**
     * Button 0 confirms and sends recordId and the row index to setLimit. Either button closes the
     * dialog. The host activity must be an RxAppCompatActivity, or the cast throws.
     */
    private fun showDeleteDialog(recordId: String, index: Int) {
        val dialog = BltMessageDialog()
        dialog.setMessage("是否删除线索？")
        dialog.setButtonCount(2)
        dialog.setOnButtonClickListener { blt: BltBaseDialog, which: Int ->
            if (which == 0) {
                presenter.setLimit(recordId, index)
            }
            blt.dismissDialog()
        }
        dialog.showDialog((nonNullActivity as RxAppCompatActivity).supportFragmentManager)
    }

    /**
     * An empty remark shows a toast and returns before dismissing, so the dialog stays open. A
     * non-empty remark is sent with the clue's existing remark_label.
     */
    private fun showRemarkDialog(clue: ContactTouristsEntity.ClueEntity) {
        val dialog = BltInputDialog()
        dialog.setTitleText("备注信息")
        dialog.setButtonMode(2)
        dialog.setOnButtonClickListener { blt: BltBaseDialog, which: Int ->
            if (which == 0) {
                val remark = dialog.getInputText()?.toString()
                if (StringUtils2.isNotEmpty(remark)) {
                    presenter.submitForm(clue.record_id, remark!!, clue.remark_label)
                } else {
                    ToastUtil.show("请输入备注信息")
                    return@setOnButtonClickListener
                }
            }
            blt.dismissDialog()
        }
        dialog.showDialog((nonNullActivity as RxAppCompatActivity).supportFragmentManager)
    }

    /**
     * Stops the refresh spinner first. On page 1 the rows are replaced, and on later pages they
     * are appended and load-more is marked complete. An empty list only ends load-more, so on page
     * 1 the rows already shown remain.
     */
    override fun showReceiveClues(list: List<ReceiveClueBean.ReceiveClue>) {
        view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false

        if (list.isNotEmpty()) {
            if (page == 1) adapter.setNewData(list)
            else { adapter.addData(list); adapter.loadMoreComplete() }
        } else {
            adapter.loadMoreEnd()
        }

    }


    /**
     * Works like showReceiveClues, with a null list treated as empty.
     */
    override fun showContactClues(list: List<ContactTouristsEntity.ClueEntity>?) {
        view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false
        if (list != null && list.isNotEmpty()) {
            if (page == 1) adapter.setNewData(list)
            else { adapter.addData(list); adapter.loadMoreComplete() }
        } else adapter.loadMoreEnd()
    }

    /**
     * Reloads page 1 of the current mode and shows a success toast, and msg is unused.
     */
    override fun showContactError(msg: String) {
        refreshList()
        ToastUtil.showSuccess("置顶成功")
    }

    override fun showContactNotice(notice: String?) {
        // Undoes the increment made by loadMore, never going below 1, so a retry asks for the same
        // page again. For example, a failed request for page 3 leaves page at 2, and the next
        // loadMore asks for 3 again.
        if (page > 1) page--
        adapter.loadMoreFail()
        ToastUtil.show(notice)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Assumes every row here is a ClueEntity. Another row type makes the cast throw.
        val clue = adapter?.getItem(position) as ContactTouristsEntity.ClueEntity
        when {
            view?.id == R.id.iv_call -> {
                val clue = adapter?.getItem(position) as ContactTouristsEntity.ClueEntity
                // Sends rent_user_id and record_id to saveRecord.
                presenter.saveRecord(clue.rent_user_id, clue.record_id)
            }
            view?.id == R.id.tv_backup -> showOperatePopup(view, position, clue)
        }
    }

    /**
     * Does the same as refreshList. showContactMessage calls this with its message unused.
     */
    override fun refreshData() {
        if (mode == ListMode.NORMAL) {
            page = 1
            loadClues(1)
        } else {
            page = 1
            loadReceiveClues(1)
        }
    }

    override fun showContactMessage(msg: String) {
        refreshData()
    }

    /**
     * Ignores the tip.
     */
    override fun showContactTip(msg: String?) {
    }

    /**
     * The pre-increment makes the request use the new page and leaves page at that value, so the
     * callbacks append. For example, 1 becomes 2 and page 2 is requested.
     */
    private fun loadMore() {
        if (mode == ListMode.NORMAL) {
            loadClues(++page)
        } else {
            loadReceiveClues(++page)
        }
    }
}

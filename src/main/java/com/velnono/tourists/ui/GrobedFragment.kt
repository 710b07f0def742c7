/*
 * Lists grabbed customer clues page by page and lets the user act on each one. initView2 connects
 * pull-to-refresh, load-more and the loading view to a shared page counter and asks the presenter
 * for data. The presenter answers through showClueOwner, which replaces or appends rows, and
 * through the other show callbacks, most of which reset to page 1 and reload. Tapping a row's
 * phone number opens a popup menu that leads to rename and remark dialogs or a pin toggle, and
 * tapping the call icon starts a private chat.
 */
package com.velnono.tourists.ui

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.chat.conversation.ConversationStarter
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.CommonBean
import com.velnono.tourists.R
import com.velnono.tourists.adapter.GrabedCustomerAdapter
import com.velnono.tourists.adapter.OperateClueAdapter
import com.velnono.tourists.entity.ClueListEntity
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import kotlinx.android.synthetic.main.empty_view_tourists_list.view.*
import kotlinx.android.synthetic.main.fragment_will_grob_customer.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import presenters.GrobedPushContract
import presenters.GrobedPushPresenter
import app.common.StringUtils2
import app.tourists.view.ClueActionView

class GrobedFragment : BaseFragment<GrobedPushContract>(), ClueActionView,
    BaseQuickAdapter.OnItemChildClickListener {
    val adapter = GrabedCustomerAdapter()

    /**
     * Built on first use and reused as the adapter's empty view, so text set on it in
     * showClueOwner and showClueStatus is what the user sees when the list has no rows.
     */
    private val emptyView: View by lazy {
        val view =
            layoutInflater.inflate(R.layout.empty_view_tourists_list, rv_list, false)
        view.iv_icon.setImageResource(R.drawable.ic_empty_page)
        view
    }

    /**
     * 1-based number of the page to request next; refresh, login and most presenter callbacks
     * reset it to 1, load-more increments it, and showClueOwner uses the returned pageIndex to
     * choose between replacing and appending.
     */
    var page = 1
    override fun getLayoutId(): Int {
        return R.layout.fragment_will_grob_customer
    }


    override fun initView2() {
        // Paired with the unregister in onDestroy; without this registration onLoginEvent never
        // fires.
        EventBus.getDefault().register(this)

        // A retry from the loading view starts over at page 1.
        lifecycleSubject.attachLoadingView(refresh_layout) {
            page = 1
            loadData()
        }
        adapter.bindToRecyclerView(rv_list)
        adapter.setEmptyView(emptyView)

        adapter.setOnItemChildClickListener(this)
        refresh_layout.setOnRefreshListener {
            page = 1
            loadData()
        }
        // Load-more advances page before the request, so the reply arrives with a pageIndex above
        // 1 and is appended.
        adapter.setOnLoadMoreListener({
            page++
            loadData()
        }, rv_list)
        // The first load passes true, while every later load goes through loadData with false;
        // both use the current page, which is 1 at this point.
        presenter.loadClues(true, page)


    }

    override fun createPresenter(): GrobedPushContract = GrobedPushPresenter(this, lifecycleSubject)


    override fun loadData() {
        presenter.loadClues(false, page)
    }

    /**
     * Page 1 replaces the rows and later pages append them. An empty page 1 clears the list so the
     * empty view shows its message, and any empty page calls loadMoreEnd to stop further
     * load-more. For example, an empty reply for page 3 keeps the rows already shown and only ends
     * load-more.
     */
    override fun showClueOwner(pageIndex: Int, data: ClueListEntity) {
        // The ?. skips the update when the synthetic view is null, as happens after the fragment's
        // view is destroyed.
        refresh_layout?.isRefreshing = false
        if (pageIndex == 1 && data.clue_list.isEmpty()) {
            emptyView.tv_message.text = "抱歉，暂无数据"
        }
        if (data.clue_list.isNotEmpty()) {
            if (pageIndex == 1) {
                adapter.setNewData(data.clue_list)
            } else {
                adapter.addData(data.clue_list)
                adapter.loadMoreComplete()
            }
        } else {
            if (pageIndex == 1) {
                adapter.setNewData(null)
            }
            adapter.loadMoreEnd()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread; only the key login_in triggers a reload from page 1, and other
     * CommonBean events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onLoginEvent(event: CommonBean) {
        if ("login_in" == event.key) {
            page = 1
            loadData()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter?.getItem(position) as ClueListEntity.ClueItem
        // The phone number opens the operations popup under the tapped view, and the call icon
        // opens a private chat.
        if (view?.id == R.id.tv_phone_num) {
            showOperatePopup(view, position, item)
        } else if (view?.id == R.id.iv_call) {
            val imUserId = item.renter_user_id

            // 会话名称优先取线索标题，其次小区名，最后手机号
            var chatName = if (item.clue_title.length > 0) {
                item.clue_title
            } else {
                item.subdistrict_name
            }
            val userMobile = item.user_mobile
            // Falls back to the mobile number when the title is empty and the subdistrict name is
            // null or empty; for example, a title of "" and a null subdistrict give user_mobile.
            if (chatName == null || chatName == "") {
                chatName = userMobile
            }

            // No chat starts when renter_user_id is null or the fallback leaves no name.
            if (imUserId != null && chatName != null) {
                ConversationStarter.startPrivateChat(nonNullActivity, imUserId, chatName)
            }
        }
    }

    /**
     * The message text is not used; reloading from page 1 makes the change visible.
     */
    override fun showClueDelete(data: String) {
        page = 1
        loadData()
    }

    /**
     * Same reload as showClueDelete, and data is ignored here as well.
     */
    override fun showClueMessage(data: String) {
        page = 1
        loadData()
    }

    /**
     * Only status 1 copies data into the empty view's message; other statuses leave it as it was.
     */
    override fun showClueStatus(status: Int, data: String?) {
        if (status == 1) {
            emptyView.tv_message.text = data
        }
    }

    override fun showClueTransfer(transferId: String, topLevel: String) {
        page = 1
        loadData()
        // A topLevel of "0" or an empty string picks the pinned toast, and any other value picks
        // the unpinned toast.
        if (topLevel == "0" || topLevel == "") {
            ToastUtil.showMessage("置顶成功")
        } else
            ToastUtil.showMessage("取消置顶")
    }

    /**
     * Each tap builds a new popup with its own menu adapter; inside this method, the local adapter
     * shadows the fragment's adapter field.
     */
    private fun showOperatePopup(view: View?, position: Int, item: ClueListEntity.ClueItem) {
        val inflater: LayoutInflater = LayoutInflater.from(activity)


        val popupView: View = inflater.inflate(R.layout.pop_operate_clue, null)

        val popupWindow = PopupWindow(context)
        popupWindow.contentView = popupView
        popupWindow.width = LinearLayout.LayoutParams.WRAP_CONTENT
        popupWindow.height = LinearLayout.LayoutParams.WRAP_CONTENT
        // 设置点击pop外侧消失
        popupWindow.isOutsideTouchable = true
        // 显示在点击的 view 正下方
        popupWindow.showAsDropDown(view)

        val rvRenameMark = popupView.findViewById<RecyclerView>(R.id.rv_operate_clue)
        val adapter = OperateClueAdapter()
        adapter.bindToRecyclerView(rvRenameMark)
        // The third entry's label follows top_level: "0" offers pinning, and any other value
        // offers unpinning.
        val topTxt = if ("0" == item.top_level) {
            "置顶房源"
        } else {
            "取消置顶"
        }
        val menuTexts = listOf<String>(
            "修改客户名", "添加备注", topTxt
        )

        adapter.setNewData(menuTexts)
        adapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { adapter, view, i ->
                if (view.id == R.id.tv_operate) {
                    // Positions follow menuTexts: 0 renames, 1 edits the remark, and 2 toggles the
                    // pin by passing the item's current top_level.
                    when (i) {
                        0 -> {
                            showRenameDialog(item)
                        }
                        1 -> {
                            showRemarkDialog(item)
                        }
                        2 -> {
                            presenter.setTopLevel(item.record_id, item.top_level)
                        }
                    }
                    // The popup closes after any tap on an entry's text, whichever action ran.
                    popupWindow.dismiss()
                }
            }

    }


    private fun showRenameDialog(item: ClueListEntity.ClueItem) {
        val dialog = BltInputDialog()
        dialog.setTitle("修改客户名")
        dialog.setInputType(InputType.TYPE_CLASS_TEXT)
        dialog.setOnButtonClickListener { dialog1: BltBaseDialog, which: Int ->
            if (which == 0) {
                val content: String? = dialog.getInputText()?.toString()
                if (StringUtils2.isNotEmpty(content)) {
                    presenter.renameClue(item.record_id, content!!)
                } else {
                    ToastUtil.showHint("请输入姓名")
                    return@setOnButtonClickListener
                }
            }
            dialog1.dismissDialog()

        }
        // Prefilled with the current clue title so the user edits rather than retypes it.
        dialog.setInputText(item.clue_title)
        // The host activity must be an RxAppCompatActivity, or this cast throws
        // ClassCastException.
        dialog.showDialog((nonNullActivity as RxAppCompatActivity).supportFragmentManager)
    }

    /**
     * Follows the same submit and stay-open flow as showRenameDialog, but the field starts empty
     * and the item's remark_label is sent along with the new text.
     */
    private fun showRemarkDialog(item: ClueListEntity.ClueItem) {
        val dialog = BltInputDialog()
        dialog.setTitle("备注信息")
        dialog.setInputType(InputType.TYPE_CLASS_TEXT)
        dialog.setOnButtonClickListener { dialog1: BltBaseDialog, which: Int ->
            if (which == 0) {
                val content: String? = dialog.getInputText()?.toString()
                if (StringUtils2.isNotEmpty(content)) {
                    presenter.updateRemark(item.record_id, content!!, item.remark_label)
                } else {
                    ToastUtil.showHint("请输入备注信息")
                    return@setOnButtonClickListener
                }
            }
            dialog1.dismissDialog()

        }
        dialog.showDialog((nonNullActivity as RxAppCompatActivity).supportFragmentManager)
    }

}

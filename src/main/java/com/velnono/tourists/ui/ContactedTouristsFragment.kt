/*
 * Shows a paged list of clues that have been contacted, with pull-to-refresh, load-more and
 * per-row actions. loadClues builds the request options and hands them to the presenter, and the
 * list arrives back through showContactClues. The shared page field decides whether that result
 * replaces or extends the list. Rows can place a call, pinned behind a CALL_PHONE permission
 * request, or open a popup offering pin, remark and delete. Each popup action goes to the
 * presenter, and the view callbacks either refresh from page 1 or remove a single row.
 */
package com.velnono.tourists.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.common.ScreenUtils
import app.common.StringUtils2
import app.common.UserInfoUtil
import app.push.PushOperationsPresenter as ContactedTouristsPresenter
import app.push.PushOperationsContract
import app.tourists.view.ContactReceiveView
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.tourists.R
import com.velnono.tourists.adapter.ContactedTouristsAdapter
import com.velnono.tourists.adapter.OperateClueAdapter
import com.velnono.tourists.entity.ContactTouristsEntity
import com.velnono.tourists.entity.ContactTouristsEntity.ClueEntity
import com.velnono.tourists.entity.ReceiveClueBean
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import kotlinx.android.synthetic.main.fragment_contact_tourist.*
import router.NavigationHelper
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 已联系的客源数据
 */
class ContactedTouristsFragment : BaseFragment<PushOperationsContract>(),ContactReceiveView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Set in showConnectMobile before the permission request, and read by callPhone, so callPhone
     * may only run after showConnectMobile.
     */
    private lateinit var callPhoneBean: ConnectMobileEntity
    /**
     * One-based page shared by every load trigger and by showContactClues, which replaces the list
     * when it is 1 and appends otherwise.
     */
    private var page = 1
    /**
     * Kept in step with the adapter data by showContactClues.
     */
    private var clueList = ArrayList<ClueEntity>()
    private var adapter = ContactedTouristsAdapter()
    override fun getLayoutId(): Int = R.layout.fragment_contact_tourist
    override fun createPresenter(): PushOperationsContract = ContactedTouristsPresenter(this, getLoadingHelper())

    override fun onPrepareLoad() {
        super.onPrepareLoad()
        adapter.bindToRecyclerView(rv_list)
        adapter.setEmptyView(R.layout.empty_view_tourists_list, rv_list)
        adapter.onItemClickListener = this
        adapter.onItemChildClickListener = this
        // The page is advanced before the request. If it fails, showContactNotice steps it back:
        // at page 2, scrolling asks for 3, and a failure returns page to 2, so the next scroll
        // asks for 3 again.
        adapter.setOnLoadMoreListener({
            page++
            loadClues(page)
        }, rv_list)
        rv_list.addItemDecoration(ItemSpacingDecoration())

        // A pull-to-refresh and the loading helper's retry both restart at page 1, so their result
        // replaces the list.
        refresh_layout.setOnRefreshListener {
            page = 1
            loadClues(page)
        }
        getLoadingHelper().attachLoadingView(refresh_layout) {
            page = 1
            loadClues(page)
        }
    }

    override fun initView2() {
        // The first load happens here rather than in onPrepareLoad, once the adapter and listeners
        // are bound.
        refreshList()
    }

    override fun showContactNotice(message: String?) {
        // Only later pages are rolled back. A failed first page keeps page at 1.
        if (page > 1) page--
        adapter.loadMoreFail()
        ToastUtil.show(message)
    }

    override fun showContactTip(message: String?) = TODO("not implemented")


    override fun showContactMessage(message: String) {
        refreshList()
    }

    override fun showContactError(message: String) {
        refreshList()
        ToastUtil.showSuccess("置顶成功")
    }

    /**
     * position is the adapter index of the row to drop.
     */
    override fun showContactStatus(message: String, position: Int) {
        adapter.remove(position)
        ToastUtil.showSuccess("删除成功")
    }

    /**
     * Page 1 replaces both clueList and the adapter data, and later pages are appended to both. A
     * null or empty result calls loadMoreEnd, and on page 1 it also clears the rows already shown.
     */
    override fun showContactClues(clues: List<ContactTouristsEntity.ClueEntity>?) {
        // The synthetic view property can be null once the fragment's view is gone, hence the
        // check before stopping the refresh spinner.
        if (refresh_layout != null) refresh_layout.isRefreshing = false
        if (!clues.isNullOrEmpty()) {
            if (page == 1) {
                clueList.clear()
                clueList.addAll(clues)
                adapter.setNewData(clues)
            } else {
                adapter.addData(clues)
                clueList.addAll(clues)
                // Page 2 returning ten clues appends them and re-arms load-more, so the next
                // scroll asks for page 3. An empty page reaches loadMoreEnd instead and paging
                // stops.
                adapter.loadMoreComplete()
            }
        } else {
            if (page == 1) {
                clueList.clear()
                adapter.setNewData(ArrayList())
            }
            adapter.loadMoreEnd()
        }
    }

    override fun showReceiveClues(clues: List<ReceiveClueBean.ReceiveClue>) = TODO("not implemented")

    /**
     * The subscription's disposable is not kept, which is what CheckResult would warn about.
     */
    @SuppressLint("CheckResult")
    override fun showConnectMobile(entity: ConnectMobileEntity) {
        callPhoneBean = entity
        // requestEach emits one result per permission, and the filter keeps only the CALL_PHONE
        // one. Granted dials at once, and denied shows a toast.
        RxPermissions(nonNullActivity)
                .requestEach("android.permission.CALL_PHONE")
                .filter { x -> x.name == "android.permission.CALL_PHONE"}
                .subscribe { x ->
                    if (x.granted) {
                        callPhone()
                    } else {
                        ToastUtil.show("请先允许电话权限")
                    }
                }
    }

    private fun callPhone() {
        // ACTION_CALL dials without a confirmation screen, which is why CALL_PHONE is requested
        // first. An invalid number shows an error toast instead.
        if (StringUtils2.isValid(callPhoneBean.connect_mobile)) {
            //用intent启动拨打电话
            val data = Uri.parse("tel:${callPhoneBean.connect_mobile}")
            val phoneIntent = Intent(Intent.ACTION_CALL, data);
            startActivity(phoneIntent)
        } else {
            ToastUtil.showError("抱歉，暂无手机号")
        }
    }

    /**
     * 刷新页面
     */
    override fun refreshList() {
        page = 1
        loadClues(page)
    }
    fun loadClues(page: Int) {
        val options = HashMap<String, Any>()
        // P carries the current page as a string. S and is_connect are fixed values sent with
        // every request.
        options["P"] = page.toString()
        options["S"] = "10"
        options["is_connect"] = "1"
        presenter.submitDetails(options,false)

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val  clue = adapter?.getItem(position) as ClueEntity
        // The call icon sends the row's rent_user_id and record_id to saveRecord. The backup text
        // opens the operations popup anchored under that view.
        if (view != null && view.id == R.id.iv_call) {
            val  clue = adapter?.getItem(position) as ClueEntity
            presenter.saveRecord(clue.rent_user_id, clue.record_id)
        }else if (view != null && view.id == R.id.tv_backup) {
            showOperatePopup(view, position,clue)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        var clue =  adapter?.data?.get(position) as ClueEntity
        val bundle = Bundle()
        // record_id is always passed. Without a user token the login route opens instead, carrying
        // the detail path as next_page_path.
        bundle.putString("record_id", clue.record_id)
        if (StringUtils2.isNotEmpty(UserInfoUtil.getUserToken(nonNullActivity)) ){
            NavigationHelper.instance.openWithBundle(nonNullActivity,"/OARRenterSourceModule/renterSourceDetailPage",bundle)
        }else{
            bundle.putString("next_page_path","/OARRenterSourceModule/renterSourceDetailPage")
            NavigationHelper.instance.openWithBundle(nonNullActivity,"/OARUserInfoModule/presentLoginPage",bundle)
        }
    }

    /**
     * 显示操作菜单
     */
    fun showOperatePopup(view: View, position: Int,clueEntity:ClueEntity) {
        // Inflated with no parent, so the popup sizes itself from WRAP_CONTENT and drops down
        // under the tapped view.
        val popView = LayoutInflater.from(activity).inflate(R.layout.pop_operate_clue, null)
        val popWnd = PopupWindow(context)
        popWnd.contentView = popView
        popWnd.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popWnd.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popWnd.isOutsideTouchable = true
        popWnd.showAsDropDown(view)
        val rvOperateClue = popView.findViewById<RecyclerView>(R.id.rv_operate_clue)
        // This local adapter shadows the list adapter field.
        val adapter = OperateClueAdapter()
        adapter.bindToRecyclerView(rvOperateClue)
        // The order of these labels sets the indexes below: 0 pins through removeItem, 1 opens the
        // remark dialog, and 2 asks to confirm deletion.
        val data = listOf("客源置顶", "添加备注", "删除客源")
        adapter.setNewData(data)
        adapter.setOnItemChildClickListener { _, itemView, index ->
            if (itemView.id == R.id.tv_operate) {
                when (index) {
                    0 -> presenter.removeItem(clueEntity.record_id)
                    //添加备注
                    1 -> showRemarkDialog(clueEntity)

                    2 -> showDeleteDialog(clueEntity.record_id, position)
                }
                // Any tap on an option closes the popup after the action is started.
                popWnd.dismiss()
            }
        }
    }

    /**
     * 显示备注对话框
     * BltInputDialog
     */
    fun showRemarkDialog(clueEntity: ClueEntity) {
        BltInputDialog().apply {
            setTitle("备注信息")
            setButtonStyle(2)
            setOnButtonClickListener { dialog, which ->
                if (which == 0) {
                    val remark = getInputText()?.toString()
                    if (!StringUtils2.isNotEmpty(remark)) {
                        // an empty remark keeps the dialog open
                        ToastUtil.show("请输入备注信息")
                        return@setOnButtonClickListener
                    }
                    // The non-null assertion relies on the isNotEmpty check above. The clue's
                    // existing remark_label is sent unchanged.
                    presenter.submitForm(clueEntity.record_id,remark!!,clueEntity.remark_label)
                }
                dialog.dismissDialog()
            }
            // The cast requires the host activity to be an RxAppCompatActivity, otherwise it
            // throws ClassCastException.
            showDialog((nonNullActivity as RxAppCompatActivity).supportFragmentManager)
        }
    }

    /**
     * 显示删除客源对话框
     */
    fun showDeleteDialog(recordId: String, position: Int) {
        BltMessageDialog().apply {
            setMessage("是否删除线索？")
            setButtonCount(2)
            setOnButtonClickListener { dialog, which ->
                if (which == 0) {
                    // Button 0 confirms, and the row position travels with the record id so the
                    // row can be removed afterwards. Every button dismisses the dialog.
                    presenter.setLimit(recordId, position)
                }
                dialog.dismissDialog()
            }
            showDialog((nonNullActivity as RxAppCompatActivity).supportFragmentManager)
        }
    }

    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Adds a 10dp gap below every row, the last one included.
            outRect.set(0, 0, 0, ScreenUtils.dp2px(10F))
        }
    }
}

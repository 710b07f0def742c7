/*
 * Shows a paged list of clue entries, ten per page, requested with is_connect set to "0", and lets
 * the user call, pin, annotate or delete each entry. Requests go out through loadPage to the
 * presenter's submitDetails, and results come back through the ContactReceiveView callbacks. The
 * shared page counter decides whether showContactClues replaces the rows or appends to them.
 * Placing a call is a chain of steps: saveRecord is sent first, its reply arrives in
 * showConnectMobile, and that method asks for the call permission before dialing.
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
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.tourists.R
import com.velnono.tourists.adapter.NotContactTouristsAdapter
import com.velnono.tourists.adapter.OperateClueAdapter
import com.velnono.tourists.entity.ContactTouristsEntity
import com.velnono.tourists.entity.ReceiveClueBean
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import app.common.ScreenUtils
import app.common.StringUtils2
import app.common.UserInfoUtil
import app.tourists.view.ContactReceiveView
import kotlinx.android.synthetic.main.fragment_contact_tourist.*
import app.push.PushOperationsContract
import app.push.PushOperationsPresenter
import router.NavigationHelper
import com.tbruyelle.rxpermissions2.RxPermissions

/*
 *
 *  未触达客源
 *
 */
class NotContactTouristFragment : BaseFragment<PushOperationsContract>(), ContactReceiveView,
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * One-based page counter shared by pull-to-refresh, load-more and the result callbacks. It is
     * raised before a next-page request and lowered again if that load fails.
     */
    private var page = 1
    /**
     * Kept in step with the adapter's rows: cleared and refilled on page 1, and extended on later
     * pages.
     */
    private var clueList = ArrayList<ContactTouristsEntity.ClueEntity>()

    private var adapter = NotContactTouristsAdapter()
    /**
     * Assigned in showConnectMobile before the permission request, so it is set by the time
     * callPhone reads it from that subscription.
     */
    private lateinit var callPhoneBean: ConnectMobileEntity

    override fun createPresenter(): PushOperationsContract {
        return PushOperationsPresenter(this, lifecycleSubject)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_contact_tourist
    }

    override fun showContactClues(list: List<ContactTouristsEntity.ClueEntity>?) {
        refresh_layout?.isRefreshing = false
        // An empty or null page ends load-more on any page; on page 1 it also clears the rows.
        if (list.isNullOrEmpty()) {
            if (page == 1) { clueList.clear(); adapter.setNewData(null) }
            adapter.loadMoreEnd()
            return
        }
        // Page 1 replaces every row, while later pages append and re-arm load-more. For example,
        // ten rows returned for page 3 land after the first twenty.
        if (page == 1) {
            clueList.clear()
            clueList.addAll(list)
            adapter.setNewData(list)
        } else {
            adapter.addData(list)
            clueList.addAll(list)
            adapter.loadMoreComplete()
        }
    }

    override fun showContactMessage(data: String) {
        refreshFirstPage()
    }

    override fun showContactTip(s: String?) {
        TODO("not implemented")
    }

    override fun showContactError(data: String) {
        refreshFirstPage()
        ToastUtil.showSuccess("置顶成功")
    }

    @SuppressLint("CheckResult")
    override fun showConnectMobile(data: ConnectMobileEntity) {
        callPhoneBean = data
        // requestEach emits one result per requested permission name, and the filter keeps only
        // the CALL_PHONE result.
        RxPermissions(nonNullActivity)
            .requestEach(Manifest.permission.CALL_PHONE)
            .filter {
                it.name == Manifest.permission.CALL_PHONE
            }
            .subscribe {
                if (it.granted) {
                    callPhone()
                } else {
                    ToastUtil.showWarning("请先允许电话权限")
                }
            }
    }

    override fun showContactNotice(s: String?) {
        // Undoes the increment made by loadNextPage, so the next load-more asks for the same page
        // again. A failure on page 1 leaves the counter at 1.
        if (page > 1) page--
        adapter.loadMoreFail()
    }

    override fun showContactStatus(data: String, i: Int) {
        // The position comes from showDeleteDialog through setLimit, so the removed row is the one
        // the popup was opened from.
        adapter.remove(i)
        ToastUtil.showSuccess("删除成功")
    }

    /**
     * Used by the initial load, by the replies to the pin and remark actions, and by the refresh
     * handlers below.
     */
    override fun refreshFirstPage() {
        page = 1
        loadPage(page)
    }


    override fun initView2() {
        refreshFirstPage()
    }

    override fun onPrepareLoad() {
        super.onPrepareLoad()
        val rvList = rv_list
        // The adapter is bound first because setEmptyView and the load-more listener are attached
        // against the same RecyclerView.
        adapter.bindToRecyclerView(rvList)
        adapter.setEmptyView(R.layout.empty_view_tourists_list, rvList)
        adapter.onItemClickListener = this
        adapter.onItemChildClickListener = this
        adapter.setOnLoadMoreListener({ loadNextPage() }, rvList)
        rvList.addItemDecoration(SpacingDecoration())
        // Both the swipe gesture and the loading view's retry restart from page 1, so the next
        // reply replaces the list.
        refresh_layout.setOnRefreshListener {
            page = 1
            loadPage(1)
        }
        lifecycleSubject.attachLoadingView(refresh_layout) {
            page = 1
            loadPage(1)
        }
    }

    private fun loadNextPage() {
        // Pre-increment, so after page 1 has loaded this requests page 2.
        loadPage(++page)
    }

    private fun loadPage(i: Int) {
        val map = HashMap<String, Any>()
        // Every value is sent as a string, and S fixes the page size at ten.
        map["P"] = i.toString()
        map["S"] = "10"
        map["is_connect"] = "0"
        presenter.submitDetails(map,false )
    }

    override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val entity = baseQuickAdapter?.getItem(position) as ContactTouristsEntity.ClueEntity
        // Only the call icon and the backup label are handled; taps on any other child view do
        // nothing.
        if (view != null && view.id == R.id.iv_call) {
            presenter.saveRecord(entity.rent_user_id, entity.record_id)
        } else if (view != null && view.id == R.id.tv_backup) {
            showOperatePopup(view, position, entity)
        }
    }

    private fun showOperatePopup(view: View, i: Int, data: ContactTouristsEntity.ClueEntity) {
        // Inflated without a parent, so the popup's size comes from the width and height set
        // below.
        val contentView = LayoutInflater.from(activity).inflate(R.layout.pop_operate_clue, null)

        val popupWindow = PopupWindow(context)
        popupWindow.contentView = contentView
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Lets a touch outside the popup close it.
        popupWindow.isOutsideTouchable = true
        popupWindow.showAsDropDown(view)

        val recycleView = contentView.findViewById<RecyclerView>(R.id.rv_operate_clue)

        // This local adapter serves the popup menu and shadows the list adapter field.
        val adapter = OperateClueAdapter()
        adapter.bindToRecyclerView(recycleView)

        val list = listOf("客源置顶", "添加备注", "删除客源")
        adapter.setNewData(list)
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            if (view.id == R.id.tv_operate) {
                // Positions follow the order of the three labels above: 0 pins the entry through
                // removeItem, 1 opens the remark dialog and 2 asks before deleting. Any tap on an
                // option closes the popup.
                when (position) {
                    0 -> {
                        presenter.removeItem(data.record_id)
                    }
                    1 -> {
                        showRemarkDialog(data)
                    }
                    2 -> {
                        showDeleteDialog(data.record_id, i)
                    }
                }
                popupWindow.dismiss()
            }
        }
    }


    //删除线索
    private fun showDeleteDialog(recordId: String, i: Int) {
        var dialog = BltMessageDialog()
        dialog.setMessage("是否删除线索？")
        dialog.setButtonType(2)
        // Only a confirmed tap sends the delete request, and the row position goes with it so
        // showContactStatus can remove that row. Either button closes the dialog.
        dialog.setOnButtonClickListener { dialog, index ->
            if (index == 0) { //确定
                presenter.setLimit(recordId, i)
            }
            dialog.dismissDialog()
        }
        dialog.showDialog((nonNullActivity as RxAppCompatActivity).supportFragmentManager)
    }

    private fun showRemarkDialog(clueEntity: ContactTouristsEntity.ClueEntity) {
        var dialog = BltInputDialog()
        dialog.setTitleText("备注信息")
        dialog.setInputButtonType(2)
        dialog.setOnButtonClickListener { baseDialog, index ->
            if (index == 0) { //确定
                val content = dialog.getInputText()?.toString()
                // An invalid remark returns before the dismiss below, so the dialog stays open for
                // the user to correct it.
                if (!StringUtils2.isValid(content)) {
                    ToastUtil.showWarning("请输入备注信息")
                    return@setOnButtonClickListener
                }
                presenter.submitForm(clueEntity.record_id, content!!, clueEntity.remark_label)
            }
            baseDialog.dismissDialog()
        }
        dialog.showDialog((nonNullActivity as RxAppCompatActivity).supportFragmentManager)
    }

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        val entity = baseQuickAdapter?.data?.get(i) as ContactTouristsEntity.ClueEntity
        val bundle = Bundle()
        bundle.putString("record_id", entity.record_id)
        // Without a valid token the user is sent to the login page with next_page_path, which
        // names the detail page. The record_id is passed along on both routes.
        if (StringUtils2.isValid(UserInfoUtil.getToken(nonNullActivity))) {
            NavigationHelper.openWithBundle(nonNullActivity, "/OARRenterSourceModule/renterSourceDetailPage", bundle)
        } else {
            bundle.putString("next_page_path", "/OARRenterSourceModule/renterSourceDetailPage")
            NavigationHelper.openWithBundle(nonNullActivity, "/OARUserInfoModule/presentLoginPage", bundle)
        }
    }

    override fun showReceiveClues(data: List<ReceiveClueBean.ReceiveClue>) {
        TODO("not implemented")
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.cancelAll()
    }


    //打电话
    private fun callPhone() {
        // A number that fails isValidMobile shows an error instead of dialing. ACTION_CALL places
        // the call directly rather than opening the dialer, which is why the CALL_PHONE permission
        // is requested first.
        if (StringUtils2.isValidMobile(callPhoneBean.connect_mobile)) {
            val callIntent = Intent(Intent.ACTION_CALL)
            val data = Uri.parse("tel:" + callPhoneBean.connect_mobile)
            callIntent.data = data
            startActivity(callIntent)
        } else {
            ToastUtil.showError("抱歉，暂无手机号")
        }
    }

    private class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Adds a ten-dp gap, converted to pixels for the screen, below every row.
            outRect.set(0, 0, 0, ScreenUtils.dp2px(10f))
        }
    }
}

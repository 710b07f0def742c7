/*
 * Shows a paged list of tourist clues requested with is_connect set to 2, and lets the user call a
 * clue, pin it, add a remark, delete it or open its detail page. onPrepareLoad wires the adapter,
 * load-more, pull-to-refresh and retry, and initView2 starts the first load through reloadData and
 * loadClues into the presenter. The presenter answers through the show* callbacks, which update
 * the adapter and pageNo. Calling is two steps: showTouristsConnect stores callPhoneBean and asks
 * for CALL_PHONE, and only then does callPhone read it.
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
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.tourists.R
import com.velnono.tourists.adapter.ContactedTouristsAdapter
import com.velnono.tourists.adapter.OperateClueAdapter
import com.velnono.tourists.entity.ContactTouristsEntity.ClueEntity
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import app.common.ScreenUtils
import app.common.StringUtils2
import app.common.UserInfoUtil
import app.tourists.view.ContactTouristsView
import java.util.Arrays
import router.NavigationHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tbruyelle.rxpermissions2.Permission
import app.push.NotConnectedTouristPresenter
import app.push.NotConnectedTouristPresenterImpl

/**
 * 未点亮 Fragment
 */
class NotConnectedTouristFragment :
    BaseFragment<NotConnectedTouristPresenter>(), ContactTouristsView,
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Assigned only in showTouristsConnect, so callPhone must not run before that callback has
     * stored a number.
     */
    private lateinit var callPhoneBean: ConnectMobileEntity
    /**
     * Last page that returned data. Load-more asks for pageNo + 1, and an empty page leaves it
     * unchanged.
     */
    private var pageNo = 1
    /**
     * Collects every clue received across pages, and a page 1 result replaces its contents.
     */
    var clueList: ArrayList<ClueEntity> = ArrayList()
    var clueAdapter: ContactedTouristsAdapter = ContactedTouristsAdapter()

    /**
     * 租客线索失败
     */
    override fun showTouristsTip(message: String?) {
        // Sets the load-more footer to its failed state so that page can be requested again.
        // pageNo stays where it was.
        clueAdapter.loadMoreFail()
        ToastUtil.show(message)
    }

    /**
     * 租客线索列表
     */
    override fun showTouristsClues(clues: List<ClueEntity>?, page: Int) {
        // view is null once the fragment's view is gone, so the refresh spinner is only stopped
        // while the layout still exists.
        if (view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout) != null) {
            view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
                ?.setRefreshing(false)
        }
        // 数据填充
        if (clues != null && !clues.isEmpty()) {
            // Example: pageNo is 2 and load-more asks for 3. Ten clues set pageNo to 3 and are
            // appended, while an empty page keeps it at 2 and ends load-more.
            pageNo = page
            if (page == 1) {
                clueList.clear()
                clueList.addAll(clues)
                // Page 1 replaces the adapter rows rather than appending, so refresh and retry
                // don't duplicate clues.
                clueAdapter.setNewData(clues)
            } else {
                clueAdapter.addData(clues)
                clueList.addAll(clues)
                // Releases the load-more footer so scrolling to the end can trigger the next page.
                clueAdapter.loadMoreComplete()
            }
        } else {
            // A null or empty result marks load-more as ended. For page 1 the rows already shown
            // are cleared as well.
            if (page == 1) {
                clueList.clear()
                clueAdapter.setNewData(ArrayList())
            }
            clueAdapter.loadMoreEnd()
        }
    }

    /**
     * 通话
     */
    private fun callPhone() {
        // A blank number shows a warning instead of dialing.
        if (StringUtils2.isNotBlank(callPhoneBean.connect_mobile)) {
            val uri = Uri.parse("tel:" + callPhoneBean.connect_mobile)
            // ACTION_CALL dials directly rather than opening the dialer, which is why
            // showTouristsConnect requests CALL_PHONE first.
            val intent = Intent(Intent.ACTION_CALL)
            intent.setData(uri)
            startActivity(intent)
        } else {
            ToastUtil.showWarning("抱歉，暂无手机号")
        }
    }

    /**
     * 租客线索数据列表加载
     */
    private fun loadClues(page: Int) {
        // Request parameters are P for the page, S for a page size of 10 and is_connect of 2, all
        // sent as strings. The page is also passed on its own, and showTouristsClues uses it to
        // choose between replacing and appending.
        val map: MutableMap<String, Any?> = HashMap()
        map["P"] = page.toString()
        map["S"] = 10.toString()
        map["is_connect"] = 2.toString()
        presenter.getTouristsClues(map, page)
    }

    /**
     * 租客保存备注
     */
    override fun showTouristsMessage(s: String) {
        // After a remark is saved, the list is fetched again from page 1.
        reloadData()
    }

    /**
     * 拨打电话
     *
     * @param connectMobileEntity 号码信息
     */
    @SuppressLint("CheckResult")
    override fun showTouristsConnect(connectMobileEntity: ConnectMobileEntity) {
        // Stored before the permission request because the grant arrives later and callPhone reads
        // this field.
        callPhoneBean = connectMobileEntity
        // requestEach emits one Permission per requested name, and the filter keeps only
        // CALL_PHONE. The subscription is not kept, which is what the lint suppression covers.
        RxPermissions(nonNullActivity).requestEach(
            Manifest.permission.CALL_PHONE
        )
            .filter { permission: Permission ->
                permission.name == Manifest.permission.CALL_PHONE
            }
            .subscribe { permission: Permission ->
                if (permission.granted) {
                    callPhone()
                } else {
                    ToastUtil.show("请先允许电话权限")
                }
            }
    }

    /**
     * 弹起确认框
     */
    fun showDeleteDialog(recordId: String, position: Int) {
        // Button index 0 confirms the delete, and every button closes the dialog. The row position
        // is forwarded so showTouristsStatus can remove that row.
        val dialog = BltMessageDialog()
        dialog.setMessage("是否删除线索？")
        dialog.setButtonCount(2)
        dialog.setOnButtonClickListener { materialDialog: BltBaseDialog, which: Int ->
            if (which == 0) {
                presenter.deleteClue(recordId, position)
            }
            materialDialog.dismissDialog()
        }
        // The host activity is cast to RxAppCompatActivity to reach its fragment manager.
        dialog.show((nonNullActivity as RxAppCompatActivity).supportFragmentManager)
    }

    /**
     * 弹起操作弹框
     */
    private fun showOperatePopup(view: View, position: Int, data: ClueEntity) {
        // A new popup is inflated on each tap with no parent view.
        val contentView =
            LayoutInflater.from(activity).inflate(R.layout.pop_operate_clue, null)
        val mPop = PopupWindow(context)
        mPop.setContentView(contentView!!)
        mPop.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
        mPop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
        //设置点击空白区域popupWindow是否消失
        mPop.isOutsideTouchable = true
        // Anchored below the tapped view, and its list is filled after it is shown.
        mPop.showAsDropDown(view)
        val operateClueRv = contentView.findViewById<RecyclerView>(R.id.rv_operate_clue)
        val operateClueAdapter = OperateClueAdapter()
        operateClueAdapter.bindToRecyclerView(operateClueRv)
        // Row order sets the action in the when below: 0 pins, 1 adds a remark, 2 deletes.
        operateClueAdapter.setNewData(Arrays.asList("客源置顶", "添加备注", "删除客源"))
        operateClueAdapter.setOnItemChildClickListener { adapter1, view1, position1 ->
            if (view1.id == R.id.tv_operate) {
                when (position1) {
                    0 -> presenter.topClue(data.record_id)
                    1 -> showRemarkDialog(data)
                    // position is the clue's row in the main list, not position1, which is the
                    // popup row.
                    2 -> showDeleteDialog(data.record_id, position)
                }
                // The popup closes after any of the three actions.
                mPop.dismiss()
            }
        }
    }

    /**
     * 客源置顶成功
     */
    override fun showTouristsError(s: String) {
        // Called after a clue is pinned, and it reloads from page 1 so the list order is fetched
        // again.
        reloadData()
        ToastUtil.showSuccess("置顶成功")
    }

    /**
     * 添加备注
     */
    private fun showRemarkDialog(data: ClueEntity) {
        val thisApply = BltInputDialog()
        thisApply.setTitle("备注信息")
        thisApply.setButtonType(2)
        thisApply.setOnButtonClickListener { materialDialog: BltBaseDialog, which: Int ->
            if (which == 0) {
                // Empty input shows a hint and returns before dismissDialog, so the dialog stays
                // open.
                val remark = thisApply.getInputText()?.toString()
                if (!StringUtils2.isNotEmpty(remark)) {
                    ToastUtil.show("请输入备注信息")
                    return@setOnButtonClickListener
                }
                // remark is non-null here because the empty check above already returned for null.
                presenter.saveRemark(data.record_id, remark!!, data.remark_label)
            }
            materialDialog.dismissDialog()
        }
        thisApply.show((nonNullActivity as RxAppCompatActivity).supportFragmentManager)
    }

    /**
     * item子控件点击事件处理
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The iv_call tap asks the presenter for the number, which comes back through
        // showTouristsConnect. The tv_backup tap opens the operation popup.
        val entity = adapter?.getItem(position) as ClueEntity
        if (view != null) {
            if (view.id == R.id.iv_call) {
                val clueEntity = adapter?.getItem(position) as ClueEntity
                presenter.getConnectMobile(clueEntity.rent_user_id, clueEntity.record_id)
            } else if (view.id == R.id.tv_backup) {
                showOperatePopup(view, position, entity)
            }
        }
    }

    /**
     * item点击事件处理
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // record_id goes to the detail page. Without a token the login page opens instead, with
        // the detail path added as next_page_path.
        val data = adapter?.data?.get(position) as ClueEntity
        val bundle = Bundle()
        bundle.putString("record_id", data.record_id)
        if (StringUtils2.isNotEmpty(UserInfoUtil.getToken(nonNullActivity))) {
            NavigationHelper.instance.navigate(
                nonNullActivity,
                "/OARRenterSourceModule/renterSourceDetailPage",
                bundle
            )
        } else {
            bundle.putString("next_page_path", "/OARRenterSourceModule/renterSourceDetailPage")
            NavigationHelper.instance.navigate(
                nonNullActivity,
                "/OARUserInfoModule/presentLoginPage",
                bundle
            )
        }
    }

    /**
     * 删除线索
     */
    override fun showTouristsStatus(data: String, position: Int) {
        // Takes the row and its adapter data off at this position. clueList is not changed here.
        clueAdapter.remove(position)
        ToastUtil.showSuccess("删除成功")
    }

    override fun createPresenter(): NotConnectedTouristPresenter {
        // The presenter receives this view for its callbacks and lifecycleSubject.
        return NotConnectedTouristPresenterImpl(this, lifecycleSubject)
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_not_connected_tourist

    override fun onPrepareLoad() {
        super.onPrepareLoad()
        // Needs the inflated view, so it runs here rather than at construction. The same
        // RecyclerView also hosts the empty view and load-more.
        clueAdapter.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rv_list))
        clueAdapter.setEmptyView(
            R.layout.empty_view_tourists_list,
            requireView().findViewById<RecyclerView>(R.id.rv_list)
        )
        clueAdapter.setOnItemClickListener(this)
        clueAdapter.setOnItemChildClickListener(this)
        // 上拉加载
        clueAdapter.setOnLoadMoreListener(
            BaseQuickAdapter.RequestLoadMoreListener {
                // The next page is requested, and the page number advances only once it loads.
                // Refresh, retry and reloadData all reset it to 1.
                loadClues(pageNo + 1)
            },
            requireView().findViewById<RecyclerView>(R.id.rv_list)
        )
        requireView().findViewById<RecyclerView>(R.id.rv_list)
            .addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Adds a 10dp gap below every row.
                    outRect.set(0, 0, 0, ScreenUtils.dp2px(10f))
                }
            })
        // 下拉刷新
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
            .setOnRefreshListener { reloadData() }
        // The retry block gets the refresh layout and starts again from page 1.
        lifecycleSubject.bindRetry(
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        ) {
            pageNo = 1
            loadClues(1)
        }
    }

    /**
     * Resetting pageNo before loading keeps a later load-more in step with the page 1 reply.
     */
    override fun reloadData() {
        pageNo = 1
        loadClues(1)
    }

    override fun initView2() {
        // The first data load happens here.
        reloadData()
    }
}

/*
 * Shows the user's followed locations in a pull-to-refresh list, loaded through the presenter,
 * which calls back into showFocusLocations. A tap on an item opens FocusLocationDetailActivity for
 * a result, and an OK result reloads the list with a loading indicator. Silent reloads come from
 * the pull gesture, from the first load in initView2, and from two EventBus keys. The EventBus
 * subscription is registered in initView2 and unregistered in onDestroyView, so it lasts as long
 * as the view.
 */
package com.velnono.trace.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.CommonBean
import com.velnono.trace.R
import com.velnono.trace.adapter.FocusLocationAdpater
import com.velnono.trace.entity.FocusLocationEntity
import com.noober.background.drawable.DrawableCreator
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle

import contract.FocusLocationView

import util.DensityUtils

import kotlinx.android.synthetic.main.fragment_focus_location.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.house.presenter.FocusLocationView as FocusLocationPresenter
import app.house.presenter.FocusLocationPresenter as FocusLocationPresenterImpl

import router.NavigationHelper

import app.common.StringUtils2

@SensorsDataFragmentTitle(title = "关注位置")
class FocusLocationFragment : BaseFragment<FocusLocationPresenter>(), FocusLocationView,
    BaseQuickAdapter.OnItemClickListener {

    /**
     * Lazy, so the adapter is first built when initView2 binds it to the RecyclerView.
     */
    private val adapter by lazy { FocusLocationAdpater() }

    /**
     * The adapter is bound to rv_location before the first refreshData, so the presenter's
     * callback has a list to fill.
     */
    override fun initView2() {
        adapter.bindToRecyclerView(rv_location)
        adapter.onItemClickListener = this
        rv_location.addItemDecoration(TopSpacingDecoration())

        llAddFocusLocation.setOnClickListener {
            openAddPage()
        }

        //下拉刷新
        refresh_layout.setOnRefreshListener {
            refreshData()
        }
        refreshData()
        EventBus.getDefault().register(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 16 is the one used by onItemClick, so only a return from the detail page
        // with RESULT_OK reloads here, and it shows the loading indicator.
        if (resultCode == Activity.RESULT_OK && requestCode == 16) {
            loadData(true)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The position indexes the adapter's data list, and every entry is cast to
        // FocusLocationItemEntity.
        val data = adapter?.data?.get(position) as FocusLocationEntity.FocusLocationItemEntity
        val intent = Intent(nonNullActivity, FocusLocationDetailActivity::class.java)
        intent.putExtra("careId", data.id)
        startActivityForResult(intent, 16)
    }

    /**
     * Adds a 10dp gap above the first item only, and no gap above later rows.
     */
    class TopSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The adapter position is looked up for each child on every layout pass, so the gap
            // stays on item 0 even when its view is recycled.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = DensityUtils.dp2px(10).toInt()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_focus_location

    override fun createPresenter(): FocusLocationPresenter = FocusLocationPresenterImpl(this)

    /**
     * Used by pull-to-refresh, the first load and EventBus events, so all of these reload without
     * a loading indicator.
     */
    override fun refreshData() {
        loadData(false)
    }

    private fun loadData(isShowLoading: Boolean = false) {
        // Every request sends a fresh, empty parameter map. Only the loading flag changes between
        // calls.
        presenter.loadFocusLocations(HashMap(), isShowLoading)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun openAddPage() {
        NavigationHelper.instance.openPath(
            nonNullActivity,
            "/OARTraceModule/addCarePositionPage"
        )
    }

    @SuppressLint("SetTextI18n")
    override fun showFocusLocations(data: FocusLocationEntity) {
        // A null context means the fragment is detached, so a late response is dropped before any
        // view is touched.
        if (context == null) return
        // A null total is shown as "0".
        tv_title.text = "猜你要找：共上新${data.total ?: "0"}套房源"
        refresh_layout.isRefreshing = false
        // The list is cleared first, so each response replaces the rows instead of appending to
        // them.
        adapter.setNewData(mutableListOf())
        if (StringUtils2.isNotEmpty(data.care_list)) {
            adapter.addData(data.care_list)
        } else {
            // An empty care_list inflates a new empty view on each response, gives it a light
            // stroke background, and installs it as the adapter's empty view.
            val footerView =
                LayoutInflater.from(nonNullActivity).inflate(com.velnono.trace.R.layout.empty_view, null)
            footerView.background = DrawableCreator.Builder()
                .setStrokeColor(
                    ContextCompat.getColor(
                        nonNullActivity,
                        com.velnono.trace.R.color.color_F8F8F8
                    )
                ).build()
            adapter.emptyView = footerView
        }
    }

    /**
     * Delivered on the main thread, and either key triggers the same silent reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: CommonBean) {
        if (event.key == "refresh_location_fragment" || event.key == "refresh_location_detail") {
            refreshData()
        }
    }
}

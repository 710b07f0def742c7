/*
 * Shows the call records of the house_id passed in the intent, each with a numbered title, a time
 * and collapsible text, in a RecyclerView. onCreate reads the id, closes the screen if it is
 * blank, and otherwise loads. loadData fetches the records and moves pageObserver through its
 * loading, error and content states, and it is also the action pageObserver is given for
 * reloading. ListAdapter keeps each row's expanded state by adapter position and clears it
 * whenever new data is set.
 */
package com.velnono.homemodule.ui

import android.graphics.Color
import android.os.Bundle
import android.util.SparseBooleanArray
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.house.HomeApiService
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.CommonResp
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.ExpandableTextView
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.HouseTranslationCallResp
import com.noober.background.BackgroundLibrary
import app.common.StatusBarUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import base.IPresenter
import app.ui.request.BaseObserver

/**
 * @ClassName: LandlordAnsweringRecordActivity
 * @Description: 房东通话记录
 */
class LandlordAnsweringRecordActivity : BaseMvpActivity<LandlordAnsweringRecordActivity.LandlordEmptyPresenter>() {
    override fun getLayoutId(): Int =
        R.layout.activity_landlord_answering_record

    override fun createPresenter(): LandlordEmptyPresenter {
        return LandlordEmptyPresenter()
    }

    private var houseId: String? = null
    private val listAdapter = ListAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so it is in place before any of the base class's onCreate
        // work runs.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColor(this, Color.WHITE)
        // Attached before the id check, with loadData as the action it runs to reload the list.
        pageObserver.attachLoadingView(findViewById<RecyclerView>(R.id.rvList)) { loadData() }
        houseId = intent.getStringExtra("house_id")
        // A null or blank id closes the screen at once, so loadData never runs without a house_id.
        if (houseId.isNullOrBlank()) {
            finish()
            return
        }
        loadData()
        // Setting the adapter after the request starts is enough, because results are delivered
        // through the main-thread scheduler and so arrive after onCreate returns.
        findViewById<RecyclerView>(R.id.rvList).adapter = listAdapter
    }

    override fun loadData() {
        pageObserver.showLoading()
        val map =
            mapOf(
                "house_id" to houseId.orEmpty(),
            )
        HomeApiService.createService().getHouseTranslationCall(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<HouseTranslationCallResp>() {
                override fun onFailure(resp: CommonResp<HouseTranslationCallResp>?) {
                    pageObserver.showError()
                    ToastUtil.show(resp?.msg.orEmpty())
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    pageObserver.showError()
                }

                override fun onSuccess(resp: HouseTranslationCallResp?) {
                    // A null list counts as empty. The old rows are replaced and, through the
                    // override below, the expanded states are cleared.
                    listAdapter.setNewData(resp?.list ?: emptyList())
                    pageObserver.showContent()
                    // The empty view is inflated only once; later empty loads reuse it.
                    if (resp?.list.isNullOrEmpty() && listAdapter.getEmptyView() == null) {
                        val view = getLayoutInflater().inflate(R.layout.empty_view, findViewById(R.id.rvList), false)
                        view.findViewById<TextView>(R.id.tv_msg).setText("暂无内容")
                        listAdapter.setEmptyView(view)
                    }
                }
            })
    }

    class LandlordEmptyPresenter : IPresenter {
        override fun start() {}
        override fun onDestroy() {}
    }

    private class ListAdapter : BaseQuickAdapter<HouseTranslationCallResp.Item, BaseViewHolder>(R.layout.item_landlord_answering_record) {
        /**
         * Holds an expanded flag for each adapter position. Positions never stored read as false,
         * so rows start collapsed.
         */
        private val expandedStates = SparseBooleanArray()

        override fun convert(helper: BaseViewHolder, item: HouseTranslationCallResp.Item) {
            val expandableTextView = helper.getView<ExpandableTextView>(R.id.tvText)
            val tvTime = helper.getView<TextView>(R.id.tvTime)
            val tvTitle = helper.getView<TextView>(R.id.tvTitle)
            val tvExpandController = helper.getView<BltTextView>(R.id.tvExpandControllerView)
            expandableTextView.setExpandControllerView(tvExpandController)
            // The position at bind time picks the stored state. The click listener reads the
            // position again at click time, because the holder may be bound to another row by
            // then.
            val position = helper.getBindingAdapterPosition()
            val isExpand = expandedStates.get(position)
            expandableTextView.expand = isExpand
            //更新展开按钮状态
            this.updateExpandLabel(tvExpandController, isExpand)
            //设置点击监听器
            tvExpandController.setOnClickListener { v ->
                expandableTextView.toggle()
                // Stores the state after toggling, so when this position is bound again later it
                // shows the same way.
                expandedStates.put(helper.getBindingAdapterPosition(), expandableTextView.expand)
                this.updateExpandLabel(tvExpandController, expandableTextView.expand)
            }
            // Titles are numbered from one by position, so the third row reads "通话记录3".
            tvTitle.setText("通话记录" + (helper.getBindingAdapterPosition() + 1))
            tvTime.setText(item.callTime)
            expandableTextView.setText(item.translationContent)
            // Only the first row hides its top space.
            helper.setGone(R.id.spaceTop, position == 0)
        }

        private fun updateExpandLabel(label: BltTextView, isExpand: Boolean) {
            if (isExpand) {
                label.setText("收起全部")
                label.setDrawableRight(R.drawable.ic_gray_arrow_up)
            } else {
                label.setText("展开全部")
                label.setDrawableRight(R.drawable.ic_gray_arrow_down)
            }
        }

        override fun setNewData(list: List<HouseTranslationCallResp.Item?>?) {
            super.setNewData(list)
            // Cleared after the new list is set, because the old positions no longer refer to
            // these items.
            expandedStates.clear()
        }
    }
}

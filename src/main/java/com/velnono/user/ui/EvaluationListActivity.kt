/*
 * Shows one user's evaluation page. onCreate sets up the status bar and views, then loadData asks
 * the presenter for page 1 with the flag true. showEvalList receives an EvalListEntity and fills
 * the header. It then rebuilds two tag labels and either replaces or appends the evaluation rows,
 * depending on pageIndex. Pull-to-refresh resets pageIndex to 1 and reloads with the flag false.
 * Paging ends whenever a response carries fewer than ten rows.
 */
package com.velnono.user.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elvalio.baseui.widget.RoundedImageView
import com.google.android.flexbox.FlexboxLayout
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.HouseLabel
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltToolbar
import com.velnono.user.R
import com.velnono.user.entity.EvalListEntity
import app.common.GlideImageLoader
import common.LabelViewFactory
import app.presenter.EvalListPresenter
import app.presenter.EvalListView as IEvalListPresenter
import app.userview.EvalListView
import util.DensityUtils
import kotlin.math.roundToInt

class EvaluationListActivity :
    BaseMvpActivity<IEvalListPresenter>(),
    EvalListView {
    /**
     * Created on first use, which is the bindToRecyclerView call in initViews; from then on it is
     * the single adapter for rvRecord.
     */
    private val adapter: com.velnono.user.ui.EvalListAdapter by lazy {
        com.velnono.user.ui.EvalListAdapter()
    }
    /**
     * Page requested from the presenter. showEvalList reads it to choose between replacing the
     * list (1) and appending to it (any other value).
     */
    var pageIndex = 1
    /**
     * Colour strings shared by both tag labels built in showEvalList.
     */
    var bgColor = "#ffe8c6"
    var textColor = "#ad803f"
    override fun getLayoutId() = R.layout.activity_evaluation_list


    override fun createPresenter(): IEvalListPresenter = EvalListPresenter(this)

    override fun initStatusBar() {
        super.initStatusBar()
        BltStatusBarManager(this).setStatusBarPadding(findViewById<BltToolbar>(R.id.toolBar))
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
    }
    fun initViews() {
        // Refresh always restarts at page 1, so the next showEvalList replaces the list rather
        // than appending to it.
        findViewById<SwipeRefreshLayout>(R.id.srlLayout).setOnRefreshListener {
            pageIndex = 1
            presenter.loadEvalList(pageIndex,false)
        }
        findViewById<RecyclerView>(R.id.rvRecord).layoutManager = LinearLayoutManager(this)
        adapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.rvRecord));
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar()
        // initViews runs before loadData, so the adapter is bound and the refresh listener is set
        // before any result arrives.
        initViews()
        loadData()
    }

    override fun loadData() {
        presenter.loadEvalList(pageIndex, true)
    }

    override fun showEvalList(info: EvalListEntity) {
        info.user_info?.head_portrait?.let {
            GlideImageLoader.loadHeaderDefault(this, it, findViewById<RoundedImageView>(R.id.riv_head))
        }
        // Each header field is written only when its value is non-null, so a null field leaves the
        // text from an earlier call in place.
        if(info.user_info?.nickname!=null){
            findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTitle).text = info.user_info?.nickname
        }
        if(info?.user_info?.eval_score!=null){
            findViewById<TextView>(R.id.tvScore).text = "评分%s".format(info?.user_info?.eval_score.toString())
        }
        if(info?.user_info?.demand_cnt!=null){
            findViewById<TextView>(R.id.tvDemandCnt).text = "带看次数%s次".format(info?.user_info?.demand_cnt.toString())
        }
        if((info?.user_info?.eval_cnt)!=null){
            findViewById<TextView>(R.id.tvEvalCnt).text = "%s次评价".format(info?.user_info?.eval_cnt.toString())
        }
        findViewById<FlexboxLayout>(R.id.fl_person_tag).visibility = View.VISIBLE
        // Exactly two labels are built, from area_info and work_years, and both use the same
        // colours.
        val list = arrayListOf<HouseLabel>()
        val areaLabel = HouseLabel().also {
            it.text = info.user_info?.area_info
            it.bg_color = bgColor
            it.text_color = textColor
        }
        val workYearsLabel = HouseLabel().also {
            it.text = info.user_info?.work_years
            it.bg_color = bgColor
            it.text_color = textColor
        }
        with(list) {
            clear()
            add(areaLabel)
            add(workYearsLabel)
        }
        // Old labels are removed first so that a second call, such as after a refresh, replaces
        // the tags instead of stacking another pair.
        findViewById<FlexboxLayout>(R.id.fl_person_tag).removeAllViews()
        list.forEach {
            val textView = LabelViewFactory.createLabelView(this, it)
            // The cast requires the factory's view to already carry MarginLayoutParams; the 5 dp
            // bottom margin is set before the view is added.
            val lp = textView.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = DensityUtils.dp2px(5).roundToInt()
            findViewById<FlexboxLayout>(R.id.fl_person_tag).addView(textView)
        }
        // Page 1 stops the refresh spinner and replaces the adapter data. The empty view is
        // attached only once, while none is set yet.
        if(pageIndex==1) {
            findViewById<SwipeRefreshLayout>(R.id.srlLayout)?.isRefreshing = false
            adapter.setNewData(info.eval_list)
            if (adapter.emptyView == null && findViewById<RecyclerView>(R.id.rvRecord) != null) {
                adapter.setEmptyView(R.layout.part_no_data, findViewById<RecyclerView>(R.id.rvRecord))
            }
        }else {
            // A null list appends nothing, but it still marks the load-more step complete.
            adapter.addData(info.eval_list ?: emptyList())
            adapter.loadMoreComplete()
        }
        // Ten is treated as a full page: for example, 7 rows (or a null list, counted as 0) call
        // loadMoreEnd, while 10 rows leave paging open.
        if ((info.eval_list?.size ?: 0) < 10) {
            adapter.loadMoreEnd()
        }
    }

}

/*
 * Shows an area ranking screen with two lists that are filled when the presenter calls back with
 * an AreaRankingEntity. onCreate runs the base setup first, then initViews binds both adapters to
 * their RecyclerViews. It asks the presenter to load the ranking only when areaId is non-empty.
 * showAreaRanking sets the title and subtitle from the area name and the user's position, and
 * replaces each list's data, skipping any part whose field is null. The click and empty-state
 * callbacks do nothing.
 */
package com.velnono.user.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import app.presenter.AreaRankingPresenter
import app.presenter.AreaRankingView as IAreaRankingPresenter
import app.userview.AreaRankingView

import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.user.R
import com.velnono.user.adapter.AreaRankingAdapter
import com.velnono.user.adapter.AreaRankingDescAdapter
import com.velnono.user.entity.AreaRankingEntity
import com.lzh.compiler.parceler.annotation.Arg
import com.sobot.chat.utils.StringUtils

import kotlinx.android.synthetic.main.activity_area_ranking.*

class AreaRankingActivity: BaseMvpActivity<IAreaRankingPresenter>(), AreaRankingView, View.OnClickListener {

    override fun initStatusBar() {
        super.initStatusBar()
        BltStatusBarManager(this)
            .setStatusBarPadding(tool_bar)
        BltStatusBarManager(this)
            .setDarkStatusBarIconsAlt(this)
    }

    // Filled from the "areaId" argument. While it stays at the empty default, initViews sends no
    // request and the screen keeps its unfilled layout.
    @Arg("areaId")
    var areaId: String = ""

    // 区域中介排行榜
    private val rankingAdapter by lazy { AreaRankingAdapter() }

    // 排行榜描述
    private val rankingDescAdapter by lazy { AreaRankingDescAdapter() }

    private fun initViews() {
        rankingAdapter.bindToRecyclerView(rvAreaRanking)
        rankingDescAdapter.bindToRecyclerView(rvAreaRankingDesc)


        if (!StringUtils.isEmpty(areaId)) {// 请求区域排行榜
            presenter.loadAreaRanking(areaId)
        }

    }

    @SuppressLint("SetTextI18n")
    override fun showAreaRanking(data: AreaRankingEntity) {
        // 区域名称
        if (data.area_name != null) {
            tvTitle.text = "${data.area_name}区域中介排行榜"
            // Example: area_name "X" with area_sort_no 3 puts rank 3 into the subtitle. The rank
            // is shown only when area_name is non-null, even if a rank is present.
            tvSubTitle.text = "你在${data.area_name}区域排名：第${data.area_sort_no}名"
        }

        // 区列表
        if (data.area_sort_list != null) {
            rankingAdapter.setNewData(data.area_sort_list)
        }

        // top 名是谁
        if (data.top_desc != null) {
            rankingDescAdapter.setNewData(data.top_desc)
        }

    }

    override fun createPresenter(): AreaRankingPresenter {
        return AreaRankingPresenter(this)
    }

    override fun showEmpty() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_area_ranking
    }

    override fun onClick(v: View?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()

    }
}

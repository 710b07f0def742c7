/*
 * Displays an evaluation list. onCreate binds EvalAdapter to the RecyclerView and immediately asks
 * the presenter to load evaluations, with no parameters. The presenter calls showEval back, which
 * replaces the list data only when eval_list is non-null, so a null list leaves earlier rows in
 * place. The click and empty-state callbacks are empty.
 */
package com.velnono.user.ui

import android.os.Bundle
import android.view.View

import app.presenter.EvalPresenter
import app.presenter.EvalView as IEvalPresenter
import app.userview.EvalView

import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.user.R
import com.velnono.user.adapter.EvalAdapter
import com.velnono.user.entity.EvalEntity

import kotlinx.android.synthetic.main.activity_eval.*

class EvalActivity: BaseMvpActivity<IEvalPresenter>(), EvalView, View.OnClickListener {

    override fun initStatusBar() {
        super.initStatusBar()
        BltStatusBarManager(this)
            .setStatusBarPadding(tool_bar)
        BltStatusBarManager(this)
            .setDarkStatusBarIconsAlt(this)
    }

    // Lazy, so the adapter is created on its first use in initViews.
    private val evalAdapter by lazy { EvalAdapter() }

    private fun initViews() {
        evalAdapter.bindToRecyclerView(rvEvalList)

        presenter.loadEvaluation()

    }

    override fun showEval(data: EvalEntity) {
        if (data.eval_list != null) {
            evalAdapter.setNewData(data.eval_list)
        }
    }

    override fun createPresenter(): EvalPresenter {
        return EvalPresenter(this)
    }

    override fun showEmpty() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_eval
    }

    override fun onClick(v: View?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()

    }
}

/*
 * Shows one question with a paged list of its answers. loadAnswers sends question_id, page "P" and
 * size "S" of 10 to the presenter. showQuestionDetail then rewrites the question header from each
 * response and fills the answer adapter. It replaces the list on page 1 and appends on later
 * pages. The refresh and load-more listeners share the page counter, so initViews has to run
 * before the first request.
 */
package com.velnono.homemodule.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.homemodule.R
import com.velnono.homemodule.adapter.HouseQuestionDetailAdapter
import com.velnono.homemodule.bean.QuestionDetailResult
import kotlinx.android.synthetic.main.activity_house_question_detail.*
import app.exchange.QuestionDetailContract
import app.exchange.QuestionDetailPresenter
import home.view.QuestionDetailView

class HouseQuestionDetailActivity : BaseMvpActivity<QuestionDetailContract>(),
    QuestionDetailView, View.OnClickListener {
    private var questionId: String? = null

    private var adapter: HouseQuestionDetailAdapter? = null

    /**
     * This is the 1-based page number. Pull-to-refresh resets it to 1, and load-more raises it
     * before each request.
     */
    private var page = 1

    @SuppressLint("SetTextI18n")
    private fun showDetail(it: QuestionDetailResult) {
        tvSubdistrictName.text = it.subdistrict_name
        tvContent.text = it.content
        tvAsk.text = "提问人：" + it.nick_name
        tvTime.text = it.question_time
        tvReplyCount.text = "共" + it.reply_number + "个回答"
    }

    private fun initViews() {
        BltStatusBarManager(this).setStatusBarPadding(clToolbar)
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
        ivBack.setOnClickListener(this)
        srlLayout.setOnRefreshListener {
            page = 1
            loadAnswers()
        }
        adapter = HouseQuestionDetailAdapter()
        rvReply.adapter = adapter
        adapter?.setOnLoadMoreListener({
            page++
            loadAnswers()
        }, rvReply)
    }

    private fun loadAnswers() {
        val params = hashMapOf<String, Any>()
        questionId?.let {
            params["question_id"] = it
        }
        params["P"] = page
        params["S"] = 10
        presenter.loadQuestionDetail(params)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // HouseQuestionActivity puts this same key into the bundle when a reply count is tapped.
        questionId = intent.getStringExtra("question_id")
        if (questionId == null) {
            finish()
        }
        initViews()
        loadAnswers()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_house_question_detail
    }

    override fun createPresenter(): QuestionDetailPresenter {
        return QuestionDetailPresenter(this)
    }

    override fun hideLoading() {}

    override fun showQuestionDetail(data: QuestionDetailResult) {
        showDetail(data)
        // Only page 1 stops the refresh spinner and replaces the answers. The empty view is set
        // from the layout just once.
        if (page == 1) {
            srlLayout.isRefreshing = false
            adapter?.setNewData(data.answer)
            if (adapter?.emptyView == null && rvReply != null) {
                adapter?.setEmptyView(R.layout.layout_empty_question, rvReply)
            }
        } else {
            adapter?.addData(data.answer)
            adapter?.loadMoreComplete()
        }
        // Fewer than 10 answers marks the last page. For example, 4 answers on page 1 stop any
        // further load-more calls.
        if (data.answer.size < 10) {
            adapter?.loadMoreEnd()
        }
    }
}

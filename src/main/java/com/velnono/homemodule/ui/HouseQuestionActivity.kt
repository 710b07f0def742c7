/*
 * Shows a paged list for one subdistrict under two tabs: tab 0 holds special answers and tab 1
 * holds user questions. loadQuestions sends the subdistrict id, page number "P" and page size "S"
 * of 10 to the presenter. The result comes back through showSpecialAnswers or showQuestions, which
 * refresh the header and fill the shared adapter. tabIndex and page are shared by the tab, refresh
 * and load-more listeners and by both callbacks. initViews must run before the first
 * loadQuestions, because the callbacks use the adapter and the refresh layout it sets up.
 */
package com.velnono.homemodule.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.homemodule.R
import com.velnono.homemodule.adapter.HouseQuestionMultiAdapter
import com.velnono.homemodule.bean.HouseQuestionResult
import com.velnono.homemodule.bean.QuestionBean
import com.velnono.homemodule.bean.SpecialAnswerInfo
import kotlinx.android.synthetic.main.activity_house_question.*
import app.exchange.HouseQuestionContract
import app.exchange.HouseQuestionPresenter
import home.view.HouseQuestionView
import router.NavigationHelper

class HouseQuestionActivity : BaseMvpActivity<HouseQuestionContract>(),
    HouseQuestionView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Each callback checks this value to drop a response that belongs to the other tab. Only the
     * tab listener changes it.
     */
    private var tabIndex = 0

    private var subdistrictId: String? = null

    private var adapter: HouseQuestionMultiAdapter? = null
    /**
     * This is the 1-based page sent as "P". A tab change or a pull-to-refresh resets it to 1, and
     * the load-more listener raises it before each request.
     */
    private var page: Int = 1

    override fun showQuestions(data: HouseQuestionResult<QuestionBean>) {
        // If the user switches to tab 0 while this request is still running, the late question
        // result is ignored. Without this check, question items would mix into the special-answer
        // list.
        if (tabIndex != 1) {
            return
        }
        updateHeader(data.subdistrict_name, data.total_num)
        // On page 1 the list is replaced and the refresh spinner stops. On later pages the data is
        // appended and the load-more footer is released.
        if (page == 1) {
            srlLayout.isRefreshing = false
            adapter?.setNewData(data.list)
            // Both tabs share one empty view. It is inflated only once, and each later first-page
            // load just rewrites its message for the current tab.
            if (adapter?.emptyView == null && rvQuestion != null) {
                val empty = LayoutInflater.from(this).inflate(R.layout.layout_empty_question, null, false)
                empty.findViewById<TextView>(R.id.tv_message).text = "暂无问答信息"
                adapter?.emptyView = empty
            } else {
                adapter?.emptyView?.findViewById<TextView>(R.id.tv_message)?.text = "暂无问答信息"
            }
        } else {
            adapter?.addData(data.list ?: emptyList())
            adapter?.loadMoreComplete()
        }
        // A page with fewer than 10 items is taken as the last one, and a null list counts as 0.
        // For example, 7 items on page 3 stop further load-more calls.
        if ((data.list?.size ?: 0) < 10) {
            adapter?.loadMoreEnd()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateHeader(subdistrictName: String?, totalCount: String?) {
        if (tabIndex == 0) {
            tvCount.text = "$totalCount" + "条租客特评"
        } else {
            tvCount.text = "$totalCount" + "条用户提问"
        }
        tvCommunityName.text = subdistrictName
    }

    private fun initViews() {
        BltStatusBarManager(this).setStatusBarPadding(flHead)
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
        ivBack.setOnClickListener {
            finish()
        }
        // Picking the tab that is already active does nothing. A real change resets paging and
        // reloads, so the list is rebuilt from page 1.
        tabLayout.setOnTabChangeListener {
            if (tabIndex != it) {
                tabIndex = it
                page = 1
                loadQuestions()
            }
        }
        srlLayout.setOnRefreshListener {
            page = 1
            loadQuestions()
        }
        adapter = HouseQuestionMultiAdapter()
        adapter?.onItemChildClickListener = this
        rvQuestion.adapter = adapter
        // The load-more listener is attached to rvQuestion. The page number is raised before the
        // request, so the callback appends the data.
        adapter?.setOnLoadMoreListener({
            page++
            loadQuestions()
        }, rvQuestion)
    }

    private fun loadQuestions() {
        val params = hashMapOf<String, Any>()
        subdistrictId?.let {
            params["subdistrict_id"] = it
        }
        params["P"] = page
        params["S"] = 10
        // Tab 0 lists the special answers, tab 1 the user questions
        if (tabIndex == 0) {
            presenter.loadSpecialAnswers(params)
        } else if (tabIndex == 1) {
            presenter.loadHouseQuestions(params)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When no subdistrict_id extra is present, the activity closes before any view setup or
        // request happens.
        subdistrictId = intent.getStringExtra("subdistrict_id")
        if (subdistrictId == null) {
            finish()
            return
        }
        initViews()
        loadQuestions()
    }

    /**
     * The type of the row item decides what a tap does. llMore flips the expand flag of a special
     * answer and redraws only that row. tvReplyCount opens the detail page with the question's id
     * under the same key that HouseQuestionDetailActivity reads.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = this.adapter?.getItem(position)
        when (view?.id) {
            R.id.llMore -> {
                if (item is SpecialAnswerInfo) {
                    item.isExpand = !item.isExpand
                    this.adapter?.notifyItemChanged(position)
                }
            }
            R.id.tvReplyCount -> {
                if (item is QuestionBean) {
                    val bundle = Bundle()
                    bundle.putString("question_id", item.question_id)
                    NavigationHelper.openWithBundle(this, "/OARHouseModule/houseQuestionDetailPage", bundle)
                }
            }
        }
    }

    override fun createPresenter(): HouseQuestionPresenter {
        return HouseQuestionPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_house_question
    }

    override fun hideLoading() {}

    /**
     * This works like showQuestions but for tab 0, with its own empty-state message.
     */
    override fun showSpecialAnswers(data: HouseQuestionResult<SpecialAnswerInfo>) {
        if (tabIndex != 0) {
            return
        }
        updateHeader(data.subdistrict_name, data.total_num)
        if (page == 1) {
            srlLayout.isRefreshing = false
            adapter?.setNewData(data.list)
            if (adapter?.emptyView == null && rvQuestion != null) {
                val empty = LayoutInflater.from(this).inflate(R.layout.layout_empty_question, null, false)
                empty.findViewById<TextView>(R.id.tv_message).text = "暂无特评信息"
                adapter?.emptyView = empty
            } else {
                adapter?.emptyView?.findViewById<TextView>(R.id.tv_message)?.text = "暂无特评信息"
            }
        } else {
            adapter?.addData(data.list ?: emptyList())
            adapter?.loadMoreComplete()
        }
        if ((data.list?.size ?: 0) < 10) {
            adapter?.loadMoreEnd()
        }
    }
}

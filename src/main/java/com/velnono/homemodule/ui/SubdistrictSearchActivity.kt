/*
 * Lets the user search subdistricts by keyword, shows the results as a paged list, and returns the
 * chosen subdistrict's id and name to the caller. Each text change resets pageIndex to 1 and asks
 * the presenter for the first page. Scrolling to the end raises pageIndex and asks again with the
 * current field text. showSubdistrictInfo reads pageIndex to decide whether the response replaces
 * the list or is appended to it, so pageIndex is state shared across the request and the reply.
 * Tapping a result hides the keyboard, sets RESULT_OK with the extras and finishes.
 */
package com.velnono.homemodule.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.homemodule.R
import com.velnono.homemodule.adapter.SubdistrictSearchAdapter
import com.velnono.homemodule.bean.SearchSubdistrictInfo
import com.velnono.homemodule.bean.SubdistrictInfo
import app.exchange.ExchangeHistoryView
import app.exchange.SubdistrictSearchPresenter
import app.common.StringUtils2
import home.view.SearchSubdistrictView

class SubdistrictSearchActivity : BaseMvpActivity<ExchangeHistoryView>(), SearchSubdistrictView, View.OnClickListener {

    /**
     * Page of the latest request; 1 means the next response replaces the list, and any higher
     * value means it is appended.
     */
    private var pageIndex = 1

    private val adapter: SubdistrictSearchAdapter by lazy { SubdistrictSearchAdapter() }

    override fun getLayoutId() = R.layout.activity_subdistrict_search

    override fun createPresenter() = SubdistrictSearchPresenter(this)

    override fun onEmptyAction() {}

    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

        @SuppressLint("NotifyDataSetChanged")
        override fun afterTextChanged(editable: Editable) {
            // The trim drops leading and trailing spaces and control characters, so "  park "
            // becomes "park" and input made only of spaces counts as empty.
            val matcher = editable.toString().trim { it <= ' ' }
            if (!TextUtils.isEmpty(matcher)) {
                // Reset before the request so results for the new keyword replace those of the old
                // one instead of being appended to them.
                pageIndex = 1
                adapter.setKeyword(matcher)
                presenter.showHistoryItem(pageIndex, matcher)
                findViewById<ImageView>(R.id.ivDel).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.ivDel).visibility = View.GONE
                // An empty field clears the list without asking the presenter for anything.
                adapter.setNewData(emptyList())
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    fun initViews() {
        BltStatusBarManager(this).setStatusBarPadding(findViewById<ConstraintLayout>(R.id.search_title_ll))
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
        findViewById<EditText>(R.id.et_house_search).addTextChangedListener(searchTextWatcher)
        findViewById<ImageView>(R.id.to_home_page_ll).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivDel).setOnClickListener(this)
        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(this)
        adapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.rvList))
        // The adapter calls this when the list is scrolled to its end and more pages may exist.
        adapter.setOnLoadMoreListener({ loadMore() }, findViewById<RecyclerView>(R.id.rvList))
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View, i: Int ->
            onSubdistrictItemClick(adapter, i)
        }
        showKeyboard()
    }

    private fun loadMore() {
        pageIndex += 1
        // The keyword is read again from the field rather than stored, so it matches what the
        // first page used unless the text has changed since.
        val str = findViewById<EditText>(R.id.et_house_search).text.toString().trim { it <= ' ' }
        presenter.showHistoryItem(pageIndex, str)
    }

    fun hideKeyboard() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(findViewById<EditText>(R.id.et_house_search).windowToken, 0)
    }

    fun showKeyboard() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED opens the soft keyboard as the screen appears, before the field is tapped.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.to_home_page_ll -> {
                finish()
            }
            R.id.ivDel -> {
                // Clearing the text fires the watcher, which hides the delete icon and empties the
                // list.
                if (StringUtils2.isNotEmpty(findViewById<EditText>(R.id.et_house_search).text.toString().trim())) {
                    findViewById<EditText>(R.id.et_house_search).setText("")
                }
            }
        }
    }

    override fun showSubdistrictInfo(info: SearchSubdistrictInfo) {
        if (pageIndex == 1) {
            adapter.setNewData(info.list)
            // The no-data placeholder is attached only after the first page arrives, so it is not
            // shown before any search has run.
            if (adapter.emptyView == null) {
                if (findViewById<RecyclerView>(R.id.rvList) != null) {
                    adapter.setEmptyView(R.layout.part_no_data, findViewById<RecyclerView>(R.id.rvList))
                }
            }
        } else {
            // A null list is appended as empty so that loadMoreComplete still runs.
            adapter.addData(info.list ?: emptyList<SubdistrictInfo>())
            adapter.loadMoreComplete()
        }
        // Fewer than a full page means there is nothing more to load
        if ((info.list?.size ?: 0) < 10) {
            // For example, a page of 7 items or a null list (size 0) stops further load-more
            // calls.
            adapter.loadMoreEnd()
        }
    }

    private fun onSubdistrictItemClick(adapter: SubdistrictSearchAdapter, i: Int) {
        // If getItem returns null, both extras are put into the bundle as null.
        val bean = adapter.getItem(i)
        hideKeyboard()
        val intent = bundleOf(
            "subdistrict_id" to bean?.subdistrict_id,
            "subdistrict_name" to bean?.subdistrict_name
        ).let {
            Intent().putExtras(it)
        }

        // The caller reads the subdistrict_id and subdistrict_name extras from this result intent.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}

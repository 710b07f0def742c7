/*
 * Lets the user search by customer number, or by WeChat name when the "type" extra is 2. The
 * chosen text goes back to the caller as the "search_customer" extra with RESULT_OK. History
 * strings from the presenter arrive through showStringList and fill a wrapping flexbox list.
 * Tapping an entry returns it at once. The keyboard's next action trims the input, saves it if it
 * is new, and returns it. onCreate sets type before initView reads it, and loads history only
 * after the adapter is attached.
 */
package com.velnono.tourists.ui

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.TextView

import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.tourists.R
import com.velnono.tourists.adapter.CustomerNumberHistoryAdapter

import app.tourists.view.StringListView
import kotlinx.android.synthetic.main.activity_customer_number_search.*
import presenter.NumberSearchPresenter
import presenter.NumberSearchPresenterImpl

class CustomerNumberSearchActivity : BaseMvpActivity<NumberSearchPresenter>(), StringListView,
    View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_customer_number_search
    }

    override fun createPresenter(): NumberSearchPresenterImpl {
        return NumberSearchPresenterImpl(this)
    }

    override fun dismissLoading() {}

    /**
     * Defaults to 1. onCreate replaces it from the "type" intent extra, also defaulting to 1,
     * before initView uses it.
     */
    private var type: Int = 1 // 1客户号查询  2微信查询

    private val historyAdapter by lazy {
        CustomerNumberHistoryAdapter()
    }

    /**
     * Only IME_ACTION_NEXT starts a search. Returning true consumes every editor action, so the
     * default handling for other actions never runs.
     */
    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_NEXT) {
            // Trimming means "  123 " searches "123", and input made only of whitespace counts as
            // empty and shows the toast.
            val search = etNumber.text.toString().trim()
            if (search.isNotEmpty()) {
                saveSearchAndFinish(search)
            } else {
                ToastUtil.show("搜索内容不能为空")
            }
        }
        true
    }

    /**
     * 点击历史记录快速搜索
     */
    private fun onHistoryItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // If no item exists at the position, the click is ignored. A history tap returns the entry
        // without saving it again.
        historyAdapter.getItem(position)?.let { en ->
            Intent().also {
                it.putExtra("search_customer", en)
                setResult(RESULT_OK, it)
                finish()
            }
        }
    }

    override fun showStringList(result: List<String>) {
        historyAdapter.setNewData(result)
    }
    // 辅助方法：创建布局管理器
    fun createFlexLayoutManager(): FlexboxLayoutManager {
        return FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            alignItems = AlignItems.STRETCH
        }
    }

    private fun saveSearchAndFinish(number: String) {
        // The duplicate check is exact string equality against the list currently shown. "123" and
        // "123 " differ, though input is trimmed first.
        val historyList = historyAdapter.data
        val existsInHistory = historyList.any { it == number }
        if (!existsInHistory) {
            presenter.saveHistory(number)
        }
        // The result is set and the screen finished whether or not the value was saved.
        Intent().also {
            it.putExtra("search_customer", number)
            setResult(RESULT_OK, it)
            finish()
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClear -> etNumber.setText("")
            R.id.tvCancel -> finish()
            R.id.ivDelete -> presenter.deleteAll()
        }
    }

    override fun initView() {
        // Only type 2 switches to plain text input and changes the hint. Type 1 keeps the input
        // type and hint from the layout.
        if (type == 2) {
            etNumber.inputType = InputType.TYPE_CLASS_TEXT
            etNumber.hint = "请输入微信名"
        }
        rvHistory.adapter = historyAdapter
        rvHistory.layoutManager = createFlexLayoutManager()
        historyAdapter.setOnItemClickListener { adapter, view, position->
            onHistoryItemClick(adapter,view,position)
        }
        ivClear.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        ivDelete.setOnClickListener(this)
        etNumber.setOnEditorActionListener(editorActionListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BltStatusBarManager(this).setStatusBarPadding(clToolbar)
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
        type = intent.getIntExtra("type", 1)
        initView()
        // This runs after initView, so the adapter is already attached when showStringList
        // delivers data.
        presenter.loadHistory()
    }
}

package com.velnono.homemodule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.YearEndActivityBean

/** The year-end page's parts: plain vertical rows of text built in code. */
private fun LinearLayout.row(text: CharSequence?, sizeSp: Float = 14f): TextView =
    TextView(context).also { it.text = text; it.textSize = sizeSp; it.setPadding(24, 12, 24, 12); addView(it) }

/** The head: the envelope level reached so far. */
class YearEndActivityTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init { orientation = VERTICAL }
    fun bindData(bean: YearEndActivityBean?) {
        removeAllViews()
        row("年终红包", 20f)
        row(if ((bean?.redEnvelopeLevel ?: 0) > 0) "已解锁${bean!!.redEnvelopeLevel}级红包" else "联系房东解锁红包")
    }
}

/** The envelope: "开红包" (ivRedEnvelope) while closed, its amount once opened. */
class YearEndActivityRedEnvelopeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var openListener: OnClickListener? = null
    init { orientation = VERTICAL }
    fun setOpenRedEnvelopeClickListener(listener: OnClickListener?) { openListener = listener }
    fun bindData(bean: YearEndActivityBean?) {
        removeAllViews()
        if (bean?.getIsOpen() == "1") row("已领取 ${bean.redEnvelopeAmount.orEmpty()}元", 18f)
        else row("开红包", 18f).apply { id = R.id.ivRedEnvelope; setOnClickListener { v -> openListener?.onClick(v) } }
    }
}

/** The landlords to call, one row each with 拨打 (or 已拨打). */
class YearEndActivityProgreeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var callListener: ((YearEndActivityBean.ListBean, Int) -> Unit)? = null
    init { orientation = VERTICAL }
    fun setOnCallListener(listener: (YearEndActivityBean.ListBean, Int) -> Unit) { callListener = listener }
    /** Collapsed: names side by side; else one row per landlord. */
    fun setCollapseToGrid(collapse: Boolean) { orientation = if (collapse) HORIZONTAL else VERTICAL }
    fun setData(list: List<YearEndActivityBean.ListBean>?) {
        removeAllViews()
        list?.forEachIndexed { i, item ->
            val label = (item.landlordName ?: "房东${i + 1}") + if (item.isCall == "1") " 已拨打" else " 拨打"
            row(label).setOnClickListener { callListener?.invoke(item, i) }
        }
    }
}

/** The campaign rules text. */
class YearEndActivityRuleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init { orientation = VERTICAL }
    fun setData(rule: String?) { removeAllViews(); if (!rule.isNullOrEmpty()) { row("活动规则", 16f); row(rule, 12f) } }
}

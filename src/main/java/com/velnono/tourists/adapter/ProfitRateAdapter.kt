/*
 * Lets the user pick one commission-sharing mode. The adapter's own item-click listener stores the
 * tapped position and redraws every row. convert then ticks and tints the row whose adapter
 * position matches.
 */
package com.velnono.tourists.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R
import commission.CommissionAllotTypeListResp.AllotType

/** The commission-sharing modes; a tap selects one row (ticked and highlighted). */
class ProfitRateAdapter : BaseQuickAdapter<AllotType, BaseViewHolder>(R.layout.item_profit_rate) {
    /**
     * -1 means nothing is picked yet, so getSelectedItem returns null until the first tap.
     */
    private var selected = -1

    init {
        setOnItemClickListener { _, _, position -> selected = position; notifyDataSetChanged() }
    }

    fun getSelectedItem(): AllotType? = data.getOrNull(selected)

    override fun convert(helper: BaseViewHolder, item: AllotType) {
        val on = helper.adapterPosition == selected
        helper.setText(R.id.tvTitle, item.getTypeName()).setText(R.id.tvDesc, item.getDesc()).setChecked(R.id.cb, on)
        helper.itemView.setBackgroundColor(if (on) 0xFFFFE9CC.toInt() else 0xFFFFFFFF.toInt())
    }
}

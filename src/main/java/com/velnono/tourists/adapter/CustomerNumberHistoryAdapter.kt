/*
 * Shows each history string in tvHistory, one row per string.
 */
package com.velnono.tourists.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R

class CustomerNumberHistoryAdapter() : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_customer_number_history) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.run {
            // A null item skips setText, so a recycled holder keeps the text of its previous row.
            item?.let {
                helper.setText(R.id.tvHistory, it)
            }

        }


    }
}

/*
 * Shows each contract rule section as a title above a nested list of its items. Each bind builds a
 * new inner adapter from the section's items.
 */
package com.velnono.homemodule.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.SignContractRuleBean

class SignContractRuleAdapter(data: MutableList<SignContractRuleBean>?) :
    BaseQuickAdapter<SignContractRuleBean, BaseViewHolder>(R.layout.item_sign_contract_rule, data) {

    override fun convert(holder: BaseViewHolder?, bean: SignContractRuleBean?) {
        holder?.setText(R.id.tvTitle, bean?.title)
        val recyclerView = holder?.getView<RecyclerView>(R.id.rvItem)

        // Vertical scrolling is disabled so the nested list lays out all its items and scrolls
        // with the outer list.
        val linearLayoutManager = object : LinearLayoutManager(mContext) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recyclerView?.layoutManager = linearLayoutManager

        // A null item list gives the inner adapter null data.
        val signContractRuleItemAdapter = SignContractRuleItemAdapter(bean?.items?.toMutableList())
        recyclerView?.adapter = signContractRuleItemAdapter
    }
}

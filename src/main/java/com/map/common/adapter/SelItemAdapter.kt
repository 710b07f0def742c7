/*
 * Binds each selected filter entry, a Sub or an Area, to a chip showing its name followed by " ×".
 * It registers tv_sel as a child click target, and items of any other type are left unbound.
 */
package com.map.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.R
import com.velnono.base.greendao.Area
import com.velnono.base.greendao.Sub

class SelItemAdapter : BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.item_filter_sel_item
) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is Sub) {
            helper.setText(R.id.tv_sel, item.name + " ×").addOnClickListener(R.id.tv_sel)
        } else if (item is Area) {
            helper.setText(R.id.tv_sel, item.name + " ×").addOnClickListener(R.id.tv_sel)
        }
    }
}

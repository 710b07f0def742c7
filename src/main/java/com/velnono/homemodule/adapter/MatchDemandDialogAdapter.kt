/*
 * Puts each string into the tvContent of an item_match_demand row; a null string is passed to
 * setText unchanged.
 */
package com.velnono.homemodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.homemodule.R

class MatchDemandDialogAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_match_demand) {

    override fun convert(holder: BaseViewHolder?, item: String?) {
        holder?.setText(R.id.tvContent, item)
    }
}

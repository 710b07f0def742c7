/*
 * Binds the left list of the location dialog: each AgentDemandPushAreaResp row shows its name,
 * colored by its checked flag.
 */
package com.velnono.tourists.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.R
import com.velnono.tourists.entity.AgentDemandPushAreaResp

class EditLocationLeftAdapter : BaseQuickAdapter<AgentDemandPushAreaResp, BaseViewHolder>(R.layout.item_location_dialog_left) {
    /**
     * checked changes only the text color here: red when checked, dark grey otherwise. R is
     * com.velnono.base's.
     */
    override fun convert(helper: BaseViewHolder, item: AgentDemandPushAreaResp) {
        helper.setText(R.id.tv_text, item.name)
        val isSelected = item.checked

        // Both colors are resolved on every bind, and the text color is always set, so a recycled
        // row never keeps the previous item's color.
        val color_normal = ContextCompat.getColor(mContext, R.color.color_333333)
        val color_selected = ContextCompat.getColor(mContext, R.color.color_f7323f)
        helper.setTextColor(R.id.tv_text, if (isSelected) color_selected else color_normal)
    }
}

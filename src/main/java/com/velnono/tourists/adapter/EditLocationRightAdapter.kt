/*
 * Binds the right list of the location dialog: each AgentDemandPushAreaResp shows its name plus a
 * check icon, both driven by checked, using com.velnono.base resources.
 */
package com.velnono.tourists.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.R
import com.velnono.tourists.entity.AgentDemandPushAreaResp

class EditLocationRightAdapter : BaseQuickAdapter<AgentDemandPushAreaResp, BaseViewHolder>(R.layout.item_location_dialog_right) {
    override fun convert(helper: BaseViewHolder, item: AgentDemandPushAreaResp) {
        helper.setText(R.id.tv_text, item.name)

        val color_selected = ContextCompat.getColor(mContext, R.color.color_f7323f)
        val color_normal = ContextCompat.getColor(mContext, R.color.color_333333)

        // Both drawables are fetched from resources on every bind, one per state, before checked
        // picks one.
        val icon_selected = ContextCompat.getDrawable(mContext, R.drawable.ic_sub_checked)
        val icon_uncheck = ContextCompat.getDrawable(mContext, R.drawable.ic_sub_uncheck)


        val tv_text = helper.getView<TextView>(R.id.tv_text)
        val iv_checked = helper.getView<ImageView>(R.id.iv_checked)

        // checked picks both the text color and the icon, so they always agree, and both branches
        // assign, so a recycled row is fully reset.
        val checked = item.checked
        tv_text?.setText(item.name)
        tv_text?.setTextColor(if (checked) color_selected else color_normal)
        iv_checked?.setImageDrawable(if (checked) icon_selected else icon_uncheck)
    }
}

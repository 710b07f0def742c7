package com.velnono.tourists.dialog

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.greendao.Area
import com.velnono.base.greendao.Sub
import com.velnono.tourists.R

/**
 * Left column of LocationSelectorDialog: the city's districts (Area) or subway lines (Sub), whichever
 * mode the dialog is in. The opened one (checked) is red.
 */
class EditLocationLeftAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_location_dialog_left) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        val (name, checked) = when (item) {
            is Area -> item.name to item.checked
            is Sub -> item.name to item.checked
            else -> null to false
        }
        helper.setText(R.id.tv_text, name)
        helper.setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, if (checked) R.color.color_f7323f else R.color.color_333333))
    }
}

/*
 * Binds each area entry to a row of the left location list, showing its name in the checked colour
 * when the entry's checked flag is set and the unchecked colour otherwise.
 */
package com.velnono.base.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.R
import com.velnono.base.entity.AreaDataEntity

class EditLocationLeftAdapter : BaseQuickAdapter<AreaDataEntity,BaseViewHolder>(R.layout.item_location_dialog_left) {
    override fun convert(helper: BaseViewHolder?, item: AreaDataEntity?) {
        helper?.setText(R.id.tv_text,item?.name)
        // A null item or null checked flag counts as unchecked.
        val isChecked = item?.checked ?: false
        val unCheckedTextColor = ContextCompat.getColor(mContext, R.color.color_333333)
        val checkedTextColor = ContextCompat.getColor(mContext, R.color.color_f7323f)
        helper?.setTextColor(R.id.tv_text, if (isChecked) checkedTextColor else unCheckedTextColor)
    }
}

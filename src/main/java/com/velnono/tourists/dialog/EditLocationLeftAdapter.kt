package com.velnono.tourists.dialog

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.greendao.Area
import com.velnono.base.greendao.Sub
import com.velnono.tourists.R

/**
 * Left column of LocationSelectorDialog: the city's districts (Area) or subway lines (Sub), whichever
 * mode the dialog is in. The opened one (checked) is red. [EditLocationRightAdapter] shares this row code.
 */
open class EditLocationLeftAdapter(@LayoutRes layout: Int = R.layout.item_location_dialog_left) :
    BaseQuickAdapter<Any, BaseViewHolder>(layout) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        helper.setText(R.id.tv_text, (item as? Area)?.name ?: (item as? Sub)?.name)
        helper.setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, if (isChecked(item)) R.color.color_f7323f else R.color.color_333333))
    }

    protected fun isChecked(item: Any): Boolean = (item as? Area)?.checked ?: (item as? Sub)?.checked ?: false
}

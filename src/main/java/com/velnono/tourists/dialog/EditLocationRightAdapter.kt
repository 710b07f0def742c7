package com.velnono.tourists.dialog

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.greendao.Area
import com.velnono.base.greendao.Sub
import com.velnono.tourists.R

/**
 * Right column of LocationSelectorDialog: the business circles (Area) or stations (Sub) under the
 * opened entry; a chosen one (checked) is red with the check icon.
 */
class EditLocationRightAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_location_dialog_right) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        val (name, checked) = when (item) {
            is Area -> item.name to item.checked
            is Sub -> item.name to item.checked
            else -> null to false
        }
        helper.setText(R.id.tv_text, name)
        helper.setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, if (checked) R.color.color_f7323f else R.color.color_333333))
        helper.getView<ImageView>(R.id.iv_checked)
            .setImageDrawable(ContextCompat.getDrawable(mContext, if (checked) R.drawable.ic_sub_checked else R.drawable.ic_sub_uncheck))
    }
}

/*
 * Binds each area entry to a row of the right location list: the row text shows the name, and both
 * its text colour and the check icon follow the entry's checked flag. Both colours and both
 * drawables are looked up on every bind, then one of each is applied.
 */
package com.velnono.base.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.R
import com.velnono.base.entity.AreaDataEntity

class EditLocationRightAdapter : BaseQuickAdapter<AreaDataEntity, BaseViewHolder>(R.layout.item_location_dialog_right) {
    override fun convert(helper: BaseViewHolder?, item: AreaDataEntity?) {
        helper?.setText(R.id.tv_text,item?.name)
        val checkedTextColor = ContextCompat.getColor(mContext, R.color.color_f7323f)
        val unCheckedTextColor = ContextCompat.getColor(mContext, R.color.color_333333)
        val checkedDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_sub_checked)
        val unCheckedDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_sub_uncheck)
        val subCommodityDesc = helper?.getView<TextView>(R.id.tv_text)
        val needRefreshView = helper?.getView<ImageView>(R.id.iv_checked)
        // A null item or a null flag reads as unchecked, so such rows get the unchecked colour and
        // icon.
        val checked = item?.checked ?: false
        subCommodityDesc?.apply {
            text = item?.name
            setTextColor(if (checked) checkedTextColor else unCheckedTextColor)
        }
        // The image is set in both cases, so a recycled row never keeps the icon of the entry it
        // showed before.
        needRefreshView?.apply {
            setImageDrawable(if (checked) checkedDrawable else unCheckedDrawable)
        }
    }
}

/*
 * Holds the selection in each PayInfo.selected flag; selectItem rewrites every flag, and convert
 * paints the rows from those flags.
 */
package com.velnono.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.user.R
import com.velnono.user.entity.VipMemberEntity

/** VIP packages; exactly one is selected (the one the server marks, or the one tapped). */
class VipPackageAdapter : BaseQuickAdapter<VipMemberEntity.PayInfo, BaseViewHolder>(R.layout.item_vip_package) {
    /**
     * Returns the first item flagged true, or null when none is.
     */
    fun getSelectedItem(): VipMemberEntity.PayInfo? = data.firstOrNull { it.selected == true }

    fun selectItem(item: VipMemberEntity.PayInfo?) {
        // Compares by identity: only that exact object is selected, and passing null clears every
        // flag.
        data.forEach { it.selected = it === item }
        // Rebinds all rows because any of them may have lost or gained the selection.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: VipMemberEntity.PayInfo) {
        helper.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_price, item.new_amount)
            .setText(R.id.tv_desc, item.origin_amount_desc)
        // Both the selected state and the background are set on every bind, so a recycled row
        // never keeps the look of a row it showed earlier.
        helper.itemView.isSelected = item.selected == true
        helper.itemView.setBackgroundColor(if (item.selected == true) 0xFFFFF1D6.toInt() else 0xFFFFFFFF.toInt())
    }
}

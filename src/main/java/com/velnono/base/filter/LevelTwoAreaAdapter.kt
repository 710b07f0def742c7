/*
 * Binds each Area to a second-level list row, giving checked rows a white background and highlight
 * text and the rest the color_f8f8f8 background, and finds the checked area in the list.
 */
package com.velnono.base.filter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.R
import com.velnono.base.greendao.Area

class LevelTwoAreaAdapter : BaseQuickAdapter<Area, BaseViewHolder>(R.layout.level_two_list_item) {
    override fun convert(helper: BaseViewHolder, item: Area) {
        val textId = R.id.level_two_item_tv
        helper.setText(textId, item.name)
        if (item.checked == true) {
            helper.itemView.setBackgroundColor(Color.WHITE)
            helper.setTextColor(textId, ContextCompat.getColor(mContext, R.color.color_ff1e00))
        } else {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f8f8f8))
            helper.setTextColor(textId, ContextCompat.getColor(mContext, R.color.color_353535))
        }
    }

    /**
     * Scans mData in list order and returns the first checked area, or null when none is checked
     * or the list is empty.
     */
    fun findCheckedArea(): Area? {
        mData.forEach { item ->
            if (item.checked) {
                return item
            }
        }
        return null
    }
}

/*
 * Binds each Area to a third-level list row, showing its name and marking checked areas with a
 * highlight text color and a checked icon.
 */
package com.velnono.base.filter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.R
import com.velnono.base.greendao.Area

class LevelThreeAreaAdapter : BaseQuickAdapter<Area, BaseViewHolder>(R.layout.level_three_list_item) {
    override fun convert(helper: BaseViewHolder, item: Area) {
        val textId = R.id.level_three_item_tv
        helper.setText(textId, item.name)
        // Both branches set the text color and the icon because rows are recycled, and a row would
        // otherwise keep the look of the area it showed before.
        if (item.checked == true) {
            helper.setTextColor(textId, ContextCompat.getColor(mContext, R.color.color_ff1e00))
            helper.setImageResource(R.id.level_three_item_check, R.drawable.ic_sub_checked)
        } else {
            helper.setTextColor(textId, ContextCompat.getColor(mContext, R.color.color_2c2b2b))
            helper.setImageResource(R.id.level_three_item_check, R.drawable.ic_sub_uncheck)
        }
    }
}

/*
 * Binds each followed-location entry to one row. The row shows a highlighted count of new
 * listings, the follow time, and the location, price and house-type text built by
 * LocationTextFormatter from the same item.
 */
package com.velnono.trace.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.utils.RichTextHelper
import com.velnono.trace.R
import com.velnono.trace.entity.FocusLocationEntity
import formatter.LocationTextFormatter

class FocusLocationAdpater :
    BaseQuickAdapter<FocusLocationEntity.FocusLocationItemEntity, BaseViewHolder>(R.layout.item_focus_location) {
    override fun convert(helper: BaseViewHolder, item: FocusLocationEntity.FocusLocationItemEntity) {
        // The count phrase is appended as a segment of the full title and coloured red_ff3e33. A
        // null number reads as "0"; for example, number 5 gives the title "您关注的位置：新上架5套" with
        // "新上架5套" in red.
        RichTextHelper.from(
            mContext,
            "您关注的位置：新上架" + (item.number ?: "0") + "套"
        )
            .appendText("新上架" + (item.number ?: "0") + "套")
            .setForegroundColorRes(R.color.red_ff3e33)
            .applyTo(helper.getView<TextView>(R.id.tv_title))

        helper
            .setText(R.id.tv_time, item.care_time)
            .setText(R.id.tv_location, LocationTextFormatter.formatLocation(item))
            .setText(R.id.tv_money, LocationTextFormatter.formatMoney(item))
            .setText(R.id.tv_house_type, LocationTextFormatter.formatHouseType(item))
    }
}

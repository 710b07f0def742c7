/*
 * Binds each house of a clue detail to a card with title, address, description line, rent and
 * cover image. Clicks on the card container and the commission button go to the adapter's child
 * click listener.
 */
package com.velnono.tourists.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.base.utils.RichTextHelper
import com.velnono.tourists.R
import com.velnono.tourists.entity.PushClueDetailBean

class PushCluesDetailHouseListAdapter :
    BaseQuickAdapter<PushClueDetailBean.House, BaseViewHolder>(R.layout.recycle_item_push_clues_detail_house) {
    override fun convert(helper: BaseViewHolder, item: PushClueDetailBean.House) {
        helper.setText(R.id.tvTitle, item.hire_way_desc + "·" + item.house_title)
            .setText(R.id.tvAddress, "地址：" + item.house_address_desc)
            .setText(R.id.tvDesc, item.room_detail + " 丨 " + item.house_desc + " 丨 " + item.publish_time)
            .addOnClickListener(R.id.tvGetCommission)
            .addOnClickListener(R.id.cl_container)

        val tvRent = helper.getView<TextView>(R.id.tvRent)
        // A null month_rent leaves only the unit in the text; the appendText call and size 12 are
        // chained onto that text before it goes into tvRent.
        RichTextHelper.from(mContext, "${item.month_rent ?: ""}元/月")
            .appendText("元/月")
            .setTextSize(12)
            .into(tvRent)

        val draweeViewCover = helper.getView<SimpleDraweeView>(R.id.draweeViewCover)
        draweeViewCover.setImageURI(item.house_main_image ?: "")
    }
}

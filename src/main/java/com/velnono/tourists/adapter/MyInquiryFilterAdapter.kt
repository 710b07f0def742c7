/*
 * Shows the my-demand tabs from a mutable copy of the given list; the items themselves are shared
 * with the caller. selectItem rewrites every item's selected flag and redraws the list. convert
 * turns that flag into red text and a visible underline.
 */
package com.velnono.tourists.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R
import com.velnono.tourists.entity.InquiryFilterBean

/** The tabs of the my-demand page; exactly one is selected (bold red with an underline). */
class MyInquiryFilterAdapter(data: List<InquiryFilterBean>) :
    BaseQuickAdapter<InquiryFilterBean, BaseViewHolder>(R.layout.item_inquiry_filter, data.toMutableList()) {

    fun selectItem(position: Int) {
        // A valid position leaves exactly one tab selected. An out-of-range position clears every
        // flag.
        data.forEachIndexed { i, item -> item.selected = i == position }
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: InquiryFilterBean) {
        helper.setText(R.id.tvFilter, item.name)
            .setTextColor(R.id.tvFilter, if (item.selected) Color.parseColor("#FF3E33") else Color.parseColor("#333333"))
        helper.getView<View>(R.id.tvInstructs).visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
        helper.setGone(R.id.tvTips, item.showTips)
    }
}

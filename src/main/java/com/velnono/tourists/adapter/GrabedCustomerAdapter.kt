/*
 * Binds grabbed-clue rows: header image, title, area, creation time and remark, with taps on the
 * phone text and call icon passed to the child-click listener. The remark view and triangleView
 * are shown or hidden per item.
 */
package com.velnono.tourists.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R
import com.velnono.tourists.entity.ClueListEntity
import app.common.GlideImageLoader

/**
 *   已抢客适配器
 */

class GrabedCustomerAdapter : BaseQuickAdapter<ClueListEntity.ClueItem, BaseViewHolder>(R.layout.item_grobed_customer) {

    override fun convert(helper: BaseViewHolder, items: ClueListEntity.ClueItem) {
        GlideImageLoader.loadUrlCircle(mContext, items.head_portrait, helper.getView<ImageView>(R.id.iv_header), R.mipmap.icon_header_default)
        helper.setText(R.id.tv_phone_num, items.clue_title)
                .setText(R.id.tv_area, items.area_name)
                .setText(R.id.tv_date_latest_clue, items.clue_create_time)
                .setText(R.id.tv_remarks, items.remark)
                .addOnClickListener(R.id.tv_phone_num)
                .addOnClickListener(R.id.iv_call)
        var textView = helper.getView<TextView>(R.id.tv_remarks)

        // The remark text is set above in every case; an empty remark only hides the view.
        if (items.remark.isNotEmpty()) {
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }

        var triangleView = helper.getView<ImageView>(R.id.triangleView)

        // top_level "0" or empty hides triangleView; any other value shows it.
        if ((items.top_level == "0" || items.top_level == "")) {
            triangleView.visibility = View.GONE
        } else {
            triangleView.visibility = View.VISIBLE
        }
    }

}

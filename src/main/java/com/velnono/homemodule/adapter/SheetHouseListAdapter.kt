/*
 * Binds survey-house cards for a grab-order list: title, price, addresses, subway line with a
 * placeholder and publish time. A house whose mask_house is "1" gets an overlay and a tip and
 * cannot be grabbed. Any other house has its grab button forwarded to the child-click listener.
 * The lable_info entries are copied into HouseLabel objects and rendered into a FlexboxLayout by
 * bindHouseTags.
 */
package com.velnono.homemodule.adapter

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.velnono.base.entity.HouseLabel
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.LableInfo
import com.velnono.homemodule.bean.SurveyHouse
import common.LabelViewFactory as HouseLabelViews
import util.DensityUtils
import kotlin.math.roundToInt

class SheetHouseListAdapter : BaseQuickAdapter<SurveyHouse, BaseViewHolder>(R.layout.item_sheet_house_wait) {

    override fun convert(baseViewHolder: BaseViewHolder, houseBean: SurveyHouse) {
        baseViewHolder.setText(R.id.tv_title, houseBean.subdistrict_name)
            .setText(R.id.tv_house_price, houseBean.month_rent)
            .setText(R.id.tv_desc, houseBean.house_address)
            .setText(R.id.tv_subway_desc, houseBean.area_address)
            .setText(
                R.id.tv_activity_one,
                if (houseBean.subway_address.isNullOrEmpty()) "暂无房源线路信息" else houseBean.subway_address
            )
            .setVisible(R.id.overlayView, houseBean.mask_house == "1")
            .setText(R.id.tv_publish_time, houseBean.publish_time)
        if (houseBean.mask_house == "1") {
            baseViewHolder.setText(R.id.tvTips, "平台会员身份优先抢单")
            // Recycled holders may carry the grab click wired by an earlier unmasked binding, so
            // it is removed and clickability turned off.
            baseViewHolder.getView<View>(R.id.ivGrabOrders).setOnClickListener(null)
            baseViewHolder.getView<View>(R.id.ivGrabOrders).isClickable = false
        } else {
            baseViewHolder.setText(R.id.tvTips, "")
            baseViewHolder.addOnClickListener(R.id.ivGrabOrders)
        }
        // When lable_info is null, old tags are removed but the layout's visibility is not
        // changed.
        houseBean.lable_info?.let { info -> bindHouseTags(info, baseViewHolder.getView(R.id.fl_house_tag)) }
            ?: baseViewHolder.getView<FlexboxLayout>(R.id.fl_house_tag).removeAllViews()
    }

    fun bindHouseTags(lableInfo: List<LableInfo>, blHouseTag: FlexboxLayout) {
        blHouseTag.visibility = View.VISIBLE
        // Views are cleared first so tags do not pile up when a recycled holder is bound again.
        blHouseTag.removeAllViews()
        val labels = mutableListOf<HouseLabel>()
        lableInfo.forEach { info: LableInfo ->
            val label = HouseLabel()
            label.text = info.text
            label.bg_color = info.bg_color
            label.text_color = info.text_color
            labels.add(label)
        }
        labels.forEach { label ->
            val view: View = HouseLabelViews.createLabelView(mContext, label)
            // The label view must already have MarginLayoutParams, or this cast throws. The 5dp
            // bottom margin spaces rows that wrap in the flexbox.
            val layout = view.layoutParams as ViewGroup.MarginLayoutParams
            layout.bottomMargin = DensityUtils.dp2px(5).roundToInt()
            blHouseTag.addView(view)
        }
    }

}

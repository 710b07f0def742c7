/*
 * Binds each MatchHouseInfo row into its list item layout. The main image is loaded from its URL,
 * or cleared when empty. The subdistrict name and monthly rent fill the title and price texts. A
 * status label is shown or hidden depending on the status code.
 */
package com.velnono.tourists.ui

import android.text.TextUtils
import app.common.GlideImageLoader
import app.common.StringUtils2
import com.elvalio.baseui.widget.RoundedImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R
import com.velnono.tourists.entity.MatchHouseInfo

class HouseListAdapter : BaseQuickAdapter<MatchHouseInfo, BaseViewHolder>(R.layout.recycle_item_clues_settle_house_list) {
    override fun convert(holder: BaseViewHolder, house: MatchHouseInfo) {
        //设置房源展示图片
        if (StringUtils2.isNotEmpty(house.house_main_image)) {
            val ivHouseImage: RoundedImageView = holder.getView(R.id.iv_house_image)
            GlideImageLoader.loadUrlRgb565(mContext, house.house_main_image, ivHouseImage)
        } else {
            // Clearing the image matters because view holders are recycled. Without it, a row with
            // no image would keep the picture of the house it last showed.
            holder.setImageDrawable(R.id.iv_house_image, null)
        }
        //设置房源展示标题
        holder.setText(R.id.tv_title, house.subdistrict_name)
        //设置房源租金
        holder.setText(R.id.tv_house_price, house.month_rent)
        //设置房源状态
        if (!TextUtils.isEmpty(house.status)) {
            // The status label shows only for a non-empty status. Codes "0" to "4" map to review
            // and listing texts, and any other code clears the text.
            holder.setVisible(R.id.tv_is_examine, true)
            when (house.status) {
                "0" -> {  //待审核
                    holder.setText(R.id.tv_is_examine, "待审核")
                }
                "1" -> { //审核不通过
                    holder.setText(R.id.tv_is_examine, "审核不通过")
                }
                "2" -> { //审核通过
                    holder.setText(R.id.tv_is_examine, "审核通过")
                }
                "3" -> { //房源上架
                    holder.setText(R.id.tv_is_examine, "房源上架")
                }
                "4" -> { //房源下架
                    holder.setText(R.id.tv_is_examine, "房源下架")
                }
                else -> {
                    // An unknown code leaves the label visible but blank instead of hiding it.
                    holder.setText(R.id.tv_is_examine, "")
                }
            }
        } else {
            // The label is hidden explicitly so a recycled holder cannot show a status left over
            // from another house.
            holder.setVisible(R.id.tv_is_examine, false)
        }
    }
}

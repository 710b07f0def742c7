/*
 * Binds other-room cards in a house list, showing the main image, title, description, address
 * line, monthly rent, and a label filled from rent_type.
 */
package com.velnono.homemodule.adapter

import com.elvalio.baseui.widget.RoundedImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.HouseResBean
import app.common.CollectionUtil
import app.common.GlideImageLoader

class HouseListOtherRoomAdapter :
    BaseQuickAdapter<HouseResBean, BaseViewHolder>(R.layout.item_house_list_other_room) {

    override fun convert(holder: BaseViewHolder, house: HouseResBean) {
        if (CollectionUtil.isNotEmpty(house.house_main_image)) {
            val roundedImageView = holder.getView<RoundedImageView>(R.id.iv_house_image)
            GlideImageLoader.loadUrlRgb565(mContext, house.house_main_image, roundedImageView)
        } else {
            val roundedImageView = holder.getView<RoundedImageView>(R.id.iv_house_image)
            Glide.with(mContext).clear(roundedImageView)
            roundedImageView.setImageDrawable(null)
        }
        holder.setText(R.id.tv_title, house.house_title)
        holder.setText(R.id.tv_house_desc, house.house_desc)
        holder.setText(R.id.tv_subway_desc, house.house_address_desc)
        holder.setText(R.id.tv_price, house.month_rent)
        holder.setText(R.id.tv_area, house.house_address_desc)
        // The area text is shown only when the address description is non-empty and is gone
        // otherwise.
        holder.setGone(R.id.tv_area, !house.house_address_desc.isNullOrEmpty())
        // When rent_type has no value, a fixed placeholder text is shown instead.
        if (CollectionUtil.hasValue(house.rent_type)) {
            holder.setText(R.id.tv_commission_rate, house.rent_type)
        } else {
            holder.setText(R.id.tv_commission_rate, "暂无佣金")
        }
    }
}

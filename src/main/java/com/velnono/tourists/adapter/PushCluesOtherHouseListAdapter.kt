/*
 * Fills a house listing row with cover and brand images loaded through Glide, provider and sublet
 * flags, text fields, rent unit, tags, member badge and commute time. Each optional element is
 * explicitly shown or hidden on every bind, so a recycled row does not keep the previous house's
 * state.
 */
package com.velnono.tourists.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elvalio.baseui.widget.RoundedImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.utils.RichTextHelper
import com.velnono.base.widget.LabelsRow
import com.velnono.tourists.R
import com.velnono.homemodule.bean.HouseResBean
import app.common.GlideImageLoader
import com.bumptech.glide.Glide
import app.common.StringUtils2

class PushCluesOtherHouseListAdapter :
    BaseQuickAdapter<HouseResBean, BaseViewHolder>(R.layout.recycle_item_push_clues_oterhs_house_list) {


    override fun convert(holder: BaseViewHolder, house: HouseResBean) {
        // 图片
        val view1 = holder.getView<RoundedImageView>(R.id.iv_house_image)
        if (StringUtils2.isNotEmpty(house.house_main_image)) {
            GlideImageLoader.loadUrlRgb565(mContext, house.house_main_image, view1)
        } else {
            // Clearing cancels any pending load on a recycled view, so an earlier house's cover
            // does not appear.
            Glide.with(mContext).clear(view1)
        }

        //品牌标识
        val ivLabel = holder.getView<ImageView>(R.id.iv_brand_label)
        if (StringUtils2.isNotEmpty(house.brand_tag_img_url)) {
            ivLabel.visibility = View.VISIBLE
            // The brand label loads at a fixed height of 15dp converted to pixels.
            GlideImageLoader.loadBitmapFixedHeight(
                mContext,
                house.brand_tag_img_url,
                ivLabel,
                StringUtils2.dpToPx(mContext, 15f)
            )
        } else {
            ivLabel.visibility = View.GONE
        }


        //房源提供者
        val llHead = holder.getView<View>(R.id.llHead)
        // llHead shows only for rows flagged is_first_res.
        llHead.visibility = if (house.is_first_res) View.VISIBLE else View.GONE

        if (StringUtils2.isNotBlank(house.house_image_desc)) {
            holder.setVisible(R.id.tv_provider, true)
            holder.setText(R.id.tv_provider, house.house_image_desc)
        } else {
            // tv_provider is shown with setVisible but hidden with setGone(false), which removes
            // it from the layout.
            holder.setGone(R.id.tv_provider, false)
        }

        // 标题
        holder.setText(R.id.tv_title, house.house_title)
        // 发布时间
        holder.setText(R.id.tv_publish_time, house.publish_time)
        // 是否转租
        if ("1" == house.is_charter) {
            // Only is_charter "1" shows the sublet label.
            holder.setVisible(R.id.tv_sublet_label, true)
        } else {
            holder.setGone(R.id.tv_sublet_label, false)
        }
        // 房屋描述
        holder.setText(R.id.tv_desc, house.house_desc)
        // 地址
        holder.setText(R.id.tv_subway_desc, house.house_address_desc)
        // 房租
        holder.setText(R.id.tv_house_price, house.month_rent)

        // 房租单位
        val tv_per_month = holder.getView<TextView>(R.id.tvPerMoney)

        if (StringUtils2.isNotBlank(house.rent_type)) {
            tv_per_month.visibility = View.VISIBLE

            // The part of rent_type before its first % is passed to appendText, with size 19 set
            // in the same chain. A value such as a%b yields a, and a value with no % is passed
            // whole.
            RichTextHelper.from(mContext, house.rent_type)
                    .appendText(house.rent_type?.split("%")?.get(0))
                    .setTextSize(19)
                    .into(tv_per_month)
        } else {
            tv_per_month.visibility = View.GONE
        }

        // 标签
        (holder.getView<View>(R.id.ll_house_labels) as LabelsRow).setLabels(house.house_tags)

        val isMember = TextUtils.equals(house.is_member, "1")
        // setVisible switches between visible and invisible, so the badge keeps its space when
        // hidden.
        holder.setVisible(R.id.tv_exclusive_house,isMember)

        val commute_minute = house.commute_minute
        if (TextUtils.isEmpty(commute_minute)) {
            holder.setGone(R.id.tv_commute_time_tips, false)
                .setGone(R.id.blt_tv_commute_label, false)
        } else {
            // setGone(true) shows both commute views, while the false branch above removes them.
            holder.setGone(R.id.tv_commute_time_tips, true)
                .setGone(R.id.blt_tv_commute_label, true)
                .setText(R.id.tv_commute_time_tips, commute_minute)
        }
        holder.addOnClickListener(R.id.cl_container)
            .addOnClickListener(R.id.tvCommission)
    }
}

/*
 * Binds house listings for a multi-select share list: the selection icon, the image, the brand
 * tag, the price, the labels, the member mask and the commute time. Taps on cbHouse go to the
 * adapter's child-click listener, and the caller is expected to flip is_sel and refresh. selectAll
 * rewrites is_sel across the backing list and redraws everything.
 */
package com.velnono.homemodule.adapter

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.elvalio.baseui.widget.RoundedImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.widget.LabelsRow
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.HouseResBean
import app.common.GlideImageLoader
import app.common.StringUtils2

class ShareHouseListAdapter : BaseQuickAdapter<HouseResBean, BaseViewHolder>(R.layout.item_choice_house_list) {
    override fun convert(helper: BaseViewHolder, item: HouseResBean) {
        bindHouseItem(helper, item)
    }

    fun bindHouseItem(holder: BaseViewHolder, item: HouseResBean) {
        holder.addOnClickListener(R.id.cbHouse)
        // Selection is shown by swapping the checkbox's start drawable according to is_sel, not by
        // its checked state.
        if(item.is_sel) (holder.getView<View>(R.id.cbHouse) as CheckBox).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_cb_sel, 0, 0, 0)
        else (holder.getView<View>(R.id.cbHouse) as CheckBox).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_cb_unsel, 0, 0, 0)
        val imageView = holder.getView<RoundedImageView>(R.id.iv_house_image)
        if (StringUtils2.isNotEmpty(item.house_main_image)) {
            GlideImageLoader.loadUrlRgb565(mContext, item.house_main_image, imageView)
        } else {
            // Clearing the Glide request first stops a load started for a recycled row from
            // landing after the image is emptied.
            Glide.with(mContext).clear(imageView)
            imageView.setImageDrawable(null)
        }
        val brandLabel = holder.getView<ImageView>(R.id.iv_brand_label)
        if (StringUtils2.isNotEmpty(item.brand_tag_img_url)) {
            brandLabel.visibility = View.VISIBLE
            GlideImageLoader.loadBitmapFixedHeight(mContext, item.brand_tag_img_url, brandLabel,
                    StringUtils2.dpToPx(mContext, 15f))
        } else {
            brandLabel.visibility = View.GONE
        }
        holder.setVisible(R.id.iv_vedio, TextUtils.equals(item.is_has_video, "1"))
        holder.getView<View>(R.id.llHead).visibility = if (item.is_first_res) View.VISIBLE else View.GONE
        if (StringUtils2.hasText(item.house_image_desc)) {
            holder.setVisible(R.id.tv_provider, true)
            holder.setText(R.id.tv_provider, item.house_image_desc)
        } else {
            // In this adapter library, setGone(id, false) sets GONE, while setVisible(id, false)
            // only makes the view INVISIBLE.
            holder.setGone(R.id.tv_provider, false)
        }
        holder.setText(R.id.tv_title, item.house_title)
        holder.setText(R.id.tv_publish_time, item.publish_time)
        if ("1" == item.is_charter) {
            holder.setVisible(R.id.tv_sublet_label, true)
        } else {
            holder.setGone(R.id.tv_sublet_label, false)
        }
        holder.setText(R.id.tv_desc, item.house_desc)
        holder.setText(R.id.tv_subway_desc, item.house_address_desc)
        // An empty rent or "0" counts as no price: month_rent_text, or an empty string if that is
        // null, is shown and the unit label is removed.
        if (!TextUtils.isEmpty(item.month_rent) && item.month_rent != "0") {
            holder.setText(R.id.tv_house_price, item.month_rent).setGone(R.id.tvPriceUnit, true)
        } else {
            holder.setText(R.id.tv_house_price, item.month_rent_text ?: "").setGone(R.id.tvPriceUnit, false)
        }
        val tvPerMoney = holder.getView<TextView>(R.id.tvPerMoney)
        if (StringUtils2.hasText(item.rent_type)) {
            tvPerMoney.visibility = View.VISIBLE
            tvPerMoney.text = item.rent_type
        } else {
            tvPerMoney.visibility = View.GONE
        }
        val houseLabels = holder.getView<LabelsRow>(R.id.ll_house_labels)
        houseLabels.setLabels(item.house_tags)

        //会员专属
        val isMember = TextUtils.equals(item.is_member, "1")
        holder.setVisible(R.id.tv_exclusive_house, isMember)
        // Mask text is written when present. A null value clears the view's text.
        if (item.member_house_mask != null) {
            holder.setText(R.id.tvMask, item.member_house_mask)
        } else {
            holder.setText(R.id.tvMask, "")
        }

        //通勤
        val commuteMinute = item.commute_minute
        // A null or empty commute_minute removes the whole commute row.
        if (TextUtils.isEmpty(commuteMinute)) {
            holder.setGone(R.id.llCommute, false)
        } else {
            holder.setGone(R.id.llCommute, true)
                .setText(R.id.tvCommute, commuteMinute)
        }
    }

    fun selectAll(selAll: Boolean) {
        // The counter grows for every item, so with 45 items indices 0 to 29 become selected and
        // 30 to 44 are set to false rather than left as they were.
        if (selAll) { // 最多选中前30个房源
            var sels = 0
            for (datum in mData) {
                datum.is_sel = sels < 30
                sels++
            }
        } else {
            for (datum in mData) {
                datum.is_sel = false
            }
        }
        notifyDataSetChanged()
    }
}

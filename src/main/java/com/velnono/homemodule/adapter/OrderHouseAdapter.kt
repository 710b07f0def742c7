/*
 * Binds each HouseResBean into an order-list row: cover and brand images, a header shown only on
 * the first result, provider, title, viewing-time tag, layout and transit text, price with rent
 * unit, labels, member badge and booking area. Most parts are shown or hidden either by string
 * flags such as "1" and "0" or by whether a text field has content. Taps on rl_order and
 * cl_container are reported through the adapter's child-click listener.
 */
package com.velnono.homemodule.adapter

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elvalio.baseui.widget.RoundedImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.utils.RichTextHelper
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.LabelsRow
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.HouseResBean
import app.common.GlideImageLoader
import app.common.StringUtils2

class OrderHouseAdapter : BaseQuickAdapter<HouseResBean, BaseViewHolder>
    (R.layout.item_order_house) {

    override fun convert(holder: BaseViewHolder, house: HouseResBean) {
        if (StringUtils2.isNotEmpty(house.house_main_image)) {
            GlideImageLoader.loadUrlRgb565(mContext, house.house_main_image, holder.getView<RoundedImageView>(R.id.iv_house_image))
        } else {
            // With no cover URL, the Glide request on the view is cleared, so a reused row does
            // not keep the previous house's image.
            Glide.with(mContext).clear(holder.getView<RoundedImageView>(R.id.iv_house_image))
        }
        val ivBrandLabel = holder.getView<ImageView>(R.id.iv_brand_label)
        if (StringUtils2.isNotEmpty(house.brand_tag_img_url)) {
            ivBrandLabel.visibility = View.VISIBLE
            // The brand tag is loaded at a fixed height of 15dp, converted to pixels.
            GlideImageLoader.loadBitmapFixedHeight(mContext, house.brand_tag_img_url, ivBrandLabel, StringUtils2.dp2px(mContext, 15f))
        } else {
            ivBrandLabel.visibility = View.GONE
        }

        //首条房源显示头部
        holder.getView<View>(R.id.llHead).visibility = if (house.is_first_res) View.VISIBLE else View.GONE
        //显示提供方
        if (StringUtils2.hasText(house.house_image_desc)) {
            holder.setVisible(R.id.tv_provider, true)
            holder.setText(R.id.tv_provider, house.house_image_desc)
        } else {
            // The provider is hidden with GONE so it takes no space; the branch above shows it
            // with setVisible(true).
            holder.setGone(R.id.tv_provider, false)
        }
        //显示房源标题
        holder.setText(R.id.tv_title, house.house_title)
        //隐藏发布时间
        holder.setGone(R.id.tv_publish_time, false)

        //可带看时间标签
        val tvSubletLabel = holder.getView<BltTextView>(R.id.tv_sublet_label)
        if (StringUtils2.hasText(house.appointment_time_tag)) {
            tvSubletLabel.visibility = View.VISIBLE
            // Codes "1", "2" and "3" set the label text. The color, the 11sp size and the padding
            // below are applied for any tag that has content.
            when(house.appointment_time_tag) {
                "1" -> tvSubletLabel.text = "今日可带看"
                "2" -> tvSubletLabel.text = "明日可带看"
                "3" -> tvSubletLabel.text = "其他可带看"
            }
            tvSubletLabel.setSolidColorRes(R.color.color_ea3943)
            tvSubletLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            // The padding is 6dp on the left and right and 1dp on the top and bottom, converted to
            // pixels.
            val symmetryPadding = StringUtils2.dp2px(mContext, 6f)
            val topBottomPadding = StringUtils2.dp2px(mContext, 1f)
            tvSubletLabel.setPadding(symmetryPadding, topBottomPadding, symmetryPadding, topBottomPadding)
        }else {
            tvSubletLabel.visibility = View.GONE
        }

        //显示房源房型
        holder.setText(R.id.tv_desc, house.house_desc)
        //显示房源地铁信息
        holder.setText(R.id.tv_subway_desc, house.house_address_desc)
        //显示房源价格
        holder.setText(R.id.tv_house_price, house.month_rent)
        //显示租金单位
        val tvPerMoney = holder.getView<TextView>(R.id.tvPerMoney)
        if (StringUtils2.hasText(house.rent_type)) {
            tvPerMoney.visibility = View.VISIBLE
            // rent_type is split on "%" and the first part is passed to appendText before
            // size(19). For example, "a%b" passes "a"; a value with no "%" passes the whole
            // string.
            RichTextHelper.from(mContext, house.rent_type)
                    .appendText(house.rent_type?.split("%")?.toTypedArray()?.get(0))
                    .size(19)
                    .into(tvPerMoney)
        } else {
            tvPerMoney.visibility = View.GONE
        }

        // LabelsRow builds its own label views from house_tags.
        holder.getView<LabelsRow>(R.id.ll_house_labels).setLabels(house.house_tags)
        //是否展示会员特供
        val member = TextUtils.equals(house.is_member, "1")
        // Unlike GONE, setVisible(false) makes the badge INVISIBLE, so non-member rows keep its
        // space.
        holder.setVisible(R.id.tv_exclusive_house, member)

        //带看状态
        holder.setGone(R.id.rl_order, "0" == house.is_appointment)
            .addOnClickListener(R.id.rl_order)
            .addOnClickListener(R.id.cl_container)

        val tvTime = holder.getView<BltTextView>(R.id.tv_appointment_time)
        // "1" gives "已预约<time>带看" and any other value gives "<time>可带看". A null appointment_time
        // appears as the text "null" because of string concatenation.
        if ("1" == house.is_appointment) {
            tvTime.text = "已预约" + house.appointment_time + "带看"
        } else {
            tvTime.text = house.appointment_time + "可带看"
        }

    }
}

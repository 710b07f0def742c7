/*
 * Binds a single-layout list of houses with booked viewings, showing the cover, labels, rent and
 * the appointment's state. Most optional views get an explicit visible or hidden state on every
 * bind, so recycled rows reflect the current house. appointment_status drives both whether the
 * tv_order button appears and how tv_appointment_time is styled and worded. Taps on the row and on
 * tv_order are passed to the host as child clicks.
 */
package com.velnono.trace.adapter

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.GlideImageLoader
import app.common.StringUtils2
import com.elvalio.baseui.widget.RoundedImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.utils.RichTextHelper
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.LabelsRow
import com.velnono.trace.R
import com.velnono.homemodule.bean.HouseResBean

class OrderedAdapter :
    BaseQuickAdapter<HouseResBean, BaseViewHolder>(R.layout.item_house_orded) {

    override fun convert(holder: BaseViewHolder, house: HouseResBean) {
        // Without an image URL, the Glide request is cleared so a recycled row does not show
        // another house's cover.
        val ivCover = holder.getView<RoundedImageView>(R.id.iv_house_image)
        if (StringUtils2.isNotEmpty(house.house_main_image)) {
            GlideImageLoader.loadUrlRgb565(mContext, house.house_main_image, ivCover)
        } else {
            Glide.with(mContext).clear(ivCover)
        }
        val ivBrandLabel = holder.getView<ImageView>(R.id.iv_brand_label)
        if (StringUtils2.isNotEmpty(house.brand_tag_img_url)) {
            ivBrandLabel.visibility = View.VISIBLE
            // The brand tag is loaded at a fixed height of 15dp, converted to pixels.
            GlideImageLoader.loadBitmapFixedHeight(
                mContext,
                house.brand_tag_img_url,
                ivBrandLabel,
                StringUtils2.dpToPx(mContext, 15f)
            )
        } else {
            ivBrandLabel.visibility = View.GONE
        }

        val llHead = holder.getView<View>(R.id.llHead)
        // is_first_res decides whether this row shows the llHead header.
        if (house.is_first_res) {
            llHead.visibility = View.VISIBLE
        } else {
            llHead.visibility = View.GONE
        }
        if (StringUtils2.isNotBlank(house.house_image_desc)) {
            holder.setVisible(R.id.tv_provider, true)
            holder.setText(R.id.tv_provider, house.house_image_desc)
        } else {
            holder.setGone(R.id.tv_provider, false)
        }
        holder.setText(R.id.tv_title, house.house_title)
        holder.setText(R.id.tv_publish_time, house.publish_time)
        val tv_sublet_label = holder.getView<BltTextView>(R.id.tv_sublet_label)
        // A non-blank tag shows the label. "1", "2" and "3" map to today, tomorrow and other-day
        // viewing text. Any other non-blank value keeps the label visible but leaves its earlier
        // text unchanged.
        if (StringUtils2.isNotBlank(house.appointment_time_tag)) {
            tv_sublet_label.visibility = View.VISIBLE
            when (house.appointment_time_tag) {
                "1" -> tv_sublet_label.text = "今日可带看"
                "2" -> tv_sublet_label.text = "明日可带看"
                "3" -> tv_sublet_label.text = "其他可带看"
            }

            // The fill, 11sp size and 6dp/1dp padding are reapplied on every bind, not only once
            // per holder.
            tv_sublet_label.setSolidColorRes(R.color.color_ea3943)
            tv_sublet_label.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                11f
            )
            tv_sublet_label.setPadding(
                StringUtils2.dpToPx(mContext, 6f),
                StringUtils2.dpToPx(mContext, 1f),
                StringUtils2.dpToPx(mContext, 6f),
                StringUtils2.dpToPx(mContext, 1f)
            )
        } else {
            tv_sublet_label.visibility = View.GONE
        }
        holder.setText(R.id.tv_desc, house.house_desc)
        holder.setText(R.id.tv_subway_desc, house.house_address_desc)
        holder.setText(R.id.tv_house_price, house.month_rent)
        val tvPerMoney = holder.getView<TextView>(R.id.tvPerMoney)
        // The whole rent_type is displayed, and the part before the first "%" is sized 19. For
        // example, "a%b" shows "a%b" with "a" enlarged. With no "%", split returns the whole
        // string, so all of it is enlarged.
        if (StringUtils2.isNotBlank(house.rent_type)) {
            tvPerMoney.visibility = View.VISIBLE
            // % 之前的部分单独设置字号
            RichTextHelper.from(mContext, house.rent_type)
                .appendText(
                    house.rent_type?.split("%")?.toTypedArray()?.get(0)
                )
                .setTextSize(19)
                .applyTo(tvPerMoney)
        } else {
            tvPerMoney.visibility = View.GONE
        }
        val labelsRow = holder.getView<LabelsRow>(R.id.ll_house_labels)
        labelsRow.setLabels(house.house_tags)
        val isMember = TextUtils.equals(house.is_member, "1")
        holder.setVisible(R.id.tv_exclusive_house, isMember)
        holder.setText(R.id.tv_appointment_time, house.appointment_time)
        // The click id is registered for every row; whether tv_order can actually be tapped
        // depends on its visibility below.
        holder.addOnClickListener(R.id.tv_order)

        //满足条件，展示去带看
        if ("1" == house.appointment_status && "1" == house.location_sign_status) {
            holder.getView<BltTextView>(R.id.tv_order).visibility = View.VISIBLE
        } else {
            holder.getView<BltTextView>(R.id.tv_order).visibility = View.GONE
        }

        val bltTextView = holder.getView<BltTextView>(R.id.tv_appointment_time)
        // Statuses "2" and "3" share a grey style and differ only in text. Status "1" uses a blue
        // style with the time embedded, so "10:00" gives "已预约10:00带看". Any other status keeps the
        // plain appointment_time text set above.
        if ("2" == house.appointment_status || "3" == house.appointment_status) { //过期未带看or已经带看
            bltTextView.setSolidColorRes(R.color.color_eaeaea)
            bltTextView.setTextColor(mContext.resources.getColor(R.color.color_B9B9B9))
            if ("2" == house.appointment_status) {
                bltTextView.text = "超时未带看-已过期"
            } else {
                bltTextView.text = "已完成带看"
            }
        } else if ("1" == house.appointment_status) { //已约看
            bltTextView.setSolidColorRes(R.color.color_e5f1ff)
            bltTextView.setTextColor(mContext.resources.getColor(R.color.color_3979ff))
            bltTextView.text = "已预约" + house.appointment_time + "带看"
        }
        // A tap on the whole row is also delivered as a child click on cl_container.
        holder.addOnClickListener(R.id.cl_container)
    }
}

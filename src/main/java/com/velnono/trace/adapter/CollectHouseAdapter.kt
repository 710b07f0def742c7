/*
 * Binds a favourites list that mixes rental houses, houses for sale and a clear-records row, each
 * with its own layout registered in init. convert dispatches on the holder's view type. It casts
 * rental and sale items to HouseResBean and the clear row to CollectClearRecordEntity, so each
 * item's type key must match its class. onCreateViewHolder rounds the sale photo's corners once
 * per created holder, so this is not repeated on each bind. The bind methods only set views and
 * register child ids; taps reach the host through the library's item-child click listener.
 */
package com.velnono.trace.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.GlideImageLoader
import app.common.StringUtils2
import com.elvalio.baseui.widget.RoundedImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velnono.base.widget.LabelsRow
import com.velnono.trace.R
import com.velnono.trace.entity.CollectClearRecordEntity
import com.velnono.homemodule.bean.HouseResBean
import views.roundCorners
import util.DensityUtils

class CollectHouseAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    companion object {
        /**
         * 普通房源
         */
        private val TYPE_HOUSE = 0x0001

        /**
         * 清除记录
         */
        private val TYPE_CLEAR = 0x0002

        /**
         * 出售房源
         */
        private val TYPE_SALE = 0x0003
        /**
         * Exposed so callers can tag items. Rental and sale items are both HouseResBean and differ
         * only by this key, which decides whether bindHouse or bindSale runs.
         */
        val houseType: Int
            get() = TYPE_HOUSE
        val clearType: Int
            get() = TYPE_CLEAR
        val saleType: Int
            get() = TYPE_SALE
    }

    init {
        addItemType(
            TYPE_HOUSE,
            R.layout.item_collect_house
        )
        addItemType(
            TYPE_CLEAR,
            R.layout.item_collec_houset_clear_record
        )
        addItemType(
            TYPE_SALE,
            R.layout.item_collect_sale_house
        )
    }

    /**
     * The parameters are nullable, but holder is forced non-null and item is cast to a non-null
     * type, so a null in either throws.
     */
    override fun convert(holder: BaseViewHolder?, item: MultiItemEntity?) {
        val viewType = holder!!.itemViewType
        if (viewType == TYPE_HOUSE) {
            bindHouse(holder, item as HouseResBean)
        } else if (viewType == TYPE_CLEAR) {
            bindClear(holder, item as CollectClearRecordEntity)
        } else if (viewType == TYPE_SALE) { //出售房源
            bindSale(holder, item as HouseResBean)
        }
    }

    //绑定普通房源
    fun bindHouse(holder: BaseViewHolder, house: HouseResBean) {
        // Without an image URL, the Glide request on the view is cleared so a recycled row does
        // not keep another house's picture.
        val ivCover = holder.getView<RoundedImageView>(R.id.iv_house_image)
        if (StringUtils2.isNotEmpty(house.house_main_image)) {
            GlideImageLoader.loadUrlRgb565(mContext, house.house_main_image, ivCover)
        } else {
            Glide.with(mContext).clear(ivCover)
        }
        // The brand tag is removed from layout (GONE) when there is no URL and made visible before
        // loading when there is one.
        val ivBrandLabel = holder.getView<ImageView>(R.id.iv_brand_label)
        if (StringUtils2.isNotEmpty(house.brand_tag_img_url)) {
            ivBrandLabel.visibility = View.VISIBLE
            GlideImageLoader.loadUrlRgb565(mContext, house.brand_tag_img_url, ivBrandLabel)
        } else {
            ivBrandLabel.visibility = View.GONE
        }
        // A blank description removes the provider text with GONE rather than leaving an empty
        // gap.
        if (StringUtils2.isNotBlank(house.house_image_desc)) {
            holder.setVisible(R.id.tv_provider, true)
            holder.setText(R.id.tv_provider, house.house_image_desc)
        } else {
            holder.setGone(R.id.tv_provider, false)
        }
        holder.setText(R.id.tv_title, house.subdistrict_name) //小区名

        // is_charter "1" shows the sublet tag; any other value, including null, removes it.
        if ("1" == house.is_charter) {
            holder.setVisible(R.id.tv_sublet_label, true)
        } else {
            holder.setGone(R.id.tv_sublet_label, false)
        }
        // activity_type "1" draws the description in color_ea3943; all other values use
        // color_666666.
        if ("1" == house.activity_type) {
            holder.setTextColor(
                R.id.tv_desc,
                mContext.resources.getColor(R.color.color_ea3943)
            )
        } else {
            holder.setTextColor(
                R.id.tv_desc,
                mContext.resources.getColor(R.color.color_666666)
            )
        }
        holder.setText(R.id.tv_desc, house.house_desc)
        holder.setText(R.id.tv_house_price, house.month_rent)
        val labelsRow = holder.getView<LabelsRow>(R.id.ll_house_labels)
        labelsRow.setLabels(house.house_tags)
        // Only open listings (house_status "0") hide the rented cover and register mark, call and
        // delete clicks; any other status shows the cover over the row.
        if ("0" == house.house_status) {
            holder.setGone(R.id.llRentedCover, false)
                .addOnClickListener(R.id.llMark)
                .addOnClickListener(R.id.ivCall)
                .addOnClickListener(R.id.flDel)
        } else {
            holder.setVisible(R.id.llRentedCover, true)
        }
        // TextUtils.equals treats a null is_member as not equal to "1", so the exclusive label
        // becomes INVISIBLE.
        val isMember = TextUtils.equals(
            house.is_member,
            "1"
        )

        holder.setVisible(R.id.tv_exclusive_house, isMember)
        // tvMask is shown only when vip_hide_text is non-null and non-empty.
        holder.setText(R.id.tvMask, house.vip_hide_text)
            .setGone(R.id.tvMask, !house.vip_hide_text.isNullOrEmpty())
        //备注
        val mark = holder.getView<TextView>(R.id.tvMark)
        if (!TextUtils.isEmpty(house.house_comment)) {
            mark.text = house.house_comment
            mark.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
        } else {
            mark.text = "点击输入备注内容"
            mark.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
        }
        // Each share button is visible only when its flag equals "1", but its click id is
        // registered either way.
        holder.setGone(R.id.tvSendTiktok, TextUtils.equals(house.douyin_share, "1"))
            .addOnClickListener(R.id.tvSendTiktok)
        // llClear is registered here as well, along with the WeChat share button.
        holder.setGone(R.id.tvSendWechat, TextUtils.equals(house.friend_share, "1"))
            .addOnClickListener(R.id.tvSendWechat)
            .addOnClickListener(R.id.llClear)
        // The clear block is shown only when clear_flag is "1".
        holder.setGone(R.id.clClear, TextUtils.equals(house.clear_flag, "1"))
        holder.addOnClickListener(R.id.tvWeixinNote)
    }

    fun bindClear(holder: BaseViewHolder, clear: CollectClearRecordEntity) {
        holder.addOnClickListener(R.id.tvClear)
    }

    /**
     * Unlike bindHouse, sale rows always register the mark, call, clear and delete clicks,
     * whatever their house_status.
     */
    fun bindSale(holder: BaseViewHolder, sale: HouseResBean) {
        // A null sale_info or an empty mask_text hides the remove mask and sets its text to null.
        // For example, a mask_text of "x" shows the mask with "x" on it.
        holder.setGone(R.id.clClear, TextUtils.equals(sale.clear_flag, "1"))
            .setGone(
                R.id.fl_remove_mask,
                !sale.sale_info?.mask_text.isNullOrEmpty()
            ) //mask_text 没有的时候不显示移除房源
            .setText(R.id.tvMaskText, sale.sale_info?.mask_text)
            .addOnClickListener(R.id.clClear)
            .addOnClickListener(R.id.flDel)
        val imageView = holder.getView<ImageView>(R.id.ivHousePhoto)
        GlideImageLoader.loadUrlRgb565(mContext, sale.house_main_image, imageView)
        holder
            .setText(R.id.tv_title, sale.sale_info?.sale_house_title)
            .setText(
                R.id.tv_subdistrict_name,
                sale.subdistrict_name
            )
            .setText(
                R.id.tv_room_info,
                sale.house_desc
            )
            .setText(
                R.id.tv_house_total_price,
                sale.sale_info?.total_price
            )
            .setText(
                R.id.tv_house_single_price,
                sale.sale_info?.unit_price
            )
            .addOnClickListener(R.id.llMark)
            .addOnClickListener(R.id.ivCall)
            .addOnClickListener(R.id.llClear)
        //备注
        val mark = holder.getView<TextView>(R.id.tvMark)
        if (!TextUtils.isEmpty(sale.house_comment)) {
            mark.text = sale.house_comment
            mark.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
        } else {
            mark.text = "点击输入备注内容"
            mark.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
        }
    }

    /**
     * Rounding at creation time means each recycled sale holder keeps its 4dp corners, converted
     * to pixels, without bindSale redoing it. Other view types keep their layout's default shape.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        if (viewType == TYPE_SALE) {
            val ivCover = holder.itemView.findViewById<View>(R.id.ivHousePhoto)
            ivCover.roundCorners(
                DensityUtils.dpToPx(4)
            )
        }
        return holder
    }
}

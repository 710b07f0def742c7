package com.velnono.homemodule.ui.housemap.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.common.CollectionUtil
import app.common.GlideImageLoader
import app.house.list.HouseItem
import app.house.list.TipItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velnono.base.widget.LabelsRow
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.HouseResBean

/**
 * The map's house sheet: one community's houses, then (when the server sends some) a tip line with
 * recDesc and the recommended houses. Rows are [HouseItem] (isRecommend marks the second group) and
 * [TipItem]; each item's type is its layout.
 */
class HouseMapHouseListAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {
    init {
        addItemType(R.layout.item_horizontal_two_level_house_list, R.layout.item_horizontal_two_level_house_list)
        addItemType(R.layout.item_rec_tip, R.layout.item_rec_tip)
    }

    /** Page 1: replaces the rows. */
    fun setNewHouseList(list: List<HouseResBean>?, recList: List<HouseResBean>?, recDesc: String?) {
        setNewData(rows(list, recList, recDesc))
        loadMoreComplete()
    }

    /** A later page: appends its rows; an empty page ends loading more. */
    fun addHouseList(list: List<HouseResBean>?, recList: List<HouseResBean>?, recDesc: String?) {
        val rows = rows(list, recList, recDesc)
        if (rows.isEmpty()) {
            loadMoreEnd()
            return
        }
        addData(rows)
        loadMoreComplete()
    }

    private fun rows(list: List<HouseResBean>?, recList: List<HouseResBean>?, recDesc: String?): MutableList<MultiItemEntity> {
        val rows = ArrayList<MultiItemEntity>()
        list?.forEach { rows.add(HouseItem(it, false)) }
        if (!recList.isNullOrEmpty()) {
            if (!recDesc.isNullOrEmpty()) rows.add(TipItem(recDesc))
            recList.forEach { rows.add(HouseItem(it, true)) }
        }
        return rows
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is TipItem -> helper.setText(R.id.tvTitle, item.title)
            is HouseItem -> convertHouse(helper, item.house)
        }
    }

    private fun convertHouse(helper: BaseViewHolder, item: HouseResBean) {
        val ivHouseImage = helper.getView<ImageView>(R.id.iv_house_image)
        GlideImageLoader.loadUrlRgb565(mContext, item.house_main_image, ivHouseImage)
        helper.setText(R.id.tv_title, item.house_title)
        helper.setText(R.id.tv_house_price, item.month_rent)
        helper.setText(R.id.tv_house_desc, item.house_desc)
        helper.setText(R.id.tv_subway_desc, item.house_address_desc)
        val ivBrandTag = helper.getView<ImageView>(R.id.iv_brand_label)
        if (CollectionUtil.isValidUrl(item.brand_tag_img_url)) {
            ivBrandTag.visibility = View.VISIBLE
            GlideImageLoader.loadBitmapFixedHeight(mContext, item.brand_tag_img_url, ivBrandTag, CollectionUtil.dpToPx(mContext, 15.0f))
        } else {
            ivBrandTag.visibility = View.GONE
        }
        val textVipHide = item.vip_hide_text
        helper.setText(R.id.tvMask, textVipHide).setGone(R.id.tvMask, !textVipHide.isNullOrEmpty())
        helper.setVisible(R.id.tv_exclusive_house, TextUtils.equals("1", item.is_member()))
        helper.getView<LabelsRow>(R.id.ll_house_labels).setLabels(item.house_tags)
    }
}

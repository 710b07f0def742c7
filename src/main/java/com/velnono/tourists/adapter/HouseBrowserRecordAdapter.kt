/*
 * Binds each browsed house to a row: the main image through GlideImageLoader.loadUrlRgb565, then
 * the title, rent, location, description and browse-info texts.
 */
package com.velnono.tourists.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R
import com.velnono.tourists.entity.ShopBrowserRecordEntity
import app.common.GlideImageLoader

class HouseBrowserRecordAdapter : BaseQuickAdapter<ShopBrowserRecordEntity.HouseBean, BaseViewHolder>(R.layout.item_house_browser_record) {

    override fun convert(helper: BaseViewHolder, item: ShopBrowserRecordEntity.HouseBean) {
        val ivHouseImage = helper.getView<ImageView>(R.id.ivHouseImage)
        GlideImageLoader.loadUrlRgb565(mContext, item.house_main_image, ivHouseImage)

        // For example, hire_way_name "A", subdistrict_name "B" and area_text "C" give the title "A
        // B" and the description "A|C"; tvPublishInfo is create_time, two spaces, then the fixed
        // suffix.
        helper.setText(R.id.tvTitle, item.hire_way_name + " " + item.subdistrict_name)
                .setText(R.id.tvHousePrice, item.month_rent)
                .setText(R.id.tvLocation, item.area_text)
                .setText(R.id.tvHouseDesc, "${item.hire_way_name}|${item.area_text}")
                .setText(R.id.tvPublishInfo, "${item.create_time}  第一次浏览此房源")
    }

}

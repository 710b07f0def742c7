/*
 * Binds each CityEntity to one row of the city list by writing its city_name into the row's
 * tv_city_name text view.
 */
package com.velnono.star.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.entity.CityEntity
import com.velnono.star.R

class PickCityListAdapter : BaseQuickAdapter<CityEntity, BaseViewHolder>(R.layout.item_city_list){

    override fun convert(helper: BaseViewHolder, item: CityEntity) {
        helper.setText(R.id.tv_city_name, item.city_name)
    }
}

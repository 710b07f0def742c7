/*
 * Binds each AreaInfoBean.BusinessDistrict to a label row showing area_name; taps on view_del go
 * to the adapter's child-click listener, so the host handles removal.
 */
package com.velnono.tourists.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R
import com.velnono.tourists.entity.AreaInfoBean

class BusinessDistrictLabelAdapter() :
    BaseQuickAdapter<AreaInfoBean.BusinessDistrict, BaseViewHolder>(R.layout.item_business_district_label) {
    override fun convert(helper: BaseViewHolder?, item: AreaInfoBean.BusinessDistrict?) {
        helper?.setText(R.id.tv_label, item?.area_name)?.addOnClickListener(R.id.view_del)
    }

}

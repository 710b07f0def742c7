package com.velnono.message.adapter

import app.common.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.message.R
import com.velnono.message.entity.NoPhotoHouseListEntity

class MessageHeadAdapter : BaseQuickAdapter<NoPhotoHouseListEntity.NoPhotoHouse , BaseViewHolder>(R.layout.item_message_head){
    override fun convert(helper: BaseViewHolder, house: NoPhotoHouseListEntity.NoPhotoHouse?) {

       // A null house still renders: the interpolated null month_rent prints as "null", e.g.
       // "name·null元/月".
       helper.setText(R.id.tv_name , ImageUtils.ellipsize(house?.subdistrict_name, 10)+"·"+house?.month_rent+"元/月")
               .setText(R.id.tv_message , house?.msg_txt)
               .setText(R.id.tv_time , house?.time ?: "")
    }
}

/*
 * Lists contract deal records, with the mobile as the title and the deal time, area and rent on
 * one line.
 */
package com.velnono.tourists.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R
import com.velnono.tourists.entity.ContractGenerationRecordResp

class RenterDealRecordAdapter : BaseQuickAdapter<ContractGenerationRecordResp.GenerationRecordInfo,BaseViewHolder>(R.layout.item_renter_deal_record) {
    override fun convert(holder: BaseViewHolder?, info: ContractGenerationRecordResp.GenerationRecordInfo?) {
        // A null info sets nothing, so the row keeps whatever text it already had.
        info?.let {
            holder?.setText(R.id.tvTitle,it.mobile)
            holder?.setText(R.id.tvContent,"成交时间:${it.date_text}  区域:${it.area_name}  租金:${it.month_rent}")
        }
    }

}

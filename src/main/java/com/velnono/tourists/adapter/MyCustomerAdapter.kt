package com.velnono.tourists.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R
import com.velnono.tourists.entity.MyCustomerBean

/** My customers: WeChat name, the house they looked at, when; "查看房源" opens the house. */
class MyCustomerAdapter : BaseQuickAdapter<MyCustomerBean.Customer, BaseViewHolder>(R.layout.item_my_customer) {
    override fun convert(helper: BaseViewHolder, item: MyCustomerBean.Customer) {
        helper.setText(R.id.tvName, item.nickname)
            .setText(R.id.tvHouse, item.house_title)
            .setText(R.id.tvTime, item.create_time)
            .addOnClickListener(R.id.tvSelect)
    }
}

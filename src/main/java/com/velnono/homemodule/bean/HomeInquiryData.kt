/*
 * Wraps inquiry user entries as one multi-type adapter row of item type 3.
 */
package com.velnono.homemodule.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class HomeInquiryData(val list : List<HouseListBean.InquiryUserListResp>) : MultiItemEntity {

    override fun getItemType(): Int {
        return 3
    }
}

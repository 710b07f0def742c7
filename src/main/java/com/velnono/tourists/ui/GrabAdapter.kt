/*
 * Fills each row of the grab push list with a numbered trip line built from the item's trip time.
 */
package com.velnono.tourists.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R
import com.velnono.tourists.entity.PushListBean

class GrabAdapter : BaseQuickAdapter<PushListBean.GrabBean, BaseViewHolder>(R.layout.item_grab_push_list) {
    override fun convert(helper: BaseViewHolder?, item: PushListBean.GrabBean?) {
        helper?.apply {
            if (item != null) {
                // Positions start at zero, so with no header the first row reads trip 1.
                setText(R.id.tvName, "行程${bindingAdapterPosition+1}:${item.tripTime}看房")
            }
        }
    }
}

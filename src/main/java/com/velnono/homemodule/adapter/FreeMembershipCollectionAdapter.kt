/*
 * Adapts FreeMembershipCollection items to item_free_membership_collection rows; convert binds no
 * item data, so every row shows the layout as inflated.
 */
package com.velnono.homemodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.FreeMembershipCollection

class FreeMembershipCollectionAdapter : BaseQuickAdapter<FreeMembershipCollection?, BaseViewHolder?>(
    R.layout.item_free_membership_collection) {


    override fun convert(helper: BaseViewHolder?, item: FreeMembershipCollection?) {
    }
}

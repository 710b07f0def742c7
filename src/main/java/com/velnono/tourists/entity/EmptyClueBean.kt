/*
 * Multi-type list item that holds an optional area message.
 */
package com.velnono.tourists.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velnono.tourists.adapter.GrabCustomerAdapter

class EmptyClueBean(
    var area_msg: String?
) : MultiItemEntity {
    /**
     * The type id comes from the adapter's empty item type.
     */
    override fun getItemType(): Int
        = GrabCustomerAdapter.getEmptyItemType()
}

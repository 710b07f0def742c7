/*
 * Mixes two row types in one list: an empty-area message row and a clue row. init registers type 1
 * to item_head_not_clue and type 2 to item_grob_customer, and the companion getters expose those
 * ids. convert dispatches on the holder's view type and casts the item to the matching class.
 */
package com.velnono.tourists.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velnono.tourists.R
import com.velnono.tourists.entity.ClueListEntity
import com.velnono.tourists.entity.EmptyClueBean
import app.common.GlideImageLoader

/**
 *   抢客适配器
 */
class GrabCustomerAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        when (helper.itemViewType) {
            // Each cast assumes the item's class matches its view type; a mismatch throws
            // ClassCastException, and any other view type binds nothing.
            TYPE_EMPTY -> {
                bindEmptyClue(helper, item as EmptyClueBean)
            }
            TYPE_CLUE -> {
                bindClueItem(helper, item as ClueListEntity.ClueItem)
            }
        }

    }

    fun bindClueItem(holder: BaseViewHolder, item: ClueListEntity.ClueItem) {
        GlideImageLoader.loadUrlCircle(mContext, item.head_portrait, holder.getView<ImageView>(R.id.iv_head_portrait), R.mipmap.icon_header_default)
        holder.setText(R.id.tv_title, item.subdistrict_name)
                .setText(R.id.tv_address, item.area_name)
                .setText(R.id.tv_date, item.clue_create_time)
                .setGone(R.id.tv_call_status, "1" == item.call_answered)
                .addOnClickListener(R.id.cl_container)
                .addOnClickListener(R.id.tv_grob)
    }

    fun bindEmptyClue(holder: BaseViewHolder?, bean: EmptyClueBean) {
        holder?.setText(R.id.tv_msg, bean.area_msg)
    }

    companion object {
        //grob_item 布局
        fun getClueItemType() = TYPE_CLUE

        //抢客区域无线索
        fun getEmptyItemType() = TYPE_EMPTY
        //抢客区域无线索
        private val TYPE_EMPTY = 1
        //grob_item 布局
        private val TYPE_CLUE = 2


    }

    init {
        addItemType(TYPE_EMPTY, R.layout.item_head_not_clue)
        addItemType(TYPE_CLUE, R.layout.item_grob_customer)
    }


}

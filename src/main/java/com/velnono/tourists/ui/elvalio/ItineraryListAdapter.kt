/*
 * Binds each itinerary row with the renter's avatar, nickname, viewing time, address, a cancel
 * flag and a nested list of houses shown by HouseListAdapter. Taps on copy-address, chat and call
 * are registered as child clicks, so the hosting screen's item-child listener handles them. House
 * taps go to houseClickListener, which does nothing until the host sets it.
 */
package com.velnono.tourists.ui.elvalio

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R
import com.velnono.tourists.entity.MyLookListResp
import titlebar.SpacingItemDecoration
import util.dp
import ext.roundView
import kotlin.math.roundToInt
import app.common.GlideImageLoader

class ItineraryListAdapter :
    BaseQuickAdapter<MyLookListResp.Item, BaseViewHolder>(R.layout.item_itinerary_list) {
    /**
     * Receives the tapped house.
     */
    var houseClickListener: (MyLookListResp.House) -> Unit = {}

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).apply {
            // The avatar is made circular once when the holder is created, not again on each bind.
            getView<View>(R.id.iv_avatar).roundView(isCircle = true)
        }
    }

    override fun convert(helper: BaseViewHolder, item: MyLookListResp.Item) {
        val rvRooms= helper.getView<RecyclerView>(R.id.rv_houses)
        // A recycled row keeps its nested adapter, so one is built only the first time the row
        // view is bound.
        var roomAdapter= rvRooms.adapter as? HouseListAdapter
        // the nested list's adapter is created once per recycled view
        if(roomAdapter == null) {
            roomAdapter= HouseListAdapter()
            roomAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
                houseClickListener.invoke(roomAdapter.getItem(i)!!)
            }
            rvRooms.adapter= roomAdapter
            // Added inside the creation branch so the spacing is not stacked again on each rebind.
            rvRooms.addItemDecoration(SpacingItemDecoration(firstExtraLeft = 12.dp.roundToInt()))
        }
        // The house list is replaced on every bind, because the row may have shown another item
        // before.
        roomAdapter.setNewData(item.house_list)
        GlideImageLoader.loadUrlRgb565(
            helper.itemView.context,
            item.renter?.head_portrait,
            helper.getView<ImageView>(R.id.iv_avatar)
        )
        helper.setText(R.id.tv_nickname, item.renter?.nickname)
            .setText(R.id.tv_time, "看房时间：${item.look_time_desc}")
            .setText(R.id.tv_address, "看房地址：${item.meet_place}")
            .setVisible(
                R.id.iv_cancel_flag,
                item.look_status == "1"
            )
            .addOnClickListener(R.id.tv_copy_address)
            .addOnClickListener(R.id.btn_chat)
            .addOnClickListener(R.id.btn_call)
    }

    /**
     * Shows one house's main image, title and monthly rent inside a row.
     */
    class HouseListAdapter : BaseQuickAdapter<MyLookListResp.House, BaseViewHolder>(R.layout.item_itinerary_list_house) {
        override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            return super.onCreateDefViewHolder(parent, viewType).apply {
                // Photo corners are rounded to 4dp once per holder.
                getView<View>(R.id.iv_photo).roundView(4.dp)
            }
        }

        override fun convert(helper: BaseViewHolder, item: MyLookListResp.House) {
            GlideImageLoader.loadUrlRgb565(
                helper.itemView.context,
                item.house_main_image,
                helper.getView<ImageView>(R.id.iv_photo)
            )

            helper.setText(R.id.tv_house_title, item.title)
                .setText(R.id.tv_month_rent, item.month_rent)
        }
    }
}

/*
 * Binds each VideoInfoEntity into a grid cell: its thumbnail, its duration divided by 1000 with an
 * s suffix, and a checkbox.
 */
package com.velnono.star.main.ui.player

import android.annotation.SuppressLint
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.entity.VideoInfoEntity
import com.velnono.star.R
import app.common.GlideImageLoader

class LocalVideoAdapter : BaseQuickAdapter<VideoInfoEntity, BaseViewHolder>(R.layout.item_local_video) {
    /**
     * -1 means no selection. LocalVideoActivity sets it and then rebinds all rows.
     */
    var selectedPosition: Int = -1

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: VideoInfoEntity?) {
        if (item == null) {
            return
        }

        GlideImageLoader.loadUrlRgb565(mContext, item.thumbnailData, helper.getView<ImageView>(R.id.ivThumb))
        helper.getView<TextView>(R.id.tvLength).text = "${item.duration / 1000}s"
        // The checkbox is ticked only for the row whose adapter position equals selectedPosition.
        helper.getView<CheckBox>(R.id.cbVideo).isChecked = helper.adapterPosition == selectedPosition
    }

}

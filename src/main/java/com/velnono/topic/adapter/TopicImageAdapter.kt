/*
 * Shows the grid of images picked for a new post. Type 1 items show only the add tile (clAdd), and
 * type 2 items show the cover from bean.path with a delete button. The delete button is registered
 * as a child click so the owner's child listener can act on the row's position.
 */
package com.velnono.topic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.topic.R
import com.velnono.topic.entity.PublishItemBean
import app.common.GlideImageLoader

class TopicImageAdapter(data: List<PublishItemBean>) :
    BaseQuickAdapter<PublishItemBean, BaseViewHolder>(R.layout.item_publish_image, data) {
    override fun convert(holder: BaseViewHolder?, bean: PublishItemBean?) {
        if (holder != null && bean != null) {
            if (bean.type == 1) {
                holder.setGone(R.id.cvImage, false)
                holder.setGone(R.id.ivDel, false)
                holder.setGone(R.id.clAdd, true)
            } else if (bean.type == 2) {
                holder.setGone(R.id.cvImage, true)
                holder.setGone(R.id.ivDel, true)
                holder.setGone(R.id.clAdd, false)
                GlideImageLoader.loadUrlRgb565(mContext, bean.path, holder.getView(R.id.ivCover))
            }
            // This is registered on add tiles too, but there ivDel is hidden and cannot be tapped.
            holder.addOnClickListener(R.id.ivDel)
        }
    }
}

/*
 * Binds each reply to my posts onto one item_topic_message row. convert loads the avatar through
 * Fresco, then fills the name, time and content.
 */
package com.velnono.topic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.topic.R
import com.velnono.topic.entity.TopicMessageBean

/** One reply to my posts: who, when, what. */
class TopicMessageAdapter : BaseQuickAdapter<TopicMessageBean, BaseViewHolder>(R.layout.item_topic_message) {
    override fun convert(holder: BaseViewHolder, item: TopicMessageBean) {
        holder.getView<SimpleDraweeView>(R.id.ivAvatar).setImageURI(item.portrait)
        // The user-name slot shows the sender's mobile field, because the bean has no separate
        // name.
        holder.setText(R.id.tvUserName, item.mobile)
            .setText(R.id.tvTime, item.time)
            .setText(R.id.tvContent, item.content)
    }
}

/*
 * Binds one reply to a topic comment into item_comment, showing the avatar from portrait, mobile
 * as the user name, and the time and content. Taps and long presses on the content text are
 * registered as child events, so the owning adapter's child listeners decide what they do. A null
 * holder or comment leaves the row unbound.
 */
package com.velnono.topic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.topic.R
import com.velnono.topic.entity.TopicDetailInfoBean

class CommentAdapter(data: List<TopicDetailInfoBean.Comment>?) :
    BaseQuickAdapter<TopicDetailInfoBean.Comment, BaseViewHolder>(R.layout.item_comment, data) {
    override fun convert(holder: BaseViewHolder?, comment: TopicDetailInfoBean.Comment?) {
        if (holder != null && comment != null) {
            val ivAvatar = holder.getView<SimpleDraweeView>(R.id.ivAvatar)
            ivAvatar.setImageURI(comment.portrait)
            holder.setText(R.id.tvUserName, comment.mobile)
            holder.setText(R.id.tvTime, comment.time)
            holder.setText(R.id.tvContent, comment.content)
            holder.addOnClickListener(R.id.tvContent)
            holder.addOnLongClickListener(R.id.tvContent)
        }
    }
}

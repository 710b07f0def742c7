/*
 * Lists the top-level comments on a topic, each row holding its own nested list of replies built
 * from comment.reply by CommentAdapter. Taps and long presses on a reply's content become
 * OnCommentActionListener calls carrying that reply. Taps on the top-level row's content go
 * instead to child listeners that the owner sets on this adapter. The handlers read the listener
 * field only when an event fires, so setListener works whether it is called before or after
 * binding.
 */
package com.velnono.topic.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.topic.R
import com.velnono.topic.entity.TopicDetailInfoBean

class TopicDetailAdapter :
    BaseQuickAdapter<TopicDetailInfoBean.Comment, BaseViewHolder>(R.layout.item_publish_detail) {
    /**
     * This stays null until setListener is called, and the safe calls below drop events until
     * then.
     */
    private var listener: OnCommentActionListener? = null

    override fun convert(holder: BaseViewHolder?, comment: TopicDetailInfoBean.Comment?) {
        if (holder != null && comment != null) {
            val ivAvatar = holder.getView<SimpleDraweeView>(R.id.ivAvatar)
            ivAvatar.setImageURI(comment.portrait)
            holder.setText(R.id.tvUserName, comment.mobile)
            holder.setText(R.id.tvTime, comment.time)
            holder.setText(R.id.tvContent, comment.content)

            val rvComment = holder.getView<RecyclerView>(R.id.rvComment)
            // A new CommentAdapter per bind ensures a recycled row shows only this comment's
            // replies.
            val commentAdapter = CommentAdapter(comment.reply)
            rvComment.adapter = commentAdapter
            commentAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>?, view: View, position: Int ->
                if (view.id == R.id.tvContent) {
                    // getItem returns null for a position out of range, which is why the listener
                    // methods take nullable comments.
                    val item = commentAdapter.getItem(position)
                    listener?.onCommentClick(item)

                }
            }
            commentAdapter.setOnItemChildLongClickListener { adapter: BaseQuickAdapter<*, *>?, view: View, position: Int ->
                if (view.id == R.id.tvContent) {
                    val item = commentAdapter.getItem(position)
                    listener?.onCommentLongClick(item)
                    // true marks the long press on reply content as handled, while any other view
                    // returns false and leaves it unhandled.
                    true
                } else {
                    false
                }
            }

            holder.addOnClickListener(R.id.tvContent)
            holder.addOnLongClickListener(R.id.tvContent)
        }
    }

    fun setListener(listener: OnCommentActionListener) {
        this.listener = listener
    }

    interface OnCommentActionListener {

        fun onCommentClick(comment: TopicDetailInfoBean.Comment?)

        fun onCommentLongClick(comment: TopicDetailInfoBean.Comment?)

    }
}

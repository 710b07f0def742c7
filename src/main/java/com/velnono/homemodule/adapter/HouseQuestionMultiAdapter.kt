/*
 * Shows a mixed list with two row kinds: featured answers (SpecialAnswerInfo, type 1) and property
 * questions (QuestionBean, type 2). Each kind has its own layout. convert picks the binder from
 * the holder's view type and casts the item to the bean of that type, so each item's
 * MultiItemEntity type must match its class. A featured answer row only reads item.isExpand to
 * choose between two answers and all of them. Taps on llMore and tvReplyCount are passed on
 * through the adapter's child-click listeners.
 */
package com.velnono.homemodule.adapter

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.base.utils.RichTextHelper
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.QuestionBean
import com.velnono.homemodule.bean.SpecialAnswerInfo
import router.NavigationHelper

class HouseQuestionMultiAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * Links each type id to its layout; these are the same ids the companion object exposes.
     */
    init {
        addItemType(commentType, R.layout.item_house_comment)
        addItemType(questionType, R.layout.item_house_question)
    }

    override fun convert(holder: BaseViewHolder?, item: MultiItemEntity?) {
        // A view type that is neither of the two leaves the row unbound.
        when (holder?.itemViewType) {
            commentType -> {
                inflateComment(holder, item as SpecialAnswerInfo)
            }
            questionType -> {
                bindQuestion(holder, item as QuestionBean)
            }
        }
    }

    /**
     * 显示精选回答
     */
    fun inflateComment(holder: BaseViewHolder?, item: SpecialAnswerInfo) {
        val ivAvatar = holder?.getView<SimpleDraweeView>(R.id.ivAvatar)
        if (item.user != null) {
            ivAvatar?.setImageURI(item.user?.head_portrait)
            holder?.setText(R.id.tvName, item.user?.nick_name)
            holder?.setText(R.id.tvTime, item.user?.reply_time)
        }

        //显示回答内容
        val tvContent = holder?.getView<TextView>(R.id.tvContent)
        val sb = StringBuilder()
        var limit: Int //显示的回答数量
        val textList = arrayListOf<String>()
        // The toggle appears only with more than two answers. For example, 5 answers give limit 2
        // when collapsed and 5 when expanded; 2 answers give limit 2 and no toggle.
        if (item.answer.size > 2) {
            holder?.setGone(R.id.llMore, true)
            if (!item.isExpand) {
                holder?.setText(R.id.tvExpand, "查看更多")
                holder?.setImageResource(
                    R.id.ivExpand,
                    R.drawable.picture_icon_arrow_down
                )
                limit = 2
            } else {
                holder?.setText(R.id.tvExpand, "收起")
                holder?.setImageResource(
                    R.id.ivExpand,
                    R.drawable.picture_icon_arrow_up
                )
                limit = item.answer.size
            }
        } else {
            limit = item.answer.size
            holder?.setGone(R.id.llMore, false)
        }

        // With no answers the text view is hidden and no text is built.
        if (item.answer.isNullOrEmpty()) {
            tvContent?.visibility = View.GONE
        } else {
            tvContent?.visibility = View.VISIBLE
            // Each answer adds its title line and then its content, with a blank line before the
            // next answer. The last one ends without newlines, so two answers A and B give
            // "A.title\nA.content\n\nB.title\nB.content".
            for (i in 0 until limit) {
                val answer = item.answer[i]
                if (i < limit - 1) {
                    textList.add(answer.title)
                    sb.append("${answer.title}\n")
                    sb.append("${answer.content}\n\n")
                } else {
                    textList.add(answer.title)
                    sb.append("${answer.title}\n")
                    sb.append("${answer.content}")
                }
            }
            // The titles collected in textList are given to addStyledTexts with bold, size 15 and
            // color_333333, on top of the combined text.
            RichTextHelper.from(mContext, sb)
                .addStyledTexts(textList, R.color.color_333333, 15, Typeface.DEFAULT_BOLD)
                .applyTo(tvContent)
        }

        val rvImage = holder?.getView<RecyclerView>(R.id.rvImage)
        // The image grid does not scroll vertically, so the outer list handles scrolling.
        rvImage?.layoutManager = object : GridLayoutManager(mContext, 3) {
            override fun canScrollVertically(): Boolean {
                //图片列表自身不竖向滚动
                return false
            }
        }
        // A new ImageAdapter is made on every bind, so the preview click always sends this
        // answer's images.
        val adapter = ImageAdapter()
        adapter.bindToRecyclerView(rvImage)
        adapter.setNewData(item.image)
        adapter.setOnItemClickListener { _, _, position ->
            val list: ArrayList<String> = adapter.data as ArrayList<String>
            val bundle = Bundle()
            bundle.putStringArrayList("data", list)
            bundle.putInt("position", position)
            NavigationHelper.openWithBundle(mContext, "/OARTopicModule/imagePreviewPage", bundle)
        }
        // llMore is registered for child clicks on every bind, even when the toggle is hidden.
        holder?.addOnClickListener(R.id.llMore)
    }

    /**
     * 显示房源问答
     */
    fun bindQuestion(holder: BaseViewHolder?, item: QuestionBean) {
        holder?.setText(R.id.tvTitle, item.content)
        holder?.setText(R.id.tvTime, item.question_time)
        val tvReplyCount = holder?.getView<TextView>(R.id.tvReplyCount)
        // The reply count goes into the sentence, and the same count is passed to appendText
        // before the red foreground color is set.
        RichTextHelper.from(mContext, "全部${item.reply_number}个回答")
            .appendText(item.reply_number)
            .setForegroundColorRes(R.color.red_ff3e33)
            .applyTo(tvReplyCount)
        // Only the first answer is shown as a preview. The avatar, name and text views are shown
        // for it and removed from the layout when there are no answers.
        if (!item.answer.isNullOrEmpty()) {
            holder?.setGone(R.id.ivAvatar, true)
            holder?.setGone(R.id.tvName, true)
            holder?.setGone(R.id.tvContent, true)
            val data = item.answer[0]
            val ivAvatar = holder?.getView<SimpleDraweeView>(R.id.ivAvatar)
            ivAvatar?.setImageURI(data.head_portrait)
            holder?.setText(R.id.tvName, data.nick_name)
            holder?.setText(R.id.tvContent, data.content)
        } else {
            holder?.setGone(R.id.ivAvatar, false)
            holder?.setGone(R.id.tvName, false)
            holder?.setGone(R.id.tvContent, false)
        }
        // A tap on the reply count goes to the adapter's child-click listener.
        holder?.addOnClickListener(R.id.tvReplyCount)
    }

    /**
     * The type ids are private constants, and the two getters give code outside the adapter the
     * same values.
     */
    companion object {
        private val commentType = 1
        private val questionType = 2

        fun getCommentType(): Int {
            return commentType
        }

        fun getQuestionType(): Int {
            return questionType
        }
    }
}

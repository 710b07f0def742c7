/*
 * Lists the user's own topic posts in a multi-type list whose items are TYPE_EMPTY placeholders or
 * TYPE_POST posts. convert binds only TYPE_POST rows, through inflateMyTopic, which fills the text
 * fields, a status banner, a nested three-column image grid, the like state and the fields that
 * depend on post_type. Tapping a grid image calls openImagePreview, which passes that grid's full
 * image list and the tapped index to the preview route. Like, edit and delete taps are registered
 * as child clicks for the owner's item child listener.
 */
package com.velnono.topic.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velnono.topic.R
import com.velnono.topic.entity.TopicInfoBean
import decoration.SpaceItemDecoration
import util.DensityUtils
import router.NavigationHelper

class MyTopicAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
    /**
     * These values must match the itemType reported by each MultiItemEntity and the addItemType
     * calls in init.
     */
    companion object {
        const val TYPE_EMPTY = 0x01
        const val TYPE_POST = 0x02
    }

    /**
     * Layouts are registered per item type before any row is created. TYPE_EMPTY rows only inflate
     * item_topic_empty, and convert gives them no binding.
     */
    init {
        addItemType(TYPE_EMPTY, R.layout.item_topic_empty)
        addItemType(TYPE_POST, R.layout.item_user_post)
    }

    /**
     * Puts the grid's image list in the Bundle under "data" and the tapped index under "position",
     * then opens the preview route through NavigationHelper.
     */
    private fun openImagePreview(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        val imageAdapter: ImageAdapter = adapter as ImageAdapter
        // The data is cast to ArrayList because putStringArrayList takes an ArrayList, not a List.
        val strings = imageAdapter.data as ArrayList<String?>
        val params = Bundle()
        params.putStringArrayList("data", strings)
        params.putInt("position", position)
        NavigationHelper.instance
            .openWithBundle(
                mContext,
                "/OARTopicModule/imagePreviewPage",
                params
            )
    }

    /**
     * A null holder, or any row type other than TYPE_POST, falls through with nothing bound.
     */
    override fun convert(holder: BaseViewHolder?, multiItemEntity: MultiItemEntity?) {
        val itemViewType = holder?.itemViewType
        if (itemViewType != null) {
            when (itemViewType) {
                TYPE_POST -> {
                    // The item of a TYPE_POST row must be a TopicInfoBean for this cast to hold.
                    inflateMyTopic(holder, multiItemEntity as TopicInfoBean)
                }
            }
        }
    }

    /**
     * Holders are recycled between posts, so each visibility and color branch below sets its state
     * anew on every bind instead of relying on defaults.
     */
    fun inflateMyTopic(holder: BaseViewHolder?, post: TopicInfoBean?) {
        if (holder != null && post != null) {
            holder.setText(R.id.tvAddress, post.city_info)
            holder.setText(R.id.tvRefreshTime, post.time)
            holder.setText(R.id.tvComment, post.c_num)
            holder.setText(R.id.tvContent, post.content)
            val like = R.id.tvLike
            // v_num is converted to a String so setText does not treat the Int as a string
            // resource id.
            holder.setText(like, post.v_num.toString())

            // status_text is the default banner title, and status "1" may overwrite it with
            // msg_text.
            val tvTipsTitle = holder.getView<TextView>(R.id.tvTipsTitle)
            tvTipsTitle.setText(post.status_text)
            // setGone(id, true) shows the view and setGone(id, false) hides it. Status "2" shows
            // the banner in color_f7323f. Status "1" shows it in color_333333 with msg_text only
            // when msg_text is non-empty, and hides it otherwise. Any other value shows it in
            // color_333333.
            when (post.status) {
                "2" -> {
                    holder.setGone(R.id.llStatus, true)
                    tvTipsTitle.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_f7323f
                        )
                    )
                }
                "1" -> {
                    if (!TextUtils.isEmpty(post.msg_text)) {
                        holder.setGone(R.id.llStatus, true)
                        tvTipsTitle.setText(post.msg_text)
                    } else {
                        holder.setGone(R.id.llStatus, false)
                    }
                    tvTipsTitle.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_333333
                        )
                    )
                }
                else -> {
                    holder.setGone(R.id.llStatus, true)
                    tvTipsTitle.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_333333
                        )
                    )
                }
            }
            // Each bind creates a new grid layout with vertical scrolling turned off, so the grid
            // does not take scroll gestures from the outer list.
            val rvImage = holder.getView<RecyclerView>(R.id.rvImage)
            rvImage.layoutManager = object : GridLayoutManager(mContext, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            // A new ImageAdapter per bind replaces the one a recycled row held. The click lambda
            // uses this adapter, so the preview receives this post's images.
            val adapterImage = ImageAdapter()
            adapterImage.bindToRecyclerView(rvImage)
            adapterImage.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                openImagePreview(adapterImage, view, position)
            }
            adapterImage.setNewData(post.images)
            // The RecyclerView survives recycling, so the 1.5dp spacing is added only when the
            // grid has no decoration yet. Otherwise every bind would stack another spacing.
            if (rvImage.itemDecorationCount == 0) {
                rvImage.addItemDecoration(
                    SpaceItemDecoration(
                        DensityUtils.dp2px(1.5f).toInt()
                    )
                )
            }

            val tvLike = holder.getView<AppCompatTextView>(like)
            // Only "1" counts as liked and gets the red text and the blt_dianzan_red icon. Any
            // other value, including null, gets color_666666 and blt_dianzan.
            if (post.is_like() == "1") {
                // 点赞
                tvLike.setTextColor(ContextCompat.getColor(mContext, R.color.color_f7323f))
                tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        mContext, R.drawable.blt_dianzan_red
                    ), null, null, null
                )
            } else {
                tvLike.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
                tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        mContext, R.drawable.blt_dianzan
                    ), null, null, null
                )
            }


            // tvType stays hidden for every post in this list.
            holder.setGone(R.id.tvType, false)
            // Type "1" keeps post.content and shows yuan_content below it, hiding the price and
            // area. Types "2" and "3" overwrite tvContent with the address and label the price,
            // other needs and area. tvArea is shown only when area_name is non-empty.
            when (post.post_type) {
                "1" -> {
                    holder.setText(R.id.tvOther, post.yuan_content)
                    holder.setGone(R.id.tvPrice, false)
                    holder.setGone(R.id.tvArea, false)
                }
                "2" -> {
                    // The labels read "wanted location", "budget amount", "other needs" and, for
                    // the area, "wanted business district".
                    holder.setText(R.id.tvContent, "求租位置：" + post.address)
                    holder.setText(R.id.tvPrice, "预算金额：" + post.price)
                    holder.setText(R.id.tvOther, "其他需求：" + post.yuan_content)
                    holder.setGone(R.id.tvPrice, true)
                    if (!TextUtils.isEmpty(post.area_name)) {
                        holder.setGone(R.id.tvArea, true)
                        holder.setText(R.id.tvArea, "求租商圈：" + post.area_name)
                    } else {
                        holder.setGone(R.id.tvArea, false)
                    }
                }
                "3" -> {
                    // This uses the same layout as type "2", with "property location" and
                    // "property business district" labels instead.
                    holder.setText(R.id.tvContent, "房源位置：" + post.address)
                    holder.setText(R.id.tvPrice, "预算金额：" + post.price)
                    holder.setText(R.id.tvOther, "其他需求：" + post.yuan_content)
                    holder.setGone(R.id.tvPrice, true)
                    if (!TextUtils.isEmpty(post.area_name)) {
                        holder.setGone(R.id.tvArea, true)
                        holder.setText(R.id.tvArea, "房源商圈：" + post.area_name)
                    } else {
                        holder.setGone(R.id.tvArea, false)
                    }
                }
            }
            // All three ids reach the owner's setOnItemChildClickListener, which tells them apart
            // by view id.
            holder.addOnClickListener(like)
            holder.addOnClickListener(R.id.tvEdit)
            holder.addOnClickListener(R.id.ivDelete)
        }
    }
}

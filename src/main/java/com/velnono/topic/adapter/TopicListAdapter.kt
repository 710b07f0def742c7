/*
 * Binds the public topic feed: author avatar and mobile, comment and like counts, publish time, an
 * optional official reply, trimmed content, two badges, the like state and a nested three-column
 * image grid. Grid taps go through openImagePreview, which sends the post's image list and the
 * tapped index to the preview route. Only the like view is registered as a child click, for the
 * owner's listener.
 */
package com.velnono.topic.adapter

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.topic.R
import com.velnono.topic.entity.TopicInfoBean
import decoration.SpaceItemDecoration
import util.DensityUtils
import router.NavigationHelper

class TopicListAdapter : BaseQuickAdapter<TopicInfoBean, BaseViewHolder>(
    R.layout.item_post_list
) {

    /**
     * Packs the tapped grid's full image list under "data" and the index under "position", then
     * opens the preview route with NavigationHelper, using the same keys as MyTopicAdapter.
     */
    private fun openImagePreview(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        val imageAdapter: ImageAdapter = adapter as ImageAdapter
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

    override fun convert(helper: BaseViewHolder, item: TopicInfoBean) {
        val ivAvatar = helper.getView<SimpleDraweeView>(R.id.ivAvatar)
        ivAvatar.setImageURI(item.portrait)
        helper.setText(R.id.tvMobile, item.mobile)
        helper.setText(R.id.tvComment, item.c_num)
        val like = R.id.tvLike
        // The count is converted to a String so setText does not read the Int as a string resource
        // id.
        helper.setText(like, item.v_num.toString())

        // setGone(id, true) shows the view. The official-reply block appears only for a non-empty
        // cgf_reply, and the image card only when images is non-empty, so a post without images
        // shows no grid area.
        helper.setText(R.id.tvOfficialReply, item.cgf_reply)
            .setGone(R.id.llOfficialReply, !item.cgf_reply.isNullOrEmpty())
            .setText(R.id.tvPublishTime, item.time)
            .setGone(R.id.cvImage, !item.images.isNullOrEmpty())
        val rvImage = helper.getView<RecyclerView>(R.id.rvImage)
        // The grid layout is rebuilt on every bind, with vertical scrolling off so the outer feed
        // keeps its scroll gestures.
        rvImage.layoutManager = object : GridLayoutManager(mContext, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // A new adapter per bind keeps a recycled row from showing the previous post's images, and
        // the preview click uses this adapter's data.
        val adapterImage = ImageAdapter()
        adapterImage.bindToRecyclerView(rvImage)
        adapterImage.setNewData(item.images)
        // The decoration is added only once per RecyclerView, because recycled rows keep their
        // decorations across binds.
        if (rvImage.itemDecorationCount == 0) {
            rvImage.addItemDecoration(
                SpaceItemDecoration(
                    DensityUtils.dp2px(1.5f).toInt()
                )
            )
        }
        adapterImage.setOnItemClickListener { adapter, view, position ->
            openImagePreview(
                adapterImage,
                view,
                position
            )
        }

        val tvLike = helper.getView<AppCompatTextView>(like)
        // Only "1" gets the red text and the blt_dianzan_red icon. Any other value gets
        // color_666666 and blt_dianzan.
        if (item.is_like() == "1") {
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

        // Content is hidden when null or empty and trimmed before display. tvType shows only when
        // is_vip_user() is "1", and tvType2 only when is_recharge() is "1".
        helper.setGone(R.id.tvContent, !item.content.isNullOrEmpty())
            .setText(R.id.tvContent, item.content?.trim())
            .setGone(R.id.tvType, item.is_vip_user() == "1")
            .setGone(R.id.tvType2, item.is_recharge() == "1")

        helper.addOnClickListener(like)
    }
}

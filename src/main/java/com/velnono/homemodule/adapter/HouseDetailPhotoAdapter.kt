/*
 * Binds the photo gallery on a house detail page, where each item is either a HouseVideo or a
 * HouseImage. The video item hands its player, cover and play-button views to the shared
 * SuperPlayerController and keeps the player and cover in public fields for outside use. Cover and
 * image rows take the screen width and report taps through the item-child click listener. Both
 * item kinds load their pictures with loading and error placeholders.
 */
package com.velnono.homemodule.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.HouseDetailBean
import com.elvalio.baseui.widget.RoundedImageView
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import app.homemodule.ui.SuperPlayerController
import app.common.GlideImageLoader
import app.common.ScreenUtils

class HouseDetailPhotoAdapter(private val videoHelper: SuperPlayerController) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * Holds the views from the most recently bound video row and stays null until a video item has
     * been bound.
     */
    var playerView: SuperPlayerView? = null
    var coverImage: RoundedImageView? = null

    init {
        addItemType(TYPE_VIDEO, R.layout.item_house_detail_video)
        addItemType(TYPE_IMAGE, R.layout.item_new_house_detail_photo)
    }

    /**
     * Dispatches on the item's runtime class, so an item of any other class leaves the recycled
     * row unchanged.
     */
    public override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        if (item is HouseDetailBean.HouseVideo) {
            playerView = helper.getView(R.id.cloudPlayer)
            coverImage = helper.getView(R.id.ivVideoCover)
            val ivPlay: ImageView = helper.getView(R.id.ivPlayVideo)
            // The controller gets the views before the window and render modes are set on the
            // player.
            videoHelper.bindViews(playerView, coverImage, ivPlay)
            playerView?.setWindowMode()
            playerView?.setRenderMode(0)
            GlideImageLoader.loadImageWithPlaceholders(mContext, item.video_cover_url, coverImage!!, R.mipmap.ic_load_error, R.mipmap.ic_loading)
            // Taps on the cover are reported as child clicks so the host can start playback.
            helper.addOnClickListener(R.id.ivVideoCover)
            var clRoot: View? = helper.getView<ConstraintLayout>(R.id.cl_root)
            var layoutParams = coverImage?.layoutParams as ConstraintLayout.LayoutParams
            // The row is set to exactly the screen width, one video per screen.
            layoutParams.width = ScreenUtils.getScreenWidth(mContext)
            clRoot?.setLayoutParams(layoutParams)
        } else if (item is HouseDetailBean.HouseImage) {
            var image: RoundedImageView? = helper.getView(R.id.iv_house_photo)
            var clRoot: View? = helper.getView<ConstraintLayout>(R.id.cl_root)
            var layoutParams = image?.layoutParams as ConstraintLayout.LayoutParams
            // Taps anywhere on a photo row are reported as child clicks on cl_root.
            helper.addOnClickListener(R.id.cl_root)
            if (data.size > 1) {
                layoutParams.width = ScreenUtils.getScreenWidth(mContext)
                clRoot?.setLayoutParams(layoutParams)
            } else {
                layoutParams.width = ScreenUtils.getScreenWidth(mContext)
                clRoot?.setLayoutParams(layoutParams)
            }
            helper.getView<ConstraintLayout>(R.id.cl_root).contentDescription = "房源照片"
            // The play overlay is always hidden on photo rows, because a recycled row may come
            // from an earlier bind.
            helper.setGone(R.id.iv_play_video, false)
            GlideImageLoader.loadImageWithPlaceholders(mContext, item.photo_url, image, R.mipmap.ic_load_error,R.mipmap.ic_loading)
        }
    }

    companion object {
        const val TYPE_VIDEO = 1
        const val TYPE_IMAGE = 2
    }
}

/*
 * Binds each house media entry to a rounded ViewPager2 that pages through its videos first and
 * then its photos, using the nested MediaItemAdapter for the pages. A page-change callback keeps
 * the "n/total" counter and the video/photo tab highlighting in step with the pager. The two tabs
 * jump the pager to the first video or the first photo. Because rows are recycled, the callback
 * from an earlier bind is kept in the pager's tag and unregistered before a new one is registered.
 * Taps on a page report the outer media entry plus the page index in the combined list.
 */
package com.velnono.homemodule.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.HouseDetailBean
import viewext.roundCorners
import util.DensityUtils.dp2px
import com.bumptech.glide.RequestManager

//房源详情顶部图片轮播
class HouseDetailPhotosAdapter(private val glideRequest: RequestManager,
                               private val onMediaClick: (view: View, media: HouseDetailBean.Media, position: Int) -> Unit) :
    BaseQuickAdapter<HouseDetailBean.Media, BaseViewHolder>(R.layout.item_house_detail_photos) {

    override fun convert(helper: BaseViewHolder, item: HouseDetailBean.Media) {
        val viewPager = helper.getView<ViewPager2>(R.id.viewPagerPhotos)
        roundCorners(viewPager, dp2px(4))
        // A fresh inner adapter is created on every bind, so the pages reflect only the current
        // item's lists, and null lists count as empty.
        val itemAdapter = MediaItemAdapter(glideRequest)
        val mediaData = arrayListOf<Any>()
        mediaData.addAll(item.mediaVideos ?: emptyList())
        mediaData.addAll(item.mediaPhotos ?: emptyList())
        itemAdapter.setNewData(mediaData)
        // The position passed on is the index in the combined list, so with 2 videos a position of
        // 2 is the first photo.
        itemAdapter.setOnItemClickListener { _, view, position ->
            onMediaClick.invoke(view, item, position)
        }
        viewPager.adapter = itemAdapter
        // With 2 videos and 3 photos, mediaSize is 5 and videoSize is 2, so selecting page index 2
        // shows "3/5" and highlights the photo tab because 2 >= 2.
        val mediaSize = (item.mediaPhotos?.size ?: 0) + (item.mediaVideos?.size ?: 0)
        // videos come first in the pager, photos follow
        val videoSize = (item.mediaVideos?.size ?: 0)
        // Without this step a recycled pager would keep the callback from its previous row and
        // write that row's counts and tab state into this row's views.
        if (viewPager.tag is ViewPager2.OnPageChangeCallback) {
            viewPager.unregisterOnPageChangeCallback(viewPager.tag as ViewPager2.OnPageChangeCallback)
        }
        val tvVideo = helper.getView<TextView>(R.id.tvVideoLabel)
        val tvPicture = helper.getView<TextView>(R.id.tvPhotoLabel)
        val photoPageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                helper.setText(R.id.tvCount, "${position + 1}/${mediaSize}")
                updateTabStyle(tvVideo, tvPicture, position >= videoSize)
            }
        }
        viewPager.tag = photoPageCallback
        viewPager.registerOnPageChangeCallback(photoPageCallback)

        // The video/photo switcher row is visible only when the item has both videos and photos,
        // and the counter starts at page 1.
        helper.setText(R.id.tvType, item.typeText)
            .setText(R.id.tvCount, "1/${mediaSize}")
            .setVisible(R.id.llMediaTypes,
                !(item.mediaVideos.isNullOrEmpty() || item.mediaPhotos.isNullOrEmpty()))
        tvVideo.setOnClickListener {
            viewPager.setCurrentItem(0, false)
            updateTabStyle(tvVideo, tvPicture, false)
        }
        tvPicture.setOnClickListener {
            // The index equal to the video count is the first photo page.
            viewPager.setCurrentItem(item.mediaVideos?.size ?: 0, false)
            updateTabStyle(tvVideo, tvPicture, true)
        }
    }

    /**
     * The chosen tab gets a white background with dark text and the other tab gets a transparent
     * background with white text; both backgrounds must be GradientDrawable or the casts throw.
     */
    private fun updateTabStyle(tvVideo: TextView, tvPicture: TextView, isPicture: Boolean) {
        if (isPicture) {
            tvPicture.setTextColor(Color.parseColor("#333333"))
            tvVideo.setTextColor(Color.WHITE)
            (tvPicture.background as GradientDrawable).setColor(Color.WHITE)
            (tvVideo.background as GradientDrawable).setColor(Color.TRANSPARENT)
        } else {
            tvVideo.setTextColor(Color.parseColor("#333333"))
            tvPicture.setTextColor(Color.WHITE)
            (tvPicture.background as GradientDrawable).setColor(Color.TRANSPARENT)
            (tvVideo.background as GradientDrawable).setColor(Color.WHITE)
        }
    }

    class MediaItemAdapter(private val glideRequest: RequestManager) :
        BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_house_detail_photo) {

        /**
         * Photos load their image URL and hide the play icon, while videos load their cover image
         * and show it.
         */
        override fun convert(helper: BaseViewHolder, item: Any) {
            if (item is HouseDetailBean.MediaPhoto) {
                glideRequest.load(item.photoUrl)
                    .placeholder(R.mipmap.loadingpic)
                    .into(helper.getView<ImageView>(R.id.ivPhoto))
                helper.setVisible(R.id.iconPlay, false)
            } else if (item is HouseDetailBean.MediaVideo) {
                glideRequest.load(item.videoCoverUrl)
                    .placeholder(R.mipmap.loadingpic)
                    .into(helper.getView<ImageView>(R.id.ivPhoto))
                helper.setVisible(R.id.iconPlay, true)
            }
        }
    }
}

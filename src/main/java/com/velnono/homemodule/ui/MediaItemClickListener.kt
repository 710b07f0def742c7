/*
 * Handles a click on a media gallery item whose position indexes videos first, then photos. A
 * video click may be stopped by a tip, may reload house info for members, and then opens the web
 * player. A photo click may be stopped by a tip unless the photo's isSub is "1", and then opens
 * the image preview at that photo.
 */
package com.velnono.homemodule.ui

import android.os.Bundle
import android.view.View
import com.velnono.homemodule.bean.HouseDetailBean
import router.NavigationHelper

class MediaItemClickListener(private val activity: HouseForSaleDetailActivity) :
    (View, HouseDetailBean.Media, Int) -> Unit {

    override fun invoke(
        view: View,
        media: HouseDetailBean.Media,
        position: Int
    ) {
        val videos = media.mediaVideos ?: emptyList()
        val photos = media.mediaPhotos ?: emptyList()
        // Positions below the video count are videos; for example, with 2 videos, position 2 is
        // the first photo.
        if (position < videos.size) {
            view.contentDescription = "${media.typeText}-视频"
            val houseDetailBean = HouseForSaleDetailActivity.getHouseDetail(activity)
            val notCheckTips = houseDetailBean?.not_check_tips
            // A non-empty not_check_tips only shows the tip and stops playback; a null or empty
            // value lets playback go on.
            if (notCheckTips?.isNotEmpty() == true) {
                activity.showTips(HouseForSaleDetailActivity.getHouseDetail(activity)?.not_check_tips!!)
                return
            }
            if (HouseForSaleDetailActivity.getHouseDetail(activity)?.is_member == "1") {
                if (!HouseForSaleDetailActivity.isFaceVerified(activity)) {
                    // Setting the flag before the request keeps later clicks from reloading again;
                    // the player opens whether or not a reload happens.
                    HouseForSaleDetailActivity.setFaceVerified(activity, true)
                    HouseForSaleDetailActivity.requestHouseInfoFor(
                        activity,
                        HouseForSaleDetailActivity.getHouseId(activity).orEmpty()
                    )
                }
            }
            val params = Bundle()
            params.putString("videoUrl", videos[position].videoUrl)
            NavigationHelper.instance.openWithBundle(
                activity,
                "/PlayerModule/commonWebPlayer",
                params
            )
        } else {
            view.contentDescription = "${media.typeText}-图片"
            // Example: with 2 videos, a click at position 3 gives imagePosition 1, the second
            // photo.
            val imagePosition = position - videos.size
            if (photos[imagePosition].isSub != "1") {
                val houseDetailBean = HouseForSaleDetailActivity.getHouseDetail(activity)
                val checkPhotoTips = houseDetailBean?.check_photo_tips
                if (checkPhotoTips?.isNotEmpty() == true) {
                    activity.showTips(HouseForSaleDetailActivity.getHouseDetail(activity)?.check_photo_tips!!)
                    return
                }
            }
            val params = Bundle()
            // The preview gets every photo url, not only the clicked one, and starts at
            // imagePosition.
            params.putStringArrayList("data", ArrayList(photos.map { it.photoUrl }))
            params.putInt("position", imagePosition)
            NavigationHelper.instance.openWithBundle(
                activity,
                "/OARTopicModule/imagePreviewPage",
                params
            )
        }
    }
}

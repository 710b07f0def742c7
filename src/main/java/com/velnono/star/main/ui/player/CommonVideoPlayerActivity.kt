/*
 * Plays a video in a SuperPlayerView, driven by two LiveData streams on VideoViewModel. A
 * videoInfo value plays by its direct URL when one is present. Otherwise it builds a
 * SuperPlayerModel from app id, file id and token. A videoUrl value plays directly when it is not
 * blank. The player is paused and destroyed in onDestroy, before the activity's own teardown.
 */
package com.velnono.star.main.ui.player

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.homemodule.bean.HouseDetailBean
import com.velnono.star.R
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId
import kotlinx.android.synthetic.main.activity_common_video_player.*
import videoviewmodel.VideoViewModel

/**
 * 输出视频播放
 */
class CommonVideoPlayerActivity : androidx.appcompat.app.AppCompatActivity(R.layout.activity_common_video_player) {
    private val viewModel by lazy { ViewModelProvider(this).get(VideoViewModel::class.java) }

    companion object {
        /**
         * A null info does nothing. A non-blank videoUrl takes priority over the file-id path, so
         * appid, fileid and token are used only when the URL is null or blank.
         */
        private fun CommonVideoPlayerActivity.playVideoInfo(info: HouseDetailBean.HouseVideoInfo?) {
            info?.let {
                if (!info.videoUrl.isNullOrBlank()) {
                    superPlayerView.play(info.videoUrl)
                }else {
                    val model = SuperPlayerModel()
                    // appid is converted with toInt before being set on the model.
                    model.appId = info.appid.toInt()
                    val spv = SuperPlayerVideoId()
                    model.videoId = spv
                    spv.fileId = info.fileid
                    spv.pSign = info.token

                    // Any current playback is paused before the player switches to the new model.
                    superPlayerView.superPlayer.pause()
                    superPlayerView.playWithModel(model)

                }
            }
        }

        private fun CommonVideoPlayerActivity.playUrl(url: String?) {
            //播放
            if (!url.isNullOrBlank()) {
                superPlayerView.play(url)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BltStatusBarManager(this).applyStatusBarOffset(this, arrayOf<View>(), arrayOf<View>())
        // Both observers are bound to this activity's lifecycle, and every value emitted starts
        // playback again.
        viewModel.videoInfo.observe(this) {playVideoInfo(it) }
        viewModel.videoUrl.observe(this) {playUrl(it) }
    }

    override fun onDestroy() {
        val superPlayer = superPlayerView.superPlayer
        superPlayer.pause()
        superPlayer.destroy()
        super.onDestroy()
    }


}

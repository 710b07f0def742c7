/*
 * Drives a player view for a single video. setupPlayer stores the source and mutes the music
 * stream. bindViews attaches the views and registers the controller as the player's progress
 * listener, and the start, pause and resume methods then act on the player. The source is an
 * appId/fileId model when both ids were given, otherwise the plain URL, and the model always takes
 * precedence. Playback callbacks hide the cover and play button when playback begins and show the
 * button on pause or stop, while views are held only through weak references.
 */
package app.homemodule.ui

import android.content.Context
import android.media.AudioManager
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.tencent.liteav.demo.superplayer.model.OnPlayProgressListener
import java.lang.ref.WeakReference

class SuperPlayerController : OnPlayProgressListener {

    private var activityRef: WeakReference<FragmentActivity>? = null
    private var playerViewRef: WeakReference<SuperPlayerView>? = null
    private var coverViewRef: WeakReference<ImageView>? = null
    private var playButtonRef: WeakReference<ImageView>? = null

    private var playUrl: String? = null
    private var videoUrl: String? = null
    private var playerModel: SuperPlayerModel? = null

    // Last reported position / duration ratio
    @Volatile
    private var lastProgress: Float = 0f

    @Volatile
    var position: Long = 0

    @Volatile
    var duration: Long = 0

    var audioManager: AudioManager? = null

    // Music stream volume saved before muting
    var originalVolume: Int = 0
    var playing: Boolean = false
        private set
    var started: Boolean = false

    var progressCallback: ((Long, Long) -> Unit)? = null

    fun setupPlayer(
        activity: FragmentActivity,
        imageUrl: String?,
        videoUrl: String?,
        appId: String?,
        fileId: String?,
        pSign: String?
    ) {
        this.activityRef = WeakReference(activity)
        this.playUrl = videoUrl
        this.videoUrl = videoUrl

        if (appId != null && fileId != null) {
            playerModel = SuperPlayerModel().apply {
                // Integer.parseInt throws NumberFormatException when appId is not a decimal
                // integer.
                this.appId = Integer.parseInt(appId)
                videoId = SuperPlayerVideoId().apply {
                    this.fileId = fileId
                    this.pSign = pSign
                }
            }
        }

        // Setup mutes the stream right away, so playback stays silent until restoreVolume() is
        // called.
        muteAudio(activity)
    }

    fun bindViews(
        playerView: SuperPlayerView?,
        coverView: ImageView?,
        playBtn: ImageView?
    ) {
        // A null argument leaves the previously bound reference in place instead of clearing it.
        if (playerView != null) {
            playerViewRef = WeakReference(playerView)
            playerView.setOnPlayProgressListener(this)
        }

        if (coverView != null) {
            this.coverViewRef = WeakReference(coverView)
        }

        if (playBtn != null) {
            this.playButtonRef = WeakReference(playBtn)
        }
    }

    override fun onPlayBegin() {
        coverViewRef?.get()?.visibility = View.GONE
        playButtonRef?.get()?.visibility = View.GONE
    }

    override fun onPlayPause() {
        playButtonRef?.get()?.visibility = View.VISIBLE
    }

    override fun onPlayStop() {
        playButtonRef?.get()?.visibility = View.VISIBLE
    }

    override fun onPlayProgress(position: Long, duration: Long) {
        // Example: position 3000 and duration 60000 give 0.05. A duration of 0 yields Infinity, or
        // NaN when position is also 0. NaN never equals itself, so such reports always pass the
        // change check.
        val progress = position * 1.0f / duration

        if (lastProgress != progress) {
            lastProgress = progress
            this.position = position
            this.duration = duration
            progressCallback?.invoke(position, duration)
        }
    }

    fun startPlayback() {
        // This is a one-shot guard: later calls return at once until started is set back to false
        // from outside.
        if (started) {
            return
        }

        started = true

        val player = playerViewRef?.get()
        if (player != null) {
            if (player.playerState == SuperPlayerDef.PlayerState.PAUSE) {
                player.onResume()
            } else {
                if (playerModel != null) {
                    player.playWithModel(playerModel!!)
                } else if (playUrl != null) {
                    player.play(playUrl!!)
                }
            }

            // playing becomes true only when a player view was still available.
            playing = true
        }
    }

    fun pausePlayback() {
        if (playerViewRef?.get() != null) {
            playerViewRef?.get()!!.onPause()
            playButtonRef?.get()?.visibility = View.VISIBLE
        }
    }

    fun resumePlayback() {
        playing = true

        // Below 1% or above 99% progress, the source is handed to the player again; otherwise the
        // paused player resumes muted. For example, lastProgress 0.05 resumes, while 0.995 or
        // 0.005 replays the source.
        if (lastProgress < 0.01f || lastProgress > 0.99f) {
            if (playerViewRef?.get() != null) {
                if (playerModel != null) {
                    playerViewRef!!.get()!!.playWithModel(playerModel!!)
                } else if (playUrl != null) {
                    playerViewRef!!.get()?.play(playUrl!!)
                }
            }
        } else {
            resumeMuted()
        }
    }

    /**
     * Makes the same start-or-resume choice as startPlayback, but on the given view and without
     * touching started or playing.
     */
    fun startOrResume(playerView: SuperPlayerView) {
        if (playerView.playerState == SuperPlayerDef.PlayerState.PAUSE) {
            playerView.onResume()
        } else {
            if (playerModel != null) {
                playerView.playWithModel(playerModel!!)
            } else if (playUrl != null) {
                playerView.play(playUrl!!)
            }
        }
    }

    fun muteAudio(activity: FragmentActivity) {
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        this.audioManager = audioManager
        // The current music volume is saved before it is zeroed. A second call in a row would save
        // 0, so restoreVolume() expects a single muteAudio() before it.
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        this.audioManager!!.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            0,
            AudioManager.FLAG_PLAY_SOUND
        )
    }

    fun restoreVolume() {
        audioManager?.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            originalVolume,
            AudioManager.FLAG_PLAY_SOUND
        )
    }

    private fun resumeMuted() {
        audioManager?.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            0,
            AudioManager.FLAG_PLAY_SOUND
        )

        if (playerViewRef?.get() != null) {
            playerViewRef?.get()!!.onResume()
        }
    }

    /**
     * Resets the player before dropping the references, so the view is reached while it is still
     * held.
     */
    fun release() {
        playerViewRef?.get()?.resetPlayer()
        playerViewRef?.clear()
        activityRef?.clear()
        coverViewRef?.clear()
        playerViewRef = null
        activityRef = null
        coverViewRef = null
    }
}

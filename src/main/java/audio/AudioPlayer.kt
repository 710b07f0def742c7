package audio

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.widget.SeekBar

/**
 * Plays one audio URL and moves [seekBar] (0..max) with the playback. isPrepared: no source loaded yet
 * (the next play loads it).
 */
class AudioPlayer(private val seekBar: SeekBar, @Suppress("UNUSED_PARAMETER") context: Context) {
    val mediaPlayer = MediaPlayer()
    var isPrepared = true
        private set
    val isPlaying get() = !isPrepared && mediaPlayer.isPlaying
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            if (!isPlaying) return
            val duration = mediaPlayer.duration
            if (duration > 0) seekBar.progress = mediaPlayer.currentPosition * seekBar.max / duration
            handler.postDelayed(this, 500)
        }
    }

    /** Loads [url] and starts it once prepared. */
    fun setSource(url: String) {
        isPrepared = false
        mediaPlayer.reset()
        mediaPlayer.setDataSource(url)
        mediaPlayer.setOnPreparedListener { play() }
        mediaPlayer.prepareAsync()
    }

    fun play() {
        mediaPlayer.start()
        handler.post(tick)
    }

    fun pause() {
        if (mediaPlayer.isPlaying) mediaPlayer.pause()
        handler.removeCallbacks(tick)
    }

    fun release() {
        handler.removeCallbacks(tick)
        mediaPlayer.release()
    }
}

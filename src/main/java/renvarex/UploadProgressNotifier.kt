package renvarex

import android.os.Handler
import android.os.Looper
import com.tencent.cos.xml.listener.CosXmlProgressListener

abstract class UploadProgressNotifier : CosXmlProgressListener, Runnable {
    private var mainHandler: Handler? = null

    private var progress: Float = 0f
    private var bytesDone: Long = 0
    private var totalBytes: Long = 0

    /**
     * Started lazily on the first progress callback; later callbacks reuse this handler.
     */
    private fun startUpdates() {
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post(this)
        this.mainHandler = mainHandler
    }

    /**
     * Ends the updates when the upload fails or is cancelled before all bytes are reported. The
     * removal is posted, so a run already under way on the main thread cannot reschedule after it.
     */
    fun stopUpdates() {
        mainHandler?.post { mainHandler?.removeCallbacks(this) }
    }

    override fun onProgress(bytesDone: Long, totalBytes: Long) {
        this.bytesDone = bytesDone
        this.totalBytes = totalBytes
        // Scaled so even a finished upload reports at most 0.99; 50 of 100 bytes gives 0.495.
        this.progress = bytesDone * UploadConstants.PROGRESS_SCALE / totalBytes
        if (mainHandler == null) {
            startUpdates()
        }
        val mainHandler = this.mainHandler!!
        // On completion, any pending delayed update is dropped and the final one posted at once.
        if (bytesDone == totalBytes) {
            mainHandler.removeCallbacks(this)
            mainHandler.post(this)
        }
    }

    override fun run() {
        notifyProgress(progress, bytesDone, totalBytes)
        // Repeats every 500 ms on the main thread until all bytes are reported (or stopUpdates).
        if (bytesDone < totalBytes) {
            mainHandler?.postDelayed(this, UploadConstants.PROGRESS_INTERVAL_MS)
        }
    }

    abstract fun notifyProgress(progress: Float, bytesDone: Long, totalBytes: Long)
}

package app.upload

import android.os.Handler
import android.os.Looper

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback

/**
 * OSS 上传进度回调：主线程每 500ms 合并发送一次。
 */
abstract class ThrottledProgressCallback<T> : OSSProgressCallback<T>, Runnable {
    private var handler: Handler? = null
    private var progress = 0f
    private var bytesDone = 0L
    private var bytesTotal = 0L

    /**
     * The first onProgress starts the loop on the main looper, so run and publishProgress always
     * execute on the main thread.
     */
    fun startHandler() {
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post(this)
        handler = mainHandler
    }

    /**
     * Ends the loop when the upload fails or is cancelled before the last byte is reported. The
     * removal is posted, so a run already under way on the main thread cannot reschedule after it.
     */
    fun stopHandler() {
        handler?.post { handler?.removeCallbacks(this) }
    }

    override fun onProgress(request: T, currentSize: Long, totalSize: Long) {
        bytesDone = currentSize
        bytesTotal = totalSize
        // Progress is scaled to 0.99 at most, for example 50 of 100 bytes gives 0.495. A totalSize
        // of 0 gives NaN or Infinity, since this is float division.
        progress = currentSize * PROGRESS_SCALE / totalSize
        if (handler == null) startHandler()
        val handler = handler!!
        // On completion the pending delayed run is dropped and a new one is posted at once, so the
        // final update is not held back by up to 500 ms.
        if (currentSize == totalSize) {
            handler.removeCallbacks(this)
            handler.post(this)
        }
    }

    override fun run() {
        publishProgress(progress, bytesDone, bytesTotal)
        // Rescheduling stops once bytesDone reaches bytesTotal, which ends the loop (else stopHandler
        // ends it).
        if (bytesDone < bytesTotal) {
            handler?.postDelayed(this, DELAY_MILLIS)
        }
    }

    abstract fun publishProgress(progress: Float, doneSize: Long, totalSize: Long)
}

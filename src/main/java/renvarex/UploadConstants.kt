/*
 * Progress repost interval in milliseconds, and the fraction that scales reported progress.
 */
package renvarex

 object UploadConstants {
    const val PROGRESS_INTERVAL_MS = 500L
    const val PROGRESS_SCALE       = 0.99f
}

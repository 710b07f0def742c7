/*
 * Fades a snackbar's custom content view in step with the bar's own show and hide animation.
 */
package callback

import android.view.View
import com.google.android.material.snackbar.ContentViewCallback

/** Fades the custom snackbar's content in and out with the bar. */
class SnackbarContentCallback(private val content: View) : ContentViewCallback {
    override fun animateContentIn(delay: Int, duration: Int) {
        // Starts from fully transparent, so a fade-in begins at zero even after an earlier
        // fade-out.
        content.alpha = 0f
        content.animate().alpha(1f).setDuration(duration.toLong()).setStartDelay(delay.toLong()).start()
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        content.animate().alpha(0f).setDuration(duration.toLong()).setStartDelay(delay.toLong()).start()
    }
}

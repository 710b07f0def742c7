/*
 * Loads a drawable into an ImageView at the view's laid-out width and sets the view's height to
 * keep the image's aspect ratio. getSize answers at once when the view already has a width.
 * Otherwise it queues the callback and adds a pre-draw listener that flushes the queue once layout
 * gives the view a width. setResource then resizes the layout height before passing the drawable
 * to the parent class.
 */
package app.image.target

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import kotlin.math.roundToInt

class PendingSizeImageTarget(view: ImageView) : DrawableImageViewTarget(view) {
    // Size callbacks waiting until the view has a width
    private val pendingCallbacks = mutableListOf<SizeReadyCallback>()

    override fun setResource(resource: Drawable?) {
        if (resource != null && view.width > 0) {
            val layoutParams = view.layoutParams
            val w = view.width
            // Scales the intrinsic height by the width ratio: a 600 px wide view showing a 300x200
            // image gets 600 / 300 * 200 = 400 px.
            val h = (w.toFloat() / resource.intrinsicWidth * resource.intrinsicHeight).roundToInt()
            // Layout params are reassigned only when the height really changes, so a correctly
            // sized view is not laid out again.
            if (view.height != h) {
                layoutParams.height = h
                view.layoutParams = layoutParams
            }
        }
        super.setResource(resource)
    }

    // Int.MIN_VALUE leaves the height at the original size
    private fun notifyCallbacks(width: Int) {
        // The callbacks run from a copy, and the list is cleared first, so the list can change
        // while they run without affecting this pass.
        val temp = ArrayList(pendingCallbacks)
        pendingCallbacks.clear()
        temp.forEach { it.onSizeReady(width, Int.MIN_VALUE) }
    }

    @SuppressLint("MissingSuperCall")
    override fun getSize(cb: SizeReadyCallback) {
        val width = view.width
        if (width > 0) {
            // This callback is answered directly, and then any callbacks queued by earlier calls
            // are flushed with the same width.
            cb.onSizeReady(width, Int.MIN_VALUE)
            notifyCallbacks(width)
            return
        }
        if (!pendingCallbacks.contains(cb)) {
            pendingCallbacks.add(cb)
        }
        val viewTreeObserver = view.viewTreeObserver
        val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val width = view.width
                // While the width is still 0, the listener stays for the next pre-draw, so the
                // callbacks are flushed once a width exists.
                if (width > 0) {
                    notifyCallbacks(width)
                    val viewTreeObserver = view.viewTreeObserver
                    if (viewTreeObserver.isAlive) {
                        viewTreeObserver.removeOnPreDrawListener(this)
                    }
                }
                return true
            }
        }
        // Each call made while the width is 0 adds its own listener; later listeners find the
        // queue already empty and only remove themselves.
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }
}

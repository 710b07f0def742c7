/*
 * Turns changes to a view's on-screen bounds into a coroutine flow of Rects and passes each one to
 * ActivityRectUpdater. The flow registers layout, scroll and attach-state listeners. Layout and
 * scroll listeners are active only while the view is attached: they are added on attach and
 * removed on detach. awaitClose removes all three when collection is cancelled.
 */
package app.visibility

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.RequiresApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect

// Sends the view's visible rect to the activity whenever its layout, scroll position or attachment changes.
@RequiresApi(Build.VERSION_CODES.O)
@ExperimentalCoroutinesApi
suspend fun collectVisibleRects(activity: Activity, rootView: View) {
    // callbackFlow buffers the values; trySend does not suspend, and its result is ignored, so a
    // value is dropped when the buffer is full.
    callbackFlow {
        val layoutChangeListener =
            View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
                    // Only a real change of bounds is sent, so layout passes that leave the view
                    // in place emit nothing.
                    trySend(v.visibleRectOf())
                }
            }
        val scrollListener = ViewTreeObserver.OnScrollChangedListener {
            trySend(rootView.visibleRectOf())
        }
        val attachStateListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // A rect is sent as soon as the view is attached, before any scroll or layout
                // event has happened.
                trySend(rootView.visibleRectOf())
                rootView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
                rootView.addOnLayoutChangeListener(layoutChangeListener)
            }
            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
                v.removeOnLayoutChangeListener(layoutChangeListener)
            }
        }
        // The attach callback does not fire for an attachment that already happened, so in that
        // case the listeners are registered here.
        if (AttachStateChecker.isAttached(rootView)) {
            trySend(rootView.visibleRectOf())
            rootView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            rootView.addOnLayoutChangeListener(layoutChangeListener)
        }
        rootView.addOnAttachStateChangeListener(attachStateListener)
        awaitClose {
            rootView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            rootView.removeOnLayoutChangeListener(layoutChangeListener)
            rootView.removeOnAttachStateChangeListener(attachStateListener)
        }
    }
        .collect {
            // collect returns only when the flow completes, so this function suspends until its
            // coroutine is cancelled.
            ActivityRectUpdater.update(activity, it)
        }
}

private fun View.visibleRectOf(): Rect {
    val r = Rect()
    // The Boolean result is discarded, and the Rect is returned as filled in.
    getGlobalVisibleRect(r)
    return r
}

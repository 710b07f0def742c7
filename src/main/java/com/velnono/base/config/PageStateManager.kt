/*
 * Lays a clickable, full-size overlay with a centred progress spinner over a container and
 * switches it between visible and gone. Call attach first: before it, showLoading and showContent
 * do nothing because no overlay exists. Attach detaches any earlier overlay, so one manager holds
 * at most one overlay.
 */
package com.velnono.base.config

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/** Covers a container with a loading indicator until the page's content is shown. */
class PageStateManager {
    private var container: ViewGroup? = null
    private var overlay: FrameLayout? = null
    var onRetry: (() -> Unit)? = null; private set

    fun attach(view: ViewGroup, retry: () -> Unit) {
        detach()
        container = view
        onRetry = retry
        overlay = FrameLayout(view.context).apply {
            // Being clickable, the overlay takes touches, so taps don't reach the content beneath
            // it while loading.
            isClickable = true
            addView(ProgressBar(view.context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        view.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * bringToFront keeps the overlay above views added to the container after attach.
     */
    fun showLoading() { overlay?.bringToFront(); overlay?.visibility = android.view.View.VISIBLE }
    fun showContent() { overlay?.visibility = android.view.View.GONE }
    fun detach() { overlay?.let { container?.removeView(it) }; overlay = null; container = null }
}

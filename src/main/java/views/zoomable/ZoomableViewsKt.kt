/*
 * Finds the zoomable image view by id under this view, or null.
 */
package views.zoomable

import android.view.View

import com.velnono.base.widget.zoomableimageview.ZoomableDraweeView
import com.velnono.homemodule.R

fun View.findZoomableImage(): ZoomableDraweeView? {
    return this.findViewById<ZoomableDraweeView>(R.id.zoomable_image)
}

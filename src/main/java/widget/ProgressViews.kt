package widget

import android.view.View

/** Hides a page's loading overlay (the map's progress layout). */
fun hideProgress(progress: View?) {
    progress?.visibility = View.GONE
}

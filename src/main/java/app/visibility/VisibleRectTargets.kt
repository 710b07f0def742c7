package app.visibility

import android.app.Activity
import android.app.PictureInPictureParams
import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi

/** Whether a view is in a window now (collectVisibleRects sets its listeners up at once then). */
object AttachStateChecker {
    fun isAttached(view: View): Boolean = view.isAttachedToWindow
}

/** Hands the visible rect to the activity as the picture-in-picture source rect. */
@RequiresApi(Build.VERSION_CODES.O)
object ActivityRectUpdater {
    fun update(activity: Activity, rect: Rect) {
        activity.setPictureInPictureParams(PictureInPictureParams.Builder().setSourceRectHint(rect).build())
    }
}

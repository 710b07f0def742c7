package utils

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** A non-cancelable spinner dialog for one request; callers show and dismiss it. */
object DialogUtil {
    @JvmStatic fun createLoadingDialog(activity: Activity): Dialog = Dialog(activity).apply {
        setContentView(ProgressBar(activity))
        setCancelable(false)
    }
}

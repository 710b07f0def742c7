/*
 * Shows short toasts from any thread through one stored application context and keeps at most one
 * toast object at a time. show does nothing until init has run, or when the message is null, empty
 * or only whitespace. All the show* names forward to show unchanged.
 */
package com.elvalio.baseui.toast

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** App-wide short toasts. init(context) once from the Application; empty messages are not shown. */
@SuppressLint("StaticFieldLeak")
object ToastUtil {
    private var context: Context? = null
    private var toast: Toast? = null

    @JvmStatic
    fun init(context: Context) {
        // Stores the application context so the static field does not hold an activity. If that is
        // null, the given context is kept instead.
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun show(msg: CharSequence?) {
        val ctx = context ?: return
        if (msg.isNullOrBlank()) return
        val task = Runnable {
            // Cancelling the previous toast first makes a new message replace the old one instead
            // of queueing behind it.
            toast?.cancel()
            toast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).also { it.show() }
        }
        // Runs at once on the main thread; from any other thread it is posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else Handler(Looper.getMainLooper()).post(task)
    }

    @JvmStatic fun showToast(msg: CharSequence?) = show(msg)
    @JvmStatic fun showMessage(msg: CharSequence?) = show(msg)
    @JvmStatic fun showText(msg: CharSequence?) = show(msg)
    @JvmStatic fun showTip(msg: CharSequence?) = show(msg)
    @JvmStatic fun showHint(msg: CharSequence?) = show(msg)
    @JvmStatic fun showInfo(msg: CharSequence?) = show(msg)
    @JvmStatic fun showNotice(msg: CharSequence?) = show(msg)
    @JvmStatic fun showSuccess(msg: CharSequence?) = show(msg)
    @JvmStatic fun showWarning(msg: CharSequence?) = show(msg)
    @JvmStatic fun showError(msg: CharSequence?) = show(msg)
    @JvmStatic fun showErrorMessage(msg: CharSequence?) = show(msg)
    @JvmStatic fun showErrorToast(msg: CharSequence?) = show(msg)
    @JvmStatic fun showFailure(msg: CharSequence?) = show(msg)
    @JvmStatic fun showDebug(msg: CharSequence?) = show(msg)
}

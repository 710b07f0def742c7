// Stand-in for app.core.Logger, the router library's debug log (renamed members): d logs a line; c logs a line and,
// when the tag's verbose logging is on, runs the block that prints more.
package app.core

import android.util.Log

object Logger {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun c(tag: String, msg: String, block: () -> Unit = {}) {
        Log.d(tag, msg)
        if (Log.isLoggable(tag, Log.VERBOSE)) block()
    }
}

package openlog

import android.util.Log

/** Log lines of the event tracker, tagged by its parts (BaseEvent, OpenEventDBStore, workers). */
object OpenLogger {
    @JvmStatic fun debug(tag: String, msg: String) { Log.d(tag, msg) }
    @JvmStatic fun info(tag: String, msg: String) { Log.i(tag, msg) }
    @JvmStatic fun error(tag: String, msg: String, t: Throwable? = null) { Log.e(tag, msg, t) }
    @JvmStatic fun error(tag: String, t: Throwable) { Log.e(tag, t.message, t) }
}

package app.clue

import android.content.Context

/** Map/location set-up queued at startup ("amap" task): keeps the application context for location lookups. */
object ClueAction {
    @JvmStatic
    var context: Context? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }
}

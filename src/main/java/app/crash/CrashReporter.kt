package app.crash

import android.content.Context
import java.io.File
import java.io.PrintWriter

/**
 * Crash reporting: uncaught exceptions are written to files/crash/<time>.txt, then handed to the
 * handler that was installed before.
 */
class CrashReporter private constructor() {
    private var dir: File? = null

    fun init(context: Context) {
        if (dir != null) return
        dir = File(context.filesDir, "crash").apply { mkdirs() }
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            runCatching { PrintWriter(File(dir, "${System.currentTimeMillis()}.txt")).use { e.printStackTrace(it) } }
            previous?.uncaughtException(t, e)
        }
    }

    companion object {
        private val INSTANCE = CrashReporter()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

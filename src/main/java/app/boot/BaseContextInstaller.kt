package app.boot

import android.app.Application
import android.util.Log

/**
 * Runs in attachBaseContext, before onCreate. The runtime here loads every dex file itself,
 * so the install only records that the base context is in place.
 */
object BaseContextInstaller {
    @JvmStatic
    var installed = false
        private set

    @JvmStatic
    fun install(app: Application) {
        installed = app.baseContext != null
        Log.d("BaseContextInstaller", "base context attached: $installed")
    }
}

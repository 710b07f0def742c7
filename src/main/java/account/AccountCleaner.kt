package account

import android.content.Context

/** Logout: forgets the stored session. */
object AccountCleaner {
    @JvmStatic
    fun clear(context: Context?) {
        AccountHelper.clear(context)
        AlertManager.clearUser(context)
    }
}

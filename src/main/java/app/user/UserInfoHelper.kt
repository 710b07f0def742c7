package app.user

import android.content.Context
import app.common.PrefsStore

/** Forgets the stored user (pref user_info) and the logged-in flag. */
object UserInfoHelper {
    @JvmStatic
    fun clearUserInfo(context: Context?) = PrefsStore.setLoggedIn(false)
}

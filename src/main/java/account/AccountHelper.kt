package account

import android.content.Context
import app.common.UserInfoUtil
import app.user.UserInfoHelper

/** The signed-in account as the session needs it: its token, and clearing it on logout. */
object AccountHelper {
    @JvmStatic
    fun getToken(context: Context?): String = UserInfoUtil.getToken(context)

    @JvmStatic
    fun clear(context: Context?) = UserInfoHelper.clearUserInfo(context)
}

package account

import android.content.Context
import app.common.UserInfoUtil

/** Whether an agent is logged in (a session token is stored). */
object LoginHelper {
    @JvmStatic
    fun isLoggedIn(context: Context?): Boolean = UserInfoUtil.isLoggedIn(context)
}

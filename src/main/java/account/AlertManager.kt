package account

import android.content.Context
import app.common.JsonUtils
import app.common.PrefsStore
import com.velnono.base.entity.UserEntity

/** The session store: the signed-in user as the "user_info" JSON that UserInfoUtil reads (token, user_id, ...). */
object AlertManager {
    @JvmStatic
    fun saveUser(context: Context?, user: UserEntity) {
        PrefsStore.putString("user_info", JsonUtils.getGson().toJson(user))
        PrefsStore.putBoolean("is_logged_in", true)
    }

    @JvmStatic
    fun clearUser(context: Context?) = PrefsStore.setLoggedIn(false)
}

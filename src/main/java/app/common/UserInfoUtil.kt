/*
 * Reads and updates the signed-in user's fields in the user_info JSON record kept in PrefsStore.
 * Each getter parses the stored record anew and returns the first of its candidate keys that holds
 * a non-empty value, or an empty string. Each saver rewrites the whole record with one field
 * changed.
 */
package app.common

import android.content.Context
import android.net.Uri
import com.google.gson.JsonObject

/**
 * The signed-in user, read from the "user_info" JSON that login stores in PrefsStore. An empty
 * or missing record means nobody is signed in.
 */
object UserInfoUtil {
    private fun user(): JsonObject? {
        val json = PrefsStore.getString("user_info")
        // A missing record, an empty record and unparsable JSON all give null, which the getters
        // turn into empty strings.
        if (json.isNullOrEmpty()) return null
        return try {
            JsonUtils.getGson().fromJson(json, JsonObject::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private fun field(vararg names: String): String {
        val u = user() ?: return ""
        for (n in names) {
            val e = u.get(n)
            // Keys are tried in order, and the first non-empty primitive wins. With
            // {"nickname":"","nick_name":"A"}, getNickname answers "A". Numbers come back as their
            // text, so {"id":7} gives "7".
            if (e != null && !e.isJsonNull && e.isJsonPrimitive && e.asString.isNotEmpty()) return e.asString
        }
        return ""
    }

    private fun save(name: String, value: String?) {
        // When no readable record exists, a new one holding only this field is written.
        val u = user() ?: JsonObject()
        // addProperty with a null value stores JSON null, which field() then skips as if the key
        // were absent.
        u.addProperty(name, value)
        PrefsStore.putString("user_info", u.toString())
    }

    @JvmStatic fun isLoggedIn(context: Context?): Boolean = getToken(context).isNotEmpty()
    @JvmStatic fun getUserId(context: Context?): String = field("user_id", "id")
    @JvmStatic fun getToken(context: Context?): String = field("token")
    @JvmStatic fun getUserToken(context: Context?): String = getToken(context)
    @JvmStatic fun getMobile(context: Context?): String = field("mobile", "phone")
    @JvmStatic fun getPhone(context: Context?): String = getMobile(context)
    @JvmStatic fun getUserMobile(context: Context?): String = getMobile(context)
    @JvmStatic fun getNickname(context: Context?): String = field("nickname", "nick_name", "user_name")
    @JvmStatic fun getUserName(context: Context?): String = field("user_name", "nickname", "real_name")
    @JvmStatic fun getUserNo(context: Context?): String = field("user_no")
    @JvmStatic fun getPortrait(context: Context?): String = field("portrait", "head_portrait", "avatar")
    @JvmStatic fun getHeadPortrait(context: Context?): String = getPortrait(context)
    @JvmStatic fun getAvatar(context: Context?): String = getPortrait(context)
    @JvmStatic fun getUserAvatar(context: Context?): String = getPortrait(context)
    /**
     * With no portrait stored, this parses an empty string.
     */
    @JvmStatic fun getPortraitUri(context: Context?): Uri = Uri.parse(getPortrait(context))
    @JvmStatic fun getPosition(context: Context?): String = field("position")
    @JvmStatic fun getSelfDesc(context: Context?): String = field("self_desc")

    @JvmStatic fun saveNickname(context: Context?, value: String?) = save("nickname", value)
    @JvmStatic fun savePortrait(context: Context?, value: String?) = save("portrait", value)
    @JvmStatic fun saveHeadPortrait(context: Context?, value: String?) = save("portrait", value)
    @JvmStatic fun savePosition(context: Context?, value: String?) = save("position", value)
    @JvmStatic fun saveSelfDesc(context: Context?, value: String?) = save("self_desc", value)
    @JvmStatic fun saveUserInfo(context: Context?, customerGroupId: String?) = save("customer_group_id", customerGroupId)
}

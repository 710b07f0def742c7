/*
 * Starts from a tapped notification and passes its payload on to push handling, then closes at
 * once. The payload is read from the intent's data URI, or failing that from the JMessageExtra
 * extra, and parsed as JSON. A non-empty n_extras object is turned into a string map for
 * PushDispatcher. An empty or "{}" n_extras opens the main page path instead. In every case the
 * open is reported to JPush and the activity finishes.
 */
package com.velnono.star.main.jpush

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.jpush.android.api.JPushInterface
import app.common.JsonUtils
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import app.view.base.ViewFinder2 as ViewOwner
import com.google.gson.reflect.TypeToken
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import org.json.JSONObject
import app.push2.PushDispatcher
import router.NavigationHelper

class OpenClickActivity : AppCompatActivity(), ViewFinder {
    /**
     * findView forwards lookups to this binder.
     */
    val delegate = ViewBinderImpl()

    private var contentView: TextView? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bare TextView gives the activity some content while it handles the tap and closes.
        contentView = TextView(this)
        setContentView(contentView)
        handleOpenClick()
    }

    fun handleOpenClick() {
        // The URI form takes priority; the extra is read only when the intent carries no data URI
        // or an empty one.
        var data: String?
        if (intent.data != null) {
            data = intent.data!!.toString()
        } else {
            data = null
        }
        if (TextUtils.isEmpty(data) && intent.extras != null) {
            val extras = intent.extras
            data = extras?.getString("JMessageExtra")
        }
        Log.d(TAG, "用户点击打开了通知 " + intent.data)
        Log.w(TAG, "msg content is " + data)
        // With no payload the page closes before the try block.
        if (TextUtils.isEmpty(data)) {
            finish()
            return
        }

        try {
            val json = JSONObject(data!!)
            val messageId = json.optString(KEY_MSGID)
            val sdkType = json.optInt(KEY_WHICH_PUSH_SDK).toByte()
            val msgTitle = json.optString(KEY_TITLE)
            val msgExtras = json.optString(KEY_EXTRAS)
            Log.w(TAG, msgExtras)
            Log.w(TAG, (msgExtras.length > 0).toString())

            // Both "" (when n_extras is missing) and "{}" mean there is nothing to route on, so
            // the app's main page opens instead.
            if (msgExtras.length > 0 && "{}" != msgExtras) {

                val messageExtras = JsonUtils.getGson().fromJson<Map<String, String>>(msgExtras, object : TypeToken<Map<String, String>>() {

            }.getType())
                PushDispatcher.dispatchPush(this, msgTitle, messageExtras)
            } else {
                NavigationHelper.openPath(this,"/OARAPPModule/mainPage")
            }
            // 上报推送打开统计
            JPushInterface.reportNotificationOpened(this, messageId, sdkType)
            this.finish()
        } catch (e: JSONException) {
            Log.w(TAG, "parse notification error")
        } catch (e: JsonSyntaxException) {
            Log.w(TAG, "parse notification error")
        } finally {

            // Because finish also runs here, the activity closes even when the payload is not
            // valid JSON or not a flat string map.
            finish()
        }

    }

    override fun <T : View> findView(owner: ViewOwner, id: Int): T? {
        return delegate.findView(owner, id)
    }

    companion object {
        const val TAG = "OpenClickActivity"

        const val KEY_MSGID = "msg_id"
        const val KEY_WHICH_PUSH_SDK = "rom_type"
        const val KEY_TITLE = "n_title"
        const val KEY_CONTENT = "n_content"
        const val KEY_EXTRAS = "n_extras"

    }

}

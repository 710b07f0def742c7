/*
 * Handles taps on JPush notifications. When the user opens a notification, the receiver records
 * the open with the analytics helper and reads the JSON held in the notification's extras string.
 * It builds a String-to-String map from that JSON and passes the map and the title to
 * PushDispatcher. It then reports the open back to JPush. Custom messages that arrive through
 * onMessage are ignored.
 */
package com.velnono.star.main.jpush

import android.content.Context
import android.text.TextUtils
import android.util.Log
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import app.common.JsonUtils
import app.common.StringUtils2
import com.google.gson.reflect.TypeToken
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import org.json.JSONObject
import app.push2.PushDispatcher

class JpushReceiver : JPushMessageReceiver() {

    override fun onMessage(context: Context, message: CustomMessage) {
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        if (context != null) {
            if (message != null) {
                // The analytics record is sent before the extras are checked, so an open is
                // tracked even when its payload is empty or cannot be parsed.
                PushAutoTrackHelper.trackJPushAppOpenNotification(message.notificationExtras, message.notificationTitle, message.notificationContent, null)
            }
        };

        val extrasStr = message.notificationExtras//获取消息extra字段
        if (TextUtils.isEmpty(extrasStr)) {
            return
        }
        try {
            val json = JSONObject(extrasStr)
            val messageId = json.optString(KEY_MSGID)
            // optInt gives 0 when rom_type is missing, and toByte keeps only the low 8 bits of the
            // value.
            val sdkType = json.optInt(KEY_WHICH_PUSH_SDK).toByte()
            val msgTitle = json.optString(KEY_TITLE)
            // When n_extras is absent or empty, the whole extras string is parsed as the map
            // instead, so its top-level keys become the dispatch data.
            val msgContent = if (StringUtils2.isNotEmpty(json.optString(KEY_EXTRAS))) {
                json.optString(KEY_EXTRAS)
            } else {
                extrasStr
            }
            // Gson needs every value to be a plain string here; a nested object or array throws
            // JsonSyntaxException, which the catch below handles.
            val messageExtras = JsonUtils.getGson().fromJson<Map<String, String>>(msgContent, object : TypeToken<Map<String, String>>() {

            }.getType())
            PushDispatcher.dispatchPush(context, msgTitle, messageExtras)
            // This report is sent only after dispatch succeeds; on either parse error, neither
            // dispatch nor the report takes place.
            JPushInterface.reportNotificationOpened(context, messageId, sdkType)
        } catch (e: JSONException) {
            Log.w(TAG, "parse notification error")
        } catch (e: JsonSyntaxException) {
            Log.w(TAG, "parse notification error")
        }
    }


    companion object {

        private const val TAG = "JpushReceiver"
        private const val KEY_MSGID = "msg_id"
        private const val KEY_WHICH_PUSH_SDK = "rom_type"
        private const val KEY_TITLE = "n_title"
        private const val KEY_CONTENT = "n_content"
        private const val KEY_EXTRAS = "n_extras"
    }

}

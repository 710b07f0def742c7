/*
 * Connects the app to the RongIM chat SDK. init registers custom message types and their card
 * templates, user and group info loaders, an unread-count observer and a receive listener, swaps
 * in the app's extension module, and reconnects with the token kept in preferences. connectRong
 * and logout2 keep that stored token in step with the SDK session. Messages from other users pass
 * through a main-looper handler that debounces them. They then either open an operation dialog for
 * trip changes or show a popup fragment over the current activity. User and group details are
 * fetched over Retrofit on demand and pushed back into the SDK caches.
 */
package app.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import api.ApiClient as RetrofitFactory
import app.common.PrefsStore as PrefsUtil
import app.network.HouseApi
import app.network.ValueNotifier
import app.permission.PermissionExtensionModule
import app.ui.request.BaseObserver
import chat.cards.CgfMsgAndBtnMessageProvider
import chat.cards.AlsaTroMessageProvider
import chat.cards.NoticeMessageCardProvider
import chat.cards.RecommendOneAlsaTroProvider
import chat.cards.TripStateCardProvider
import com.elvalio.baseui.dialog.BltOperationDialog
import com.velnono.base.entity.CommonResp
import com.velnono.base.entity.ImGroupBaseInfoResp
import com.velnono.base.entity.OtherDetail
import com.velnono.base.im.MessagePopupFragment
import com.velnono.base.im.custom.CgfMsgAndBtnMessage
import com.velnono.base.im.custom.AlsaTroMessage
import com.velnono.base.im.custom.NoticeMessageCardMessage
import com.velnono.base.im.custom.OperatorNeedCheckMessage
import com.velnono.base.im.custom.OperatorNeedCheckMessageItemProvider
import com.velnono.base.im.custom.RecommendHouseListCardMessage
import com.velnono.base.im.custom.RecommendHouseListCardMessageProvider
import com.velnono.base.im.custom.RecommendOneAlsaTroMessage
import com.velnono.base.im.custom.TripChangeMessage
import com.velnono.base.im.custom.TripChangeMessageItemProvider
import com.velnono.base.im.custom.TripStateCardMessage
import config.BaseUrlStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.rong.common.RLog
import io.rong.imkit.DefaultExtensionModule
import io.rong.imkit.IExtensionModule
import io.rong.imkit.RongContext
import io.rong.imkit.RongExtensionManager
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group
import io.rong.imlib.model.UserInfo
import router.NavigationHelper
import router.Router
import java.util.Locale
import kotlin.jvm.JvmOverloads
import org.json.JSONObject

object ImManager {
    /**
     * Preference key for the connection token; init, connectRong and logout2 use the same string
     * as a literal.
     */
    const val TOKEN_KEY = "rong_token_"
    /**
     * Debounce window: received messages arriving within this many milliseconds of each other
     * collapse to the last one.
     */
    private const val MSG_DELAY_MS = 500L
    /**
     * Exposed to Java as a plain static field; init overwrites it with its isDebug argument.
     */
    @JvmField
    var debugMode = false
    /**
     * Bound to the main looper, so delayed dispatch and everything it shows run on the UI thread.
     */
    private val handler = MessageHandler(Looper.getMainLooper())
    /**
     * Read from the SDK on every access, never cached, so connectRong sees the live state.
     */
    private val connectionStatus: RongIMClient.ConnectionStatusListener.ConnectionStatus
        get() = RongIM.getInstance().currentConnectionStatus
    private const val MSG_RECEIVED = 1

    fun init(app: Application, isDebug: Boolean) {
        debugMode = isDebug
        val env = BaseUrlStore(app).environment
        // Any nonzero environment selects the first app key; environment 0 selects the second.
        val appKey = if (env != 0) "RONG_APP_KEY_PLACEHOLDER_A" else "RONG_APP_KEY_PLACEHOLDER_B"
        // The SDK must be initialised before the message types, templates and providers below are
        // registered on it.
        RongIM.init(app, appKey)
        RongIM.registerMessageType(AlsaTroMessage::class.java)
        RongIM.registerMessageTemplate(AlsaTroMessageProvider())
        RongIM.registerMessageType(OperatorNeedCheckMessage::class.java)
        RongIM.registerMessageType(TripChangeMessage::class.java)
        RongIM.registerMessageType(CgfMsgAndBtnMessage::class.java)
        RongIM.registerMessageType(TripStateCardMessage::class.java)
        RongIM.registerMessageType(RecommendOneAlsaTroMessage::class.java)
        RongIM.registerMessageType(RecommendHouseListCardMessage::class.java)
        RongIM.registerMessageType(NoticeMessageCardMessage::class.java)
        RongIM.registerMessageTemplate(NoticeMessageCardProvider())
        RongIM.registerMessageTemplate(TripStateCardProvider())
        RongIM.registerMessageTemplate(RecommendOneAlsaTroProvider())
        RongIM.registerMessageTemplate(RecommendHouseListCardMessageProvider())
        RongIM.registerMessageTemplate(OperatorNeedCheckMessageItemProvider())
        RongIM.registerMessageTemplate(TripChangeMessageItemProvider())
        RongIM.registerMessageTemplate(CgfMsgAndBtnMessageProvider())
        val userInfoProvider = UserInfoLoader()
        // The loaders return null at once and later push results through refreshUserInfoCache and
        // refreshGroupInfoCache.
        RongIM.setUserInfoProvider(userInfoProvider, true)
        RongIM.setGroupInfoProvider(GroupInfoLoader(), true)
        // Only the unread count of private conversations is observed and forwarded to
        // ValueNotifier.primaryValue.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(
            { count -> ImManager.onUnreadCountChanged(count) },
            Conversation.ConversationType.PRIVATE
        )
        // Every received message goes to handleReceivedMessage, which may schedule a popup but
        // always returns false.
        RongIM.setOnReceiveMessageListener(
            RongIMClient.OnReceiveMessageListener { message, left ->
                handleReceivedMessage(app, message, left)
            }
        )
        // Replace the first default extension module with the app's own one
        val modules: List<IExtensionModule>? = RongExtensionManager.getInstance().extensionModules
        // Only the first DefaultExtensionModule is swapped for PermissionExtensionModule; with
        // none present, nothing is registered.
        if (modules != null) {
            val defaultModule = modules.firstOrNull { it is DefaultExtensionModule }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule)
                RongExtensionManager.getInstance().registerExtensionModule(PermissionExtensionModule())
            }
        }
        // Reconnects at startup with the token saved by an earlier connectRong; a blank token,
        // such as one cleared by logout2, skips this.
        val token = PrefsUtil.getString("rong_token_")
        if (!token.isNullOrBlank()) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                // On the main thread the connect waits until the queue goes idle; returning false
                // removes the idle handler, so it fires once.
                Looper.myQueue().addIdleHandler {
                    ImManager.connectRong(token)
                    false
                }
            } else {
                connectRong(token)
            }
        }
    }

    /**
     * JvmOverloads adds a Java overload without extras.
     */
    @JvmOverloads
    fun startPrivateChatWithExtras(context: Context?, targetId: String?, title: String?, extras: Bundle? = null) {
        // A null context or empty targetId logs an error and opens nothing.
        if (context == null || TextUtils.isEmpty(targetId)) {
            RLog.e("RongIM", "startPrivateChat. context or targetUserId can not be empty!!!")
            return
        }
        // A null RongContext means init has not yet run.
        if (RongContext.getInstance() == null) {
            RLog.e("RongIM", "startPrivateChat. RongIM SDK not init, please do after init.")
            return
        }
        val appPkg = context.applicationInfo.packageName
        val type = Conversation.ConversationType.PRIVATE.getName().lowercase(Locale.ROOT)
        val uri = Uri.parse("rong://${appPkg}")
            .buildUpon()
            .appendPath("conversation")
            .appendPath(type)
            .appendQueryParameter("targetId", targetId)
            .appendQueryParameter("title", title)
            .build()
        val intent = Intent("android.intent.action.VIEW", uri)
        // Restricting the intent to this package keeps another app from handling the VIEW action.
        intent.setPackage(appPkg)
        if (extras != null) {
            intent.putExtras(extras)
        }
        context.startActivity(intent)
    }

    /**
     * A blank token does nothing; while already CONNECTED or CONNECTING it returns early, so
     * repeated calls start no second connect.
     */
    fun connectRong(token: String?) {
        if (token.isNullOrBlank()) return
        val status = connectionStatus
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED ||
            status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING
        ) {
            return
        }
        // The token is saved before connecting so init can reuse it on the next launch.
        PrefsUtil.putString("rong_token_", token)
        RongIM.connect(token, ConnectStatusCallback())
    }

    fun logout2() {
        // Emptying the stored token stops init from reconnecting after logout.
        PrefsUtil.putString("rong_token_", "")
        RongIM.getInstance().logout()
    }

    // Messages from other users are shown after a short delay; a newer one replaces a pending one
    private fun handleReceivedMessage(app: Application, message: io.rong.imlib.model.Message, left: Int): Boolean {
        // Messages sent by the current user never trigger a popup.
        if (message.senderUserId != UserInfoUtil.getUserId(app)) {
            val delayMsg = Message.obtain()
            delayMsg.what = MSG_RECEIVED
            delayMsg.obj = message
            // Dropping any pending message keeps only the newest: messages at 0 ms and 300 ms
            // leave just the second, dispatched at 800 ms.
            handler.removeMessages(MSG_RECEIVED)
            handler.sendMessageDelayed(delayMsg, MSG_DELAY_MS)
        }
        return false
    }

    /**
     * Unread-count observer target.
     */
    private fun onUnreadCountChanged(count: Int) {
        ValueNotifier.primaryValue = count
    }

    private fun dispatchMessage(message: io.rong.imlib.model.Message) {
        showTripChangeOrPopup(message)
    }

    /**
     * Trip-change messages on a FragmentActivity open a blocking operation dialog; all other
     * messages become a popup unless a conversation screen is in front.
     */
    private fun showTripChangeOrPopup(message: io.rong.imlib.model.Message) {
        val activity = ActivityStack.getCurrentActivity()
        // With no live current activity the message is dropped.
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        if (message.content is TripChangeMessage && activity is FragmentActivity) {
            try {
                // The extra is parsed as JSON; missing keys yield "" through optString, and
                // unparseable or null extra is caught, so no dialog appears.
                val extras = JSONObject((message.content as TripChangeMessage).extra)
                val title = extras.optString("title")
                val content = extras.optString("alert_content")
                val btnText = extras.optString("btn_text")
                val jumpUrl = extras.optString("jump_url")
                val webUrl = extras.optString("web_url")
                val dialog = BltOperationDialog().apply {
                    setStyleType(1)
                    setTitleText(title)
                    setContentText(content)
                    setButtonText(btnText)
                    setButtonType(1)
                    setCloseVisible(true)
                    setCancelable(false)
                    // Urls are captured here so the click can navigate after the dialog outlives
                    // this call.
                    setOnButtonClickListener { _, btnType ->
                        onOperationDialogClick(jumpUrl, activity, webUrl, this, btnType)
                    }
                }
                dialog.showDialog(activity.supportFragmentManager)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A trip change never falls through to the popup, even when the dialog fails; on a
            // non-FragmentActivity it does become a popup.
            return
        }
        // Screens are matched by simple class name, so any activity with one of these names
        // suppresses the popup.
        if (activity.javaClass.simpleName != "ConversationActivity" &&
            activity.javaClass.simpleName != "ConversationListActivity"
        ) {
            // The handler already runs on the main thread, so this executes immediately rather
            // than being posted.
            activity.runOnUiThread {
                ImManager.showMessagePopupOnUi(activity, message)
            }
        }
    }

    private fun showMessagePopupOnUi(activity: Activity, message: io.rong.imlib.model.Message) {
        showPopupFragment(activity, message)
    }

    private fun showPopupFragment(activity: Activity, message: io.rong.imlib.model.Message) {
        // Checked again because the activity may have finished since the check in
        // showTripChangeOrPopup.
        if (activity.isFinishing || activity.isDestroyed) return
        // Uses the platform android.app fragment manager, not the support one, since the popup is
        // looked up and added there.
        val fm = activity.fragmentManager
        var fragment = fm.findFragmentByTag(MessagePopupFragment.TAG) as MessagePopupFragment?
        if (fragment == null) {
            fragment = MessagePopupFragment()
            fm.beginTransaction()
                .add(fragment, MessagePopupFragment.TAG)
                .commitAllowingStateLoss()
            // Forces the add to complete before showMessage is called; later messages reuse the
            // fragment found by its tag.
            fm.executePendingTransactions()
        }
        fragment.showMessage(activity, message)
    }

    private fun onOperationDialogClick(
        jumpUrl: String?,
        activity: Activity,
        webUrl: String?,
        dialog: BltOperationDialog,
        btnType: Int
    ) {
        // Only button type 3 navigates, preferring jumpUrl through Router and falling back to
        // webUrl in the general web view page; every click dismisses the dialog.
        if (btnType == 3) {
            if (TextUtils.isEmpty(jumpUrl)) {
                if (!TextUtils.isEmpty(webUrl)) {
                    NavigationHelper.openWithStrings(
                        activity,
                        "/OARWebModule/generalWebViewPage",
                        "url",
                        webUrl
                    )
                }
            } else {
                Router.getInstance().openUrl(activity, jumpUrl)
            }
        }
        dialog.dismissDialog()
    }

    /**
     * Unwraps MSG_RECEIVED messages posted by handleReceivedMessage and hands their SDK message to
     * dispatchMessage.
     */
    private class MessageHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_RECEIVED) {
                val message = msg.obj
                if (message is io.rong.imlib.model.Message) {
                    ImManager.dispatchMessage(message)
                }
            }
        }
    }

    private class UserInfoLoader : RongIM.UserInfoProvider {
        /**
         * Fetches on the io scheduler and delivers on the main thread to UserInfoCallback, which
         * holds the userId for the cache entry.
         */
        fun requestUserInfo(userId: String) {
            RetrofitFactory.getClientRetrofit()
                .create(HouseApi::class.java)
                .getOtherDetail(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserInfoCallback(userId))
        }

        // The info arrives asynchronously and is pushed into the SDK's cache
        override fun getUserInfo(userId: String): UserInfo? {
            // Returns null at once; the SDK gets the user later through refreshUserInfoCache.
            requestUserInfo(userId)
            return null
        }

        private class UserInfoCallback(val userId: String) : BaseObserver<OtherDetail>() {
            override fun onSuccess(resp: OtherDetail?) {
                // A null response is ignored, and onFailure does nothing, so the SDK keeps
                // whatever it already had.
                resp ?: return
                Log.d("RongLog", "getOtherDetail onSuccess: $resp")
                io.rong.imkit.RongIM.getInstance().refreshUserInfoCache(
                    UserInfo(
                        userId,
                        resp.nickname,
                        Uri.parse(resp.head_portrait)
                    )
                )
            }

            override fun onFailure(resp: CommonResp<OtherDetail>?) {}
        }
    }

    private class GroupInfoLoader : RongIM.GroupInfoProvider {
        // The info arrives asynchronously and is pushed into the SDK's cache
        override fun getGroupInfo(groupId: String): Group? {
            // Same async pattern as user info; the cached Group takes its id from the response,
            // not from the groupId argument.
            RetrofitFactory.getClientRetrofit()
                .create(HouseApi::class.java)
                .getImGroupBaseInfo(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GroupInfoCallback())
            return null
        }

        private class GroupInfoCallback : BaseObserver<ImGroupBaseInfoResp>() {
            override fun onSuccess(resp: ImGroupBaseInfoResp?) {
                resp ?: return
                io.rong.imkit.RongIM.getInstance().refreshGroupInfoCache(
                    Group(
                        resp.im_group_id,
                        resp.im_group_name,
                        if (resp.im_group_head_img.isNullOrEmpty()) null else Uri.parse(resp.im_group_head_img)
                    )
                )
            }

            override fun onFailure(resp: CommonResp<ImGroupBaseInfoResp>?) {}
        }
    }

    /**
     * Reports each connect outcome as a "RongConnect" analytics event; opening the database is not
     * tracked.
     */
    private class ConnectStatusCallback : RongIMClient.ConnectCallback() {
        override fun onDatabaseOpened(status: RongIMClient.DatabaseOpenStatus?) {}

        override fun onSuccess(userId: String?) {
            val params = ArrayMap<String, Any>()
            params.put("is_connect_success", "1")
            params.put("error_code", "0")
            AnalyticsHelper.trackEventWithPresets(params, "RongConnect")
        }

        override fun onError(code: RongIMClient.ConnectionErrorCode?) {
            val params = ArrayMap<String, Any>()
            params.put("is_connect_success", "0")
            // When the SDK passes no error code, "-1" is reported.
            params.put("error_code", code?.value ?: "-1")
            AnalyticsHelper.trackEventWithPresets(params, "RongConnect")
        }
    }
}

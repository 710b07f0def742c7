/*
 * Drives a phone login. showAccountMessage fetches a verify URL, then either sends the SMS code at
 * once or first shows LoginVerifyDialog, whose ticket and randstr go to submitAccount. bindAccount
 * then logs in with the phone and code. Each request gets a fresh UserApi from the client
 * Retrofit, is composed with bindLifecycle(), and goes to an observer that reports to the
 * LoginVipView held in view. After login the push alias is set to the user id, and one alias
 * result code leads to a device reset request. Two further calls query auth status by check id and
 * VIP login state.
 */
package app.presenter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import mvp.BasePresenter
import mvp.BaseView
import app.common.CityUtil
import app.common.FilterMapUtil
import api.ApiClient as RetrofitManager
import app.ui.request.LoadingObserver
import app.user.api.UserApi
import app.userview.LoginVipView
import cn.jpush.android.api.JPushInterface
import com.velnono.base.entity.LoginVipCheckInfo
import com.velnono.base.entity.LoginVipCheckStatusInfo
import com.velnono.base.entity.UserEntity
import com.velnono.user.entity.LoginVerifyEntity
import com.velnono.user.widget.LoginVerifyDialog

class LoginPresenter(iView: LoginVipView) : BasePresenter<BaseView>(iView), AccountView {
    private val view: LoginVipView = iView

    /**
     * Login request. loginType and type are fixed to "1", and register_city is read from the
     * current city name at call time. The response goes to LoginCallback, which is built with a
     * login loading message.
     */
    override fun bindAccount(phone: String, code: String) {
        val map = HashMap<String, Any>().apply {
            put("mobile", phone)
            put("smsCode", code)
            put("loginType", "1")
            put("type", "1")
            put("register_city", CityUtil.getCurrentCityName())
        }
        RetrofitManager.getClientRetrofit()
            .create(UserApi::class.java)
            .loginStar(map)
            .compose(bindLifecycle())
            .subscribe(LoginCallback(getContext()))
    }

    /**
     * Sends the SMS code request. ticket and randstr are empty strings when no verify URL came
     * back, and the dialog's values otherwise. Entries go through FilterMapUtil.put instead of a
     * plain put, and phone may be null.
     */
    override fun submitAccount(phone: String?, ticket: String, randstr: String) {
        val map = HashMap<String, Any>()
        FilterMapUtil.put(map, "mobile", phone)
        FilterMapUtil.put(map, "channel", "官网")
        FilterMapUtil.put(map, "type", "1")
        FilterMapUtil.put(map, "ticket", ticket)
        FilterMapUtil.put(map, "randstr", randstr)
        RetrofitManager.getClientRetrofit()
            .create(UserApi::class.java)
            .sendSmsCode(map)
            .compose(bindLifecycle())
            .subscribe(SendCodeCallback(getContext()))
    }

    /**
     * Queries auth status for check_id. The result reaches showLoginVipCheckStatus unless the
     * response data is null.
     */
    override fun showAccountError(checkId: String) {
        val map = HashMap<String, Any>()
        map.put("check_id", checkId)
        RetrofitManager.getClientRetrofit()
            .create(UserApi::class.java)
            .checkUserAuthStatus(map)
            .compose(bindLifecycle())
            .subscribe(VipStatusCallback(getContext()))
    }

    /**
     * Called from LoginCallback's alias lambda with the logged-in user id. AliasCallback adds
     * nothing to the base observer's success handling.
     */
    fun fetchUserStatus(userId: String) {
        val map = HashMap<String, Any>()
        map.put("user_id", userId)
        RetrofitManager.getClientRetrofit()
            .create(UserApi::class.java)
            .resetJpushDevice(map)
            .compose(bindLifecycle())
            .subscribe(AliasCallback(getContext()))
    }


    /**
     * getContext() is cast to Activity for the observer, and to FragmentActivity in the dialog
     * branch. The context must therefore be a FragmentActivity for that branch to work.
     */
    override fun showAccountMessage(phone: String) {
        RetrofitManager.getClientRetrofit()
            .create(UserApi::class.java)
            .getVerifyUrl()
            .compose(bindLifecycle())
            .subscribe(object : LoadingObserver<LoginVerifyEntity>(getContext() as Activity) {
                override fun onSuccess(data: LoginVerifyEntity?) {
                    super.onSuccess(data)
                    // Null data and a null or empty url both take this branch, so the SMS request
                    // goes out with empty ticket and randstr.
                    if (TextUtils.isEmpty(data?.url)) {
                        submitAccount(phone, "", "")
                    } else {
                        val loginVerifyDialog = LoginVerifyDialog(data?.url)
                        // Each time the dialog reports a ticket and randstr, a new SMS request is
                        // sent for the same phone.
                        loginVerifyDialog.setCallback { ticket, randstr ->
                            submitAccount(phone, ticket, randstr)
                        }
                        loginVerifyDialog.show((getContext() as FragmentActivity).supportFragmentManager)
                    }

                }
            })
    }

    /**
     * Checks VIP login with an empty parameter map. VipCheckCallback forwards non-null data to
     * showLoginVipCheck.
     */
    override fun hideAccountDialog() {
        RetrofitManager.getClientRetrofit()
            .create(UserApi::class.java)
            .checkVipLogin(HashMap())
            .compose(bindLifecycle())
            .subscribe(VipCheckCallback(getContext()))
    }

    /**
     * The context must be an Activity. A null or non-Activity context fails in the cast while the
     * callback is built, so subscribe is never reached.
     */
    inner class LoginCallback(context: Context?) : LoadingObserver<UserEntity>(context as Activity, "正在登录...") {
        override fun onSuccess(data: UserEntity?) {
            super.onSuccess(data)
            if (data == null) {
                return
            }
            // showUserInfo below runs without waiting for this lambda. The lambda calls
            // fetchUserStatus only when responseCode is 6017 and user_id is non-null.
            JPushInterface.setAlias(getContext(), data.user_id) { responseCode, _, _ ->
                if (responseCode == 6017) {
                    if (data.user_id != null) {
                        fetchUserStatus(data.user_id ?: "")
                    }
                }
            }
            view.showUserInfo(data)
        }
    }

    /**
     * Uses the same login loading message as LoginCallback. Null data is dropped.
     */
    inner class VipStatusCallback(context: Context?) : LoadingObserver<LoginVipCheckStatusInfo>(context as Activity, "正在登录...") {
        override fun onSuccess(data: LoginVipCheckStatusInfo?) {
            super.onSuccess(data)
            if (data == null) {
                return
            }
            view.showLoginVipCheckStatus(data)
        }
    }


    inner class VipCheckCallback(context: Context?) : LoadingObserver<LoginVipCheckInfo>(context as Activity, "正在登录...") {
        override fun onSuccess(data: LoginVipCheckInfo?) {
            super.onSuccess(data)
            if (data == null) {
                return
            }
            view.showLoginVipCheck(data)
        }
    }


    /**
     * The String payload is ignored. Any success reports status 1 with the fixed message.
     */
    inner class SendCodeCallback(context: Context?) : LoadingObserver<String>(context as Activity) {
        override fun onSuccess(data: String?) {
            super.onSuccess(data)
            view.showResultStatus(1, "短信发送成功,请稍后")
        }
    }

    /**
     * Declared as a nested class rather than inner, and its onSuccess only calls the base
     * implementation.
     */
    class AliasCallback(context: Context?) : LoadingObserver<String>(context as Activity) {
        override fun onSuccess(data: String?) {
            super.onSuccess(data)
        }
    }
}

/*
 * Keeps track of live activities through lifecycle callbacks, times the app launch, sets up Umeng
 * analytics only after a stored privacy flag is set, and runs a logout sequence. onCreate
 * registers the EventBus subscriber and lifecycle callbacks only when the inherited ready flag is
 * true, then starts initTasks. The logout in onStartupDone runs when a token is stored, and again
 * whenever a "forceLogout" CommonBean is posted. It clears account, IM and push-alias state, posts
 * "login_out", finishes every tracked activity except MainActivity and LoginActivity, and opens
 * the login page from currentActivity.
 */
package com.velnono.star.main

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import account.AccountHelper
import cn.jpush.android.api.JPushInterface
import com.velnono.base.entity.CommonBean
import com.velnono.user.ui.LoginActivity
import com.huawei.hms.utils.HMSPackageManager
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import app.common.AnalyticsHelper
import app.common.ImManager
import app.common.PrefsStore
import house.app.HouseApplication
import java.lang.ref.WeakReference
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.NavigationHelper

class App : HouseApplication() {

    /**
     * The last activity reported as created, started or resumed. This code never sets it back to
     * null.
     */
    private var currentActivity: Activity? = null
    /**
     * Weak references, so this list does not keep destroyed activities alive. Entries are removed
     * in onActivityDestroyed.
     */
    private val activities = mutableListOf<WeakReference<Activity>>()
    override fun runStartupTasks() {
        // Runs on its own thread, so super.runStartupTasks() goes ahead without waiting for it.
        thread { HMSPackageManager.getInstance(this) }
        super.runStartupTasks()
    }
    override fun onStartupDone() {
        super.onStartupDone()
        // The logout steps below run only when a token is stored. onForceLogout reaches this same
        // path.
        if (!TextUtils.isEmpty(AccountHelper.getToken(this))) {
            PrefsStore.setLoggedIn(false)
            AccountHelper.clear(this)
            ImManager.logout2()
            JPushInterface.setAlias(this, null) { _: Int, _: String?, _: Set<String?>? -> }
            EventBus.getDefault().post(CommonBean("login_out", "1"))
            // Targets are gathered first and finished in a second loop, so the activities list is
            // not walked while finish() is being called.
            val removeList: MutableList<Activity> = ArrayList()
            for (ref in activities) {
                val activity = ref.get()
                if (activity != null && activity.javaClass != MainActivity::class.java &&
                    activity.javaClass != LoginActivity::class.java) {
                    removeList.add(activity)
                }
            }
            for (it in removeList) {
                it.finish()
            }
            //跳转登录页
            NavigationHelper.startForResult(currentActivity, "/OARUserInfoModule/presentLoginPage", 8)
        }
    }
    fun initUmeng()
    {
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "umeng", 1, "")
        UMConfigure.setLogEnabled(true)
        UMConfigure.setProcessEvent(true)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }
    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        startTime = System.currentTimeMillis()
    }
    /**
     * Set in attachBaseContext, the earliest hook here, and read in onCreate to work out
     * launchTimeConsumed.
     */
    private var startTime: Long = 0

    /**
     * Delivered on the main thread. It reuses onStartupDone, so nothing happens unless a token is
     * stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForceLogout(bean: CommonBean) {
        if ("forceLogout" == bean.key) {
            onStartupDone()
        }
    }

    override fun onCreate() {
        super.onCreate()
        if (ready) {
            val ebus = EventBus.getDefault()
            ebus.register(this)
            registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    currentActivity = activity
                    activities.add(WeakReference(activity))
                }

                override fun onActivityStarted(activity: Activity) {
                    currentActivity = activity;
                }

                override fun onActivityResumed(activity: Activity) {
                    currentActivity = activity;
                }

                override fun onActivityPaused(activity: Activity) {
                }

                override fun onActivityStopped(activity: Activity) {
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                    // Walks the list up to the matching reference, dropping cleared references it
                    // meets on the way. Cleared references after the match stay until a later
                    // destroy.
                    val iterator = activities.iterator()
                    while (iterator.hasNext()) {
                        val ref = iterator.next()
                        val a = ref.get()
                        if (a == null) {
                            iterator.remove()
                            continue
                        }
                        if (activity === a) {
                            iterator.remove()
                            break
                        }
                    }
                }
            })
            initTasks.start()
            // Milliseconds from attachBaseContext to just after initTasks.start(); for example,
            // 1000 to 1350 gives 350.
            val launchTimeConsumed = (System.currentTimeMillis() - startTime)
            // Launch-time tracking and the full Umeng init happen only after this stored flag is
            // true.
            if(PrefsStore.getBoolean("is_show_private_policy_v1")) {
                val args: MutableMap<String, Any> = ArrayMap()
                args["launchTimeConsumed"] = launchTimeConsumed
                AnalyticsHelper.trackEventWithPresets(
                    args,
                    "launchTime"
                )
                initUmeng()
            }
        }

        // preInit runs on every onCreate, even when ready is false.
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "umeng") }
}

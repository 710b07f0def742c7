/*
 * Acts as a settings hub whose rows lead to policy pages, the update page, the privacy settings
 * screen and the account page. One click listener, this activity, dispatches every row by view id,
 * either to a generic web view route with a title and URL bundle or to a path or scheme URL. The
 * account row is shown only while logged in. That check runs in onCreate and again when a matching
 * EventBus event arrives. Registering in onCreate and unregistering in onDestroy bound the window
 * in which events are received.
 */
package com.velnono.user.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.common.StringUtils2
import com.velnono.base.entity.CommonBean
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltToolbar
import com.velnono.user.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import config.BaseUrlStore
import router.NavigationHelper
import router.Router
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingActivity : AppCompatActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        // The activity is registered before any event can reach it. EventBus rejects registration
        // of a class without a @Subscribe method, so onMessageEvent must keep its annotation.
        EventBus.getDefault().register(this)
        BltStatusBarManager(this).setStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)

        // Prefixes the version name, so a version name of 3.2.0 is shown as V3.2.0.
        findViewById<TextView>(R.id.tvVersion).text = "V" + BaseUrlStore(this).getVersionName()

        // All nine rows share this activity as their listener, and onClick tells them apart by id.
        findViewById<LinearLayout>(R.id.llPrivateAgreement).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llPrivateService).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llUserService).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llVersion).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llUserAccount).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llPrivateSetting).setOnClickListener(this)

        findViewById<LinearLayout>(R.id.llPersonInforChecklist).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llThirdInforList).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llPrivacySummaryInformation).setOnClickListener(this)
        // Hides the account row for guests, since the logout page applies only to a signed-in
        // user.
        if (StringUtils2.isLoggedIn(this)) {
            findViewById<LinearLayout>(R.id.llUserAccount).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.llUserAccount).visibility = View.GONE
        }
    }

    /**
     * MAIN delivery runs this on the UI thread, which the visibility changes require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any) {
        // The parameter type Any means every posted event reaches this method. Only a CommonBean
        // with key "login_out" and value "1" acts.
        if (event is CommonBean) {
            if (event.key == "login_out" && event.value == "1") {
                // Rechecks the real login state instead of assuming the event means the user
                // logged out.
                if (StringUtils2.isLoggedIn(this)) {
                    findViewById<LinearLayout>(R.id.llUserAccount).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.llUserAccount).visibility = View.GONE
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // The when has no else branch. An unknown or null id navigates nowhere, but the click is
        // still tracked below.
        when (v?.id) {
            R.id.llPrivateAgreement -> {
                // Each web-page row passes a title and web_url in a Bundle to the generic web view
                // route.
                val bundle1 = Bundle()
                bundle1.putString("title", "隐私政策")
                bundle1.putString("web_url", PRIVACY_POLICY_URL)
                NavigationHelper
                    .openWithBundle(this, "/OARWebModule/generalWebViewPage", bundle1)
            }
            R.id.llPrivateService -> {
                val bundle1 = Bundle()
                bundle1.putString("title", "用户服务协议")
                bundle1.putString(
                    "web_url",
                    USER_AGREEMENT_URL
                )
                NavigationHelper
                    .openWithBundle(this, "/OARWebModule/generalWebViewPage", bundle1)
            }
            // The scheme URL carries the route path, a relative web_url and the title in its own
            // query, so no Bundle is built.
            R.id.llUserService -> {
                Router.getInstance()
                    .openUrl(this, CUSTOMER_PROTOCOL_URL)

            }
            R.id.llUserAccount -> {
                Router.getInstance().openUrl(this, ACCOUNT_LOGOUT_URL)
            }
            R.id.llVersion -> {
                // A plain path route that takes no arguments.
                NavigationHelper.openPath(this, "/OARHouseModule/remindUpdatePage")
            }

            R.id.llPrivateSetting -> {
                NavigationHelper.openPath(this, "/OARMineModule/privateSetting")

            }
            R.id.llPersonInforChecklist -> {
                val bundle1 = Bundle()
                bundle1.putString("web_url", PERSONAL_INFO_LIST_URL)
                bundle1.putString("title", "个人信息收集清单");
                NavigationHelper.openWithBundle(this, "/OARWebModule/generalWebViewPage", bundle1)
            }
            R.id.llThirdInforList -> {
                val bundle1 = Bundle()
                bundle1.putString("web_url", THIRD_PARTY_INFO_LIST_URL)
                bundle1.putString("title", "第三方信息共享信息清单")
                NavigationHelper
                    .openWithBundle(this, "/OARWebModule/generalWebViewPage", bundle1)
            }
            R.id.llPrivacySummaryInformation -> {
                val bundle1 = Bundle()
                bundle1.putString("web_url", PRIVACY_SUMMARY_URL)
                bundle1.putString("title", "隐私摘要信息")
                NavigationHelper
                    .openWithBundle(this, "/OARWebModule/generalWebViewPage", bundle1)
            }
        }
        // Runs after every branch, including for a null view, so each click is reported to
        // analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, so no event is delivered to a destroyed screen.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The https constants are full page addresses handed to the web view. The scheme constants are
     * routes opened through Router.
     */
    companion object {
        /**
         * 隐私政策
         */
        val PRIVACY_POLICY_URL: String =
            "https://m.rent-portal.example/m/activity/protocolpage?productType=14&protocolType=2"

        /**
         * 用户服务协议
         */
        val USER_AGREEMENT_URL: String =
            "https://m.rent-portal.example/m/activity/protocolpage?productType=14&protocolType=1"

        val CUSTOMER_PROTOCOL_URL: String =
            "xiejuhire:/OARWebModule/generalWebViewPage?web_url=m/realtorwell/customerprotocol&title=客源广场服务协议"

        //账户注销url
        val ACCOUNT_LOGOUT_URL: String =
            "xiejuhire:/OARWebModule/generalWebViewPage?web_url=m/realtorwell/userlogout&title=账号与安全"

        //个人信息收集清单
        val PERSONAL_INFO_LIST_URL: String =
            "https://m.house-app.example/activity/privacypolicyall?productType=14&protocolType=7&title=个人信息收集清单"

        //第三方信息共享清单
        val THIRD_PARTY_INFO_LIST_URL: String =
            "https://m.house-app.example/activity/privacypolicyall?productType=14&protocolType=8&title=第三方信息共享信息清单"

        //隐私摘要清单
        val PRIVACY_SUMMARY_URL: String =
            "https://m.house-app.example/activity/privacypolicyall?productType=14&protocolType=9&title=隐私摘要信息"
    }
}

/*
 * MainActivity hosts the bottom-navigation shell and routes every way of reaching a screen to one
 * of five tabs or to another page. initView picks the start tab from the switch_fragemnt extra,
 * and onNavigationItemSelected swaps fragments by tag through BltFragmentManager, sending
 * logged-out users to login for the tourists, trace and message tabs. Deep links arrive as intent
 * data, the urlScheme and next_page_path args, targetFragment extras, EventBus CommonBean and
 * RefreshOrderBean events, and activity results, and all of them end in Router, NavigationHelper
 * or selectTab. The EventBus and ValueNotifier registrations made in onCreate and initView are
 * undone in onDestroy. Background requests refresh stored hosts, decide whether to show the guide
 * overlay, and report privacy agreement.
 */
package com.velnono.star.main

import com.google.android.material.snackbar.BaseTransientBottomBar
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import api.ApiConfig
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.AppCheckHostResp
import com.velnono.base.entity.CheckShowPopupResp
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.CommonResp
import com.velnono.base.entity.RefreshOrderBean
import com.view.DragFloatActionButton
import com.velnono.base.widget.snackbar.CustomSnackbar
import com.velnono.homemodule.HomeFragment
import com.velnono.star.R
import com.velnono.star.main.ui.CommonWebActivity
import com.velnono.star.main.ui.HomeGuideView
import com.velnono.star.main.ui.PrivatePolicyDialog
import com.velnono.tourists.ui.MyRenterListActivity
import com.lzh.compiler.parceler.annotation.Arg
import app.common.AdPrefs
import app.common.AnalyticsHelper
import app.common.PrefsStore
import app.common.StringUtils2
import app.common.UserInfoUtil
import app.network2.CustomerApi
import config.BaseUrlStore
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.trello.rxlifecycle2.android.ActivityEvent
import app.network.HouseApi
import app.network.ValueNotifier
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.tourists.presenter.StartUpPresenter
import app.tourists.presenter.StartUpView
import app.ui.request.BaseObserver
import router.NavigationHelper
import router.Router
import status.LaunchStatusUtil
import app.pay.view.PayMarkerView

class MainActivity : BaseMvpActivity<StartUpView>(), PayMarkerView, BottomNavigationView.OnNavigationItemSelectedListener, ValueNotifier.ValueListener, HomeFragment.OnFragmentInteractionListener {

    /**
     * Read together with nextPagePath, because handlePendingNavigation dereferences it with !!
     * whenever the path is non-empty.
     */
    @Arg("next_page_extras")
    var nextPageExtras: Bundle? = null

    @Arg("next_page_path")
    var nextPagePath: String? = null

    /**
     * This is the current tab index as a string, kept in step by onNavigationItemSelected: "0"
     * home, "1" tourists, "2" message, "3" trace, "4" mine. onActivityResult uses it as the
     * default tab.
     */
    @Arg("switch_fragemnt")
    var switchFragment: String? = "0"

    /**
     * This is opened once through Router after the first layout pass and then cleared.
     */
    @Arg("urlScheme")
    var urlScheme: String? = null


    /**
     * This one bundle is reused for every trace-tab selection and carries child_sel_position to
     * that fragment.
     */
    val childExtras = Bundle()
    /**
     * Set from RefreshOrderBean events before the trace tab is selected, so the tab opens at that
     * child position.
     */
    private var childSelPosition = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Both subscribeOn and observeOn use the io scheduler, so onNext runs off the main thread. An
     * enable value of "1" stores the returned host list as a set, and any other value stores null.
     */
    private fun checkAppHosts() {
        val retrofit = ApiConfig.getClientRetrofit()
        val dataService = retrofit.create(HouseApi::class.java)
        dataService.getAppCheckHost()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<AppCheckHostResp> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(resultJson: AppCheckHostResp) {
                        if ("1" == resultJson.enable) {
                            BaseUrlStore(this@MainActivity).saveHosts(resultJson.list?.toSet())
                        } else {
                            BaseUrlStore(this@MainActivity).saveHosts(null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // On failure the request is retried every 3 seconds on the main looper
                        // until the activity is finishing; the retries are not tied to lifecycle
                        // disposal.
                        if (isFinishing) return
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (!isFinishing) {
                                checkAppHosts()
                            }
                        }, 3000)
                    }
                })
    }

    /**
     * Out-of-range positions are ignored; with five menu items, position 5 does nothing. Setting
     * selectedItemId fires onNavigationItemSelected, which does the actual fragment switch or the
     * login redirect.
     */
    private fun selectTab(position: Int) {
        if (position >= 0 && position <= findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.size() - 1) {
            findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.getItem(position).itemId
        }
    }

    fun onRefresh() {

    }

    /**
     * 动态设置MainActivity菜单项的角标数值或显示状态
     * @param itemId 菜单项ID
     * @param count 角标数值(0-不显示, >0-显示数字)
     */
    private fun setTabBadge(itemId: Int, count: Int) {
        // Only exactly zero removes the badge; any other count creates or updates a red badge
        // offset 8 down.
        if (count == 0) {
            // 移除角标
            findViewById<BottomNavigationView>(R.id.bottom_navigation).removeBadge(itemId)
            return
        }

        // 获取或创建角标
        findViewById<BottomNavigationView>(R.id.bottom_navigation).getOrCreateBadge(itemId).apply {
            verticalOffset = 8
            isVisible = true
            backgroundColor = Color.RED
            number = count
        }
    }
    private fun addHomeGuide() {
        // The home_guide flag is set as soon as the overlay is added, so the overlay appears only
        // on the first home-tab selection ever.
        if (!PrefsStore.getBoolean("home_guide")) {
            var rootView = findViewById<ViewGroup>(android.R.id.content)
            val guideView = HomeGuideView(this)
            rootView.addView(guideView)
            PrefsStore.putBoolean("home_guide", true)
        }
    }
    override fun initView() {
        val bundle: Bundle? = intent?.extras
        // getString with a default of "0" yields "0" when the extra is absent, so the @Arg value
        // survives only when the extras bundle is null.
        switchFragment = if (bundle != null) {
            bundle.getString("switch_fragemnt", "0") ?: switchFragment
        } else {
            switchFragment
        }

        //初始化选中的Fragment
        val checkItem: Int = switchFragment?.toIntOrNull() ?: 0
        // Non-numeric or out-of-range values fall back to tab 0; with five items, "7" gives 0.
        val startIndex: Int = if (checkItem >= 0 && checkItem < findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.size()) {
            checkItem
        } else {
            0
        }
        findViewById<BottomNavigationView>(R.id.bottom_navigation).setOnNavigationItemSelectedListener(this)
        findViewById<BottomNavigationView>(R.id.bottom_navigation).elevation = 1f
        findViewById<DragFloatActionButton>(R.id.dragFloatButton).elevation = 2f
        findViewById<DragFloatActionButton>(R.id.dragFloatButton).useCompatPadding = false

        findViewById<BottomNavigationView>(R.id.bottom_navigation).itemIconTintList = null

        // This fires the selection listener, so the starting fragment is shown or, for a gated tab
        // while logged out, the login page opens.
        findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.getItem(startIndex).itemId
        // This must come after the tab is set, so pending pages open on top of the selected
        // fragment.
        postPendingNavigation()

        StringUtils2.syncUserInfo(this)
        // Paired with removeListener in onDestroy; badge updates arrive through onValueChanged.
        ValueNotifier.addListener(this)

    }
    /**
     * 延迟执行导航
     */
    private fun postPendingNavigation() {
        // Posting to the view's queue defers the work until after onCreate and the current layout
        // pass have finished.
        findViewById<BottomNavigationView>(R.id.bottom_navigation).post {
            handlePendingNavigation()
        }
    }
    /**
     * 处理待执行的导航
     */
    private fun handlePendingNavigation() {
        // Each target is cleared after opening, so it is handled only once.
        if (!TextUtils.isEmpty(nextPagePath)) {
            NavigationHelper.openWithBundle(this, nextPagePath, nextPageExtras!!)
            nextPagePath = null
            nextPageExtras = null
        }
        urlScheme?.takeIf { it.isNotEmpty() }?.apply {
            Router.getInstance().openUrl(this@MainActivity, this)
            urlScheme = null
        }
    }
    fun showPrivacyPolicy(message: String?) {
        showPrivacyPolicyDialog()
    }

    override fun createPresenter(): StartUpView {
        return StartUpPresenter(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // URI data takes precedence; targetFragment is looked at only when the new intent has no
        // data.
        if (intent?.data != null) {
            Router.getInstance().openUrl(this, intent?.data.toString())
        } else {
            val targetFragment = intent?.getStringExtra("targetFragment")
            if (!targetFragment.isNullOrEmpty()) {
                switchFragmentByKey(targetFragment)
            }
        }
    }

    /**
     * handle data:/ from other apps
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered first so onEvent can receive events posted while the rest of onCreate runs;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this)

        intent.run {
            // The ad page wins over intent data. The flag is reset and data cleared on the stored
            // intent, so later reads of the same intent do not open them again.
            if (getBooleanExtra("go_ad_page", false)) {
                openAdPage()
                putExtra("go_ad_page", false)
            } else if (data != null) {
                val data = this.data
                Router.getInstance().openUrl(this@MainActivity, data.toString())
                this.data = null
            }
        }
        initView()
        checkAppHosts()
        val userId = UserInfoUtil.getUserId(this)
        // The popup check runs only for a logged-in user whose per-user flag has not yet been set
        // to "1" by checkShowPopup.
        if (!userId.isNullOrEmpty() && PrefsStore.getString("is_show_guid_${userId}") != "1") {
            checkShowPopup()
        }
        val targetFragment = intent.getStringExtra("targetFragment")
        if (!targetFragment.isNullOrEmpty()) {
            // The extra is removed before switching, so the same intent does not switch tabs a
            // second time.
            intent.removeExtra("targetFragment")
            switchFragmentByKey(targetFragment)
        }
        scheduleLaunchReport()

    }

    override fun onDestroy() {
        ValueNotifier.removeListener(this)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun openAdPage() {
        // A non-empty ad scheme is routed in-app. Otherwise a non-empty web URL opens
        // CommonWebActivity, and with neither nothing happens.
        val adScheme = AdPrefs.getAdScheme(this)
        val adWebUrl = AdPrefs.getAdWebUrl(this)
        if (adScheme != null && adScheme != "") {
            Router.getInstance().openUrl(this, adScheme)
        } else if (adWebUrl != null && adWebUrl != "") {
            val webIntent = Intent(this, CommonWebActivity::class.java)
            webIntent.putExtra("web_url", adWebUrl)
            startActivity(webIntent)
        }
    }

    private fun showPrivacyPolicyDialog() {
        // Denying closes this activity; agreeing dismisses the dialog and reports the choice to
        // the server.
        PrivatePolicyDialog(this)
                .setOnAgree {
                    it.dismiss()
                    reportPrivacyAgreement()
                }
                .setOnDeny {
                    it.dismiss()
                    finish()
                }
                .show()
    }

    private fun reportPrivacyAgreement() {
        val retrofit = ApiConfig.getClientRetrofit()
        val service = retrofit.create(CustomerApi::class.java)
        // The response is handed to StringResultCallback, which ignores both outcomes.
        service.changePrivatePageShow()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(StringResultCallback())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        if (event is CommonBean) {
            when (event.key) {
                "switch_main_fragemnt" -> {
                    selectTab(0)
                }
                "switch_tourists_fragemnt" -> {
                    selectTab(1)
                }
                "switch_trace_fragemnt" -> {
                    selectTab(3)
                }
                "switch_mine_fragemnt" -> {
                    selectTab(4)
                }
                "switch_topic_fragemnt", "switch_message_fragemnt" -> {
                    selectTab(2)
                }
                "login_in" -> {
                    StringUtils2.syncUserInfo(this)
                    checkShowPopup()
                }
            }
        } else if (event is RefreshOrderBean) {
            if (event.key == "switch_trace_fragemnt") {
                // The child position is stored before selectTab so the trace branch of
                // onNavigationItemSelected puts it into childExtras.
                childSelPosition = event.childSelPosition
                selectTab(3)
            }
        }
    }

    private fun getScaledDrawable(res: Int, w: Int, h: Int): Drawable {
        val drawable = ContextCompat.getDrawable(this, res)!!
        // Bounds are in pixels from dpToPx, so drawables sized here keep their dp size across
        // screen densities.
        drawable.setBounds(0, 0, dpToPx(w), dpToPx(h))
        return drawable
    }

    private fun dpToPx(dp: Int): Int {
        // Truncates toward zero: 10 dp at density 2.625 gives 26.25, which becomes 26 px.
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * Every branch returns false, so the view does not mark the item by itself. Allowed branches
     * set isChecked directly, and the login-gated branches leave the previous tab checked.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.tab_home -> {
                item.isChecked = true
                switchFragment = "0"
                BltFragmentManager.getInstance().switchFragment(this, supportFragmentManager, "home")
                addHomeGuide()
            }
            R.id.tab_tourists -> {
                if (!StringUtils2.isLoggedIn(this)) {
                    NavigationHelper.openPath(this, "/OARUserInfoModule/presentLoginPage")
                    return false
                }
                item.isChecked = true
                switchFragment = "1"
                BltFragmentManager.getInstance().switchFragment(this, supportFragmentManager, "tourists")
            }
            R.id.tab_trace -> {
                if (!StringUtils2.isLoggedIn(this)) {
                    NavigationHelper.openPath(this, "/OARUserInfoModule/presentLoginPage")
                    return false
                }
                item.isChecked = true
                switchFragment = "3"
                // Written before the switch so the trace fragment receives the latest
                // childSelPosition in its arguments.
                childExtras.putInt("child_sel_position", childSelPosition)
                BltFragmentManager.getInstance().switchFragmentWithArgs(this, supportFragmentManager, "trace", childExtras)
            }

            R.id.tab_mine -> {
                item.isChecked = true
                switchFragment = "4"
                BltFragmentManager.getInstance().switchFragment(this, supportFragmentManager, "mine")
            }
            R.id.tab_message -> {
                if (!StringUtils2.isLoggedIn(this)) {
                    NavigationHelper.openPath(this, "/OARUserInfoModule/presentLoginPage")
                    return false
                }
                item.isChecked = true
                switchFragment = "2"
                BltFragmentManager.getInstance().switchFragment(this, supportFragmentManager, "message")
            }
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            // A successful result with data selects the tab in tab_postion, defaulting to the
            // current tab; invalid indexes are dropped by selectTab.
            if (resultCode == RESULT_OK) {
                val tabPostion = it.getIntExtra("tab_postion", switchFragment?.toIntOrNull() ?: 0)
                tabPostion.let {
                    selectTab(it)
                }
            }
        }

        // The result is forwarded to the visible tagged fragment whatever the result code, and
        // even with null data.
        BltFragmentManager.getInstance().findVisibleTagFragment(supportFragmentManager)?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The snackbar is created lazily on the first back press and reused afterwards.
     */
    private var exitSnackbar: CustomSnackbar? = null
    /**
     * This is maintained only by the snackbar callbacks: true between onShown and onDismissed.
     */
    private var exitSnackbarShown: Boolean = false

    override fun onBackPressed() {
        exit()
    }

    private fun exit() {

        // A back press while the snackbar is on screen sends the task to the background instead of
        // finishing the activity.
        if (exitSnackbarShown && exitSnackbar != null) {
            exitSnackbar?.dismiss()
            moveTaskToBack(true)
            return
        }

        if (exitSnackbar == null) {
            val viewById = findViewById<FrameLayout>(R.id.flContainer)
            exitSnackbar = CustomSnackbar.make(viewById, Snackbar.LENGTH_LONG)
            exitSnackbar?.setText2("是否退出程序？")
            exitSnackbar?.setAction("确认") {
                moveTaskToBack(true)
            }
            exitSnackbar?.addCallback(object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
                override fun onShown(bar: CustomSnackbar?) { exitSnackbarShown = true }
                override fun onDismissed(bar: CustomSnackbar?, event: Int) { exitSnackbarShown = false }
            })
        }
        exitSnackbar?.show()
    }

    private fun showGuide() {
        // Each tap on the overlay shows the next of these six images. A tap on the last one hides
        // the overlay and opens MyRenterListActivity.
        val views: Array<Int> = arrayOf(
                R.drawable.ic_main_guid_1,
                R.drawable.ic_main_guid_2 ,
                R.drawable.ic_main_guid_3,
                R.drawable.ic_main_guid_4,
                R.drawable.ic_main_guid_5,
                R.drawable.ic_main_guid_6
        )

        findViewById<ImageView>(R.id.ivGuid).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivGuid).setImageResource(views[0])
        // Captured by the click listener, so each call to showGuide restarts from the first image.
        var position = 0
        findViewById<ImageView>(R.id.ivGuid).setOnClickListener { v ->

            if (position < views.lastIndex) {
                position++

                findViewById<ImageView>(R.id.ivGuid).setImageResource(views[position])
            } else {
                findViewById<ImageView>(R.id.ivGuid).visibility = View.GONE
                startActivity(Intent(this, MyRenterListActivity::class.java))
            }
        }
    }

    private fun switchFragmentByKey(targetFragment: String) {
        // This uses the same key-to-index mapping as onEvent; unknown keys are ignored.
        when (targetFragment) {
            "switch_main_fragemnt" -> {
                selectTab(0)
            }
            "switch_tourists_fragemnt" -> {
                selectTab(1)
            }

            "switch_trace_fragemnt" -> {
                selectTab(3)
            }
            "switch_topic_fragemnt", "switch_message_fragemnt" -> {
                selectTab(2)
            }
            "switch_mine_fragemnt" -> {
                selectTab(4)
            }
        }
    }

    override fun onFragmentInteraction(data: String?) {}

    override fun onValueChanged(value: Int) {
        // The passed value is not used; updateTabBadges reads both counts directly from
        // ValueNotifier.
        updateTabBadges(value)
    }

    private fun updateTabBadges(numero: Int) {
        // The secondary count badges the tourists tab and the primary count badges the message
        // tab.
        var secondaryCount = ValueNotifier.secondaryValue
        var primaryCount = ValueNotifier.primaryValue

        setTabBadge(R.id.tab_tourists, secondaryCount)
        setTabBadge(R.id.tab_message, primaryCount)
    }

    private fun reportLaunchStatus() {
        // The delayed callback can run after the user has left, so finishing activities skip the
        // report.
        if (isFinishing) return

        val status = LaunchStatusUtil.getStatus(this)
        // The second argument is true whenever LaunchStatusUtil reports any status other than 1.
        AnalyticsHelper.trackPermission("1", status != 1)
    }

    /**
     * 延迟上报启动状态
     */
    private fun scheduleLaunchReport() {
        // Posted on the content view two seconds after onCreate.
        val delayMillis = 2000L
        findViewById<View>(android.R.id.content).postDelayed({
            reportLaunchStatus()
        }, delayMillis)
    }
    private fun checkShowPopup() {
        val retrofit = ApiConfig.getClientRetrofit()
        val service = retrofit.create(HouseApi::class.java)
        service.checkShowPopup()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent<CommonResp<CheckShowPopupResp>>(ActivityEvent.DESTROY))
                .subscribe(object : BaseObserver<CheckShowPopupResp>() {
                    override fun onSuccess(bean: CheckShowPopupResp?) {
                        // The per-user flag is set on any success, whatever is_pop_up says, so the
                        // check is not repeated from onCreate for this user.
                        PrefsStore.putString("is_show_guid_${UserInfoUtil.getUserId(this@MainActivity)}", "1")
                        if (bean?.is_pop_up == "1") {
                            showGuide()
                        }
                    }

                    // On failure the flag stays unset, so the next onCreate checks again.
                    override fun onFailure(bean: CommonResp<CheckShowPopupResp>?) {

                    }
                })
    }
}

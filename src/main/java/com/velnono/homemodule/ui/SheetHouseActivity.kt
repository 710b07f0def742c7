/*
 * Drives a screen whose header data comes from HomeApiService: onCreate sets up a collapsing
 * toolbar, makes the activity the click listener for its views and starts loadSurveyHead. A
 * successful load fills the exchange cards, counters and rule text, and on the first load it also
 * builds a three-page ViewPager2 linked to a tab bar. Tapping an exchange card finds the entry
 * with the matching type code and opens a confirmation dialog; confirming calls submitExchange,
 * whose success reloads the header with shouldRefresh false and opens the exchange record page.
 * Network calls run on the IO scheduler, deliver on the main thread and are bound to the DESTROY
 * event.
 */
package com.velnono.homemodule.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.CommonResp
import com.velnono.base.widget.BltTabLayout
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.SurveyHeadDes
import com.velnono.homemodule.view.SheetHouseListFragment
import com.velnono.homemodule.view.SheetTaskListFragment
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import api.ApiConfig
import app.ui.request.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import router.NavigationHelper
import router.Router
import com.trello.rxlifecycle2.android.ActivityEvent
import app.common.AppBarStateListener
import app.common.AppBarStateListener.AppBarState
import app.common.StatusBarUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import base.IPresenter
import api.house.HomeApiService

/**
 * Uses a presenter that does nothing, so all loading and view updates happen directly in this
 * activity, which is also the single OnClickListener for every view wired in onCreate.
 */
class SheetHouseActivity : BaseMvpActivity<SheetHouseActivity.NoOpPresenter>(), View.OnClickListener {

    /**
     * Last page index reported by the pager's onPageSelected callback.
     */
    private var currentPage = 0
    /**
     * True means the next successful header load builds the pager; submitExchange sets it false so
     * later loads post a refresh event instead of adding another set of fragments.
     */
    private var shouldRefresh = true
    /**
     * Pages for the adapter, added by initViewPager in tab order 0, 1, 2.
     */
    private val fragments: MutableList<Fragment> = ArrayList<Fragment>()

    /**
     * Latest header from a successful load; null until then, so the exchange and publish branches
     * of onClick do nothing before the first response.
     */
    private var surveyHead: SurveyHeadDes? = null
    private var cachedSurveyHead: SurveyHeadDes? = null

    /**
     * True while a request started by loadSurveyHead or submitExchange is in flight; each of their
     * success, error and failure callbacks resets it.
     */
    private var loading = false

    /**
     * Assigned at the end of onCreate; read in submitExchange's success callback, which can only
     * run after a click that follows onCreate.
     */
    private lateinit var mContext: Context


    override fun getLayoutId(): Int {
        return R.layout.activity_sheet_house
    }

    override fun createPresenter(): NoOpPresenter {
        return NoOpPresenter()
    }


    /**
     * Fetches the header description and applies it to the views on the main thread; called from
     * onCreate and again after every successful exchange.
     */
    fun loadSurveyHead() {
        loading = true
        val client = ApiConfig.getClientRetrofit()
        val apiService = client.create(HomeApiService::class.java)
        apiService.getSurveyDescList()
            .subscribeOn(Schedulers.io()) // 订阅操作在IO线程中执行
            .observeOn(AndroidSchedulers.mainThread()) // 结果发送在主线程中
            .compose(bindUntilEvent<CommonResp<SurveyHeadDes>>(ActivityEvent.DESTROY))
            .subscribe(object : BaseObserver<SurveyHeadDes>() {
                override fun onSuccess(surveyHead: SurveyHeadDes?) {
                    this@SheetHouseActivity.surveyHead = surveyHead
                    loading = false
                    // First load from onCreate has shouldRefresh true and builds the pager; after
                    // an exchange it is false, so the pages are notified through EventBus with key
                    // "sheetHouseRefresh" and value "1".
                    if (shouldRefresh) {
                        initViewPager()
                    } else {
                        EventBus.getDefault().post(CommonBean("sheetHouseRefresh", "1"))
                    }
                    //设置余额、可提现金额
                    val exchangeList = surveyHead?.exchange_list
                    // Each entry's type code selects a pair of containers to show and fills the
                    // left text with content and the right text with title: "3", "2", "6" and "7"
                    // each map to their own pair, other codes are ignored. Cards are never hidden
                    // here, so one stays visible after a reload that drops its entry.
                    if (exchangeList != null) {
                        for (exchangeList1 in exchangeList) {
                            if (exchangeList1.type == "3") {
                                findViewById<BLConstraintLayout>(R.id.llProfitRate).visibility =
                                    View.VISIBLE
                                findViewById<BLConstraintLayout>(R.id.blClChangeVisitor).visibility =
                                    View.VISIBLE
                                findViewById<BltTextView>(R.id.blChangVisitorLeft).text =
                                    exchangeList1.content
                                findViewById<BltTextView>(R.id.blChangVisitor).text =
                                    exchangeList1.title
                            } else if (exchangeList1.type == "2") {
                                findViewById<BLConstraintLayout>(R.id.llBalance).visibility =
                                    View.VISIBLE
                                findViewById<BLConstraintLayout>(R.id.blClChangeMember).visibility =
                                    View.VISIBLE
                                findViewById<BltTextView>(R.id.blChangMemberLeft).text =
                                    exchangeList1.content
                                findViewById<BltTextView>(R.id.blChangMember).text =
                                    exchangeList1.title
                            } else if (exchangeList1.type == "6") {
                                findViewById<BLConstraintLayout>(R.id.llVisitorBalance).visibility =
                                    View.VISIBLE
                                findViewById<BLConstraintLayout>(R.id.blClVisitorBalance).visibility =
                                    View.VISIBLE
                                findViewById<BltTextView>(R.id.blVisitorBalanceLeft).text =
                                    exchangeList1.content
                                findViewById<BltTextView>(R.id.blVisitorBalance).text =
                                    exchangeList1.title
                            } else if (exchangeList1.type == "7") { //余额提现
                                findViewById<BLConstraintLayout>(R.id.llWithdrawal).visibility =
                                    View.VISIBLE
                                findViewById<BLConstraintLayout>(R.id.blClWithdrawal).visibility =
                                    View.VISIBLE
                                findViewById<BltTextView>(R.id.blWithdrawalLeft).text =
                                    exchangeList1.content
                                findViewById<BltTextView>(R.id.blWithdrawal).text =
                                    exchangeList1.title
                            }
                        }
                    }
                    // A non-null count is shown first, then the next check overwrites null or
                    // empty with "0": for "" the view gets "" and then "0"; for null it only gets
                    // "0".
                    if (surveyHead?.survey_send_number != null) {
                        findViewById<MediumBoldTextView>(R.id.tvSurveySendNumber).setText(
                            surveyHead.survey_send_number
                        )
                    }
                    if (surveyHead?.survey_send_number.isNullOrEmpty()) {
                        findViewById<MediumBoldTextView>(R.id.tvSurveySendNumber).setText("0")
                    }

                    if (surveyHead?.survey_send_number_cash != null) {
                        findViewById<MediumBoldTextView>(R.id.tvSurveySendNumberCash).setText(
                            surveyHead.survey_send_number_cash
                        )
                    }
                    if (surveyHead?.survey_send_number_cash.isNullOrEmpty()) {
                        findViewById<MediumBoldTextView>(R.id.tvSurveySendNumberCash).setText("0")
                    }
                    // Rule text is replaced only when the server sends one, so otherwise the
                    // layout's text stays.
                    if (surveyHead?.rule_str != null) {
                        findViewById<BltTextView>(R.id.blRuleTips).setText(
                            surveyHead.rule_str
                        )
                    }
                }

                // Lets BaseObserver handle the error first, then clears the loading flag.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // 处理其他异常
                    // 加载关闭
                    loading = false
                }

                // Clears the flag without showing a message, unlike the failure path of
                // submitExchange.
                override fun onFailure(response: CommonResp<SurveyHeadDes>?) {
                    // 加载关闭
                    loading = false
                }
            })
    }


    /**
     * Dispatches by view id; ids registered in onCreate but not matched by any branch here produce
     * no action.
     */
    override fun onClick(v: View) {

        if (v.id == R.id.ivBack) {
            finish()
        } else if (v.id == R.id.llProfitRate) {
            NavigationHelper.openPath(this,"/OARRenterSourceModule/profitRate")
        } else if (v.id == R.id.blClChangeVisitor) {
            // The exchange-card branches differ only in the type code they look for; each stops at
            // the first matching entry, and the `!!` on type, title and alert_notice throws
            // NullPointerException if any of them is null.
            if (surveyHead != null) {
                val exchangeList = surveyHead?.exchange_list
                if (exchangeList != null) {
                    for (exchangeList1 in exchangeList) {
                        if (exchangeList1.type == "3") {
                            showConfirmDialog(
                                exchangeList1.type!!,
                                exchangeList1.title!!,
                                exchangeList1.alert_notice!!
                            )
                            break
                        }
                    }
                }
            }
        } else if (v.id == R.id.blClChangeMember) {
            if (surveyHead != null) {
                val exchangeList = surveyHead?.exchange_list
                if (exchangeList != null) {
                    for (exchangeList1 in exchangeList) {
                        if (exchangeList1.type == "2") {
                            showConfirmDialog(
                                exchangeList1.type!!,
                                exchangeList1.title!!,
                                exchangeList1.alert_notice!!
                            )
                            break
                        }
                    }
                }
            }
        } else if (v.id == R.id.blClVisitorBalance) {
            if (surveyHead != null) {
                val exchangeList = surveyHead?.exchange_list
                if (exchangeList != null) {
                    for (exchangeList1 in exchangeList) {
                        if (exchangeList1.type == "6") {
                            showConfirmDialog(
                                exchangeList1.type!!,
                                exchangeList1.title!!,
                                exchangeList1.alert_notice!!
                            )
                            break
                        }
                    }
                }
            }
        } else if (v.id == R.id.blClWithdrawal) {
            if (surveyHead != null) {
                val exchangeList = surveyHead?.exchange_list
                if (exchangeList != null) {
                    for (exchangeList1 in exchangeList) {
                        if (exchangeList1.type == "7") { //余额提现
                            showConfirmDialog(
                                exchangeList1.type!!,
                                exchangeList1.title!!,
                                exchangeList1.alert_notice!!
                            )
                            break
                        }
                    }
                }
            }
        } else if (v.id == R.id.blcReleaselHouse) {
            // Opens the header's send_house_url through Router; with no header or no URL the tap
            // does nothing.
            if (surveyHead != null) {
                val send_house_url = surveyHead?.send_house_url
                if (send_house_url != null) {
                    Router.getInstance().openUrl(this,send_house_url)
                }
            }
        } else if (v.id == R.id.bltvRecord) {
            Router.getInstance().openUrl(this,"/OARHouseModule/ExchangeRecordPage")
        }
    }

    /**
     * Shows a two-button dialog that cannot be dismissed by back or outside touch; button index 0
     * confirms and submits the exchange for dialogType, and either button dismisses it.
     */
    fun showConfirmDialog(dialogType: String, title: String, message: String) {
        val dialog = BltMessageDialog()
        dialog.setButtonCount(2)
        // title is non-null here, so this only catches an empty string, which falls back to the
        // default title.
        if (title.isNullOrEmpty()) {
            dialog.setTitle("温馨提示")
        } else {
            dialog.setTitle(title)
        }
        dialog.setTitleColor(ContextCompat.getColor(this, R.color.color_333333))
        dialog.setPositiveText("确认")
        dialog.setPositiveTextColor(ContextCompat.getColor(this, R.color.color_EE3943))
        dialog.setNegativeText("取消")
        dialog.setMessage(message)
        dialog.setCancelable(false)
        dialog.setOnButtonClickListener { dialog1, which ->
            if (which == 0) {
                submitExchange(dialogType)
            }
            dialog.dismissDialog()
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * Posts the exchange request as a single-entry map, e.g. dialogType "7" sends type=7.
     */
    fun submitExchange(dialogType: String) {
        loading = true
        val parameters = mapOf("type" to dialogType)
        val client = ApiConfig.getClientRetrofit()
        val apiService: HomeApiService = client.create(HomeApiService::class.java)
        apiService.surveyExchange(parameters)
            .subscribeOn(Schedulers.io()) // 订阅操作在IO线程中执行
            .observeOn(AndroidSchedulers.mainThread()) // 结果发送在主线程中
            .compose(bindUntilEvent<CommonResp<String>>(ActivityEvent.DESTROY))
            .subscribe(object : BaseObserver<String>() {
                // Setting shouldRefresh false before the reload keeps loadSurveyHead from building
                // a second set of pages; the reload then updates cards and counters while the
                // record page opens.
                override fun onSuccess(s: String?) {
                    loading = false
                    shouldRefresh = false
                    loadSurveyHead()
                    Router.getInstance().openUrl(mContext,"/OARHouseModule/ExchangeRecordPage")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // 处理其他异常
                    // 加载关闭
                    loading = false
                }

                // Shows the server's message for a rejected exchange.
                override fun onFailure(response: CommonResp<String>?) {
                    ToastUtil.show(response?.msg)
                    loading = false
                }

                // Runs BaseObserver's own handling, then toasts the response message, which may be
                // null.
                override fun onFinished(response: CommonResp<String>?) {
                    super.onFinished(response)
                    ToastUtil.show(response?.msg)
                }
            })
    }

    /**
     * Builds three pages: a house list that gets the header's area at position 0 and two task
     * lists with indexes 1 and 2, matched by index to the three tab labels. Listeners are
     * registered before the adapter is set so the first page selection already updates the tab.
     */
    private fun initViewPager() {
        fragments.add(SheetHouseListFragment.newInstance(0, surveyHead?.area))
        fragments.add(SheetTaskListFragment.newInstance(1))
        fragments.add(SheetTaskListFragment.newInstance(2))
        val adapter = FragmentListAdapter(fragments, this)
        findViewById<BltTabLayout>(R.id.tabLayout).setTabs(
            listOf("待拍房源", "已抢任务", "已提交任务")
        )
        findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    findViewById<BLConstraintLayout>(R.id.blcReleaselHouse).visibility = View.GONE
                } else {
                    findViewById<BLConstraintLayout>(R.id.blcReleaselHouse).visibility = View.GONE
                }
                currentPage = position
                findViewById<BltTabLayout>(R.id.tabLayout).setSelectTab(position)
            }
        })
        // The currentItem check skips setting the page again when the change came from the pager,
        // which would otherwise loop back through onPageSelected.
        findViewById<BltTabLayout>(R.id.tabLayout).setOnTabChangeListener { index ->
            if (findViewById<ViewPager2>(R.id.viewPager).currentItem != index) {
                findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(index)
            }
        }
        findViewById<ViewPager2>(R.id.viewPager).setAdapter(adapter)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfitRateEvent(event: CommonBean) {
        if (event.key == "refresh_profit_rate_type") {
            event.value
        }
    }


    /**
     * Lays content out behind a transparent status bar, pads the toolbar by the status bar height
     * so its content sits below it, and switches the toolbar background to white only when the app
     * bar is fully collapsed.
     */
    fun initToolbar() {
        window.getDecorView().systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        // Asks for insets to be dispatched again so the changed system UI flags take effect on the
        // content view.
        ViewCompat.requestApplyInsets(findViewById(android.R.id.content))
        setSupportActionBar(findViewById<Toolbar>(R.id.tbItem))
        findViewById<Toolbar>(R.id.tbItem).setTitle("")
        findViewById<CollapsingToolbarLayout>(R.id.containerToolbar).setTitleEnabled(false)
        // 顶部留出状态栏高度
        findViewById<Toolbar>(R.id.tbItem).setPadding(
            0,
            StatusBarUtil.getStatusBarHeight(this),
            0,
            0
        )
        findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarState) {
                if (state == AppBarState.COLLAPSED) {
                    findViewById<Toolbar>(R.id.tbItem).setBackgroundColor(Color.WHITE)
                } else {
                    findViewById<Toolbar>(R.id.tbItem).setBackgroundColor(Color.TRANSPARENT)
                }
            }
        })
    }

    fun unregisterHelper() {
        PageObserver.unregister()
    }

    /**
     * Views are looked up right after super.onCreate, so the layout from getLayoutId must already
     * be set by then.
     */
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        initToolbar()
        EventBus.getDefault().register(this)
        findViewById<BLTextView>(R.id.tvStartSearch).setOnClickListener(this)
        findViewById<TextView>(R.id.tvMobile).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivTopImg).setOnClickListener(this)
        findViewById<BLConstraintLayout>(R.id.llBalance).setOnClickListener(this)
        findViewById<BLConstraintLayout>(R.id.llProfitRate).setOnClickListener(this)
        findViewById<BLConstraintLayout>(R.id.blClChangeVisitor).setOnClickListener(this)
        findViewById<BLConstraintLayout>(R.id.blClChangeMember).setOnClickListener(this)
        findViewById<BLConstraintLayout>(R.id.blcReleaselHouse).setOnClickListener(this)
        findViewById<BLConstraintLayout>(R.id.blClVisitorBalance).setOnClickListener(this)
        findViewById<BLConstraintLayout>(R.id.blClWithdrawal).setOnClickListener(this)
        findViewById<BltTextView>(R.id.bltvRecord).setOnClickListener(this)
        PageObserver.register()
        // Reset before the first load so that its success builds the pager.
        shouldRefresh = true
        loadSurveyHead()
        mContext = this
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Matches the EventBus.register in onCreate; without it the bus keeps a reference to the
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Serves the pre-built fragment instances by position; the count follows the list size, which
     * is 3 after initViewPager.
     */
    class FragmentListAdapter(var fragments: List<Fragment>, fragment: FragmentActivity) :
        FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            return fragments.get(position)
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

    /**
     * Satisfies BaseMvpActivity's presenter type; start and onDestroy do nothing.
     */
    @StabilityInferred(parameters = 0)
    class NoOpPresenter : IPresenter {
        override fun start() {

        }

        override fun onDestroy() {

        }
    }

}

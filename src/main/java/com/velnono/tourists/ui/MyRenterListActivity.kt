/*
 * Shows a renter dashboard: a collapsing header with a promo image, wallet balance and commission
 * mode, this month's counts, a scrolling record ticker, and three tabbed fragment pages that can
 * be searched by renter mobile number or ID. onCreate sets up the toolbar, click handlers,
 * page-state overlay and tabs, then starts three independent Retrofit/RxJava requests whose
 * results update views on the main thread. Each request is bound to the activity's DESTROY event,
 * so its callbacks stop after the activity is destroyed. Data fetched elsewhere arrives through
 * showRenterData. Commission mode changes arrive as EventBus events, and the click handler reuses
 * cached responses.
 */
package com.velnono.tourists.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.common.AppBarStateListener
import app.common.AppBarStateListener.AppBarState
import app.common.AppUtils
import app.common.LoadingDialogUtil
import app.common.StatusBarUtil
import app.image.target.PendingSizeImageTarget
import app.ui.request.BaseObserver
import api.ApiConfig
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.CommonResp
import com.velnono.base.widget.BltTabLayout
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.base.widget.VerticalScrollTextView
import com.velnono.tourists.R
import com.velnono.tourists.entity.ContractGenerationRecordResp
import com.velnono.tourists.entity.EntrustChatUrlResp
import com.velnono.tourists.entity.MonthDataEntity
import com.velnono.tourists.entity.MyRenterListResp
import com.velnono.tourists.view.IRenterStartSearch
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.trello.rxlifecycle2.android.ActivityEvent
import base.IPresenter
import network.TouristsApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.NavigationHelper
import router.Router

/**
 * Hosts the page and acts as the single click listener for every tappable header view registered
 * in bindPageActions.
 */
class MyRenterListActivity : BaseMvpActivity<MyRenterListActivity.NoOpPresenter>(), View.OnClickListener {

    /**
     * Last payload passed to showRenterData; the balance tap reads its wallet URL and does nothing
     * while it is null.
     */
    private var renterList: MyRenterListResp? = null
    /**
     * When true, the intro dialog opens after loading even if the server does not ask for it.
     */
    private var introForced: Boolean = false
    /**
     * Cached intro response, so a tap on the top image can reopen the intro without another
     * request.
     */
    private var introInfo: MyRenterListIntroResp? = null
    /**
     * Set while recordEntranceClickPop is in flight and cleared on success, error and failure
     * alike.
     */
    private var introLoading: Boolean = false
    /**
     * Index of the visible tab, kept in step with the ViewPager2 by its page callback; startSearch
     * uses it to pick the target fragment.
     */
    private var currentTab = 0
    /**
     * Filled once by initTabs, in tab order; the pager adapter and startSearch both index into it.
     */
    private var tabFragments: MutableList<Fragment> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_my_renter_list
    }

    override fun createPresenter(): NoOpPresenter {
        return NoOpPresenter()
    }

    /**
     * Empty presenter that only satisfies BaseMvpActivity's type parameter; the activity makes its
     * own network calls.
     */
    class NoOpPresenter : IPresenter {
        fun onStart() {
        }

        override fun onDestroy() {
        }
    }

    /**
     * Receives EventBus events on the main thread while the activity is registered, between
     * onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfitRateRefresh(event: CommonBean) {
        // Acts only on the commission-mode refresh key, and only when the value is non-empty, so
        // the current title is never blanked.
        if (event.key == "refresh_profit_rate_type") {
            val mode = event.value
            if (!mode.isNullOrEmpty()) {
                findViewById<MediumBoldTextView>(R.id.tvProfitRateTitle).text = "当前分佣模式：${event.value}"
            }
        }
    }

    /**
     * Must run before any startSearch call, because startSearch falls back to indexing
     * tabFragments by currentTab.
     */
    private fun initTabs() {
        // Position 0 is the chat list; positions 1 and 2 reuse one fragment class and tell the
        // pages apart by the index passed to newInstance.
        tabFragments.add(MyRenterListChatFragment.newInstance(0))
        tabFragments.add(RenterViewingPlanFragment.newInstance(1))
        tabFragments.add(RenterViewingPlanFragment.newInstance(2))

        val adapter = RenterPagerAdapter(tabFragments, this)

        val tabLayout = findViewById<BltTabLayout>(R.id.tabLayout)
        // The three labels map by position to the three fragments added above.
        tabLayout.setTabs(listOf("加微成功", "看房计划", "已成交"))
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        // Swipes on the pager update currentTab and move the tab indicator to match.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentTab = position
                findViewById<BltTabLayout>(R.id.tabLayout).setSelectTab(currentTab)
            }
        })
        // Taps on a tab move the pager; the equality check stops the update from bouncing back and
        // forth with the page callback above.
        findViewById<BltTabLayout>(R.id.tabLayout).setOnTabChangeListener {
            if (findViewById<ViewPager2>(R.id.viewPager).currentItem != it) {
                findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(it)
            }
        }
        findViewById<ViewPager2>(R.id.viewPager).setAdapter(adapter)
    }

    @SuppressLint("CheckResult")
    private fun shareMiniProgram() {
        val dialog = LoadingDialogUtil.createLoadingDialog(this)
        dialog.show()
        ApiConfig.getClientRetrofit()
            .create(TouristsApi::class.java)
            .getEntrustChatUrl()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : BaseObserver<EntrustChatUrlResp>() {
                override fun onSuccess(resp: EntrustChatUrlResp?) {
                    if (!resp?.moduleUrl.isNullOrBlank()) {
                        Router.getInstance().openUrl(this@MyRenterListActivity, resp?.moduleUrl)
                    }
                    dialog.dismiss()
                }
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    dialog.dismiss()
                }
                override fun onFailure(resp: CommonResp<EntrustChatUrlResp>?) {
                    ToastUtil.showToast(resp?.msg)
                    dialog.dismiss()
                }
            })
    }

    private fun startSearch() {
        // FragmentStateAdapter tags the fragments it attaches as "f" plus the item id, which by
        // default equals the position. The lookup finds the live fragment for the current tab and
        // falls back to the instance in tabFragments. Every tab fragment must implement
        // IRenterStartSearch for the cast to hold.
        val fragment = (supportFragmentManager.findFragmentByTag("f$currentTab")
            ?: tabFragments[currentTab]) as IRenterStartSearch
        // The query is whatever tvMobile currently shows, which the input dialog in onClick writes
        // before calling here.
        val mobile = findViewById<TextView>(R.id.tvMobile).text.toString()
        fragment.startSearch(mobile)
    }

    fun detachLayout() {
        pageStateManager.detach()
    }

    /**
     * Builds a full-width dialog with no title whose subtitle renders text as HTML, with every
     * occurrence of boldText made bold. Example: text "accept rule X", boldText "rule X" becomes
     * "accept <b>rule X</b>". Tapping agree posts the accept rule, and ProfitRateCallback then
     * closes the dialog.
     */
    private fun showProtocolDialog(text: String, boldText: String) {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_my_renter_protocol_dialog, null)
        val tvTitle: TextView = view.findViewById(R.id.tv_sub_title)
        val btnAgree: BLTextView = view.findViewById(R.id.tv_agree_protocol)
        val dialog = AppCompatDialog(this, R.style.CustomWidthFullDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.show()
        val strBold = String.format("<b>%s</b>", boldText)
        tvTitle.text = Html.fromHtml(text.replace(boldText, strBold, false))
        btnAgree.setOnClickListener {
            ApiConfig.getClientRetrofit()
                .create(TouristsApi::class.java)
                .addAcceptRule()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(ProfitRateCallback(dialog, this))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Any exception thrown while showing the dialog fragment is swallowed, so a failed show leaves
     * the page as it is.
     */
    private fun showIntroDialog(info: MyRenterListIntroResp) {
        try {
            MyRenterListIntroDialog.newInstance(info)
                .show(supportFragmentManager, "MyRenterListIntroDialog")
        } catch (e: Exception) { }
    }

    private fun initToolbar() {
        // These flags let the content draw under the status bar. Together with the transparent
        // status bar color, the header image can reach the top of the screen.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        window.statusBarColor = Color.TRANSPARENT
        ViewCompat.requestApplyInsets(findViewById(android.R.id.content))
        setSupportActionBar(findViewById(R.id.tbItem))
        findViewById<Toolbar>(R.id.tbItem).title = ""
        findViewById<CollapsingToolbarLayout>(R.id.containerToolbar).isTitleEnabled = false
        // Top padding equal to the status bar height keeps the toolbar's own content clear of the
        // status bar it now sits under.
        findViewById<Toolbar>(R.id.tbItem).setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
        findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarState) {
                // The toolbar turns opaque white only when the app bar is fully collapsed. In the
                // expanded and intermediate states it stays transparent over the header image.
                if (state == AppBarState.COLLAPSED) {
                    findViewById<Toolbar>(R.id.tbItem).setBackgroundColor(Color.WHITE)
                } else {
                    findViewById<Toolbar>(R.id.tbItem).setBackgroundColor(Color.TRANSPARENT)
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun showRenterData(data: MyRenterListResp) {
        pageStateManager.showContent()
        this.renterList = data
        // With no image URL the image view is hidden; otherwise Glide loads into
        // PendingSizeImageTarget and the view is shown.
        if (!data.topImgUrl.isNullOrEmpty()) {
            val imgLoader = Glide.with(this)
                .load(data.topImgUrl)
            var img = findViewById<ImageView>(R.id.ivTopImg)
            imgLoader.into(PendingSizeImageTarget(img))
            findViewById<ImageView>(R.id.ivTopImg).visibility = View.VISIBLE
        }else {
            findViewById<ImageView>(R.id.ivTopImg).visibility = View.GONE
        }
        // Falls back to "0" when either walletInfo or its balance is null.
        findViewById<MediumBoldTextView>(R.id.tvBalance).text = "${data.walletInfo?.walletBalance ?: "0"}"
        findViewById<MediumBoldTextView>(R.id.tvProfitRateTitle).text = "当前分佣模式：${data.commission_allot_type_name}"
    }

    /**
     * Loads the intro and pattern settings. A showIntro of "1" (or introForced) opens the intro
     * dialog, and a showPattern of "1" opens the protocol dialog. The tips line is shown only when
     * tips is non-empty.
     */
    fun loadIntro() {
        introLoading = true
        ApiConfig.getClientRetrofit()
            .create(TouristsApi::class.java)
            .recordEntranceClickPop()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : BaseObserver<MyRenterListIntroResp>() {
                override fun onSuccess(resp: MyRenterListIntroResp?) {
                    introInfo = resp
                    introLoading = false
                    resp?.let {
                        if (it.showIntro == "1" || introForced) {
                            showIntroDialog(it)
                        }
                        val isShowPattern = it.showPattern
                        if (isShowPattern == "1") {
                            // Null pattern or source become empty strings before they are passed
                            // to showProtocolDialog.
                            val pattern = it.pattern ?: ""
                            val source = it.source ?: ""
                            showProtocolDialog(pattern, source)
                        }
                        if (!it.tips.isNullOrEmpty()) {
                            findViewById<TextView>(R.id.tvTips).text = it.tips
                            findViewById<TextView>(R.id.tvTips).visibility = View.VISIBLE
                        } else {
                            findViewById<TextView>(R.id.tvTips).visibility = View.GONE
                        }
                    }
                }
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    introLoading = false
                }
                override fun onFailure(resp: CommonResp<MyRenterListIntroResp>?) {
                    introLoading = false
                }
            })
    }

    /**
     * Requests the first page of contract generation records with page size 20, using the keys "P"
     * and "S". The record card is shown only when the list is non-empty; otherwise it keeps its
     * layout visibility. Failures are ignored.
     */
    private fun loadRollList() {
        val params = mutableMapOf<String, String>()
        params["P"] = "1"
        params["S"] = "20"
        ApiConfig.getClientRetrofit()
            .create(TouristsApi::class.java)
            .getContractGenerationRecord(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : BaseObserver<ContractGenerationRecordResp>() {
                override fun onSuccess(resp: ContractGenerationRecordResp?) {
                    val resultList = resp?.roll_list
                    if (!resultList.isNullOrEmpty()) {
                        findViewById<BLConstraintLayout>(R.id.clRecord).visibility = View.VISIBLE
                        findViewById<VerticalScrollTextView>(R.id.tvScroll).setDataSource(resultList)
                    }
                }
                override fun onFailure(resp: CommonResp<ContractGenerationRecordResp>?) {
                }
            })
    }

    /**
     * Returns an empty string when the view or its text is null.
     */
    fun getMobileInput(): String {
        return findViewById<TextView>(R.id.tvMobile)?.text?.toString() ?: ""
    }

    /**
     * Every view registered here is dispatched by id in onClick. A view added here also needs a
     * matching branch there.
     */
    private fun bindPageActions() {
        findViewById<BLTextView>(R.id.tvStartSearch).setOnClickListener(this)
        findViewById<TextView>(R.id.tvMobile).setOnClickListener(this)
        findViewById<BLTextView>(R.id.llDownloadWechatQrCode).setOnClickListener(this)
        findViewById<BLTextView>(R.id.tvShareMiniProgram).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivTopImg).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<BLLinearLayout>(R.id.llBalance).setOnClickListener(this)
        findViewById<BLLinearLayout>(R.id.llProfitRate).setOnClickListener(this)
    }

    /**
     * Fills the four monthly counters. Each field falls back to "0" when it is null or empty, so a
     * partial response still leaves every counter with a value.
     */
    private fun loadMonthData() {
        ApiConfig.getClientRetrofit()
            .create(TouristsApi::class.java)
            .getThisMonthData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : BaseObserver<MonthDataEntity>() {
                override fun onSuccess(resp: MonthDataEntity?) {
                    resp?.let {
                        if (!it.add_v_count.isNullOrEmpty()) {
                            findViewById<MediumBoldTextView>(R.id.tvWxCount).text = it.add_v_count
                        } else {
                            findViewById<MediumBoldTextView>(R.id.tvWxCount).text = "0"
                        }
                        if (!it.vaild_add_v_count.isNullOrEmpty()) {
                            findViewById<MediumBoldTextView>(R.id.tvValidWxCount).text = it.vaild_add_v_count
                        } else {
                            findViewById<MediumBoldTextView>(R.id.tvValidWxCount).text = "0"
                        }
                        if (!it.deal_count.isNullOrEmpty()) {
                            findViewById<MediumBoldTextView>(R.id.tvDealCount).text = it.deal_count
                        } else {
                            findViewById<MediumBoldTextView>(R.id.tvDealCount).text = "0"
                        }
                        if (!it.deal_money.isNullOrEmpty()) {
                            findViewById<MediumBoldTextView>(R.id.tvEarnCount).text = it.deal_money
                        } else {
                            findViewById<MediumBoldTextView>(R.id.tvEarnCount).text = "0"
                        }
                    }
                }
                override fun onFailure(resp: CommonResp<MonthDataEntity>?) {
                    ToastUtil.show(resp?.msg)
                }
            })
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.tvStartSearch -> {
                startSearch()
            }
            R.id.llDownloadWechatQrCode -> {
                val qrDialog = QrCodeDialog()
                qrDialog.show(supportFragmentManager, "QrCodeDialog")
            }
            R.id.tvShareMiniProgram -> {
                // The share request starts only when AppUtils.canShare allows it.
                if (AppUtils.canShare(this)) {
                    shareMiniProgram()
                }
            }
            // Opens an input dialog prefilled with the current query. When it opens, the keyboard
            // is shown and the cursor moves to the end of the text.
            R.id.tvMobile -> {
                val mobile = findViewById<TextView>(R.id.tvMobile).text.toString()
                var etInput: EditText? = null
                val dialog = BltInputDialog()
                dialog.setTitle("租客手机号或租客ID")
                dialog.setHint("输入租客手机号或租客ID")
                dialog.setContent(mobile)
                dialog.setInputType(InputType.TYPE_CLASS_PHONE)
                dialog.setCancelable(false)
                dialog.setOnViewCreatedListener { blDialog: BltBaseDialog, view: View ->
                    etInput = view.findViewById(R.id.baseui_dialog_et_input)
                    AppUtils.showSoftInput(etInput)
                    etInput?.setSelection(etInput?.text?.length ?: 0)
                    view.findViewById<View>(R.id.baseui_dialog_iv_close).setOnClickListener {
                        AppUtils.hideSoftInput(etInput)
                        // The close runs in a post on the input view, so it is queued after the
                        // keyboard hide request.
                        etInput?.post { dialog.close() }
                    }
                }
                dialog.setOnButtonClickListener { blDialog: BltBaseDialog, id: Int ->
                    AppUtils.hideSoftInput(etInput)
                    etInput?.post {
                        // button 0 (确定) confirms the entered mobile or id
                        if (id == 0) {
                            val newMobile = etInput?.text?.toString() ?: ""
                            // The entered value is written to tvMobile before startSearch, because
                            // startSearch reads its query from that view.
                            findViewById<TextView>(R.id.tvMobile).text = newMobile
                            startSearch()
                        }
                        dialog.dismiss()
                    }
                }
                dialog.show(supportFragmentManager)
            }
            R.id.ivTopImg -> {
                // Reopens the intro from the cached response; before loadIntro succeeds, the tap
                // does nothing.
                if (introInfo != null) {
                    showIntroDialog(introInfo!!)
                }
            }
            R.id.llBalance -> {
                // Uses the wallet URL from the last showRenterData payload; with no payload or no
                // URL the tap does nothing.
                val walletUrl = renterList?.walletInfo?.url
                if (walletUrl != null) {
                    Router.getInstance().openUrl(this, walletUrl)
                }
            }
            R.id.llProfitRate -> {
                NavigationHelper.openPath(this, "/OARRenterSourceModule/profitRate")
            }
        }
        // Reports every click to the analytics helper, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * The order matters: the overlay is attached and set to loading before the tabs exist. Its
     * retry callback runs startSearch, which needs the tabs from initTabs. The three loads run in
     * parallel, and none depends on another.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        initToolbar()
        EventBus.getDefault().register(this)
        bindPageActions()
        pageStateManager.attach(findViewById<CoordinatorLayout>(R.id.clContainer)) {
            startSearch()
        }
        pageStateManager.showLoading()
        initTabs()
        loadIntro()
        loadRollList()
        loadMonthData()
    }

    /**
     * Pairs with the register in onCreate, so the activity stops receiving commission-mode events
     * once destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The ticker scrolls only while the activity is in the foreground. onResume starts it, and
     * this stops it.
     */
    override fun onPause() {
        super.onPause()
        findViewById<VerticalScrollTextView>(R.id.tvScroll).stopAutoScroll()
    }

    override fun onResume() {
        super.onResume()
        findViewById<VerticalScrollTextView>(R.id.tvScroll).startAutoScroll()
    }

    /**
     * Returns the instances prebuilt in the list instead of creating new fragments. Item count
     * follows whichever list was set last.
     */
    class RenterPagerAdapter(
        private var fragments: List<Fragment>,
        activity: FragmentActivity
    ) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]

        fun getFragments(): List<Fragment> = fragments

        fun setFragments(list: List<Fragment>) {
            fragments = list
        }
    }

    /**
     * Result observer for the accept rule request. Success closes the protocol dialog and opens
     * the profit rate page. A failure response only closes the dialog.
     */
    class ProfitRateCallback(
        private val dialog: AppCompatDialog,
        private val activity: MyRenterListActivity
    ) : BaseObserver<String>() {

        override fun onSuccess(resp: String?) {
            dialog.dismiss()
            NavigationHelper.openPath(activity, "/OARRenterSourceModule/profitRate")
        }

        override fun onFailure(resp: CommonResp<String>?) {
            dialog.dismiss()
        }
    }
}

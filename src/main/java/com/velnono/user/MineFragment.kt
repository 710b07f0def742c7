/*
 * Drives the user profile ("mine") screen: a header showing the user's avatar, masked phone, job
 * and intro, a VIP strip, an invite card, a team/superior card and a grid of menu sections. The
 * sections come from a bundled JSON resource in loadData, and showMyBaseInfo then prunes entries
 * and fills the header from the profile the presenter delivers. Login state, read through
 * UserInfoUtil and StringUtils2, gates most click targets, which route to the login page when
 * there is no user id. EventBus events and the result of MyInfoActivity trigger a profile refresh,
 * a section reload or removal of the "ic_dailiao" entry. The bus is registered in
 * bindClickListeners and unregistered in onDestroy.
 */
package com.velnono.user

import account.AccountCleaner
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import cn.jpush.android.api.JPushInterface
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.XiejuWxInfo
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.user.adapter.MineSectionAdapter
import com.velnono.user.dialog.CustomerServiceSelectDialog
import com.velnono.user.entity.MyBaseInfoEntity
import com.velnono.user.entity.SectionOfMineEntity
import com.velnono.user.ui.MyInfoActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import app.common.FileUtil
import app.common.GlideImageLoader
import app.common.ImManager
import app.common.JsonUtils
import app.common.LoadingDialogUtil
import app.common.PrefsStore
import app.common.StringUtils2
import app.common.UserInfoUtil
import app.common.WeChatShareUtil
import config.BaseUrlStore
import app.binding2.MineFragmentBinding
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_mine.ll_land_num
import kotlinx.android.synthetic.main.fragment_mine.ll_regional_ranking
import kotlinx.android.synthetic.main.fragment_mine.ll_server_num
import kotlinx.android.synthetic.main.fragment_mine.rl_vip
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.presenter.MinePresenter
import app.presenter.ProfileView
import router.NavigationHelper
import router.Router
import app.userview.MyInfoView

/**
 * Acts as the profile view for MinePresenter and as the click listener for both the header views
 * and the section list, so onClick and onItemClick are the only entry points for user taps.
 */
@SensorsDataFragmentTitle(title = "我的")
class MineFragment : BaseFragment<ProfileView>(), MyInfoView, View.OnClickListener,
    BaseQuickAdapter.OnItemClickListener {
    /**
     * Elapsed-realtime of the last section tap that was handled; onItemClick uses it to drop taps
     * that come within 300 ms.
     */
    private var lastClickTime: Long = 0
    /**
     * Latest profile from showMyBaseInfo, and null until the first one arrives, so the click
     * branches that read it do nothing before that.
     */
    private var baseInfo: MyBaseInfoEntity? = null
    private var isAuthed= false
    private lateinit var binding: MineFragmentBinding
    private val sectionAdapter: MineSectionAdapter = MineSectionAdapter()
    /**
     * Assigned in onCreateView before any click can launch it; a RESULT_OK from MyInfoActivity
     * refetches the profile.
     */
    private lateinit var updateBaseInfoLauncher: ActivityResultLauncher<Intent>

    private val sectionList by lazy {
        ArrayList<SectionOfMineEntity>()
    }
    /**
     * Copied from need_auth on each profile; when it is false, the real-name authentication
     * section is removed.
     */
    private var needAuth: Boolean = true
    override fun getLayoutId() = R.layout.fragment_mine

    /**
     * Wires listeners and the status bar, then starts the section load; bindClickListeners also
     * registers this fragment on the EventBus.
     */
    override fun initView2() {

        bindClickListeners(binding)
        this.setupStatusBar()
        this.loadData()

    }

    /**
     * Skips dismissal once the host activity is destroyed, because the subscription can deliver
     * after the screen has gone away.
     */
    private fun dismissLoadingDialog(dialog: Dialog) {
        if (!nonNullActivity.isDestroyed) {
            LoadingDialogUtil.dismissDialogSafely(dialog, nonNullActivity)
        }
    }

    /**
     * Pads the toolbar by the status bar height and switches the status bar icons to the dark
     * variant, so they stay visible over the light header.
     */
    private fun setupStatusBar() {
        BltStatusBarManager(nonNullActivity).setStatusBarPadding(binding.toolBar)
        BltStatusBarManager(nonNullActivity).setDarkStatusBarIcons(nonNullActivity)
    }

    /**
     * Also registers with EventBus; this registration is paired with the unregister in onDestroy.
     */
    private fun bindClickListeners(binding: MineFragmentBinding) {
        EventBus.getDefault().register(this)
        sectionAdapter.bindToRecyclerView(binding.rvSection)
        // Nested scrolling is off so the section list scrolls with its parent instead of on its
        // own.
        binding.rvSection.isNestedScrollingEnabled = false
        sectionAdapter.onItemClickListener = this
        val clickableViews = arrayOf(
            binding.ivVip,
            binding.tvPhoneNum,
            binding.llCoupon,
            binding.llPublishHouse,
            binding.tvStarLevelDetail,
            binding.llRightIcon,
            binding.llTaskCenter,
            binding.clInviteUser,
            binding.flLogout,
            binding.ivHeader,
            binding.tvModifyUserInfo,
            binding.tvEditPersonInfo
        )
        clickableViews.forEach { it.setOnClickListener(this) }
        // These views are reached through synthetic accessors rather than the binding, but they
        // share the same onClick dispatcher.
        ll_regional_ranking.setOnClickListener(this)
        ll_server_num.setOnClickListener(this)
        ll_land_num.setOnClickListener(this)
        binding.bclCheckIn.setOnClickListener(this)
        rl_vip.setOnClickListener(this)
    }

    /**
     * Shows a loading dialog, reads and parses the section list off the main thread, removes the
     * "ic_dailiao" entry when needed, hands the list to the adapter and then asks the presenter
     * for the profile. It runs again after logout and on the "hide_publish_house" and
     * "onGetPopStatus" events, and each run restores the full list that showMyBaseInfo later
     * prunes.
     */
    override fun loadData() {
        val loadingDialog: Dialog =
            LoadingDialogUtil.createLoadingDialogWithMessage(nonNullActivity, "加载中")
        LoadingDialogUtil.showDialogSafely(loadingDialog, nonNullActivity)
        // The raw resource is read on the io scheduler, and bindToLifecycle ties the stream to the
        // fragment so delivery stops with it.
        val getSections = Observable.create<String> { emitter ->
            val inputStream = resources.openRawResource(R.raw.mine_section)
            emitter.onNext(FileUtil.readString(inputStream))
        }.map<List<SectionOfMineEntity>> {
            // A TypeToken supplies the full List<SectionOfMineEntity> type, because Gson cannot
            // recover a generic element type from a class literal.
            JsonUtils.getGson()
                .fromJson<List<SectionOfMineEntity>>(
                    it,
                    object : TypeToken<List<SectionOfMineEntity>>() {}.type
                )
        }.subscribeOn(Schedulers.io()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
        getSections.subscribe(
            {
                sectionList.clear()
                sectionList.addAll(it.subList(0, 2))
                // Keeps the parsed list as is unless the "ic_dailiao" entry has to be dropped.
                var updatedList: List<SectionOfMineEntity> = it

                // 未登录或 isDailiaoShown 为 false 时，移除 ic_dailiao 入口
                if (!StringUtils2.isLoggedIn(requireActivity()) || !PrefsStore.isDailiaoShown()) {
                    // A mutable copy is made first, because the list Gson returns is treated as
                    // read-only here.
                    updatedList = it.toMutableList()
                    val iterator = updatedList.iterator()
                    var index = 0
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item.section_icon_res == "ic_dailiao") {
                            // removeAt is called on the list behind the iterator, which is only
                            // allowed because the loop breaks right away; at most one "ic_dailiao"
                            // entry is removed.
                            updatedList.removeAt(index)
                            break
                        }
                        index++
                    }
                }

                // This must happen before the profile arrives, because showMyBaseInfo removes
                // entries from whatever list the adapter holds at that time.
                sectionAdapter.setNewData(updatedList)

                presenter.showProfile()
                this.dismissLoadingDialog(loadingDialog)
            },
            { throwable -> }
        )
    }

    override fun logout() {
        val messageDialog = BltMessageDialog().apply {
            this.setDialogType(2)
            this.setTitle("温馨提示")
            this.setTitleColor(ContextCompat.getColor(nonNullActivity, R.color.color_333333))
            this.setConfirmText("确认")
            this.setConfirmColor(ContextCompat.getColor(nonNullActivity, R.color.color_EE3943))
            this.setCancelText("取消")
            this.setContent("您确认退出当前账号？")
            this.setCancelable(false)
            // A which value of 0 is the confirm branch. Any other value just closes the dialog.
            this.setOnButtonClickListener { dialog, which ->
                if (which == 0) {
                    // The push alias is removed before the local account is cleared, while the
                    // context is still tied to the logged-in session.
                    JPushInterface.deleteAlias(this@MineFragment.context, 0x111)
                    // After this call the header is reset to the logged-out state by hand:
                    // placeholder text, hidden info line and default avatar.
                    AccountCleaner.clear(nonNullActivity)
                    binding.tvPhoneNum.text = "登录/注册"
                    binding.llInfoLine.visibility = View.GONE
                    Glide.with(this@MineFragment).clear(binding.ivHeader)
                    binding.ivHeader.setImageResource(R.mipmap.icon_header_default1)
                    ImManager.logout2()
                    // This fragment also receives the "login_out" event through onMessageEvent,
                    // which removes the "ic_dailiao" section from the adapter at once.
                    EventBus.getDefault().post(CommonBean("login_out", "1"))
                    // The reload runs while logged out, so the refreshed list leaves out
                    // "ic_dailiao" again.
                    this@MineFragment.loadData()
                    // Opens login for result with request code 8, the same code the phone-number
                    // and coupon taps use.
                    NavigationHelper.instance.startForResult(
                        nonNullActivity,
                        "/OARUserInfoModule/presentLoginPage",
                        8
                    )
                    dismiss()
                } else {
                    dismiss()
                }
            }
        }
        messageDialog.show((context as FragmentActivity).supportFragmentManager)
    }

    /**
     * Dispatches header and card taps by view id. The login check varies by branch: an empty user
     * id, StringUtils2.isLoggedIn, or no check at all.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_regional_ranking -> {
                val bundle = Bundle()
                // Navigates only when the profile, its area_sort and its area_id are all present;
                // otherwise the tap does nothing.
                if (baseInfo != null && baseInfo!!.area_sort != null && baseInfo!!.area_sort!!.area_id != null) {
                    bundle.putString("areaId", baseInfo!!.area_sort?.area_id)
                    NavigationHelper.instance.openWithBundle(
                        nonNullActivity,
                        "/OARUserInfoModule/areaRankingPage",
                        bundle
                    )
                }
            }

            R.id.ll_server_num -> {
                val bundle = Bundle()
                // Switches the main tab page to index 1 and posts a "tpage" event with value "2"
                // for whoever listens on the bus.
                bundle.putString("selectIndex", "1")
                Router.getInstance().navigate(
                    nonNullActivity,
                    "/OARApplicationBaseModule/selectTabbarPage",
                    bundle
                )
                EventBus.getDefault()
                    .post(CommonBean("tpage", "2"))
            }

            R.id.ll_land_num -> {
                NavigationHelper.instance.openPath(nonNullActivity, "/OARUserInfoModule/evalPage")
            }

            R.id.llPublishHouse -> Router.getInstance().openUrl(
                nonNullActivity,
                "xiejuhire:/OARTopicModule/myTopicList?need_login=1"
            )
            // Without a user id the login page opens without a result code; with one, the shared
            // house detail page opens.
            R.id.llRightIcon -> if (TextUtils.isEmpty(
                    UserInfoUtil.getUserId(
                        nonNullActivity
                    )
                )
            ) {
                NavigationHelper.instance.openPath(nonNullActivity, "/OARUserInfoModule/presentLoginPage")
            } else {
                NavigationHelper.instance.openPath(requireActivity(),"/OARHouseModule/shareHouseDetailPage")
            }

            // Logged-out taps open login for result (code 8).
            R.id.llCoupon -> if ((TextUtils.isEmpty(UserInfoUtil.getUserId(nonNullActivity)))) {
                NavigationHelper.instance.startForResult(
                    nonNullActivity,
                    "/OARUserInfoModule/presentLoginPage",
                    8
                )
            } else {
                // The user id follows "user_id%3D", which is a percent-encoded "=", so the pair
                // travels as one value of the params query parameter.
                Router.getInstance().openUrl(
                    requireActivity(),

                    "realtorwell://startApp/OARApplicationBaseModule/openWXMiniProgram?miniProgramUserName=YOUR_MINI_PROGRAM_ID&miniProgramPath=pages/profit/profit&params=user_id%3D" + UserInfoUtil.getUserId(
                        nonNullActivity)
                )

                }

            R.id.tv_phone_num -> {
                if (TextUtils.isEmpty(UserInfoUtil.getUserId(nonNullActivity))) {
                    NavigationHelper.instance.startForResult(
                        nonNullActivity,
                        "/OARUserInfoModule/presentLoginPage",
                        8
                    )
                }
            }
            // Logout starts only when a user id exists; the confirmation dialog is shown by
            // logout().
            R.id.flLogout -> {
                val userId = UserInfoUtil.getUserId(nonNullActivity)
                if (!TextUtils.isEmpty(userId)) {
                    presenter.logout()
                }
            }

            R.id.rl_vip -> {
                NavigationHelper.instance.openPath(
                    nonNullActivity,
                    "/OARUserInfoModule/vipCenterPage"
                )
            }

            // Opens the coupon and task page when logged in, otherwise the login page.
            R.id.llTaskCenter -> {
                if (StringUtils2.isLoggedIn(nonNullActivity)) {
                    NavigationHelper.instance.openPath(nonNullActivity, "/OARRenterSourceModule/myCouponAndTaskPage")
                } else {
                    NavigationHelper.instance.openPath(
                        nonNullActivity,
                        "/OARUserInfoModule/presentLoginPage"
                    )
                }
            }
            R.id.clInviteUser -> {
                if (StringUtils2.isLoggedIn(nonNullActivity)) {
                    // need_task "2" opens the chat home page and "1" shares the invite mini
                    // program. Other values do nothing, which matches showMyBaseInfo showing this
                    // card only for "1" or "2".
                    if (baseInfo?.need_task == "2") {
                        NavigationHelper.instance.openPath(
                            requireActivity(),
                            "/OARRenterSourceModule/entrustChatHomePage"
                        )
                    } else if (baseInfo?.need_task == "1") {
                        shareMiniProgramInvite()
                    }
                } else {
                    NavigationHelper.instance.openPath(
                        nonNullActivity,
                        "/OARUserInfoModule/presentLoginPage"
                    )
                }
            }
            // Avatar taps only do something for a logged-in user whose loaded profile has is_auth
            // other than "1"; those open the verification page.
            R.id.iv_header -> {
                if (StringUtils2.isLoggedIn(nonNullActivity)) {
                    if (baseInfo != null) {
                        if (baseInfo?.is_auth != "1") {
                            Router.getInstance().openUrl(
                                requireActivity(),
                                "xiejuhire:/OARHouseModule/signContractVerifiedPage?showTips=0&source=3&need_login=1"
                            )
                        }
                    }
                }
            }
            R.id.tvStarLevelDetail -> {
                // Appends the current user id to the star-level rules address, which opens in the
                // generic web view page through the "web_url" key.
                val url = "https://m.house.example/webview/rulestar?user_id=" + UserInfoUtil.getUserId(
                    requireActivity()
                )
                val bundle = Bundle()
                bundle.putString("web_url", url)
                NavigationHelper.instance.openWithBundle(
                    requireActivity(),
                    "/OARWebModule/generalWebViewPage",
                    bundle
                )
            }
            // Both edit entries launch MyInfoActivity through updateBaseInfoLauncher, so a
            // RESULT_OK refreshes the profile. canEditInfo decides whether editing is allowed at
            // all.
            R.id.tv_modify_user_info -> {
                if (StringUtils2.canEditInfo(requireActivity())) {
                    updateBaseInfoLauncher.launch(Intent(requireActivity(), MyInfoActivity::class.java))
                }
            }
            R.id.tvEditPersonInfor -> {
                if (StringUtils2.canEditInfo(requireActivity())) {
                    updateBaseInfoLauncher.launch(Intent(requireActivity(), MyInfoActivity::class.java))
                }
            }
            // Needs a loaded profile that has cooperation info; without both, the tap is ignored.
            R.id.bcl_check_in -> {
                if (baseInfo != null) {
                    if (baseInfo?.cgf_cooperation_info != null) {
                        if ("3" == baseInfo?.cgf_cooperation_info?.position) {
                            if (StringUtils2.isNotEmpty(baseInfo?.cgf_cooperation_info?.superior_mobile)) {
                                Router.getInstance().openUrl(
                                    activity,
                                    "tel://" + baseInfo?.cgf_cooperation_info?.superior_mobile
                                )
                            } else {
                                ToastUtil.show("您暂无上级")
                            }

                        } else {
                            launchMiniProgram("/pages/teams/teams?from=app")
                        }
                    }
                }
            }
        }
    }

    /**
     * Masks the middle four digits of an 11-digit numeric string, e.g. "12345678901" becomes
     * "123****8901" (characters 0–2, then four mask characters, then from index 7 on). Any other
     * input comes back unchanged, and null becomes "".
     */
    fun maskPhone(phone: String?, maskChar: Char = '*'): String {
        if (!phone.isNullOrBlank() && isPhoneNumber(phone)) {
            // substring(7) keeps the last four of the 11 characters.
            return phone.substring(0, 3) + maskChar.toString()
                .repeat(4) + phone.substring(7)
        }
        return phone ?: ""
    }


    /**
     * True only for exactly 11 characters that all pass Char.isDigit.
     */
    private fun isPhoneNumber(phone: String): Boolean {
        if (phone.length != 11) return false
        return phone.all { it.isDigit() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       // Registers the result launcher here, before the fragment is started, because registration
       // is not allowed later in the lifecycle.
       updateBaseInfoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode== Activity.RESULT_OK){
                presenter.showProfile()
            }
        }
        // The base class inflates the layout; the binding wraps that view.
        val view:View? = super.onCreateView(inflater, container, savedInstanceState)
        // If the base returns no view, binding stays uninitialised, and every later access relies
        // on a view having been inflated here.
        if (view != null) {
            // Set the binding variable for the view
            binding = MineFragmentBinding.bind(view)
        }
        return view
    }
    /**
     * Called from onResume, so the header is rebuilt from cached user info on every return to the
     * screen, before any fresh profile arrives.
     */
    override fun initData() {
        val isb = StringUtils2.isLoggedIn(nonNullActivity)
        if (!isb) {
            binding.rlVip.visibility = View.GONE
        }

        // A non-empty user id counts as logged in here. The cached avatar, job and intro are the
        // values showMyBaseInfo saved through UserInfoUtil.
        if (StringUtils2.isNotEmpty(UserInfoUtil.getUserId(nonNullActivity))) {
            binding.tvPhone.visibility = View.VISIBLE
            val phone = UserInfoUtil.getPhone(nonNullActivity)
            binding.tvPhone.text = this.maskPhone(phone)
            GlideImageLoader.loadHeaderDefault(
                nonNullActivity,
                UserInfoUtil.getHeadPortrait(nonNullActivity),
                binding.ivHeader
            )
            binding.tvPhoneNum.visibility = View.GONE
            binding.tvModifyUserInfo.visibility = View.GONE
            binding.tvIntro.visibility = View.VISIBLE
            binding.tvCareer.visibility = View.VISIBLE
            // An empty intro or job uses INVISIBLE, so the row keeps its space while logged in;
            // the logged-out branch uses GONE.
            if (StringUtils2.isNotEmpty(UserInfoUtil.getSelfDesc(nonNullActivity))) {
                binding.tvIntro.visibility = View.VISIBLE
                binding.tvIntro.text = "简介：" + UserInfoUtil.getSelfDesc(nonNullActivity)
            } else {
                binding.tvIntro.visibility = View.INVISIBLE
            }
            if (StringUtils2.isNotEmpty(UserInfoUtil.getPosition(nonNullActivity))) {
                binding.tvCareer.visibility = View.VISIBLE
                binding.tvCareer.text = "职业：" + UserInfoUtil.getPosition(nonNullActivity)
            } else {
                binding.tvCareer.visibility = View.INVISIBLE
            }
            binding.tvEditPersonInfo.visibility = View.VISIBLE
        } else {
            // Logged-out header: placeholder login text and the modify-info entry, with the
            // profile fields and the edit entry hidden.
            binding.tvPhone.visibility = View.GONE
            binding.tvPhoneNum.visibility = View.VISIBLE
            binding.tvPhoneNum.text = "登录/注册"
            binding.tvModifyUserInfo.visibility = View.VISIBLE
            binding.tvIntro.visibility = View.GONE
            binding.tvCareer.visibility = View.GONE
            binding.tvEditPersonInfo.visibility = View.GONE
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * Runs on the main thread because each branch touches views or the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonBean) {

        if (event.key == "refresh_auth_status" && event.value == "1") {
            presenter.showProfile()
        } else if (event.key == "hide_publish_house" && event.value == "1") {
            this.loadData()
        } else if (event.key == "onGetPopStatus") {
            this.loadData()
        } else if (event.key == "login_out") {
            // Removes the first "ic_dailiao" section at once on logout; break stops the loop after
            // that single removal.
            for ((index, item) in sectionAdapter.data.withIndex()) {
                if (item.section_icon_res == "ic_dailiao") {
                    sectionAdapter.remove(index)
                    break
                }
            }

        } else if (event.key == "refresh_sign_contract_status") {
            presenter.showProfile()
        }
    }


    /**
     * Handles section taps, keyed by section_icon_res first, then by action URL, then by title.
     */
    override fun onItemClick(adp: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // 300ms 内的重复点击不处理
        val now = SystemClock.elapsedRealtime()
        // Debounce example: a tap at 1000 ms is handled, one at 1200 ms is dropped (200 < 300),
        // and one at 1350 ms is handled, because lastClickTime changes only on handled taps.
        if (now - lastClickTime < 300) return
        lastClickTime = now

        // Reads from sectionAdapter rather than adp; both refer to this adapter, since
        // onItemClickListener is only set on it.
        val item = sectionAdapter.data[position]
        val actionUrl = item.section_action_url
        val title = item.section_name
        val iconRes = item.section_icon_res

        when (iconRes) {
            "ic_dailiao" -> {
                if (StringUtils2.isLoggedIn(requireActivity())) {
                    // Flips the stored enabled flag for logged-in users only, then redraws just
                    // that row with payload 1 instead of rebinding the whole list.
                    val newState = !PrefsStore.isDailiaoEnabled()
                    PrefsStore.setDailiaoEnabled(newState)
                    adp.notifyItemChanged(position, 1) // 局部刷新
                    presenter.setLoading(!newState)
                }
            }

            "iv_join_shop" -> {
                // Launches the join page only when WeChat is installed; otherwise the tap does
                // nothing.
                if (StringUtils2.isWeChatInstalled()) {
                    launchMiniProgram("/pages/teams/join?from=app&cityId=1")
                }
            }

            "ic_mine_logout" -> {
                // Same gate as the flLogout header button.
                if (!TextUtils.isEmpty(UserInfoUtil.getUserId(nonNullActivity))) {
                    presenter.logout()
                }
            }

            else -> if (StringUtils2.isNotEmpty(actionUrl)) {
                // A non-empty action URL wins over everything else, including the customer-service
                // title check.
                Router.getInstance().openUrl(nonNullActivity, actionUrl)
            } else if ("联系客服" == title) {
                // The customer-service dialog either dials a fixed number or asks the presenter to
                // refresh, and it is shown on the child fragment manager.
                val dialog = CustomerServiceSelectDialog()
                dialog.setListener(object : CustomerServiceSelectDialog.Listener {
                    override fun onCallPhone() {

                        StringUtils2.callPhone(nonNullActivity, "13800000000")
                    }

                    override fun onRefresh() {
                        presenter.refresh()
                    }
                })
                dialog.show(
                    childFragmentManager,
                    "customer_service_select"
                )
            }
        }
    }
    /**
     * Opens the WeChat customer-service chat only when both corp_id and kf_url are present.
     */
    override fun showWxInfo(data: XiejuWxInfo) {


        if (data.data?.corp_id != null && data.data?.kf_url != null) {
            WeChatShareUtil.openCustomerServiceChat(
                activity,
                data.data?.corp_id,
                data.data?.kf_url
            )
        }
    }

    /**
     * Pairs with the register call in bindClickListeners, so the bus stops delivering to this
     * fragment once it is destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        this.initData()
    }

    private fun shareMiniProgramInvite() {
        val thumb = BitmapFactory.decodeResource(resources, R.mipmap.task_share)
        // Seconds since the epoch, taken by integer division, e.g. 5_000 ms gives 5.
        val ts = System.currentTimeMillis() / 1000
        val path = "/pages/zhaofang/zhaofang?isShare=1&inviter_user_id=${
            UserInfoUtil.getUserId(
                activity
            )
        }&inviteTime=$ts"

        // A new WeChat API object is created and registered with the app id on every share.
        val api =
            WeChatShareUtil.createApi(activity).apply { registerApp("YOUR_WECHAT_APP_ID") }

        // webpageUrl is the fallback page for clients that cannot open mini programs, and the
        // mini-program type comes from WeChatShareUtil.
        val mini = WXMiniProgramObject().apply {
            webpageUrl = "http://www.share.example/"
            miniprogramType = WeChatShareUtil.getServiceType(activity)
            userName = "YOUR_MINI_PROGRAM_ID"
            this.path = path
        }

        val msg = WXMediaMessage(mini).apply {
            title = "这里房源多质量高，在找房的租客可以直接打电话"
            description = "房源星-中介找房神器"
            // The thumbnail goes to compressThumb with a bound of 128 * 1024 = 131072 bytes.
            thumbData = WeChatShareUtil.compressThumb(thumb, 128 * 1024)
        }

        val req = SendMessageToWX.Req().apply {
            transaction = System.currentTimeMillis().toString()
            message = msg
            // The current time in milliseconds serves as the transaction id; WXSceneSession sends
            // the card to a chat rather than to moments.
            scene = SendMessageToWX.Req.WXSceneSession
        }
        api.sendReq(req)
    }

    /**
     * Builds a mini-program launch request for the given page path and hands it to
     * WeChatShareUtil.
     */
    private fun launchMiniProgram(url: String) {
        val req = WXLaunchMiniProgram.Req().apply {
            userName = "YOUR_MINI_PROGRAM_ID"
            path = url
            // 小程序版本：0 正式版，1 开发版，2 体验版
            miniprogramType = when (BaseUrlStore(activity).environment()) {
                0 -> 0
                2 -> 2
                else -> 1
            }
        }
        WeChatShareUtil.launchMiniProgram(activity, req)
    }

    /**
     * Applies a fresh profile: stores it, updates the VIP strip, removes sections by flag, sets
     * card visibility, saves avatar, job and intro for initData, and fills the team card.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun showMyBaseInfo(data: MyBaseInfoEntity) {

        // Stored before the activity check, so click handlers see the newest profile even when the
        // views are not updated.
        baseInfo = data

        // Stops before touching views once the host activity is gone.
        if (activity == null || activity?.isDestroyed == true) {

            return
        }

        // expiration_date takes priority over small_title; when both are null, the VIP text stays
        // as it was.
        data.vip_data?.let { vipData ->
            when {
                vipData.expiration_date != null -> {
                    binding.tvVipDesc.text = vipData.expiration_date
                }

                vipData.small_title != null -> {
                    binding.tvVipDesc.text = vipData.small_title
                }

            }

            // 设置按钮的可见性
            if ("1" == vipData.is_vip) {

                binding.tvMineVip.visibility = View.GONE
            } else {
                binding.tvMineVip.visibility = View.VISIBLE
            }
        }

        // The right icon shows only when need_guest is "1".
        val llRightIconVisibility =
            if ("1" == data.need_guest) View.VISIBLE else View.GONE
        binding.llRightIcon.visibility = llRightIconVisibility
        // The VIP strip needs both a logged-in user and the stored "is_show_user_vip" flag set to
        // "1".
        binding.rlVip.visibility =
            if (StringUtils2.isLoggedIn(nonNullActivity) && "1" == PrefsStore.getString("is_show_user_vip")) View.VISIBLE else View.GONE

        isAuthed = TextUtils.equals(data.is_auth, "1")
        needAuth = "1" == data.need_auth
        // Each removal below finds the first matching entry in the adapter's own list, removes it
        // in place and refreshes. Only loadData puts entries back.
        if (!needAuth) {
            val index = sectionAdapter.data.indexOfFirst {
                (it.section_icon_res == "ic_authentication" && it.section_name == "实名认证")
            }
            if (index >= 0) {
                sectionAdapter.data.removeAt(index)
                sectionAdapter.notifyDataSetChanged()
            }
        }
        // The "ic_mine_join_elvalio" section is removed on every profile, whatever the flags.
        run {
            val index = sectionAdapter.data.indexOfFirst {
                it.section_icon_res == "ic_mine_join_elvalio"
            }

            if (index >= 0) {
                sectionAdapter.data.removeAt(index)
                sectionAdapter.notifyDataSetChanged()
            }
        }
        run {

            val index = sectionAdapter.data.indexOfFirst {
                (it.section_icon_res == "ic_my_inquiry" && it.section_name == "我的询盘")
            }
            if (index >= 0) {
                sectionAdapter.data.removeAt(index)
                sectionAdapter.notifyDataSetChanged()
            }
        }

        // The commission section stays only when take_look is "1".
        if ("1" != data.take_look) {


            run {

                val index = sectionAdapter.data.indexOfFirst {
                    (it.section_icon_res == "ic_rob_task_hall" && it.section_name == "带看分佣")
                }
                if (index >= 0) {
                    sectionAdapter.data.removeAt(index)
                    sectionAdapter.notifyDataSetChanged()
                }
            }

        }

        // The join-shop section, which onItemClick opens as a mini program, stays only when
        // is_show_cgf_cooperation is "1".
        if ("1" != data.is_show_cgf_cooperation) {

            val index = sectionAdapter.data.indexOfFirst {
                (it.section_icon_res == "iv_join_shop" && it.section_name == "入驻房源星")
            }
            if (index >= 0) {
                sectionAdapter.data.removeAt(index)
                sectionAdapter.notifyDataSetChanged()
            }
        }

        // The star-level card is hidden on every profile.
        binding.clStarLevel.visibility = View.GONE
        binding.llTaskCenter.visibility =
            if ("1" == data.need_wallet) View.VISIBLE else View.GONE
        // The invite card shows for need_task "1" or "2", and "2" switches it to the second
        // banner.
        binding.clInviteUser.visibility =
            if ("1" == data.need_task||"2" == data.need_task) View.VISIBLE else View.GONE

        if ("2" == data.need_task) {
            binding.ivInvite.setImageResource(R.drawable.ic_invite_banner2)
            binding.ivInvite.drawable
        } else {
            binding.ivInvite.setImageResource(R.mipmap.ic_invite_banner)
        }

        binding.llInfoLine.visibility = View.VISIBLE

        // The auth badge loads from auth_icon_url when it is non-empty and is hidden otherwise.
        if (data.auth_icon_url.isNullOrEmpty()) {
            binding.ivAuthStatus.visibility = View.GONE
        } else {
            binding.ivAuthStatus.visibility = View.VISIBLE
            Glide.with(this).load(data.auth_icon_url)
                .into(binding.ivAuthStatus)
        }

        // A non-empty avatar is both saved for initData and loaded now; an empty one leaves the
        // current image.
        if (!data.head_portrait.isNullOrEmpty()) {
            UserInfoUtil.saveHeadPortrait(nonNullActivity, data.head_portrait)
            GlideImageLoader.loadHeaderDefault(
                nonNullActivity,
                data.head_portrait,
                binding.ivHeader
            )

        }

        // Job and intro are saved only when non-empty; empty values hide the row but keep the old
        // cached value.
        if (!data.position.isNullOrEmpty()) {
            binding.tvCareer.visibility = View.VISIBLE
            UserInfoUtil.savePosition(nonNullActivity, data.position)
            binding.tvCareer.text = "职业：" + data.position
        } else {
            binding.tvCareer.visibility = View.INVISIBLE
        }

        if (!data.self_desc.isNullOrEmpty()) {
            binding.tvIntro.visibility = View.VISIBLE
            UserInfoUtil.saveSelfDesc(nonNullActivity, data.self_desc)
            binding.tvIntro.text = "简介：" + data.self_desc
        } else {
            binding.tvIntro.visibility = View.INVISIBLE
        }


        // Without cooperation info the team card is hidden.
        if (data.cgf_cooperation_info != null) {

            binding.bclCheckIn.visibility = View.VISIBLE

            binding.tvCheckIn.text = data.cgf_cooperation_info?.position_name

            // Positions "1" and "2" show "My team" with an arrow; "3" shows the superior's name,
            // or a no-superior text, with a call icon; any other value hides the card.
            when {
                "1" == data.cgf_cooperation_info?.position -> {
                    binding.ivCheckIn.setBackgroundResource(R.mipmap.iv_shopowner)
                    binding.tvRelationship.text = "我的团队"
                    binding.ivPhone.setBackgroundResource(R.drawable.ic_arrow_right_red)
                }

                "2" == data.cgf_cooperation_info?.position -> {
                    binding.ivCheckIn.setBackgroundResource(R.mipmap.iv_manager)
                    binding.tvRelationship.text = "我的团队"
                    binding.ivPhone.setBackgroundResource(R.drawable.ic_arrow_right_red)
                }

                "3" == data.cgf_cooperation_info?.position -> {
                    binding.ivCheckIn.setBackgroundResource(R.mipmap.iv_shopowner)
                    val superiorName =
                        if (StringUtils2.isNotEmpty(data.cgf_cooperation_info?.superior_name)) {
                            "我的上级-${data.cgf_cooperation_info?.superior_name}"
                        } else {
                            "我的上级-暂无上级"
                        }
                    binding.tvRelationship.text = superiorName
                    binding.ivPhone.setBackgroundResource(R.drawable.iv_call_small)
                }

                else -> {
                    // Unknown positions hide the card that was just made visible above.
                    binding.bclCheckIn.visibility = View.GONE
                }
            }
        } else {
            binding.bclCheckIn.visibility = View.GONE
        }
    }

    /**
     * The presenter is built around this fragment, which acts as its view.
     */
    override fun createPresenter(): ProfileView {
        return MinePresenter(this)
    }
}

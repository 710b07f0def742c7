package com.velnono.homemodule

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.elvalio.baseui.dialog.BltAdvertisementDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.android.material.appbar.AppBarLayout
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.AdEntity
import com.velnono.base.entity.CareConditionsEntity
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.CommonResp
import com.velnono.base.entity.HomePopupInfo
import com.velnono.base.entity.ShareInfo
import com.velnono.base.entity.XiejuWxInfo
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.utils.RichTextHelper
import com.velnono.base.widget.BltTextView
import com.view.DragFloatActionButton
import com.velnono.base.widget.IconView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.base.widget.ScrollProgressView
import com.velnono.base.widget.banner.Banner
import com.velnono.homemodule.adapter.HomeHouseListNewAdapter
import com.velnono.homemodule.adapter.HomeMoudleAdapter
import com.velnono.homemodule.adapter.HorizontalGridBtnAdapter
import com.velnono.tourists.entity.EntrustChatUrlResp
import com.velnono.homemodule.bean.HomeDataEntity
import com.velnono.homemodule.bean.HomeInquiryData
import com.velnono.homemodule.bean.HomePopupEntity
import com.velnono.homemodule.bean.HomePopupItemEntity
import com.velnono.homemodule.bean.HouseListBean
import com.velnono.homemodule.bean.HouseResBean
import com.velnono.homemodule.bean.HouseSearchEntity
import com.velnono.homemodule.bean.QyWecahtBean
import com.velnono.homemodule.bean.ShareDataEntity
import com.velnono.homemodule.bean.ShowFlowDialogBean
import com.velnono.homemodule.bean.VipLotteryResultBean
import com.velnono.homemodule.dialog.AddQyWechatQrDialog
import com.velnono.homemodule.dialog.CouponDialog
import com.velnono.homemodule.dialog.CustomerServiceSelDialog
import com.velnono.homemodule.dialog.DailiaoAgreeDialog
import com.velnono.homemodule.dialog.LotteryDialog
import com.velnono.homemodule.dialog.LotteryPreDialog
import com.velnono.homemodule.dialog.MatchDemandDialog
import com.velnono.homemodule.dialog.VipChargeDiscountDialog
import com.velnono.homemodule.dialog.VipLotteryDialog
import com.velnono.homemodule.dialog.VipLotteryRewardDialog
import com.velnono.homemodule.ui.HouseResActivity
import com.velnono.homemodule.update.UpdateDialogFragment
import com.velnono.homemodule.update.UpdateProgressDialogFragment
import com.velnono.homemodule.update.UpdateService
import com.velnono.homemodule.view.OrderHouseTipsDialog
import com.velnono.homemodule.view.VipGuideView
import com.velnono.homemodule.widget.HomeTitleView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import app.network.HouseApi
import common.UnreadMessageCounter
import app.ui.common.DialogQueue
import home.view.HomeView
import density.DensityUtil
import app.douyin.DouYinApiFactory
import app.home.adapter.InquiryRollAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.rong.imkit.RongIM
import io.rong.imkit.manager.IUnReadMessageObserver
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import location.LocationClientFactory as AMapLocationClientHelper
import api.ApiConfig
import app.ui.request.BaseObserver
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.requestPermission
import permission.requestSharePermission
import app.exchange.ExchangeView
import app.exchange.HomePresenter
import api.house.HomeApiService
import router.NavigationHelper
import router.Router
import target.CenterBannerImageTarget
import app.common.AnalyticsHelper
import app.common.BundleUtil
import app.common.CityUtil
import utils.DialogUtil
import utils.GsonUtil
import utils.ImageLoaderUtil
import app.common.ImageUtils
import app.common.ImManager as RongConnectManager
import utils.ScreenUtil
import utils.SpUtil
import app.common.StringUtils2
import app.common.UserInfoUtil as UserUtil
import app.common.WeChatShareUtil as WorkWechatUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import android.graphics.drawable.BitmapDrawable
import app.common.AppUtils
import app.ui.common.DialogDismissListener
import com.velnono.base.component.BaseDialogFragment
import java.io.File

/**
 * 首页
 */
@SensorsDataFragmentTitle(title = "首页")
class HomeFragment : BaseFragment<ExchangeView>(), HomeView, View.OnClickListener,
    BaseQuickAdapter.OnItemClickListener, AMapLocationListener, HomeTitleView.HomeTitleCallback {
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(data: String?)
    }

    /** 查询房源列表的参数 */
    var queryParams: MutableMap<String, Any> = HashMap()
    private val requestParams = HashMap<String, Any>()
    private var pageNo = 1 // 列表的页码

    // 推荐列表的页码
    private var recPageNo: Int = 0
    private var firstLoad: Boolean = true
    private var greetDismissed: Boolean = false
    private var updateServiceConnection: ServiceConnection? = null
    private var updateProgressDialog: UpdateProgressDialogFragment? = null
    private var homeData: HomeDataEntity? = null
    private var ivActivity: ImageView? = null//首页活动
    private var homeBanner: Banner? = null//首页banner
    private var homeBannerSecond: Banner? = null//首页第二个banner
    private lateinit var houseGreet: HouseListBean.Greet
    var pendingFlowDialog: ShowFlowDialogBean? = null
    private var pendingAdDetail: AdEntity.AdDetailEntity? = null
    private var pendingShareInfo: ShareInfo? = null
    private var shanghaiFallbackPending = false
    private lateinit var rvCenterBanners: RecyclerView // 首页左右滑动，点击item可以跳转的banner
    private var inquiryModuleUrl: String? = null
    private var listener: OnFragmentInteractionListener? = null
    private lateinit var dialogManageComponent: DialogQueue
    private var updateDialog: UpdateDialogFragment? = null
    private var locationRequested = false
    private var locationClient: AMapLocationClient? = null
    private lateinit var homeHouseAdapter: HomeHouseListNewAdapter
    private val inquiryRollAdapter = InquiryRollAdapter()
    private val houseItems = mutableListOf<MultiItemEntity>()
    private val moduleAdapter1 = HomeMoudleAdapter()
    private val moduleAdapter2 = HomeMoudleAdapter()
    private val gridBtnAdapter = HorizontalGridBtnAdapter()
    private val bottomFloatAdapter = BottomFloatBannerAdapter()
    private val centerBannerAdapter by lazy { CenterBannerAdapter(Glide.with(this)) }
    private var appBarExpanded = true
    private var activityPopupTimer: CountDownTimer? = null
    private var activityPopupEnabled = false
    private var activityPopupShown = false

    /** 是否是本地分页 */
    private var localPagingActive: Boolean = false

    private val scrollMessageWhat = 1
    /**
     * Advances the inquiry roll by one page. It only does so while the fragment is resumed and
     * there is more than one real item. The next tick is posted from onPageSelected through
     * scheduleInquiryRoll, which forms a 3 s loop.
     */
    private val carouselHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == scrollMessageWhat && isResumed && inquiryRollAdapter.getListSize() > 1) {
                val pager = findView<ViewPager2>(R.id.viewPager2flInquiry)
                pager.currentItem = findView<ViewPager2>(R.id.viewPager2flInquiry).currentItem + 1
            }
        }
    }

    /** 添加融云未读消息数刷新 */
    fun registerUnreadObserver() {
        // On every count change, the guest list is asked to refresh. Then the red dot is shown
        // with the count, or hidden at zero.
        val observer = IUnReadMessageObserver { count ->
            EventBus.getDefault().post(CommonBean("refresh_get_guest_list", "1"))
            if (count > 0) {
                EventBus.getDefault().post(CommonBean("show_rong_unread_message", count.toString()))
            } else {
                EventBus.getDefault().post(CommonBean("hide_rong_unread_message", "1"))
            }
        }
        RongIM.getInstance().addUnReadMessageCountChangedObserver(observer, Conversation.ConversationType.PRIVATE)
    }

    private fun showOrderHouseTipsDialog(dialogData: HomePopupItemEntity, data: List<HomePopupItemEntity>, position: Int) {
        val bundle = Bundle()
        bundle.putParcelable("order_house_dialog_info", dialogData)
        val dialog = OrderHouseTipsDialog()
        dialog.setOnResultListener(object : OrderHouseTipsDialog.ResultListener {

            override fun onResult(isAlreadyDismiss: Boolean) {
                // Stores where the queue should resume. onResume reads this back and continues
                // only when the stored flag says the dialog was really dismissed.
                pendingFlowDialog = ShowFlowDialogBean(data, position + 1, isAlreadyDismiss)
                if (!isAlreadyDismiss) {
                    showPopupQueue(data, position + 1)
                }
            }

        })
        dialog.arguments = bundle
        dialog.show((context as FragmentActivity).supportFragmentManager)
    }


    /**
     * 点击地图搜索
     */
    override fun onMapClick() {
        if (StringUtils2.isLoggedIn(context)) {
            NavigationHelper.openPath(context as Activity?, "/OARHouseModule/searchHouseMapPage")
        } else {
            NavigationHelper.openPath(context as Activity?, "/OARUserInfoModule/presentLoginPage")
        }
    }

    private fun showChoiceDialog(dialogData: HomePopupItemEntity, data: List<HomePopupItemEntity>, position: Int) {
        val dialog = Dialog(nonNullActivity, R.style.BottomSheetDialogFx)
        dialog.setContentView(R.layout.dialog_choice_dialog)

        val tvContent = dialog.findViewById<TextView>(R.id.tv_content)!!
        val tvConfirm = dialog.findViewById<TextView>(R.id.tv_confirm)!!
        val ivClose = dialog.findViewById<ImageView>(R.id.iv_close)!!

        tvContent.text = dialogData.content
        var isGoingOtherPage = false
        tvConfirm.setOnClickListener {
            isGoingOtherPage = true
            Router.getInstance().openUrl(nonNullActivity, dialogData.confirm_module_url)
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
            // After navigating away, the next popup waits until this page is visible again so it
            // does not open behind the new page. A plain close continues the queue at once.
            if (isGoingOtherPage) {
                runOnVisible { showPopupQueue(data, position + 1) }
            } else {
                showPopupQueue(data, position + 1)
            }
        }
        ivClose.setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * 点击刷新或下拉刷新时调用
     * @param scroll2Top 滚动到顶部
     * **/
    private fun refreshHouseList(scroll2Top: Boolean) {
        // Resets both list paging modes. P is also written into the map that is sent with the
        // request.
        localPagingActive = false
        pageNo = 1
        recPageNo = 0
        queryParams["P"] = 1
        queryParams["entrance"] = "1"
        presenter.showHomePopup()
        presenter.showExchangeList(1, queryParams, scroll2Top)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonBeanEvent(event: CommonBean) {
        if (event.key == "refresh_auth_status" && event.value == "1") {
            // 刷新房源列表
            refreshHouseList(true)
            presenter.showEmptyView()
        } else if (event.key == "ali_pay_status" && event.value == "1") {
            // 刷新房源列表
            refreshHouseList(true)
        } else if (event.key == "login_in" && event.value == "1") {
            refreshUserState()
            presenter.getNewChatMessage()
        } else if (event.key == "city_change" && event.value == "1") {
            if (StringUtils2.isLoggedIn(requireActivity())) {
                presenter.getNewChatMessage()
            }
            // A city change clears the search, returns to page 1 and reloads everything for the
            // new city.
            findView<HomeTitleView>(R.id.titleView).setCityName(CityUtil.getCityName())
            // 重置搜索条件为当前城市
            this.parseSearchArguments(Bundle())
            findView<HomeTitleView>(R.id.titleView).setSearchText("")
            pageNo = 1
            queryParams["P"] = 1
            updateSearchTitle(null)
            loadData()
        }
    }

    private fun showVipChargeDiscountDialog(dialogData: HomePopupItemEntity, data: List<HomePopupItemEntity>, position: Int) {
        val dialog = VipChargeDiscountDialog.newInstance(dialogData)
        dialog.setCancelable(true)
        dialog.dismissListener = DialogInterface.OnDismissListener { showPopupQueue(data, position + 1) }
        try {
            dialog.show(childFragmentManager, "VipChargeDiscountDialog")
        } catch (e: Exception) {
        }
    }


    /**
     * banner数据绑定(数据为空bind默认图片)
     */
    private fun bindBannerImages(banner: Banner?, banners: List<ShareInfo>) {
        // 设置高度根据屏幕宽度动态调整
        val params = banner?.layoutParams as? ConstraintLayout.LayoutParams
        // The banner height follows the screen width at a 3.05:1 ratio. For example, a 1080 px
        // wide screen gives 354 px.
        params?.height = (ScreenUtil.getScreenWidth(nonNullActivity) / 3.05).toInt()
        banner?.layoutParams = params
        // 绑定数据
        val imagesUrl = mutableListOf<String>()
        val descList = mutableListOf<String>()
        if (StringUtils2.isListNotEmpty(banners)) {
            for (nextInt in 0 until banners.size) {
                val image_url = banners[nextInt].image_url
                // Every banner must carry image_url and desc. A null value throws here.
                imagesUrl.add(image_url!!)
                val desc = banners[nextInt].desc
                descList.add(desc!!)
            }
        } else {
            // With no banners, a bundled placeholder image is shown. Clicks on it do nothing,
            // because onBannerClick ignores an empty list.
            imagesUrl.add("android.resource://com.velnono.star/mipmap/" + R.mipmap.ic_home_default_banner)
            descList.add("默认占位图")
        }
        // 自定义圆角的banner
        banner?.setRoundCornerEnable(true)
        banner?.setImages(imagesUrl)
        val params1 = HashMap<String, Any>()
        banner?.setOnBannerClickListener { page: Int ->
            onBannerClick(banners, params1, this, page)
        }
    }

    /**
     * 显示VIP抽奖弹窗
     */
    private fun showVipLotteryDialog() {
        activityPopupEnabled = false
        val dialog = VipLotteryDialog()
        dialog.setOnRewardClickListener(VipLotteryConfirmListener(dialog, this))
        dialog.show(childFragmentManager, "vip_lottery")
    }

    /**
     * 活动弹窗倒计时，结束后弹出VIP抽奖
     */
    private fun startActivityPopupTimer() {
        homeData?.let { homeData ->
            homeData.getActivity_popup_time()?.let {
                var popupSeconds = 10
                try {
                    popupSeconds = Integer.parseInt(homeData.getActivity_popup_time())
                } catch (e: Exception) {
                }

                // Counts down popupSeconds, e.g. "30" gives 30000 ms. A missing or non-numeric
                // value keeps the default of 10 s (10000 ms).
                activityPopupTimer = object : CountDownTimer(popupSeconds * 1000L, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        // Marked as shown even when the popup is disabled, so that a later
                        // onResume can show the lottery once it is enabled.
                        activityPopupShown = true
                        if (activityPopupEnabled) {
                            showVipLotteryDialog()
                        }
                    }
                }.start()
            }
        }
    }

    /**
     * 绑定约访或匹配的数据
     * @param data : 完整的数据
     */
    private fun bindInquiryInfo(data: HouseListBean) {
        if (findView<BLConstraintLayout>(R.id.tagInquiryHours) == null) return
        if (data.getInquiry_info() != null) {
            inquiryModuleUrl = data.getInquiry_info().getModule_url()
            findView<BLConstraintLayout>(R.id.tagInquiryHours).visibility = View.VISIBLE
            if (!data.getInquiry_info().getArea_info().isNullOrEmpty()) {
                findView<MediumBoldTextView>(R.id.tvInquiryHours).text = data.getInquiry_info().getArea_info()
            }
            if (!data.getInquiry_info().getUp_content().isNullOrEmpty()) {
                findView<TextView>(R.id.tvInquiryHoursDesc).text = data.getInquiry_info().getUp_content()
            }
            if (!data.getInquiry_info().getDown_content().isNullOrEmpty()) {
                findView<TextView>(R.id.tvMatchHoursTips).text = data.getInquiry_info().getDown_content()
            }
            if (!data.getInquiry_info().getTitle().isNullOrEmpty()) {
                findView<TextView>(R.id.tvInquiry).text = data.getInquiry_info().getTitle()
            }

            ImageLoaderUtil.loadImage(nonNullActivity, data.inquiry_info.head_img, findView<ImageView>(R.id.ivInquiryAvtTips))
        } else {
            findView<BLConstraintLayout>(R.id.tagInquiryHours).visibility = View.GONE
        }
        findView<BLFrameLayout>(R.id.flInquiry).visibility =
            if (data.inquiry_roll.isNullOrEmpty()) View.GONE else View.VISIBLE
        inquiryRollAdapter.setNewData(data.inquiry_roll)
        scheduleInquiryRoll()
    }

    private fun scheduleInquiryRoll() {
        if (inquiryRollAdapter.getListSize() > 1) {
            // Removing any pending tick first keeps at most one scroll message queued, even though
            // every page change calls this.
            carouselHandler.removeMessages(scrollMessageWhat)
            carouselHandler.sendEmptyMessageDelayed(scrollMessageWhat, 3000L)
        }
    }

    private fun registerImChatToken(imToken: String) {
        // A blank token skips the chat connection.
        if (!imToken.isBlank()) {
            RongConnectManager.connectRong(imToken)
        }
    }

    /**
     * 请求委托聊天的跳转地址
     */
    private fun requestEntrustChat() {
        // The loading dialog is dismissed on success, failure and error alike. The request is
        // dropped when the fragment is destroyed.
        val loadingDialog = DialogUtil.createLoadingDialog(requireActivity())
        loadingDialog.show()

        ApiConfig.getRetrofit().create(HomeApiService::class.java)
            .getEntrustChatUrl()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(object : BaseObserver<EntrustChatUrlResp>() {
                override fun onFailure(resp: CommonResp<EntrustChatUrlResp>?) {
                    ToastUtil.show(resp?.msg)
                    loadingDialog.dismiss()
                }

                override fun onSuccess(resp: EntrustChatUrlResp?) {
                    if (!resp?.moduleUrl.isNullOrBlank()) {
                        Router.getInstance().openUrl(requireActivity(), resp?.moduleUrl)
                    }
                    loadingDialog.dismiss()
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    loadingDialog.dismiss()
                }
            })
    }

    override fun showQyWechatInfo(data: QyWecahtBean) {
        if (!TextUtils.isEmpty(data.getQr_code())) {
            val dialog = AddQyWechatQrDialog.newInstance(data.getQr_code()!!)
            dialog.clickListener = (object : AddQyWechatQrDialog.ClickCallback {
                override fun onClick() {
                    downloadImage(data.getQr_code())
                }
            })
            dialog.show(childFragmentManager, "qy_wechat")
        }
    }

    override fun showHomeData(data: HomeDataEntity?) {
        // Ignores missing data and results that arrive after the fragment has detached.
        if (data == null) return
        if (activity == null) return
        centerBannerAdapter.setNewData(data.center_banner)
        rvCenterBanners.visibility = if (data.center_banner.isNullOrEmpty()) View.GONE else View.VISIBLE
        homeData = data
        activityPopupEnabled = "1" == data.getIs_activity_popup()
        // The timer starts only while it has never fired. Once it has, re-enabling leaves the
        // display to onResume.
        if (!activityPopupShown && activityPopupEnabled) {
            startActivityPopupTimer()
        }
        presenter.showLoading()
        SpUtil.putValue("is_show_user_vip", data.is_show_user_vip)
        if (data.background == null || data.background.image.isNullOrBlank()) {
            ivActivity?.visibility = View.GONE
            homeBanner?.visibility = View.VISIBLE

            //标题的背景透明
            findView<HomeTitleView>(R.id.titleView)?.setBackgroundColor(Color.TRANSPARENT)
            // Without a background image, the search box gets a light grey fill. The cast to
            // GradientDrawable may fail, and that failure is ignored.
            try {
                val drawable = findView<HomeTitleView>(R.id.titleView).findViewById<View>(R.id.home_title_search_container).background
                (drawable as GradientDrawable).setColor(ContextCompat.getColor(requireContext(), R.color.color_f8f8f8))
            } catch (e: Throwable) {
            }
        } else {
            ivActivity?.visibility = View.VISIBLE
            homeBanner?.visibility = View.GONE

            val background = data.background
            if (!background.title.isNullOrBlank()) {
                ivActivity?.contentDescription = "首页顶部-" + background.title
            }
            try {
                //标题的背景透明
                findView<HomeTitleView>(R.id.titleView).setBackgroundColor(Color.TRANSPARENT)
                val drawable: Drawable = findView<HomeTitleView>(R.id.titleView).findViewById<View>(R.id.home_title_search_container).background
                (drawable as GradientDrawable).setColor(Color.WHITE)
            } catch (e: Throwable) {
            }

            ivActivity?.let {
                Glide.with(this)
                    .load(background.image)
                    .into(CenterBannerImageTarget(it))
            }
        }

        // 处理浮窗按钮
        bindFloatButtons(data)

        // 处理消息红点
        val count = if (data.no_read_cnt.isNullOrEmpty()) 0 else Integer.parseInt(data.no_read_cnt)
        UnreadMessageCounter.setUnreadCount(count)

        //绑定第一个banner
        bindBannerImages(homeBanner, data.banner_list!!)

        // 处理模块item
        if (StringUtils2.isListNotEmpty(data.modules)) {
            bindModules(data.modules ?: emptyList())
        }

        // 第一次检查更新
        if (firstLoad) {
            // Runs the version check only for the first home data this fragment instance receives.
            checkVersionUpdate(data)
            firstLoad = false
        }

        // Connects to chat and registers the unread observer only when the server sent a non-empty
        // token.
        if (data.im_token != null && data.im_token != "") {
            val imToken = data.im_token
            // 连接融云并注册未读消息回调
            registerImChatToken(imToken)
            registerUnreadObserver()
        }

        if ("1" == data.member_change_guide) {
            // The guide view is added on top of the activity content each time data arrives with
            // member_change_guide "1".
            val clContainers = nonNullActivity.findViewById<View>(android.R.id.content) as ViewGroup
            clContainers.addView(VipGuideView(nonNullActivity))
        }

        if (!data.getIndex_three_module().isNullOrEmpty()) {
            findView<RecyclerView>(R.id.rvGonggeBtns).visibility = View.VISIBLE
            findView<RecyclerView>(R.id.rvGonggeBtns).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // Four buttons fit across the screen. For example, 1080 px gives 270 px per item.
            val itemWidth = resources.displayMetrics.widthPixels / 4
            gridBtnAdapter.setItemSize(itemWidth)
            gridBtnAdapter.setNewData(data.index_three_module)
            gridBtnAdapter.setOnItemClickListener { adapter, _, position ->
                val subMenuBtn = adapter.data[position] as HomeDataEntity.SubMenuBtn
                if (subMenuBtn.module_url != null) {
                    Router.getInstance().openUrl(nonNullActivity, subMenuBtn.module_url)
                }
            }
        } else {
            findView<RecyclerView>(R.id.rvGonggeBtns).visibility = View.GONE
        }
    }

    private fun checkVersionUpdate(data: HomeDataEntity?) {
        val versionInfo = data?.getVersion_info() ?: return
        // An is_key of "0" only records the update type and shows no dialog. A null or non-numeric
        // is_key makes parseInt throw.
        if (versionInfo.getIs_key() != null && versionInfo.getIs_key() == "0") {
            SpUtil.saveUpdateType(Integer.parseInt(versionInfo.getIs_key()))
            return
        }
        saveVersionInfo(versionInfo)
        if (updateDialog == null) {
            updateDialog = UpdateDialogFragment()
        }
        updateDialog?.setVersionNumber(versionInfo.getVersion_number())
        updateDialog?.setTip(versionInfo.getTip())
        updateDialog?.isCancelable = false
        // An is_key of "2" makes the update mandatory.
        updateDialog?.setForceUpdate(Integer.parseInt(versionInfo.getIs_key()) == 2)
        updateDialog?.setOnUpdateClickListener { showPopupQueueFor(versionInfo.getUrl()) }
        dialogManageComponent.enqueueWithPriority(updateDialog!!, 0)
        dialogManageComponent.showNext()
    }

    private fun saveVersionInfo(info: HomeDataEntity.VersionInfo) {
        SpUtil.saveVersionNumber(info.getVersion_number())
        SpUtil.saveVersionTip(info.getTip())
        SpUtil.saveUpdateType(Integer.parseInt(info.getIs_key()))
        SpUtil.saveVersionUrl(info.getUrl())
    }

    private fun startUpdateService(url: String) {
        val intent = Intent(nonNullActivity, UpdateService::class.java)
        intent.putExtra("url", url)
        try {
            bindUpdateServiceConnection()
            nonNullActivity.bindService(intent, updateServiceConnection!!, Context.BIND_AUTO_CREATE)
        } catch (ignored: Exception) {
        }
    }

    /**
     * 创建下载更新服务连接
     */
    private fun bindUpdateServiceConnection() {
        // Creates the connection only once. It is reused on later binds and nulled in onDestroy.
        if (updateServiceConnection != null) return
        updateServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder?) {
                if (service == null) {
                    unbindUpdateService()
                    return
                }
                val binder = service as UpdateService.DownloadBinder
                // A binder status of 2 causes an immediate unbind without showing progress.
                if (binder.getStatus() == 2) {
                    unbindUpdateService()
                    return
                }
                updateDialog?.dismiss()
                binder.getService().setOnProgressListener { status, progress ->
                    if (status == 1) {
                        updateDownloadProgress(progress)
                    } else if (status == 2 || status == 3) {
                        if (updateProgressDialog != null) {
                            try {
                                val isForce = homeData?.getVersion_info()?.getIs_key()
                                    ?.let { Integer.parseInt(it) == 2 } == true
                                // A forced update keeps the progress dialog on screen after the
                                // download ends.
                                if (!isForce) {
                                    updateProgressDialog?.dismiss()
                                }
                            } catch (e: Exception) {
                            }
                        }
                        unbindUpdateService()
                    }
                }
                updateProgressDialog = UpdateProgressDialogFragment()
                updateProgressDialog?.setForceUpdate(
                    homeData?.getVersion_info()?.getIs_key()?.let { Integer.parseInt(it) == 2 } == true
                )
                updateProgressDialog?.show(childFragmentManager)
            }

            override fun onServiceDisconnected(name: ComponentName) {

            }
        }
    }

    private fun unbindUpdateService() {
        try {
            if (updateServiceConnection != null) {
                val context: Context? = nonNullActivity
                context?.unbindService(updateServiceConnection!!)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 更新下载进度
     */
    fun updateDownloadProgress(progress: Int) {
        // Progress is applied only while the progress dialog is actually showing.
        if (updateProgressDialog != null && updateProgressDialog?.dialog != null) {
            if (updateProgressDialog?.dialog?.isShowing == true) {
                updateProgressDialog?.setProgress(progress)
            }
        }
    }

    override fun showPopupInfo(info: HomePopupInfo?) {
        val popupEntity = HomePopupItemEntity().apply {
            // Wraps the job popup as a type "3" entry, so it goes through the same queue and the
            // same once-a-day rule.
            popup_type = "3"
            image_url = info?.getJob_popup_info()?.getImage_url()
            image_module_url = info?.getJob_popup_info()?.getImage_module_url()
            long_press_module_url = info?.getJob_popup_info()?.getImage_long_press_module_url()
            show_close_button = info?.getJob_popup_info()?.getShow_close_button()
            click_content_not_dismiss_alert = info?.getJob_popup_info()?.click_content_not_dismiss_alert
        }

        showPopupQueue(listOf(popupEntity), 0)
    }

    /**
     * 下载图片
     */
    private fun downloadImage(url: String?) {
        val saveDir = getImageCacheDir()
        ApiConfig.getRetrofit().create(HouseApi::class.java)
            .downloadFile(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ body: ResponseBody? ->
                ImageUtils.saveImage(
                    context,
                    saveDir,
                    BitmapFactory.decodeStream(body?.byteStream()),
                    System.currentTimeMillis().toString() + ".jpg"
                )
                ToastUtil.showSuccess("下载成功！")
            }, {
            })
    }

    override fun showHomePopup(data: HomePopupEntity) {
        if (data.private_page_show == "1") {
            listener?.onFragmentInteraction("Some data")
        }
        if (!data.bottomFloatText.isNullOrEmpty()) {
            bottomFloatAdapter.setNewData(data.bottomFloatText)
            scrollBottomBannerCarousel()
        }
        findView<BLFrameLayout>(R.id.flBottomBanner).visibility =
            if (data.bottomFloatText.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The bottom banner is handled even when there are no popups to queue.
        if (data.list.isNullOrEmpty()) {
            return
        }
        showPopupQueue(data.list, 0)
    }

    override fun showAd(data: AdEntity) {
        // Ads go in at index 4 when the list holds more than 5 items; otherwise they are appended.
        // This is the same rule used for the inquiry card.
        if (homeHouseAdapter.data.size > 5) {
            data.ad_list?.let { homeHouseAdapter.addData(4, it) }
        } else {
            data.ad_list?.let { homeHouseAdapter.addData(homeHouseAdapter.data.size, it) }
        }
        // 第二个 banner
        homeBannerSecond?.apply {
            this.visibility = if (data.main_btm_list.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        val banners = data.main_btm_list ?: emptyList()
        bindBannerImages(homeBannerSecond, banners)
    }

    override fun showCareConditions(data: CareConditionsEntity) {
        EventBus.getDefault().post(CommonBean("refresh_location_fragment", "1"))
        if (data.getIs_alert() == "1") {
            val dialog = BltMessageDialog()
            dialog.setButtonCount(2)
            dialog.setTitle("提示")
            dialog.setLeftButtonText("取消")
            dialog.setMessage("最多保存20个，已将最早的一个数据删除")
            dialog.setRightButtonText("确定")
            dialog.setRightButtonColor(ContextCompat.getColor(nonNullActivity, R.color.color_179CD6))
            dialog.setOnButtonClickListener { _, which: Int ->
                if (which == 0) {
                    confirmPostConditions("1")
                }
                dialog.dismissSafely()
            }
            dialog.showDialog((context as FragmentActivity).supportFragmentManager)
        } else {
            ToastUtil.show("关注成功")
        }
    }

    override fun showHouseListPage(pageNo: Int, data: HouseListBean) {
        recPageNo = pageNo
        val isListNotEmpty = StringUtils2.isListNotEmpty(data.getRec_list())
        if (isListNotEmpty) {
            homeHouseAdapter.addData(data.getRec_list())
            // A page with fewer than 10 recommendations is taken as the last one.
            if (data.getRec_list().size < 10) {
                homeHouseAdapter.loadMoreEnd()
            } else {
                homeHouseAdapter.loadMoreComplete()
            }
        } else {
            homeHouseAdapter.loadMoreEnd()
        }
    }

    override fun showTip(type: Int, szMsg: String) {
        val refreshLayout = findView<SwipeRefreshLayout>(R.id.refresh_layout)
        refreshLayout?.isRefreshing = false
        // Type 1 is shown as a toast. Any other type marks the load-more as failed so the user can
        // retry.
        if (type != 1) {
            homeHouseAdapter.loadMoreFail()
        } else {
            ToastUtil.show(szMsg)
        }
    }

    @SuppressLint("CheckResult")
    override fun showShare(data: ShareDataEntity) {
        if (!data.video_url.isNullOrEmpty()) {
            requireActivity().requestSharePermission("permission_share_douyin") {
                presenter.showError(data.video_url, data.share_id)
            }
        } else {
            ToastUtil.showWarning("视频下载失败")
        }
    }

    /**
     * 设置 AppBarLayout 展开/关闭
     * @param expanded 是否展开
     * @param animate 是否使用动画
     */
    private fun setAppBarExpanded(expanded: Boolean, animate: Boolean) {
        findView<AppBarLayout>(R.id.appbarLayout).setExpanded(expanded, animate)
        appBarExpanded = expanded
    }

    override fun showHouseList(pageNo: Int, data: HouseListBean, fromSearch: Boolean) {
        this.pageNo = pageNo
        val refreshLayout = findView<SwipeRefreshLayout>(R.id.refresh_layout)
        refreshLayout?.isRefreshing = false
        // 保存返回参数
        val saveResultParam = ImageUtils.isUsableText(data.getNeed_return_info())
        if (saveResultParam) {
            homeHouseAdapter.setNeedReturnInfo(data.getNeed_return_info())
        }
        val list: MutableList<MultiItemEntity> = data.getList()?.toMutableList<MultiItemEntity>() ?: mutableListOf()

        if (1 == pageNo) {
            // 第一页，重置状态
            presenter.showTip("1")
            // Page 1 clears the adapter before adding, so a refresh replaces the list instead of
            // appending to it.
            homeHouseAdapter.setNewData(null)
            if (!data.inquiry_user_list.isNullOrEmpty()) {
                // The inquiry card goes after the fourth house when more than five are loaded;
                // otherwise it is appended. For example, 10 houses put it at index 4, while 3
                // houses put it at the end.
                if (list.size <= 5) {
                    list.add(HomeInquiryData(data.inquiry_user_list))
                } else {
                    list.add(4, HomeInquiryData(data.inquiry_user_list))
                }
            }
            if (!data.number_desc.isNullOrEmpty()) {
                ToastUtil.show(data.number_desc)
            }
            bindInquiryInfo(data)
        }
        if (StringUtils2.isListNotEmpty(list)) {
            homeHouseAdapter.addData(list)
            homeHouseAdapter.loadMoreComplete()
        } else {
            // An empty page from a normal load ends paging. An empty page from a search falls back
            // to loading recommendations.
            if (!fromSearch) {
                homeHouseAdapter.loadMoreEnd()
            } else {
                // 没有更多数据时，加载推荐列表
                loadHouseListPage()
            }
        }
        // The greeting notice is shown only for city "1", and only until the user dismisses it
        // with ivDel or bltTvCheck.
        if ("1" == CityUtil.getCityId()) {
            if (data.getGreet() != null && "1" == data.getGreet().has_not_read && !greetDismissed) {
                houseGreet = data.greet
                findView<BLConstraintLayout>(R.id.clNotice)?.visibility = View.VISIBLE
            } else {
                findView<BLConstraintLayout>(R.id.clNotice)?.visibility = View.GONE
            }
        } else {
            findView<BLConstraintLayout>(R.id.clNotice)?.visibility = View.GONE
        }

        // Once set, this stays true until refreshHouseList, onSearchPageSelected or a new search
        // resets it.
        if (fromSearch) {
            localPagingActive = true
        }

        if (shanghaiFallbackPending) {
            showCityOfflineDialog()
            shanghaiFallbackPending = false
        }
    }

    private fun showCityOfflineDialog() {
        val dialog = BltMessageDialog()
        dialog.setButtonCount(1)
        dialog.setTitle("提示")
        dialog.setSingleButtonText("确定")
        dialog.setMessage("此城市已下线房源星全部功能，默认城市为上海")
        dialog.setCancelable(true)
        dialog.setOnButtonClickListener { _, _ ->
            dialog.dismiss()
        }
        dialog.showDialog((context as FragmentActivity).supportFragmentManager)
    }

    private fun confirmPostConditions(isConfirm: String) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["is_confirm"] = isConfirm
        presenter.showExchangeDetail(map)
    }

    /**
     * 更新title中的搜索字段
     */
    private fun updateSearchTitle(str: String?) {
        // A text search removes lon/lat so that results are not tied to a location. An empty
        // string restores the placeholder prompt.
        if (StringUtils2.hasText(str)) {
            findView<HomeTitleView>(R.id.titleView).setSearchText(str)
            queryParams["searchStr"] = str!!
            queryParams.remove("lon")
            queryParams.remove("lat")
        } else {
            findView<HomeTitleView>(R.id.titleView).setSearchText("您想住在哪儿？")
            queryParams.remove("searchStr")
        }
    }

    override fun initView2() {
        // City "1272" is remapped to "1" before the first load. The dialog explaining this follows
        // the first list result.
        if (CityUtil.getCityId() == "1272") {
            shanghaiFallbackPending = true
            //设置当前城市为上海
            CityUtil.setCurrentCityId("1")
            findView<HomeTitleView>(R.id.titleView).setCityName("上海")
        }
        EventBus.getDefault().register(this)
        initStatusBar()
        initView()
        lifecycleSubject
            .attachLoadingView(findView<CoordinatorLayout>(R.id.home_container)) { this.loadData() }
        val refreshLayout = findView<SwipeRefreshLayout>(R.id.refresh_layout)
        refreshLayout?.setOnRefreshListener {
            refreshHouseList(false)
        }
        // The hosting context must implement OnFragmentInteractionListener; otherwise setup
        // throws.
        if (context !is OnFragmentInteractionListener) {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
        listener = context as OnFragmentInteractionListener
    }

    override fun onCustomerClick() {
        if (StringUtils2.isLoggedIn(context)) {
            presenter.dismissDialog()
        } else {
            NavigationHelper.openPath(context as Activity?, "/OARUserInfoModule/presentLoginPage")
        }
    }

    /**
     * 重置搜索条件，重新请求列表
     * */
    override fun onClearClick() {
        pageNo = 1
        queryParams["P"] = 1
        findView<HomeTitleView>(R.id.titleView).setSearchText("您想住在哪儿？")
        this.parseSearchArguments(Bundle())
        localPagingActive = false
        queryParams["entrance"] = "1"
        presenter.showExchangeList(1, queryParams, true)
    }

    fun onSearchPageOpened() {
    }

    @SuppressLint("CheckResult")
    private fun initStatusBar() {
        BltStatusBarManager(nonNullActivity).setStatusBarPadding(findView<HomeTitleView>(R.id.titleView))
        BltStatusBarManager(nonNullActivity).setDarkStatusBarIcons(nonNullActivity)
    }

    private fun initView() {
        findView<HomeTitleView>(R.id.titleView).setOnGoSearchPageInterface { onSearchPageOpened() }

        findView<ViewPager2>(R.id.viewPagerBottomBanner).adapter = bottomFloatAdapter
        bottomFloatAdapter.setOnItemClickListener { _, _, position ->
            val banner = bottomFloatAdapter.getItem(position)
            if (!banner?.module_url.isNullOrEmpty()) {
                Router.getInstance().openUrl(nonNullActivity, banner?.module_url)
            }
        }
        ivActivity = nonNullActivity.findViewById<View>(R.id.ivHomeActivity) as ImageView
        homeBanner = nonNullActivity.findViewById<View>(R.id.homeBanner) as Banner
        homeBannerSecond = nonNullActivity.findViewById<View>(R.id.homeBanner2) as Banner
        ivActivity?.setOnClickListener(this)
        findView<ImageView>(R.id.ivToTop).setOnClickListener(this)
        findView<BltTextView>(R.id.bltTvCheck).setOnClickListener(this)
        findView<ImageView>(R.id.ivDel).setOnClickListener(this)
        findView<HomeTitleView>(R.id.titleView).setCallBack(this)

        findView<BLConstraintLayout>(R.id.tagInquiryHours).setOnClickListener(this)
        findView<IconView>(R.id.ivBottomBannerClose).setOnClickListener {
            findView<BLFrameLayout>(R.id.flBottomBanner).visibility = View.GONE
        }

        findView<HomeTitleView>(R.id.titleView).setCityName(CityUtil.getCityName())
        // S is the page size. 10 is also the threshold showHouseListPage uses to decide whether
        // more pages exist.
        queryParams["P"] = pageNo
        queryParams["S"] = 10

        homeHouseAdapter = HomeHouseListNewAdapter(houseItems)
        homeHouseAdapter.setHomeStyle(true)
        homeHouseAdapter.setShowShareButtons(true)
        homeHouseAdapter.bindToRecyclerView(findView<RecyclerView>(R.id.rvHouseList))
        homeHouseAdapter.setOnItemClickListener(this)
        homeHouseAdapter.setOnItemChildClickListener { _, view, position ->
            val houseData = homeHouseAdapter.data[position]

            val houseResBean = houseData as? HouseResBean

            when (view.id) {
                R.id.tvSendTiktok, R.id.tvSendTiktok2 -> {
                    if (!StringUtils2.isLoggedIn(nonNullActivity)) {
                        NavigationHelper.openPath(nonNullActivity, "/OARUserInfoModule/presentLoginPage")
                    } else {
                        val douYinApi = DouYinApiFactory.create(nonNullActivity)
                        if (douYinApi.isAppInstalled) {
                            // Stops without sharing if the item is not a house.
                            val houseId = houseResBean?.getHouse_id() ?: return@setOnItemChildClickListener
                            presenter.showShare(houseId)
                        } else {
                            ToastUtil.showWarning("请先安装抖音")
                        }
                    }
                }

                R.id.tvSendWechat, R.id.tvSendWechat2 -> {
                    if (!StringUtils2.isLoggedIn(nonNullActivity)) {
                        NavigationHelper.openPath(nonNullActivity, "/OARUserInfoModule/presentLoginPage")
                    } else if (SpUtil.isDailiaoOpen() && !SpUtil.isDailiaoAgreed()) {
                        val dailiaoAgreeDialog = DailiaoAgreeDialog()
                        dailiaoAgreeDialog.setCancelable(false)
                        dailiaoAgreeDialog.setOnAgreeListener { isAgree: Boolean ->
                            if (isAgree) {
                                val bundle = Bundle().apply { putString("houseId", houseResBean?.getHouse_id()) }
                                NavigationHelper.openWithBundle(nonNullActivity, "/OARHouseModule/shareHouseDetailPage", bundle)
                            }
                        }
                        dailiaoAgreeDialog.show(childFragmentManager)
                    } else {
                        val bundle = Bundle().apply { putString("houseId", houseResBean?.getHouse_id()) }
                        NavigationHelper.openWithBundle(nonNullActivity, "/OARHouseModule/shareHouseDetailPage", bundle)
                    }
                }

                R.id.flHelpRentersFindHouses -> {
                    // Only houses with friend_share "1" respond to this button.
                    if (houseResBean?.getFriend_share() != "1") {
                        return@setOnItemChildClickListener
                    }
                    if (StringUtils2.checkLogin(requireActivity())) {
                        val bundle = Bundle()
                        bundle.putString("house_id", houseResBean.getHouse_id())
                        NavigationHelper.openWithBundle(requireActivity(), "/OARHouseModule/WeixinNotePage", bundle)
                    }
                }

                R.id.llShootHouse -> {
                    NavigationHelper.openPath(activity, "/OARHouseModule/SheetHouseSurveyPage")
                }

                else -> {
                }
            }
        }
        homeHouseAdapter.setOnLoadMoreListener(
            {
                // After a search returned an empty first page, load-more switches to the
                // recommendation list. Otherwise it requests the next page of the main list.
                if (localPagingActive) {
                    loadHouseListPage()
                } else {
                    queryParams["entrance"] = "1"
                    // P is written to the map as well as passed as an argument, because the map
                    // itself is sent with the request.
                    queryParams["P"] = pageNo + 1
                    presenter.showExchangeList(pageNo + 1, queryParams, false)
                }
            },
            findView<RecyclerView>(R.id.rvHouseList)
        )
        homeHouseAdapter.setEmptyView(R.layout.empty_view, findView<RecyclerView>(R.id.rvHouseList))
        dialogManageComponent = DialogQueue(childFragmentManager)
    }

    /**
     * 加载推荐列表的下一页数据
     */
    private fun loadHouseListPage() {
        requestParams["city_id"] = CityUtil.getCityId()
        requestParams["keyword"] = findView<HomeTitleView>(R.id.titleView).getSearchContent()
        requestParams["S"] = 10
        requestParams["P"] = recPageNo + 1
        this.presenter.showPageData(recPageNo + 1, requestParams)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivToTop -> {
                setAppBarExpanded(true, true)
                findView<RecyclerView>(R.id.rvHouseList).scrollToPosition(0)
                findView<HomeTitleView>(R.id.titleView).setSearchText("您想住在哪儿？")
                queryParams.remove("searchStr")
            }

            R.id.ivDel -> {
                findView<BLConstraintLayout>(R.id.clNotice).visibility = View.GONE
                greetDismissed = true
            }

            R.id.bltTvCheck -> {
                if (StringUtils2.isNotEmpty(houseGreet.jump_type)) {
                    if ("0" == houseGreet.jump_type) {
                        val bundle = Bundle()
                        bundle.putString("house_id", houseGreet.house_id)
                        NavigationHelper.openWithBundle(nonNullActivity, "/OARHouseModule/goToHouseDetail", bundle)
                    } else if ("1" == houseGreet.jump_type) {
                        val bundle = Bundle()
                        bundle.putString("title", "戳我的房东")
                        bundle.putString(
                            "web_url",
                            ApiConfig.getBaseUrl() + "m/realtorwell/findlandlord"
                        )
                        NavigationHelper.openWithBundle(nonNullActivity, "/OARWebModule/generalWebViewPage", bundle)
                    }
                    findView<BLConstraintLayout>(R.id.clNotice).visibility = View.GONE
                    greetDismissed = true
                }
            }

            R.id.ivHomeActivity -> {
                val url = homeData?.background?.getModule_url()
                if (!url.isNullOrBlank()) {
                    Router.getInstance().openUrl(nonNullActivity, url)
                }
            }

            R.id.iv_big_submodule1, R.id.iv_big_submodule2 -> {
                val subModule = v.getTag(v.id) as HomeDataEntity.SubModule? ?: return
                val url = subModule.module_url
                if (!url.isNullOrBlank()) {
                    Router.getInstance().openUrl(nonNullActivity, url)
                }
            }

            R.id.tagInquiryHours -> {
                if (StringUtils2.isLoggedIn(context)) {
                    if (!inquiryModuleUrl.isNullOrEmpty()) {
                        Router.getInstance().openUrl(nonNullActivity, inquiryModuleUrl)
                    }
                } else {
                    NavigationHelper.openPath(nonNullActivity, "/OARUserInfoModule/presentLoginPage")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        locationClient?.onDestroy()
        // Unbinds the update service and drops the connection, so a later instance creates a fresh
        // one.
        if (updateServiceConnection != null) {
            unbindUpdateService()
            updateServiceConnection = null
        }
    }

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (homeHouseAdapter.getItemViewType(position)) {
            1 -> {
                val houseResBean = baseQuickAdapter?.data?.get(position) as HouseResBean
                if (houseResBean.is_member() == "1") {
                    SensorsDataAPI.sharedInstance().track("vipMaskClickEvent")
                    // When a member house is hidden and no package uses remain, the user is sent
                    // to the VIP centre (or to login) instead of the detail page. Otherwise one
                    // use is consumed, as the toast says.
                    if (houseResBean.getNot_show() == "1") {
                        if (houseResBean.getVip_house_cnt() == 0) {
                            if (StringUtils2.isLoggedIn(context)) {
                                NavigationHelper.openPath(nonNullActivity, "/OARUserInfoModule/vipCenterPage")
                            } else {
                                NavigationHelper.openPath(nonNullActivity, "/OARUserInfoModule/presentLoginPage")
                            }
                            return
                        }
                        ToastUtil.show("消耗1套餐数")
                    }
                }
                val param = Bundle()
                param.putString("house_id", houseResBean.getHouse_id())
                param.putString("need_return_info", homeHouseAdapter.getNeedReturnInfo())
                // The format is page-slot, with the slot taken modulo the page size of 10. For
                // example, pageNo 2 and position 13 give "2-4".
                param.putString("position_info", "${pageNo}-${(position % 10) + 1}")
                param.putString("entrance", "1")
                if (StringUtils2.isNotEmpty(UserUtil.getToken(nonNullActivity))) {
                    NavigationHelper.openWithBundle(nonNullActivity, "/OARHouseModule/goToHouseDetail", param)
                } else {
                    // Without a token, the login page receives the same bundle plus the page to
                    // open afterwards.
                    param.putString("next_page_path", "/OARHouseModule/goToHouseDetail")
                    NavigationHelper.openWithBundle(nonNullActivity, "/OARUserInfoModule/presentLoginPage", param)
                }
            }

            2 -> {
                val ad = baseQuickAdapter?.data?.get(position) as? AdEntity.AdDetailEntity
                val adDetailEntity = ad ?: return
                if (adDetailEntity.getNeed_login() == "1" && !StringUtils2.isLoggedIn(requireActivity())) {
                    // Kept so onActivityResult can open the ad after a successful login.
                    pendingAdDetail = adDetailEntity
                    // 需要登录，则进行登录拦截
                    NavigationHelper.startFragmentForResult(this, "/OARUserInfoModule/presentLoginPage", null, requestCodeAdLoginValue)
                    return
                }
                handleAdDetailClick(adDetailEntity)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The login result codes are handled regardless of resultCode. The pending jump runs only
        // if the user is now logged in, and the pending value is not cleared.
        if (requestCode == requestCodeShareLoginValue) {
            pendingShareInfo?.let {
                if (!StringUtils2.isLoggedIn(requireActivity())) {
                    return@let
                }
                // 登录完成后跳转
                handleShareInfoClick(shareInfo = it)
            }
        } else if (requestCode == requestCodeAdLoginValue) {
            pendingAdDetail?.let {
                if (!StringUtils2.isLoggedIn(requireActivity())) {
                    return@let
                }
                // 登录完成后跳转
                handleAdDetailClick(it)
            }
        }
        // Requests 1 and 4 act only on RESULT_OK. Request 1 returns from city selection and
        // request 4 returns from search.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    // City id "1272" is replaced by "1" and the title is set to 上海. The flag makes
                    // showHouseList show the city-offline dialog once, after the next list load.
                    if (CityUtil.getCityId() == "1272") {
                        shanghaiFallbackPending = true
                        //设置当前城市为上海
                        CityUtil.setCurrentCityId("1")
                        findView<HomeTitleView>(R.id.titleView).setCityName("上海")
                    } else {
                        val cityName = data?.getStringExtra("city_name")
                        findView<HomeTitleView>(R.id.titleView).setCityName(cityName)
                    }
                    EventBus.getDefault().post(CommonBean("hide_publish_house", "1"))
                }

                4 -> {
                    val bundle = data?.extras
                    this.parseSearchArguments(bundle)
                    findView<AppBarLayout>(R.id.appbarLayout).setExpanded(false, true)
                    // 清除推荐的页码
                    localPagingActive = false
                    pageNo = 1
                    queryParams["P"] = 1
                    recPageNo = 0
                    // Resets the recommendation paging. The keyword is overwritten only when the
                    // search returned one, so otherwise the previous keyword stays in
                    // requestParams.
                    requestParams["P"] = 0
                    val searchStr = BundleUtil.getString(bundle, "keyword", "")
                    if (StringUtils2.hasText(searchStr)) {
                        requestParams["keyword"] = searchStr
                    }
                    // Marks this list request as coming from a search result. Other requests use
                    // entrance "1".
                    queryParams["entrance"] = "8"

                    presenter.showExchangeList(1, queryParams, true)
                }

                else -> {}
            }
        }
    }

    /**
     * banner点击事件
     */
    private fun onBannerClick(
        banners: List<ShareInfo>,
        params: HashMap<String, Any>,
        instance: HomeFragment,
        page: Int
    ) {
        // page is 1-based: page 1 maps to banners[0].
        if (StringUtils2.isListNotEmpty(banners) && page <= banners.size) {
            val banner = banners[page - 1]
            params["banner_location"] = "首页"
            if (!banner.getWeb_url().isNullOrEmpty()) {
                banner.getWeb_url()?.let { params["banner_url"] = it }
            } else if (!banner.getUrlScheme().isNullOrEmpty()) {
                banner.getUrlScheme()?.let { params["banner_url"] = it }
            }
            banner.title?.let { params["banner_name"] = it }
            params["banner_position"] = page
            AnalyticsHelper.trackEventWithPresets(params, "bannerClick")
            // Remembered before the login check, so that onActivityResult can finish the jump
            // after login with requestCodeShareLoginValue.
            instance.pendingShareInfo = banner
            if ("1" == banner.getNeed_login() && !StringUtils2.isLoggedIn(instance.context)) {
                // 需要登录，则进行登录拦截
                NavigationHelper.startFragmentForResult(
                    instance,
                    "/OARUserInfoModule/presentLoginPage",
                    null,
                    requestCodeShareLoginValue
                )
                return
            }
            // 进行跳转
            instance.handleShareInfoClick(shareInfo = banner)
        }
    }

    private fun handleShareInfoClick(shareInfo: ShareInfo) {
        if (StringUtils2.isNotEmpty(shareInfo.getWeb_url())) {
            val bundle = Bundle()
            bundle.putString("web_url", shareInfo.getWeb_url())
            NavigationHelper.openWithBundle(nonNullActivity, "/OARWebModule/generalWebViewPage", bundle)
        } else if (StringUtils2.isNotEmpty(shareInfo.getModule_url())) {
            Router.getInstance().openUrl(nonNullActivity, shareInfo.getModule_url())
        } else if (StringUtils2.isNotEmpty(shareInfo.getUrlScheme())) {
            Router.getInstance().openUrl(nonNullActivity, shareInfo.getUrlScheme())
        }

    }

    private fun handleAdDetailClick(entity: AdEntity.AdDetailEntity) {
        if (StringUtils2.isNotEmpty(entity.getModule_url())) {
            Router.getInstance().openUrl(nonNullActivity, entity.getModule_url())
        } else if (StringUtils2.isNotEmpty(entity.getWeb_url())) {
            NavigationHelper.openWithStrings(requireActivity(), "/OARWebModule/generalWebViewPage", "web_url", entity.getWeb_url())
        }
    }

    override fun onLocationChanged(location: AMapLocation?) {
        if (location != null) {
            if (location.errorCode == 0) {
                SpUtil.putString("gps_city", location.city)
                val cityCode = CityUtil.getCityIdByCode(location.cityCode)
                val cityId = CityUtil.getCityId()
                // The GPS city is adopted only when no city is chosen yet or when it matches the
                // chosen one, so a manually selected city is kept.
                if (cityId.isNullOrEmpty() || cityId == cityCode) {
                    CityUtil.setCurrentCityId(cityCode)
                    CityUtil.saveLocation(location.longitude.toString(), location.latitude.toString())
                    // 更新定位城市
                    findView<HomeTitleView>(R.id.titleView).setCityName(CityUtil.getCityNameByCode(location.cityCode))
                }
                SpUtil.putString("gps_city", location.city)
            } else {
                // If location fails and no city is stored, the app falls back to city "1".
                if (TextUtils.isEmpty(CityUtil.getCityId())) {
                    CityUtil.setCurrentCityId("1")
                }
            }
            // Data loads after every non-null location callback, whether or not it succeeded. A
            // null location loads nothing.
            loadData()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the inquiry roll while paused. onResume restarts it through scheduleInquiryRoll.
        carouselHandler.removeMessages(scrollMessageWhat)
    }

    override fun onResume() {
        super.onResume()

        scheduleInquiryRoll()
        scrollBottomBannerCarousel()

        if (!locationRequested) {
            checkLocationPermission()
        }

        // Resumes a queue paused by the order-house tips dialog. The pending entry is cleared only
        // after it has been replayed, so a false isRealDismiss keeps it for a later resume.
        pendingFlowDialog?.let { pendingFlowDialog ->
            pendingFlowDialog.getData()?.let {
                if (pendingFlowDialog.getPosition() >= 0) {
                    if (pendingFlowDialog.isRealDismiss) {
                        showPopupQueue(pendingFlowDialog.getData(), pendingFlowDialog.getPosition())
                        this.pendingFlowDialog = null
                    }
                }
            }
        }

        // 只有当活动时间到了后才弹出
        if (activityPopupEnabled && activityPopupShown) {
            showVipLotteryDialog()
        }
    }

    @SuppressLint("CheckResult")
    private fun checkLocationPermission() {
        val realInstance = RxPermissions(nonNullActivity)
        // Without either location permission, data loads immediately. With one of them, loading
        // waits for onLocationChanged.
        if (!realInstance.isGranted("android.permission.ACCESS_FINE_LOCATION") && !realInstance.isGranted("android.permission.ACCESS_COARSE_LOCATION")) {
            loadData()
        } else {
            startLocation()
        }
        // Ensures location is requested only on the first resume.
        locationRequested = true
    }

    private fun startLocation() {
        locationClient = AMapLocationClientHelper.create(nonNullActivity)
        val mLocationOption = AMapLocationClientOption()
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        mLocationOption.isNeedAddress = true
        // A single fix is requested, so onLocationChanged, and with it loadData, runs once per
        // startLocation call.
        mLocationOption.isOnceLocation = true
        mLocationOption.isMockEnable = false
        locationClient?.setLocationOption(mLocationOption)
        locationClient?.setLocationListener(this)
        locationClient?.startLocation()
    }

    override fun loadData() {
        applyDistanceParams()
        presenter.showHomePopup()
        presenter.showEmptyView()
        if (StringUtils2.isLoggedIn(activity)) {
            presenter.hideProgress()
        }
        presenter.showExchangeList(1, queryParams, false)
        refreshUserState()
    }

    /**
     * 按距离筛选时带上当前城市的经纬度
     */
    private fun applyDistanceParams() {
        // distance must be stored as a String; any other type makes this cast throw. Coordinates
        // are added only for a non-empty distance other than "0".
        val distance: String = queryParams["distance"] as String? ?: ""
        if (distance.isNotEmpty() && distance != "0") {
            queryParams["lon"] = CityUtil.getLocatedLon()
            queryParams["lat"] = CityUtil.getLocatedLat()
        }
        // Every load made through loadData resets entrance to "1", overwriting a search entrance
        // value.
        queryParams["entrance"] = "1"
    }

    /**
     * 解析搜索条件
     */
    private fun parseSearchArguments(bundle: Bundle?) {
        // The previous queryParams map is dropped. Keys set earlier, such as S or distance,
        // survive only if the bundle carries them.
        queryParams = BundleUtil.bundleToMap(bundle)
        val searchStr = BundleUtil.getString(bundle, "searchStr", "")
        // A searchStr containing "title" is parsed as a HouseSearchEntity JSON object. Its own
        // lon/lat are used when both are present; otherwise the current city's coordinates are
        // used.
        if (StringUtils2.hasText(searchStr) && searchStr.contains("title")) {
            val recommend = GsonUtil.getGson().fromJson(searchStr, HouseSearchEntity::class.java)
            updateSearchTitle(recommend.title)
            if (StringUtils2.hasText(recommend.lon) && StringUtils2.hasText(recommend.lat)) {
                queryParams["lon"] = recommend.lon
                queryParams["lat"] = recommend.lat
                return
            }
            queryParams["lon"] = CityUtil.getLocatedLon()
            queryParams["lat"] = CityUtil.getLocatedLat()
            return
        }
        // A plain search string uses the city's coordinates and is shown as-is in the title bar.
        if (!searchStr.isNullOrEmpty()) {
            queryParams["lon"] = CityUtil.getLocatedLon()
            queryParams["lat"] = CityUtil.getLocatedLat()
            findView<HomeTitleView>(R.id.titleView).setSearchText(searchStr)
        }
    }

    /**
     * 刷新用户状态
     */
    private fun refreshUserState() {
        if (StringUtils2.isLoggedIn(context)) {
            presenter.getUserInfo()
        }
    }

    private fun bindFloatButtons(data: HomeDataEntity?) {
        if (data == null) return
        if (data.main_float_list != null) {
            // Only the first two entries are used. Entry 0 opens customer-service selection and
            // entry 1 opens its own link.
            for (i in 0 until data.main_float_list!!.size) {
                if (i == 0) {
                    val dragFloatButton1 = data.main_float_list!![i]
                    findView<DragFloatActionButton>(R.id.dragFloatButton).visibility =
                        if (dragFloatButton1.image_url.isNullOrEmpty()) View.GONE else View.VISIBLE
                    if (!dragFloatButton1.image_url.isNullOrEmpty()) {
                        findView<DragFloatActionButton>(R.id.dragFloatButton).contentDescription =
                            dragFloatButton1.title
                        findView<DragFloatActionButton>(R.id.dragFloatButton).setOnClickListener {
                            if (StringUtils2.isLoggedIn(context)) {
                                val dialog = CustomerServiceSelDialog()
                                dialog.setListener(CustomerServiceActionListener(this))
                                dialog.show(childFragmentManager, "customer_service_select")
                            } else {
                                NavigationHelper.openPath(context as Activity?, "/OARUserInfoModule/presentLoginPage")
                            }
                        }
                        Glide.with(this)
                            .load(dragFloatButton1.image_url)
                            .into(object : CustomTarget<Drawable>() {
                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                    val layoutParams = findView<DragFloatActionButton>(R.id.dragFloatButton).layoutParams
                                    // Uses a third of the image's intrinsic size, taken as dp
                                    // (integer division). For example, a 300×150 image becomes
                                    // 100×50 dp.
                                    val width = DensityUtil.dp2px(resource.intrinsicWidth / 3).roundToInt()
                                    val height = DensityUtil.dp2px(resource.intrinsicHeight / 3).roundToInt()

                                    // Layout params are reassigned only when the size changes,
                                    // which avoids a needless relayout.
                                    if (layoutParams.width != width || layoutParams.height != height) {
                                        layoutParams.width = width
                                        layoutParams.height = height
                                        findView<DragFloatActionButton>(R.id.dragFloatButton).layoutParams =
                                            layoutParams
                                    }
                                    Glide.with(this@HomeFragment)
                                        .load(resource)
                                        .into(findView<DragFloatActionButton>(R.id.dragFloatButton))
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                    }
                }
                if (i == 1) {
                    val dragFloatButton2 = data.main_float_list!![i]
                    findView<DragFloatActionButton>(R.id.dragFloatButtonTwo).visibility =
                        if (dragFloatButton2?.image_url.isNullOrEmpty()) View.GONE else View.VISIBLE
                    if (!dragFloatButton2?.image_url.isNullOrEmpty()) {
                        findView<DragFloatActionButton>(R.id.dragFloatButtonTwo).contentDescription =
                            dragFloatButton2?.title
                        findView<DragFloatActionButton>(R.id.dragFloatButtonTwo).setOnClickListener {
                            val imageModuleUrl = dragFloatButton2?.image_module_url
                            val imageWebUrl = dragFloatButton2?.image_web_url
                            if (!imageModuleUrl.isNullOrEmpty()) {
                                Router.getInstance().openUrl(requireActivity(), imageModuleUrl)
                            } else if (!imageWebUrl.isNullOrEmpty()) {
                                NavigationHelper.openWithStrings(
                                    requireActivity(),
                                    "/OARWebModule/generalWebViewPage",
                                    "url",
                                    imageWebUrl
                                )
                            }
                        }
                        Glide.with(this)
                            .load(dragFloatButton2?.image_url)
                            .into(object : CustomTarget<Drawable>() {
                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                    val layoutParams = findView<DragFloatActionButton>(R.id.dragFloatButtonTwo).layoutParams
                                    val width = DensityUtil.dp2px(resource.intrinsicWidth / 3).roundToInt()
                                    val height = DensityUtil.dp2px(resource.intrinsicHeight / 3).roundToInt()

                                    if (layoutParams.width != width || layoutParams.height != height) {
                                        layoutParams.width = width
                                        layoutParams.height = height
                                        findView<DragFloatActionButton>(R.id.dragFloatButtonTwo).layoutParams =
                                            layoutParams
                                    }
                                    Glide.with(this@HomeFragment)
                                        .load(resource)
                                        .into(findView<DragFloatActionButton>(R.id.dragFloatButtonTwo))
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                    }
                }
            }
        }
    }

    /**
     * 绑定首页模块item
     */
    private fun bindModules(modules: List<HomeDataEntity.Module>) {
        var item = 0
        var moduleBig: HomeDataEntity.Module? = null
        for (data in modules) {
            // A module_type of "1" is the big-image module, and the last one in the list wins.
            // Type "0" modules fill the two scrolling rows.
            if (data.module_type == "1") {
                moduleBig = data
                continue
            }
            if (data.module_type == "0") {
                if (item == 0) {
                    bindModuleAdapter(moduleAdapter1, data)
                    // With a single type "0" module, the second row is cleared so it shows no
                    // stale items.
                    if (countModulesOfType(modules) == 1) bindModuleAdapter(moduleAdapter2, null)
                    item = 1
                } else {
                    // Every further type "0" module rebinds the second row, so the last one wins.
                    bindModuleAdapter(moduleAdapter2, data)
                    // The progress bar appears only when the row holds more than the 5 items that
                    // fit on screen.
                    findView<ScrollProgressView>(R.id.spv)?.visibility = if ((data.subModules?.size
                            ?: 0) > 5
                    ) View.VISIBLE else View.GONE
                }
            }
        }
        if (moduleBig != null) {
            if (!moduleBig.subModules.isNullOrEmpty()) {
                findView<LinearLayout>(R.id.ll_big_modules)?.visibility = View.VISIBLE
                val moduleData1 = moduleBig.subModules[0]
                bindModuleSubIcon(findView<ImageView>(R.id.iv_big_submodule1), moduleData1)
                if (moduleBig.subModules.size > 1) {
                    findView<ImageView>(R.id.iv_big_submodule2)?.visibility = View.VISIBLE
                    bindModuleSubIcon(
                        findView<ImageView>(R.id.iv_big_submodule2),
                        moduleBig.subModules[1]
                    )
                } else {
                    findView<ImageView>(R.id.iv_big_submodule2)?.visibility = View.GONE
                }
            } else {
                findView<LinearLayout>(R.id.ll_big_modules)?.visibility = View.GONE
            }
        } else {
            findView<LinearLayout>(R.id.ll_big_modules)?.visibility = View.GONE
        }
    }

    private fun bindModuleSubIcon(imageView: ImageView?, item: HomeDataEntity.SubModule) {
        if (imageView == null) return
        Glide.with(this)
            .load(item.image_url)
            .placeholder(R.mipmap.loadingpic2)
            .error(R.mipmap.loadingpic)
            .into(imageView)
        imageView.contentDescription = item.title
        imageView.setOnClickListener(this)
        // The tag is keyed by the view's own id, so onClick can read it back with v.getTag(v.id).
        imageView.setTag(imageView.id, item)
    }

    private fun bindModuleAdapter(adapter: HomeMoudleAdapter, module: HomeDataEntity.Module?) {
        adapter.setNewData(module?.subModules)
        adapter.setOnItemClickListener { _, _, position ->
            if (StringUtils2.isNotEmpty(module?.subModules?.get(position)?.module_url)) {
                Router.getInstance().openUrl(
                    nonNullActivity,
                    module?.subModules?.get(position)?.module_url
                )
            } else {
                val dialog = BltMessageDialog()
                dialog.setButtonCount(1)
                dialog.setTitle("提示")
                dialog.setMessage("功能开发中，敬请期待")
                dialog.setSingleButtonText("知道了")
                dialog.setOnButtonClickListener { _, _ -> dialog.dismissSafely() }
                dialog.showDialog((context as FragmentActivity).supportFragmentManager)
            }
        }
    }

    private fun countModulesOfType(modules: List<HomeDataEntity.Module>): Int =
        modules.count { it.module_type == "0" }

    /**
     * 申请权限后下载安装包
     */
    private fun showPopupQueueFor(url: String) {
        requireActivity().requestPermission("permission_download_apk") { startUpdateService(url) }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun createPresenter(): ExchangeView {
        return HomePresenter(this, lifecycleSubject)
    }

    fun clearPendingPopups() {
    }

    /**
     * 依次弹出首页弹窗
     */
    private fun showPopupQueue(data: List<HomePopupItemEntity>?, position: Int?) {
        // Walks the popup list one entry at a time. Each dialog's dismiss callback calls back in
        // with position + 1, and the chain stops once position reaches the list size. Both
        // arguments are unwrapped with !!, so a null list or position throws. If popups are not
        // allowed right now, the same position is retried once the fragment is visible again.
        if (data!!.size > position!! && activity != null) {
            if (!isPopupAllowed()) {
                runOnVisible {
                    showPopupQueue(data, position)
                }
                return
            }

            // 当日仅弹出一次的弹窗
            val sharedPreferences = requireActivity().getSharedPreferences("xj_dialog", Context.MODE_PRIVATE)
            // A popup_rate of "1" limits the entry to once per day. The key is alert_id + "_" +
            // today's date in yyyyMMdd form, so the flag resets when the local date changes.
            // Entries without an alert_id are never limited.
            if ("1" == data[position].popup_rate && !data[position].alert_id.isNullOrBlank()) {
                val key = data[position].alert_id + "_" + SimpleDateFormat(
                    "yyyyMMdd",
                    Locale.getDefault()
                ).format(
                    Date()
                )
                if (sharedPreferences.getBoolean(key, false)) {
                    showPopupQueue(data, position + 1)
                    return
                }
                // The flag is written before the dialog is shown, so the entry counts as shown for
                // today even if showing it fails.
                sharedPreferences.edit().putBoolean(key, true).apply()
            }

            val item = data[position]
            // Every branch must eventually call showPopupQueue(data, position + 1) or the rest of
            // the queue is never shown. An unknown popup_type is skipped straight to the next
            // entry.
            when (item.popup_type) {
                "1" -> showMessagePopup(item, data, position)
                "2" -> showChoiceDialog(item, data, position)
                "3" -> {
                    if ("1" == item.is_new_user_pop) {
                        val dialog = CouponDialog()
                        dialog.setPopupItem(item)
                        dialog.dismissListener = DialogInterface.OnDismissListener { showPopupQueue(data, position + 1) }
                        dialog.show((nonNullActivity as RxAppCompatActivity).supportFragmentManager, "coupon")
                        SpUtil.putBoolean("has_show_coupon_dialog", true)
                    } else {
                        showAdvertisementDialog(item, data, position)
                    }
                }

                "4" -> showOrderHouseTipsDialog(item, data, position)
                "5" -> showMatchDemandDialog(item, data, position)
                "6" -> showLotteryPreDialog(item, data, position)
                "7" -> showLotteryDialog(item, data, position)
                "8" -> showVipChargeDiscountDialog(item, data, position)
                else -> showPopupQueue(data, position + 1)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun saveAdImageToWechat(view: ImageView) {
        requireActivity().requestPermission("permission_save_to_wechat") {
        }
    }

    private fun showAdvertisementDialog(dialogData: HomePopupItemEntity, data: List<HomePopupItemEntity>, position: Int) {
        val dialog = BltAdvertisementDialog()
        dialog.setShowCloseButton(true)
        dialog.setImageUrl(dialogData.image_url)
        dialog.setCancelable(false)
        dialog.setOnViewCreatedListener { _, convertView -> // 设置长按图片回调
            val ivAdvertisement = convertView.findViewById<ImageView>(R.id.baseui_dialog_iv_advertisement)

            ivAdvertisement.contentDescription = "首页弹窗-" + dialogData.title

            ivAdvertisement.setOnLongClickListener {
                // A long press on a link with this prefix asks for permission to save the image.
                if (dialogData.long_press_module_url?.startsWith("Realtorwell://startApp/OARADModule/openWeChatScan") == true) {
                    saveAdImageToWechat(ivAdvertisement)
                }
                // 是否点击后不消失
                if ("1" != dialogData.click_content_not_dismiss_alert) {
                    dialog.dismissSafely()
                }
                // Returning false leaves the long press unconsumed.
                false
            }
        }

        dialog.setImageLoader { view, imageUrl ->
            Glide.with(this)
                .load(imageUrl)
                .into(CenterBannerImageTarget(view))
        }

        // 设置dialog的消失回调
        var isGoingOtherPage = false
        dialog.setOnDismissListener {
            if (isGoingOtherPage) {
                runOnVisible { showPopupQueue(data, position + 1) }
            } else {
                showPopupQueue(data, position + 1)
            }
        }
        dialog.setOnButtonClickListener { _, which ->
            if (which == 1) {
                isGoingOtherPage = true
                Router.getInstance().openUrl(requireContext(), dialogData.image_module_url)
            }
            // 是否点击后不消失
            if ("1" != dialogData.click_content_not_dismiss_alert || which == 0) {
                dialog.dismissSafely()
            }
        }
        dialog.showDialog(childFragmentManager)
    }

    private fun showMessagePopup(dialogData: HomePopupItemEntity, data: List<HomePopupItemEntity>, position: Int) {
        val dialog = BltMessageDialog().apply {
            setButtonCount(
                if (dialogData.cancel_button_title.isNullOrEmpty()) {
                    1
                } else {
                    2
                }
            )
            setTitle(dialogData.title)
            setRightButtonColor(ContextCompat.getColor(nonNullActivity, R.color.color_EE3943))
            // A single-button dialog can be cancelled. A two-button dialog has to be answered with
            // a button.
            if (dialogData.cancel_button_title.isNullOrEmpty()) {
                setSingleButtonText(dialogData.confirm_button_title)
                setCancelable(true)
            } else {
                setLeftButtonText(dialogData.cancel_button_title)
                setRightButtonText(dialogData.confirm_button_title)
                setCancelable(false)
            }
            setMessage(dialogData.content)
        }
        var isGoingOtherPage = false
        dialog.setOnButtonClickListener { _, which: Int ->
            when (which) {
                // which 0 and 2 both open the confirm link. which 1 opens the cancel link only if
                // one is set.
                0 -> {
                    isGoingOtherPage = true
                    Router.getInstance().openUrl(nonNullActivity, dialogData.confirm_module_url)
                }

                1 -> {
                    if (!dialogData.cancel_module_url.isNullOrEmpty()) {
                        isGoingOtherPage = true
                        Router.getInstance().openUrl(nonNullActivity, dialogData.cancel_module_url)
                    }
                }

                2 -> {
                    isGoingOtherPage = true
                    Router.getInstance().openUrl(nonNullActivity, dialogData.confirm_module_url)
                }
            }
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
            if (isGoingOtherPage) {
                runOnVisible { showPopupQueue(data, position + 1) }
            } else {
                showPopupQueue(data, position + 1)
            }
        }
        dialog.showDialog((context as FragmentActivity).supportFragmentManager)
    }

    /** 匹配需求弹窗 */
    private fun showMatchDemandDialog(dialogData: HomePopupItemEntity, data: List<HomePopupItemEntity>, position: Int) {
        val dialog = MatchDemandDialog.newInstance(
            dialogData.confirm_module_url,
            dialogData.need_list
        )
        dialog.setOnDismissListener(
            object :
                MatchDemandDialog.DismissListener {
                override fun onDismiss() {
                    showPopupQueue(data, position + 1)
                }
            })
        dialog.show(childFragmentManager, "match_demand")
    }

    /** 抽奖前弹窗 */
    private fun showLotteryPreDialog(dialogData: HomePopupItemEntity, data: List<HomePopupItemEntity>, position: Int) {
        val dialog = LotteryPreDialog.newInstance(dialogData)
        dialog.dismissListener = DialogInterface.OnDismissListener {
            showPopupQueue(data, position + 1)
        }

        try {
            dialog.show(childFragmentManager, "LotteryPreDialog")
        } catch (e: Exception) {
        }
    }


    /** 抽奖弹窗 */
    private fun showLotteryDialog(dialogData: HomePopupItemEntity, data: List<HomePopupItemEntity>, position: Int) {
        val dialog = LotteryDialog.newInstance(dialogData)
        dialog.setCancelable(false)
        dialog.dismissListener = DialogInterface.OnDismissListener {
            showPopupQueue(data, position + 1)
        }

        try {
            dialog.show(childFragmentManager, "LotteryDialog")
        } catch (e: Exception) {
        }
    }


    override fun showVipLotteryResult(data: VipLotteryResultBean) {
        if (data.popup_content != null) {
            val popup = VipLotteryRewardDialog.newInstance(data.popup_content!!)
            popup.clickListener = object : VipLotteryRewardDialog.ClickListener { override fun onClick() {
                popup.dismiss()
                if (data.popup_content?.use_vip_now == "1") {
                    NavigationHelper.openPath(activity, "/OARUserInfoModule/vipCenterPage")
                }
            } }
            popup.show(childFragmentManager, "vip_lottery_reward")
        }
    }

    /**
     * 底部banner自动滚动, 2秒滚动一次
     */
    private fun scrollBottomBannerCarousel() {
        MainScope().launch {
            // The loop ends as soon as the bottom banner is hidden, has one item or none, or the
            // fragment stops being resumed. Every call to this method launches its own loop.
            while (findView<BLFrameLayout>(R.id.flBottomBanner) != null && findView<BLFrameLayout>(R.id.flBottomBanner).visibility == View.VISIBLE && bottomFloatAdapter.data.size > 1 && isResumed) {
                delay(2000L)
                // Wraps around with modulo. For example, with 3 items the pages go 0 → 1 → 2 → 0.
                findView<ViewPager2>(R.id.viewPagerBottomBanner).currentItem =
                    (findView<ViewPager2>(R.id.viewPagerBottomBanner).currentItem + 1) % bottomFloatAdapter.data.size
            }
        }

    }

    private fun getImageCacheDir(): String? {
        // Falls back to internal storage when external storage is unavailable.
        val externalFilesDir = context?.getExternalFilesDir("image")
        return if (externalFilesDir != null) {
            externalFilesDir.absolutePath
        } else {
            context?.filesDir?.absolutePath
        }
    }

    class BottomFloatBannerAdapter : BaseQuickAdapter<HomePopupEntity.BottomFloatText, BaseViewHolder>(R.layout.item_home_fragment_bottom_banner) {
        override fun convert(helper: BaseViewHolder, item: HomePopupEntity.BottomFloatText) {
            var spanBuilder = RichTextHelper.from(helper.itemView.context, item.content).appendCurrentText()
            if (!item.att_contents.isNullOrEmpty()) {
                var attColor = item.att_color
                // Colors may come without a leading "#". For example, "FF0000" becomes "#FF0000".
                // An invalid color string makes parseColor throw.
                if (!attColor.isNullOrEmpty() && !attColor.startsWith("#")) {
                    attColor = "#$attColor"
                }
                spanBuilder = spanBuilder.appendText(item.att_contents)
                    .setTypeface(Typeface.DEFAULT_BOLD)
                if (!attColor.isNullOrEmpty()) {
                    spanBuilder = spanBuilder.setForegroundColor(Color.parseColor(attColor))
                }
                if (!item.att_size.isNullOrEmpty()) {
                    // A non-numeric size falls back to 13.
                    spanBuilder = spanBuilder.setTextSize(item.att_size.toIntOrNull() ?: 13)
                }
            }

            spanBuilder.applyTo(helper.getView<TextView>(R.id.text1))
        }
    }

    class CenterBannerAdapter(private val glideRequest: RequestManager) :
        BaseQuickAdapter<HomeDataEntity.CenterBanner, BaseViewHolder>(R.layout.item_home_center_banner) {

        override fun convert(helper: BaseViewHolder, item: HomeDataEntity.CenterBanner) {
            val ivBanner = helper.getView<ImageView>(R.id.ivBanner)
            ivBanner.apply {
                contentDescription = item.title
                setOnClickListener {
                    Router.getInstance().openUrl(mContext, item.image_module_url)
                }
            }

            // The image is loaded into a drawable first and then loaded into the view from that
            // drawable.
            glideRequest.asDrawable().load(item.image_url).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    glideRequest.load(resource).into(ivBanner)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }

        // Resizes the image view to the file's aspect ratio before loading it
        private class ImageSizeTarget(view: ImageView,adapter: CenterBannerAdapter) : CustomTarget<File>() {
            private val view: ImageView = view
            private val adapter: CenterBannerAdapter =adapter
            /**
             * Reads only the file's dimensions, then sets height = view width × image height /
             * image width. For example, a 1080-wide view and a 750×300 image give 1.44 × 300 =
             * 432. The height is written only when it changes. Any error is printed and the image
             * is not loaded.
             */
            override fun onResourceReady(f: File, transition: Transition<in File>?) {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                try {
                    BitmapFactory.decodeFile(f.absolutePath, options)
                    val targetW: Float = view.width.toFloat() / options.outWidth
                    val rate: Float = targetW * options.outHeight
                    if (view.layoutParams.height != rate.roundToInt()) {
                        view.layoutParams.height = rate.roundToInt()
                    }
                    adapter.glideRequest.load(f).into(view)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.showRetry()
        rvCenterBanners = view.findViewById<RecyclerView>(R.id.rvCenterBanners)
        rvCenterBanners.adapter = centerBannerAdapter
        if (StringUtils2.isLoggedIn(requireActivity())) {
            presenter.getNewChatMessage()
        }
    }

    override fun onPrepareLoad() {
        super.onPrepareLoad()
        moduleAdapter1.bindToRecyclerView(findView<RecyclerView>(R.id.rvMoudle1))
        moduleAdapter2.bindToRecyclerView(findView<RecyclerView>(R.id.rvMoudle2))
        gridBtnAdapter.bindToRecyclerView(findView<RecyclerView>(R.id.rvGonggeBtns))
        findView<ViewPager2>(R.id.viewPager2flInquiry).adapter = inquiryRollAdapter

        findView<ViewPager2>(R.id.viewPager2flInquiry).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Each page change queues the next automatic scroll.
                scheduleInquiryRoll()
            }
        })
        inquiryRollAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
            val item = inquiryRollAdapter.getItem(position)
            if (view.id == R.id.llAll) {
                if (!item?.getModule_url().isNullOrEmpty()) {
                    Router.getInstance().openUrl(requireActivity(), item?.getModule_url())
                } else {
                    ToastUtil.show("未找到对应路径")
                }
            } else if (view.id == R.id.llChat) {
                if (!item?.getIm_uid().isNullOrEmpty()) {
                    if (StringUtils2.checkLogin(requireActivity())) {
                        // The notification is sent without waiting for a response, and its result
                        // and errors are ignored. The chat opens right away.
                        ApiConfig.getRetrofit()
                            .create(HouseApi::class.java)
                            .notifyInquiryChat(mapOf("source" to "1", "need_id" to (item?.getNeed_id() ?: "")))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({}, {})
                        RongIM.getInstance().startPrivateChat(requireActivity(), item?.getIm_uid(), item?.getNickname())
                    }
                } else {
                    ToastUtil.show("未找到对应用户")
                }
            }
        }
        findView<RecyclerView>(R.id.rvMoudle2).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var totalDx = 0f

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (moduleAdapter2.data.size <= 5) return
                totalDx += dx.toFloat()
                val size = moduleAdapter2.data.size
                // Progress is the scrolled distance over the scrollable width, assuming 5 items
                // per screen width. For example, a width of 1000 with 8 items gives 600, so
                // totalDx 300 gives 0.5.
                val maxProgress = recyclerView.width / 5f * (size - 5)
                findView<ScrollProgressView>(R.id.spv)?.setProgress(totalDx / maxProgress)
            }
        })
        findView<LinearLayout>(R.id.blSearchTwo).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("keyword", "")
            bundle.putString("searchStr", "")
            val intent = Intent(context, HouseResActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun showXiejuWx(data: XiejuWxInfo) {
        if (data.data?.corp_id != null && data.data?.kf_url != null) {
            WorkWechatUtil.openCustomerServiceChat(
                activity,
                data.data?.corp_id,
                data.data?.kf_url
            )
        }
    }

    companion object {
        /** The popup-queue steps continue the fragment's queue at index. */
        private fun showPopupQueueFrom(fragment: HomeFragment, list: List<HomePopupItemEntity?>, index: Int) =
            fragment.showPopupQueue(list.filterNotNull(), index)

        /**
         * These must stay distinct from request codes 1 and 4, which onActivityResult also
         * handles.
         */
        const val requestCodeShareLoginValue = 100
        const val requestCodeAdLoginValue = 101
    }


    /**
     * Accepts and discards any throwable, null included, so passing it as an error callback turns
     * every failure into a no-op.
     */
    private object ThrowableIgnoringAction : (Throwable?) -> Unit {
        override fun invoke(e: Throwable?) {
        }
    }


    /**
     * Phone dials a fixed number through the fragment's activity. Online hands off to the
     * presenter, which must be a HomePresenter or the cast throws.
     */
    private class CustomerServiceActionListener(fragment: HomeFragment) :
        CustomerServiceSelDialog.CustomerServiceListener {
        private val fragment: HomeFragment = fragment

        override fun onPhone() {
            AppUtils.callPhone(fragment.nonNullActivity, "13800000000")
        }

        override fun onOnline() {
            fragment.requestEntrustChat()
        }
    }

    private class VipLotteryConfirmListener(
        dialog: VipLotteryDialog,
        fragment: HomeFragment
    ) :
        VipLotteryDialog.OnRewardClickListener {
        private val dialog: VipLotteryDialog = dialog
        private val fragment: HomeFragment = fragment

        /**
         * The lottery dialog is dismissed before the draw is requested. The presenter cast throws
         * if the fragment holds another presenter type.
         */
        override fun onClick() {
            dialog.dismiss()
            (fragment.presenter as HomePresenter).hideRefresh()
        }
    }

    private class RewardDialogClickListener(
        rewardDialog: VipLotteryRewardDialog,
        result: VipLotteryResultBean,
        fragment: HomeFragment
    ) :
        VipLotteryRewardDialog.ClickListener {
        private val dialog: VipLotteryRewardDialog = rewardDialog
        private val bean: VipLotteryResultBean = result
        private val fragment: HomeFragment = fragment

        override fun onClick() {
            dialog.dismiss()

            // popup_content must be non-null or the !! throws. A link opens through Router;
            // without one it falls back to the VIP centre page with entrance "3".
            if (bean.popup_content!!.btn_module_url != null) {
                Router.getInstance()
                    .openUrl(fragment.nonNullActivity, bean.popup_content!!.btn_module_url)
            } else {
                NavigationHelper.instance.openWithStrings(
                    fragment.nonNullActivity,
                    "/OARUserInfoModule/vipCenterPage",
                    "entrance",
                    "3"
                )
            }
        }
    }

    private class ShareDialogListener(
        bean: HouseResBean?,
        fragment: HomeFragment
    ) :
        DialogDismissListener {
        private val bean: HouseResBean? = bean
        private val fragment: HomeFragment = fragment

        /**
         * Every dismissal opens the share detail page. A null bean still navigates, with a null
         * houseId in the bundle.
         */
        override fun onDismissed(baseDialogFragment: BaseDialogFragment) {
            val bundle = Bundle()
            bundle.putString("houseId", bean?.house_id)
            NavigationHelper.instance.openWithBundle(
                fragment.nonNullActivity,
                "/OARHouseModule/shareHouseDetailPage",
                bundle
            )
        }
    }
    /**
     * Saves whatever the view currently shows. A null or non-bitmap drawable makes the cast throw.
     * The file name is the current millis plus ".jpg", e.g. 123456 gives "123456.jpg".
     */
    private class SaveImageAction(view: ImageView,fragment: HomeFragment) :() -> Unit{
        private val view: ImageView =view
        private val fragment: HomeFragment = fragment
        override operator fun invoke(){
            val drawable = view.drawable
            val bitmap = (drawable as BitmapDrawable).getBitmap()
            AppUtils.saveImageToGallery(
                fragment.activity,
                bitmap,
                System.currentTimeMillis().toString() + ".jpg",
                true
            )
            AppUtils.notifyImageSaved(fragment.activity)
        }

    }



    /**
     * Both outcomes are ignored, so the response has no effect.
     */
    private class PopupStringCallback : BaseObserver<String?>() {
        override fun onFailure(resp: CommonResp<String?>?) {
        }

        override fun onSuccess(data: String?) {
        }
    }

    /**
     * Continues the popup queue at the next index; the two classes below behave identically.
     */
    private class PopupQueueStepOne(
        fragment: HomeFragment,
        list: List<HomePopupItemEntity?>,
        index: Int
    ) : () -> Unit {
        private val fragment: HomeFragment = fragment
        private val list: List<HomePopupItemEntity?> = list
        private val index: Int = index
        override operator fun invoke() {
            showPopupQueueFrom(fragment, list, index + 1)
        }
    }

    private class PopupQueueStepTwo(
        fragment: HomeFragment,
        list: List<HomePopupItemEntity?>,
        index: Int
    ) : () -> Unit {
        private val fragment: HomeFragment = fragment
        private val list: List<HomePopupItemEntity?> = list
        private val index: Int = index
        override operator fun invoke() {
            showPopupQueueFrom(fragment, list, index + 1)
        }
    }

    private class PopupQueueStepThree(
        fragment: HomeFragment,
        list: List<HomePopupItemEntity?>,
        index: Int
    ) : () -> Unit {
        private val fragment: HomeFragment = fragment
        private val list: List<HomePopupItemEntity?> = list
        private val index: Int = index
        override operator fun invoke() {
            showPopupQueueFrom(fragment, list, index + 1)
        }
    }
}

package com.velnono.homemodule.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.common.WeChatShareUtil
import app.douyin.DouYinApiFactory
import com.bumptech.glide.Glide
import app.common.ImManager
import app.common.PrefsStore
import app.common.StringUtils2
import app.common.UserInfoUtil
import app.exchange.HouseDetailPresenter
import app.faceverify.FaceVerifier
import app.faceverify.FaceVerifyCallback
import app.keys.BroadcastKeys
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.AdEntity
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.base.entity.FaceVerifyInfo
import com.velnono.base.entity.ShareEntity
import com.velnono.base.entity.ShareInfo
import com.velnono.base.widget.banner.Banner
import com.velnono.base.entity.XiejuWxInfo
import com.velnono.base.widget.BottomSheetDialogFx
import com.velnono.homemodule.R
import com.velnono.homemodule.adapter.HouseDetailPhotosAdapter
import com.velnono.homemodule.adapter.HouseFaqAdapter
import com.velnono.homemodule.adapter.HouseListOtherRoomAdapter
import com.velnono.homemodule.bean.FeedbackTypeInfo
import com.velnono.homemodule.bean.HouseDetailBean
import com.velnono.homemodule.bean.HouseDetailChatInfo
import com.velnono.homemodule.bean.HouseFaqInfo
import com.velnono.homemodule.bean.HouseFaqVip
import com.velnono.homemodule.bean.HouseResBean
import com.velnono.homemodule.bean.OtherHouseList
import com.velnono.homemodule.bean.OtherRoomHouseList
import com.velnono.homemodule.bean.SaveHousePackageBean
import com.velnono.homemodule.bean.ShareDataEntity
import com.velnono.homemodule.bean.UserStatusBean
import com.velnono.homemodule.dialog.HouseFaqVipDialog
import com.velnono.homemodule.dialog.SharePosterDialog
import com.velnono.homemodule.dialog.StopCooperationDialog
import com.velnono.homemodule.ui.photo.HouseDetailSendPhotosActivity
import com.velnono.homemodule.view.AlsaTro
import com.tbruyelle.rxpermissions2.RxPermissions
import router.NavigationHelper
import router.Router
import app.exchange.HouseDetailView as HouseDetailContract
import home.view.HouseDetailView

/**
 * The rental house detail (route /OARHouseModule/goToHouseDetail, and the house cards in chat): the house's
 * photos, title, rent and facts from the presenter, following it, and reaching the landlord: 打电话 checks the
 * agent's signing status and the usage notice, then the call sheet asks the backend for the (virtual) number to
 * dial. Below the facts: sending and saving the house's media, its Q&A, and the other rooms, same-community and
 * 3 km houses; each opens the screen it leads to.
 */
class HouseDetailActivity : BaseMvpActivity<HouseDetailContract>(), HouseDetailView {

    private var houseId = ""
    private var needReturnInfo = ""
    private var positionInfo = ""
    private var entrance = ""
    private var picTask = ""
    private var houseDetail: HouseDetailBean? = null
    private val houseInfoAdapter = HouseInfoAdapter()
    private val photoAdapter by lazy { HouseForSaleDetailActivity.HouseImageAdapter(Glide.with(this)) }
    private val mediaAdapter by lazy { HouseDetailPhotosAdapter(Glide.with(this)) { _, media, position -> onMediaClick(media, position) } }
    private val faqAdapter = HouseFaqAdapter()
    private val otherRoomAdapter = HouseListOtherRoomAdapter()
    /** The same-community ("1") and 3 km ("2") lists, by the house_from code their request and answer carry. */
    private val nearbyAdapters = mapOf("1" to HouseListOtherRoomAdapter(), "2" to HouseListOtherRoomAdapter())

    override fun getLayoutId() = R.layout.activity_house_detail

    override fun createPresenter(): HouseDetailContract = HouseDetailPresenter(this, pageObserver)

    override fun initView() {
        // The route's and the chat card's extras: house_id and entrance, from lists also need_return_info and position_info.
        val args = intent.extras
        houseId = args?.getString("house_id").orEmpty()
        needReturnInfo = args?.getString("need_return_info").orEmpty()
        positionInfo = args?.getString("position_info").orEmpty()
        entrance = args?.getString("entrance").orEmpty()
        picTask = args?.getString("pic_task").orEmpty()
    }

    override fun setupViews() {
        findViewById<RecyclerView>(R.id.rvHouseInfo).adapter = houseInfoAdapter
        pageObserver.attachLoadingView(findViewById<View>(R.id.nsvContainer)) { loadData() }
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvCollect).setOnClickListener { onCollectClick() }
        findViewById<View>(R.id.tvCallLandlord).setOnClickListener { onCallClick() }
        findViewById<View>(R.id.tvChatLandlord).setOnClickListener { presenter.showTag(houseId, houseDetail?.need_return_info) }
        findViewById<View>(R.id.tvSendFriendCircle).setOnClickListener { onShareClick() }
        findViewById<View>(R.id.iv_phone).setOnClickListener { onLandlordPhoneClick() }
        setupPhotos()
        setupMediaButtons()
        setupFaq()
        setupRelatedHouses()
        // Opened for a photo task (pic_task "1"): the tip receives it. 客服 is the platform's WeChat service, 反馈 reports the house.
        findViewById<View>(R.id.llTip).setOnClickListener { presenter.showDetail(houseId, houseDetail?.need_return_info) }
        findViewById<View>(R.id.dragView).setOnClickListener { presenter.dismissDialog() }
        findViewById<View>(R.id.dragFeedback).setOnClickListener { if (StringUtils2.checkLogin(this)) presenter.showAddress(houseId) }
        loadData()
    }

    /** The house, then its Q&A, the related houses and the detail's ad (ad_entrance "3": home is "1", search "2"). */
    override fun loadData() {
        presenter.showSubmitInfo(houseId, picTask, needReturnInfo, positionInfo, entrance)
        presenter.showBadge(houseId)
        presenter.showType(houseId)
        nearbyAdapters.keys.forEach { presenter.showSearchResult(houseId, it, false) }
        presenter.showMessage("3")
    }

    /** The photo pager: "n/total" follows the page; a tap opens the photos full screen (VIP-gated by check_photo_tips). */
    private fun setupPhotos() {
        val photos = findViewById<RecyclerView>(R.id.rv_photoes)
        photos.adapter = photoAdapter
        PagerSnapHelper().attachToRecyclerView(photos)
        photos.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val page = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                if (page >= 0) showPhotoIndex(page)
            }
        })
        photoAdapter.setOnItemClickListener { _, _, position ->
            val tips = houseDetail?.check_photo_tips
            if (!tips.isNullOrEmpty()) {
                showVipDialog(tips)
                return@setOnItemClickListener
            }
            startActivity(Intent(this, HousePhotoActivity::class.java)
                .putStringArrayListExtra("image_url", ArrayList(photoAdapter.data.map { it.photo_url }))
                .putExtra("current_photo_position", position))
        }
        findViewById<RecyclerView>(R.id.rvPhotos).adapter = mediaAdapter
    }

    private fun showPhotoIndex(page: Int) {
        findViewById<TextView>(R.id.tvPhotoIndex).text = "${page + 1}/${photoAdapter.data.size}"
    }

    /** Videos come first in a media group: a video plays (VIP-gated by not_check_tips), a photo opens the preview. */
    private fun onMediaClick(media: HouseDetailBean.Media, position: Int) {
        val videos = media.mediaVideos.orEmpty()
        val photos = media.mediaPhotos.orEmpty()
        val bundle = Bundle()
        if (position < videos.size) {
            houseDetail?.not_check_tips?.takeIf { it.isNotEmpty() }?.let { showVipDialog(it); return }
            bundle.putString("videoUrl", videos[position].videoUrl)
            NavigationHelper.openWithBundle(this, "/PlayerModule/commonWebPlayer", bundle)
        } else {
            val photo = position - videos.size
            val tips = houseDetail?.check_photo_tips
            if (photos[photo].isSub != "1" && !tips.isNullOrEmpty()) {
                showVipDialog(tips)
                return
            }
            bundle.putStringArrayList("data", ArrayList(photos.map { it.photoUrl }))
            bundle.putInt("position", photo)
            NavigationHelper.openWithBundle(this, "/OARTopicModule/imagePreviewPage", bundle)
        }
    }

    /**
     * Sending and saving the house's media, signed in: 发图片 picks photos, videos and facts to send (HouseDetailSendPhotos),
     * 选图发送 picks photos to send rendered with the community and price (ChoiceSharePic), 一键发图 and 发给租客 send the
     * house's photo card and its whole package at once, 保存全部 saves the media to the phone, 发抖音 shares the video to
     * Douyin and 海报 makes the house's poster from its share QR code.
     */
    private fun setupMediaButtons() {
        fun onClick(id: Int, action: () -> Unit) = findViewById<View>(id).setOnClickListener { if (StringUtils2.checkLogin(this)) action() }
        onClick(R.id.tvSendPhotos) { startActivity(Intent(this, HouseDetailSendPhotosActivity::class.java).putExtra("house_id", houseId)) }
        onClick(R.id.tvSendImageRender) { startActivity(Intent(this, ChoiceSharePicActivity::class.java).putExtra("house_id", houseId)) }
        onClick(R.id.tvSendCard) { presenter.showHint(houseId) }
        onClick(R.id.tvSendPackage) { presenter.showContact(houseId, houseDetail?.need_return_info, true) }
        onClick(R.id.tvSaveAll) { openSavePhotos() }
        onClick(R.id.tvPoster) { presenter.showAvatar(houseId) }
        onClick(R.id.tvSendTiktok) {
            if (DouYinApiFactory.create(this).isAppInstalled) presenter.showTip(houseId) else ToastUtil.show("请先安装抖音")
        }
    }

    /** The house's photos (its gallery, else the media groups' own), its community's photos (isSub "1") and its first video. */
    private fun openSavePhotos() {
        val detail = houseDetail ?: return
        val media = detail.mediaLists.orEmpty()
        val mediaPhotos = media.flatMap { it.mediaPhotos.orEmpty() }
        val video = media.flatMap { it.mediaVideos.orEmpty() }.firstOrNull()
        val housePhotos = detail.house_images.map { it.photo_url }
            .ifEmpty { mediaPhotos.filter { it.isSub != "1" }.mapNotNull { it.photoUrl } }
        startActivity(Intent(this, SaveHousePhotoActivity::class.java)
            .putExtra("houseId", houseId)
            .putExtra("videoUrl", video?.videoUrl)
            .putExtra("videoCoverUrl", video?.videoCoverUrl)
            .putStringArrayListExtra("housePhotos", ArrayList(housePhotos))
            .putStringArrayListExtra("subdistrictPhotos", ArrayList(mediaPhotos.filter { it.isSub == "1" }.mapNotNull { it.photoUrl })))
    }

    /** The house's answered questions; 我要提问 checks whether the agent may ask, 我的提问 and 查看小区问答 open those pages. */
    private fun setupFaq() {
        findViewById<RecyclerView>(R.id.rvFaq).adapter = faqAdapter
        findViewById<View>(R.id.tvGoFaq).setOnClickListener { if (StringUtils2.checkLogin(this)) presenter.showCity(houseId) }
        findViewById<View>(R.id.tvMyFaq).setOnClickListener {
            if (StringUtils2.checkLogin(this)) NavigationHelper.openPath(this, "/OARHouseModule/mineHouseQuestionPage")
        }
        findViewById<View>(R.id.tvFaqExpand).setOnClickListener {
            NavigationHelper.openWithBundle(this, "/OARHouseModule/houseQuestionPage",
                Bundle().apply { putString("subdistrict_id", houseDetail?.subdistrict_id) })
        }
    }

    /** Each related list opens a house's detail; 查看全部 opens the whole same-community or 3 km list. */
    private fun setupRelatedHouses() {
        fun bind(listId: Int, adapter: HouseListOtherRoomAdapter) {
            findViewById<RecyclerView>(listId).adapter = adapter
            adapter.setOnItemClickListener { _, _, position -> adapter.getItem(position)?.let { openHouse(it) } }
        }
        bind(R.id.rvRoomListings, otherRoomAdapter)
        bind(R.id.rvNearbyListings, nearbyAdapters.getValue("1"))
        bind(R.id.rvDistancebyListings, nearbyAdapters.getValue("2"))
        fun all(id: Int, from: String) = findViewById<View>(id).setOnClickListener {
            startActivity(Intent(this, NearbyHouseList2Activity::class.java).putExtra("house_id", houseId).putExtra("house_from", from))
        }
        all(R.id.tvGetAllHouses, "1")
        all(R.id.tvGetAllDistanceHouses, "2")
    }

    private fun openHouse(house: HouseResBean) {
        val bundle = Bundle()
        bundle.putString("house_id", house.house_id)
        bundle.putString("entrance", "19")
        NavigationHelper.openWithBundle(this, "/OARHouseModule/goToHouseDetail", bundle)
    }

    /** The VIP notice: 去开通 runs [action], else opens the VIP center. */
    private fun showVipDialog(msg: String, action: (() -> Unit)? = null) {
        val dialog = BltMessageDialog()
        dialog.setMessage(msg)
        dialog.setButtonCount(2)
        dialog.setConfirmText("去开通")
        dialog.setOnButtonClickListener { _, which ->
            dialog.dismissDialog()
            if (which == 0) action?.invoke() ?: NavigationHelper.openPath(this, "/OARUserInfoModule/vipCenterPage")
        }
        dialog.showDialog(supportFragmentManager)
    }

    /** Checks every permission against [context] (the call callbacks pass the application context). */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.isNotEmpty() && permissions.all {
            ContextCompat.checkSelfPermission(context, it) == android.content.pm.PackageManager.PERMISSION_GRANTED
        }

    /** Says why the phone permission is needed; 去授权 asks for it and the answer goes to [CallPermissionResultHandler]. */
    @SuppressLint("CheckResult")
    fun showPhonePermissionDialog(params: MutableMap<String, Any>) {
        val dialog = BltMessageDialog()
        dialog.setButtonCount(2)
        dialog.setTitle("电话权限")
        dialog.setMessage("联系房东需要拨打电话的权限")
        dialog.setConfirmText("去授权")
        dialog.setCancelText("取消")
        dialog.setOnButtonClickListener { _, which ->
            dialog.dismissDialog()
            if (which == 0) {
                val handler = CallPermissionResultHandler(this, params)
                RxPermissions(this).request(Manifest.permission.CALL_PHONE).subscribe { handler(it) }
            }
        }
        dialog.showDialog(supportFragmentManager)
    }

    /** The landlord's own number (checkLandRealMobile), asked for once the phone permission is granted. */
    fun invokeLoadByHouseId(activity: HouseDetailActivity, houseId: String) {
        activity.presenter.showPhone(houseId)
    }

    @SuppressLint("CheckResult")
    private fun onLandlordPhoneClick() {
        val listener = CallPermissionListener(this, houseId)
        RxPermissions(this).request(Manifest.permission.CALL_PHONE).subscribe { listener(it) }
    }

    private fun onCollectClick() {
        if (!StringUtils2.checkLogin(this)) return
        if ("1" == houseDetail?.is_collect) {
            presenter.showSubtitle(houseId, houseDetail?.need_return_info)
        } else {
            presenter.showHouseInfo(houseId, houseDetail?.need_return_info)
        }
    }

    private fun onCallClick() {
        if (!StringUtils2.checkLogin(this)) return
        // The agent's signing status decides whether the call sheet opens (source "2": from a house).
        presenter.showTitle(houseId)
    }

    /** The first share shows the notice, whose 我知道了 unlocks after the countdown; later taps open the share page. */
    private fun onShareClick() {
        if (PrefsStore.getBoolean(BroadcastKeys.SHOW_SHARE_HOUSE_DIALOG)) {
            NavigationHelper.openWithBundle(this, "/OARHouseModule/shareHouseDetailPage", Bundle().apply { putString("houseId", houseId) })
            return
        }
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_share_house_notice, null)
        val dialog = Dialog(this)
        dialog.setContentView(view)
        dialog.setCancelable(false)
        val confirm = view.findViewById<TextView>(R.id.tvConfirm)
        confirm.isClickable = false
        val timer = ConfirmCountdownTimer(confirm, this, dialog)
        dialog.setOnDismissListener { timer.cancel() }
        dialog.show()
        timer.start()
    }

    private fun showCallDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_call, null)
        val dialog = BottomSheetDialogFx(this)
        dialog.setContentView(view)
        val params = HashMap<String, Any>()
        params["house_id"] = houseId
        houseDetail?.need_return_info?.let { params["need_return_info"] = it }
        val callPhoneInput = view.findViewById<EditText>(R.id.et_phone_num)
        val changePhoneLayout = view.findViewById<View>(R.id.ll_change)
        val callLayout = view.findViewById<View>(R.id.ll_call_usual)
        val answeringRecord = view.findViewById<View>(R.id.llAnsweringRecord)
        if ("5" == houseDetail?.lan_co_type) {
            answeringRecord.setOnClickListener {
                startActivity(Intent(this, LandlordAnsweringRecordActivity::class.java).putExtra("house_id", houseId))
                dialog.dismiss()
            }
        } else {
            answeringRecord.visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.tv_phone_num).text = UserInfoUtil.getMobile(this)
        view.findViewById<View>(R.id.tv_change_phone_num).setOnClickListener {
            changePhoneLayout.visibility = View.VISIBLE
            callLayout.visibility = View.GONE
        }
        // 拨打默认电话 (type "0") and 用此号码拨打 (type "2"): signed in, then the number request or the permission.
        view.findViewById<View>(R.id.tv_call_usual).setOnClickListener {
            StringUtils2.checkLoginWithResult(this, CallSubmitDefaultCallback(params, callPhoneInput, this, dialog))
        }
        view.findViewById<View>(R.id.tv_call_backup).setOnClickListener {
            StringUtils2.checkLoginWithResult(this, CallSubmitWithMobileCallback(params, callPhoneInput, this, dialog))
        }
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun dial(mobile: String?) {
        if (mobile.isNullOrEmpty()) {
            ToastUtil.show("抱歉，暂无手机号")
            return
        }
        startActivityForResult(Intent(Intent.ACTION_CALL, Uri.parse("tel:$mobile")), 22)
    }

    private fun bindHouse(detail: HouseDetailBean) {
        findViewById<TextView>(R.id.tv_house_title).text = detail.house_title ?: detail.title
        findViewById<TextView>(R.id.tv_hosue_price).text = detail.month_rent
        findViewById<TextView>(R.id.tv_unit).text = "元/月"
        findViewById<TextView>(R.id.tv_village_name).text = detail.position?.subdistrict_name ?: detail.base_info?.house_area
        val facts = arrayListOf<HouseDetailBean.PropertysBean>()
        facts.add(HouseDetailBean.PropertysBean("租金", "${detail.month_rent.orEmpty()}元/月").apply { setRed(true) })
        facts.add(HouseDetailBean.PropertysBean("户型", detail.house_room_type))
        facts.add(HouseDetailBean.PropertysBean("朝向", detail.direction))
        houseInfoAdapter.setNewData(facts)
        photoAdapter.setNewData(detail.house_images)
        showPhotoIndex(0)
        mediaAdapter.setNewData(detail.mediaLists)
        findViewById<View>(R.id.rvPhotos).visibility = if (detail.mediaLists.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<View>(R.id.tvFaqExpand).visibility = if (detail.subdistrict_id.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<View>(R.id.llTip).visibility = if ("1" == picTask) View.VISIBLE else View.GONE
        bindCollect()
        findViewById<View>(R.id.llBottomTab).visibility = View.VISIBLE
    }

    private fun bindCollect() {
        findViewById<TextView>(R.id.tvCollect).text = if ("1" == houseDetail?.is_collect) "已关注" else "关注"
    }

    override fun showHouseDetail(houseDetail: HouseDetailBean) {
        this.houseDetail = houseDetail
        bindHouse(houseDetail)
    }

    override fun onRefresh() = loadData()

    override fun resetState() = loadData()

    override fun showHouseCode(houseCode: String) {
        houseDetail?.is_collect = "1"
        bindCollect()
    }

    override fun showMessage(message: String) {
        houseDetail?.is_collect = "0"
        bindCollect()
    }

    /** Not signed: the signing page (the status's url, else the verification page from a house); call-out closed: the service QR. */
    override fun showUserStatus(user: UserStatusBean) {
        when {
            "1" != user.package_auth_status ->
                CallActionRunner(this, user.url?.takeIf { it.isNotEmpty() }
                    ?: "/OARHouseModule/signContractVerifiedPage?source=2&houseId=$houseId").invoke()
            "1" == user.is_close_call_out_auth ->
                StopCooperationDialog().apply {
                    arguments = Bundle().apply { putString("url", user.customer_service_wechat_url) }
                }.show(supportFragmentManager, "stop_cooperation")
            "1" == user.is_need_check_face -> presenter.showEmptyState()
            else -> showUsageNotice(user)
        }
    }

    /** The rules of calling from the platform; 我同意 is submitted (status "1") and the call sheet follows. */
    private fun showUsageNotice(user: UserStatusBean) {
        val dialog = BltMessageDialog()
        dialog.setButtonCount(2)
        dialog.setTitle("使用须知")
        dialog.setMessage(HouseForSaleDetailActivity.USAGE_NOTICE)
        dialog.setConfirmText("我同意")
        dialog.setCancelText("拒绝")
        dialog.setOnButtonClickListener { _, which ->
            dialog.dismissDialog()
            if (which == 0) presenter.showUserStatus("1", user)
        }
        dialog.showDialog(supportFragmentManager)
    }

    override fun showFaceVerify(result: FaceVerifyInfo) {
        FaceVerifier.startVerify(this, result, object : FaceVerifyCallback {
            override fun onSuccess() {
                presenter.showRange("1", "刷脸成功")
                showUsageNotice(UserStatusBean())
            }

            override fun onFailed(msg: String) {
                presenter.showRange("2", msg)
                ToastUtil.show("人脸验证失败")
            }
        })
    }

    /** The number the backend gives for this call (often a virtual one) is dialled. */
    override fun showConnectMobile(result: ConnectMobileEntity) = dial(result.connect_mobile)

    /** The landlord's own number from checkLandRealMobile. */
    override fun showErrorMessage(message: String?) = dial(message)

    override fun showChatInfo(chatInfo: HouseDetailChatInfo) {
        ImManager.startPrivateChatWithExtras(this, chatInfo.agency_user_id, chatInfo.nickname)
    }

    /** The house's video downloaded and shared to Douyin, with the storage permission; a house without one can't be. */
    @SuppressLint("CheckResult")
    override fun showShare(share: ShareDataEntity) {
        val video = share.video_url
        if (video.isNullOrEmpty()) {
            ToastUtil.show("视频下载失败")
            return
        }
        RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { granted -> if (granted) presenter.showError(video, share.share_id) else ToastUtil.show("请开启读写权限") }
    }

    /** The house's photo card, sent to a WeChat chat. */
    override fun showShareEntity(share: ShareEntity) {
        if (share.share_info?.hd_image_url.isNullOrEmpty()) {
            ToastUtil.show("暂无房源图片")
            return
        }
        WeChatShareUtil.shareMiniProgram(this, share)
    }

    /** The share QR code on the house's posters (the agent's number, the house's title, rent, community and cover). */
    override fun showPhone(phone: String?) {
        val detail = houseDetail
        if (phone.isNullOrEmpty() || detail == null) {
            ToastUtil.show("暂无二维码")
            return
        }
        val info = AlsaTro.AlsaTroInfo()
        info.title = detail.house_title ?: detail.title
        info.price = detail.month_rent
        info.district = detail.position?.subdistrict_name
        info.area = detail.house_room_type
        info.cover = detail.house_images.firstOrNull()?.photo_url
        val poster = SharePosterDialog()
        poster.bindPosterData(UserInfoUtil.getMobile(this), phone, info)
        poster.show(supportFragmentManager, "share_poster")
    }

    /** The house's answered questions; the title counts them. */
    override fun showFaqList(faqInfoList: List<HouseFaqInfo>?) {
        val list = faqInfoList.orEmpty()
        faqAdapter.setNewData(list)
        findViewById<TextView>(R.id.tv_faq_title).text = if (list.isEmpty()) "房源问答" else "房源问答(${list.size})"
        findViewById<View>(R.id.rvFaq).visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    /** A member asks through the FAQ notice (status "3" offers the questions); others are offered membership first. */
    override fun showFaqVip(vip: HouseFaqVip?) {
        vip ?: return
        val url = vip.module_url
        if ("1" != vip.is_vip && !url.isNullOrEmpty()) {
            showVipDialog("开通会员即可向房东提问") { Router.getInstance().openUrl(this, url) }
            return
        }
        HouseFaqVipDialog().apply {
            arguments = Bundle().apply {
                putString("status", vip.status)
                putString("title", vip.title)
                putString("star_problem_tips", vip.star_problem_tips)
                putString("houseId", houseId)
                putParcelableArrayList("contents", ArrayList(vip.contents.orEmpty()))
            }
        }.show(supportFragmentManager, "house_faq_vip")
    }

    /** The same-community ("1") or 3 km ("2") houses: the first three, and 暂无更多房源 in place of 查看全部 when none. */
    override fun showOtherHouses(houseList: OtherHouseList?, code: String, isUp: Boolean) {
        val adapter = nearbyAdapters[code] ?: return
        val list = houseList?.houseResBeanList.orEmpty()
        adapter.setNewData(list.take(3))
        val (block, all, none) = if (code == "1") Triple(R.id.bclNearbyListings, R.id.tvGetAllHouses, R.id.tvNoMoreHouses)
            else Triple(R.id.bclDistancebyListings, R.id.tvGetAllDistanceHouses, R.id.tvNoMoreDistanceHouses)
        findViewById<View>(block).visibility = View.VISIBLE
        findViewById<View>(all).visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        findViewById<View>(none).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showOtherRoomHouses(houseList: OtherRoomHouseList?) {
        val list = houseList?.list.orEmpty()
        otherRoomAdapter.setNewData(list)
        findViewById<View>(R.id.bclOtherRoomTitle).visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    /** The detail's ads; a tap opens the ad's page. */
    override fun showBanner(list: AdEntity) {
        val ads = list.ad_list.orEmpty()
        val banner = findViewById<Banner>(R.id.banner)
        banner.visibility = View.VISIBLE
        banner.setImages(ads.map { it.image_url })
        banner.setTitles(ads.map { it.title })
        banner.setOnBannerClickListener { page ->
            ads.getOrNull(page - 1)?.module_url?.takeIf { it.isNotEmpty() }?.let { Router.getInstance().openUrl(this, it) }
        }
    }

    /** The kinds of problem to report about the house; the one picked is sent with the house. */
    override fun showFeedType(list: FeedbackTypeInfo) {
        val types = list.list.orEmpty()
        AlertDialog.Builder(this)
            .setTitle("房源反馈")
            .setItems(types.map { it.title.orEmpty() }.toTypedArray()) { _, which ->
                presenter.showFilter(hashMapOf("house_id" to houseId, "type_id" to types[which].id.orEmpty()))
            }
            .show()
    }

    override fun showOrderNumber(orderResult: String) {
        ToastUtil.show("反馈已提交")
    }

    /** The platform's WeChat customer service, when both its corp id and chat URL are given. */
    override fun showXiejuWx(data: XiejuWxInfo) {
        val service = data.data ?: return
        if (service.corp_id != null && service.kf_url != null) {
            WeChatShareUtil.openCustomerServiceChat(this, service.corp_id, service.kf_url)
        }
    }

    /** The house's whole media package, sent to a WeChat chat as a mini-program card. */
    override fun showSavePackage(bean: SaveHousePackageBean) {
        val card = bean.share_info ?: return
        val info = ShareInfo()
        info.title = card.title
        info.desc = card.desc
        info.hd_image_url = card.hd_image_url
        info.mini_program_type = card.mini_program_type ?: "0"
        info.user_name = card.user_name
        info.path = card.path
        showShareEntity(ShareEntity().apply { share_info = info })
    }

    /** The usage notice agreed to (status "1"): the call sheet. */
    override fun showUserStatusForKey(message: String, user: UserStatusBean) {
        if ("1" == message) showCallDialog()
    }

    /** The photo task received: its form opens. */
    override fun showNotice(notice: String) {
        ToastUtil.show("任务领取成功")
        NavigationHelper.openWithBundle(this, "/OARHouseModule/houseSurveyPage",
            Bundle().apply { putString("task_id", notice); putString("house_id", houseId) })
    }

    /** The facts grid: label and value; the red fact (the price) in red. */
    class HouseInfoAdapter : BaseQuickAdapter<HouseDetailBean.PropertysBean, BaseViewHolder>(R.layout.item_house_detail_house_info) {
        override fun convert(helper: BaseViewHolder, item: HouseDetailBean.PropertysBean) {
            helper.setText(R.id.tv_orientation_title, item.name.orEmpty())
                .setText(R.id.tv_orientation, item.text.orEmpty())
                .setTextColor(R.id.tv_orientation, Color.parseColor(if (item.isRed) "#FF3E33" else "#333333"))
        }
    }
}

/*
 * Shows one house for sale and lets the user follow it or call about it. loadData fetches the
 * detail by house id, stores it in houseDetail and passes it to bindHouseDetail, which fills the
 * title, property, photo, info and map-line lists. The call button runs a chain of checks. First a
 * blocking tip from the detail, then a server user-info check that leads to a stop-cooperation
 * dialog, contract signing, face verification or straight to a usage notice. Accepting that notice
 * opens one of two call bottom sheets. Any number to dial passes through requestCallPermission
 * before dialPhone, and most network steps show a loading dialog around a coroutine in
 * lifecycleScope.
 */
package com.velnono.homemodule.ui

import adapter.LineInfoAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import api.house.HomeApiService
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.config.BaseActivity
import com.velnono.base.utils.RichTextHelper
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.BottomSheetDialogFx
import com.velnono.homemodule.R
import com.velnono.homemodule.adapter.HouseDetailPhotosAdapter
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.homemodule.bean.HouseDetailBean
import com.velnono.homemodule.dialog.HouseDetailKeyLocationDialog
import com.velnono.homemodule.dialog.StopCooperationDialog
import app.binding.HouseForSaleDetailBinding
import util.DensityUtils
import app.faceverify.FaceVerifier
import kotlinx.coroutines.launch
import api.ApiConfig
import com.tbruyelle.rxpermissions2.RxPermissions
import router.NavigationHelper
import app.common.LoadingDialogUtil
import app.common.StringUtils2 as StringUtils
import app.common.UserInfoUtil
import app.common.awaitCommonResp
import viewext.applyCornerRadius
import java.util.HashMap

class HouseForSaleDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Read from the saved state or the launch extras under "house_id", and written back in
     * onSaveInstanceState. loadData and the user-info request send an empty string when it is
     * null, while the follow and call paths require it to be non-null.
     */
    private var houseId: String? = null
    /**
     * Set only by loadData after a code-0 response, so it stays null until the first successful
     * load and readers use safe calls. collectHouse and cancelCollect change its is_collect in
     * place instead of reloading.
     */
    private var houseDetail: HouseDetailBean? = null
    /**
     * Set when the VIP dialog opens the VIP center because no custom action was given. onResume
     * then reloads the detail once and clears it.
     */
    private var needReload = false

    /**
     * Feeds the top photo pager. Being lazy, Glide.with(this) runs on first access in onCreate
     * rather than during construction.
     */
    private val housePhotoAdapter: HouseImageAdapter by lazy {
        HouseImageAdapter(Glide.with(this))
    }

    /**
     * Shows detail.mediaLists in photoList, with item clicks handled by a MediaItemClickListener
     * built for this activity.
     */
    private val photosAdapter: HouseDetailPhotosAdapter by lazy {
        HouseDetailPhotosAdapter(Glide.with(this), MediaItemClickListener(this))
    }

    /**
     * Holds label and value pairs for the lower info grid, filled in bindHouseDetail.
     */
    private val infoAdapter = InfoAdapter()
    /**
     * Holds the four headline properties. Its item click handler reads module_url, action_type,
     * show_info and photo from these items.
     */
    private val houseInfoAdapter = HouseDetailActivity.HouseInfoAdapter()
    private lateinit var binding: HouseForSaleDetailBinding
    /**
     * Assigned together with lineInfoAdapter only in bindHouseDetail. refreshLineList clears and
     * refills this same list, so both must be assigned by a bind before any tab refresh.
     */
    private lateinit var lineList: MutableList<HouseDetailBean.Position.AroundBean>
    private lateinit var lineInfoAdapter: LineInfoAdapter
    /**
     * Set true by sendRequest and exposed through the companion accessors.
     */
    private var faceVerified = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HouseForSaleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Saved state takes priority over the launch extras, so a recreated activity keeps the id
        // saved in onSaveInstanceState.
        val args = savedInstanceState ?: intent.extras
        houseId = args?.getString("house_id")
        // The lambda given to the page observer calls loadData again.
        pageObserver.attachLoadingView(binding.scrollContainer) { loadData() }
        binding.cardContent.applyCornerRadius(DensityUtils.dp2px(4))
        binding.houseInfoList.adapter = houseInfoAdapter
        binding.photoList.adapter = photosAdapter
        binding.infoList.adapter = infoAdapter
        binding.btnCall.setOnClickListener(this)
        binding.collectText.setOnClickListener(this)
        binding.mapImage.setOnClickListener(this)
        binding.mapLocationText.setOnClickListener(this)
        binding.mapTransText.setOnClickListener(this)
        binding.mapSurroundText.setOnClickListener(this)
        binding.photoPager.adapter = housePhotoAdapter
        // Passes every photo URL plus the tapped index to the preview page, so the preview can
        // open at the image that was tapped.
        housePhotoAdapter.setOnItemClickListener { adapter, view, position ->
                val bundle = Bundle()
                val list = housePhotoAdapter.data
                val al = arrayListOf<String>()
                al.addAll(list.map { it.photo_url })
                bundle.putStringArrayList("data", al)
                bundle.putInt("position", position)
                NavigationHelper.openWithBundle(
                    this,
                    "/OARTopicModule/imagePreviewPage",
                    bundle
                )
        }
        // Keeps the counter one-based against the image count. For example, page 2 of 7 images
        // shows "3/7".
        binding.photoPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.photoIndexText.text = "${(position + 1)}/${houseDetail?.house_images?.size}"
            }
        })
        // A non-empty module_url puts the item behind the VIP dialog, whose confirm opens that
        // path. Otherwise action_type "2" offers to copy show_info, "3" opens the key-location
        // dialog with show_info and photo, and any other type does nothing.
        houseInfoAdapter.setOnItemClickListener { adapter, view, position ->
                val item = houseInfoAdapter.getItem(position)
                if (item == null) {
                    return@setOnItemClickListener
                }
                val moduleUrl = item.module_url
                if (!moduleUrl.isNullOrEmpty()) {
                    showVipDialog("开通会员即可查看") { NavigationHelper.openPath(this, moduleUrl) }
                } else {
                    if (item.action_type == "2") {
                        val dialog = BltMessageDialog().apply {
                            setMessage(item.show_info)
                            setButtonCount(2)
                            setConfirmText("复制内容")
                            setOnButtonClickListener { _, which ->
                                dismissDialog()
                                // The dialog is dismissed for either button. Only index 0 copies,
                                // using show_info as both the clip label and its text.
                                if (which == 0) {
                                    val clipboardManager =
                                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                                    val clipData =
                                        ClipData.newPlainText(item.show_info, item.show_info)
                                    clipboardManager.setPrimaryClip(clipData)
                                    ToastUtil.show("复制成功")
                                }
                            }
                        }
                        dialog.showDialog(supportFragmentManager)
                    } else if (item.action_type == "3") {
                        (HouseDetailKeyLocationDialog(this, item.show_info, item.photo).show())
                    }
                }

        }
        // The first load happens here. Views are bound only when the response arrives, so until
        // then houseDetail is null and the tab lists are unassigned.
        loadData()
    }

    /**
     * Public entry to the VIP dialog with no custom action, so a confirm opens the VIP center and
     * schedules a reload on resume.
     */
    fun showTips(msg: String) = showVipDialog(msg)

    companion object {
        /** The rules of calling from the platform, shown before a call (the rental detail shows them too). */
        const val USAGE_NOTICE = "使用小程序，请仔细阅读以下规则说明:\n" +
            "1.使用小程序联系房东时，不得对房东有辱骂、侮辱房东行为；\n" +
            "2.不得要求房东支付高于小程序展示的佣金比例的佣金；\n" +
            "3.不得对小程序推送的客源有侮辱、辱骂等行为；\n" +
            "4.不得有恶意举报、诋毁小程序的行为；\n" +
            "5.小程序房源，不得有过度承诺租客的行为\n"

        // These static helpers take the activity as a parameter and reach its private fields and
        // methods. Code outside the instance can use them to read the detail or id, read or set
        // faceVerified, or call requestHouseInfo and sendRequest.
        fun getHouseDetail(a: HouseForSaleDetailActivity) = a.houseDetail
        fun getHouseId(a: HouseForSaleDetailActivity) = a.houseId
        fun isFaceVerified(a: HouseForSaleDetailActivity) = a.faceVerified
        fun setFaceVerified(a: HouseForSaleDetailActivity, verified: Boolean) { a.faceVerified = verified }
        fun requestHouseInfoFor(a: HouseForSaleDetailActivity, id: String) = a.requestHouseInfo(id)
        fun requestWithParams(a: HouseForSaleDetailActivity, id: String?, type: String?) = a.sendRequest(id, type)
    }

    /**
     * With no vip_active_desc on the detail, msg becomes the dialog message. Otherwise msg becomes
     * the title and vip_active_desc the message. Button 0 runs action when one is given, else
     * opens the VIP center and sets needReload. The dialog is dismissed after any button.
     */
    private fun showVipDialog(msg: String, action: (() -> Unit)? = null) {
        val dialog = BltMessageDialog()
        if (houseDetail?.vip_active_desc.isNullOrEmpty()) {
            dialog.setMessage(msg)
        } else {
            dialog.setTitle(msg)
            dialog.setMessage(houseDetail?.vip_active_desc)
        }
        dialog.setButtonCount(2)
        dialog.setConfirmText("去开通")
        dialog.showDialog(supportFragmentManager)
        dialog.setOnButtonClickListener { _, which ->
            if (which == 0) {
                if (action != null) {
                    action()
                } else {
                    NavigationHelper.openPath(
                        this@HouseForSaleDetailActivity,
                        "/OARUserInfoModule/vipCenterPage"
                    )
                    needReload = true
                }
            }
            dialog.dismissDialog()
        }
    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer, so it depends on
     * CALL_PHONE, which requestCallPermission asks for first. An empty connect_mobile shows a
     * toast and starts nothing.
     */
    private fun dialPhone(entity: ConnectMobileEntity) {
        if (StringUtils.isNotEmpty(entity.connect_mobile)) { //有手机号时，调起拨打界面
            val mobile = entity.connect_mobile
            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$mobile"))
            startActivityForResult(intent, 22)
        } else {
            ToastUtil.show("抱歉，暂无手机号")
        }
    }

    /**
     * requestEach emits one result per requested name, and the filter keeps only CALL_PHONE, so a
     * single grant or deny decision reaches the subscriber. The returned subscription is not kept,
     * which is why CheckResult is suppressed.
     */
    @SuppressLint("CheckResult")
    private fun requestCallPermission(c: ConnectMobileEntity) {
        RxPermissions(this).requestEach(Manifest.permission.CALL_PHONE)
            .filter { it.name == Manifest.permission.CALL_PHONE }
            .subscribe { permission ->
                if (permission.granted) {
                    dialPhone(c)
                } else {
                    ToastUtil.show("请先允许电话权限")
                }
            }
    }

    /**
     * The flag is cleared after loadData starts, so a return from the VIP center reloads once and
     * later resumes do not.
     */
    override fun onResume() {
        super.onResume()
        if (needReload) {
            loadData()
            needReload = false
        }
    }

    /**
     * Type 0 shows the house area as a single entry, type 1 the subway lines and type 2 the
     * surrounding places. If the chosen source is empty the list stays empty, the recycler is
     * hidden and tv_collecting is shown. For example, type 1 with no subways gives size 0, so the
     * list is GONE and the text VISIBLE. A null detail or position returns before clearing,
     * leaving the previous lines on screen.
     */
    private fun refreshLineList(data: HouseDetailBean?, type: Int) {
        val position = data?.position ?: return
        lineList.clear()
        if (type == 0 && StringUtils.isNotEmpty(position.house_area)) {
            lineList.add(HouseDetailBean.Position.AroundBean(position.house_area))
        } else if (type == 1 && StringUtils.isListNotEmpty(position.subways)) {
            lineList.addAll(position.subways)
        } else if (type == 2 && StringUtils.isListNotEmpty(position.around)) {
            lineList.addAll(position.around)
        }
        findViewById<RecyclerView>(R.id.rv_line_list).visibility =
            if (lineList.size > 0) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_collecting).visibility =
            if (lineList.size > 0) View.GONE else View.VISIBLE
        lineInfoAdapter.updateData(lineList)
    }

    /**
     * Only the id is saved; the detail itself is fetched again by loadData after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("house_id", houseId)
    }

    /**
     * A non-empty not_call_tips stops the call and shows that text through the VIP dialog.
     * Otherwise the user info for this house is fetched with source "2". A package_auth_status
     * other than "1" opens contract signing with the same source and house id. Status "1" with
     * is_close_call_out_auth "1" shows the stop-cooperation dialog with the service URL. Otherwise
     * is_need_check_face "1" starts face verification and any other value shows the usage notice.
     * Non-zero codes and a null result do nothing.
     */
    private fun onCallButtonClick() {
        if (!houseDetail?.not_call_tips.isNullOrEmpty()) {
            showVipDialog(houseDetail?.not_call_tips!!)
        } else {
            lifecycleScope.launch {
                val loadingDialog = LoadingDialogUtil.createLoadingDialog(this@HouseForSaleDetailActivity)
                loadingDialog.show()
                val response = ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
                    .getUserInfo(mapOf("house_id" to (houseId?:""), "source" to "2"))
                    .awaitCommonResp()
                // The loader is dismissed before any branch runs, whatever the response code.
                loadingDialog.dismiss()
                when (response.code) {
                    0 -> {
                        val userInfo = response.result ?: return@launch
                        if ("1" == userInfo.package_auth_status) {
                            if ("1" == userInfo.is_close_call_out_auth) {
                                StopCooperationDialog().apply {
                                    arguments = Bundle().apply {
                                        putString("url", userInfo.customer_service_wechat_url)
                                    }
                                }.show(supportFragmentManager, "stop_cooperation")
                            } else {
                                if ("1" == userInfo.is_need_check_face) {
                                    verifyFace()
                                } else {
                                    showUsageNotice()
                                }
                            }
                        } else {
                            val bundle = Bundle().apply {
                                putString("source", "2")
                                putString("houseId", houseId)
                            }
                            NavigationHelper.openWithBundle(
                                this@HouseForSaleDetailActivity,
                                "/OARHouseModule/signContractVerifiedPage",
                                bundle
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the three tab ids match, so any other view leaves the tabs unchanged. The selected tab
     * gets its _sel icon, color_EE3943 text and a red underline, and the other two get _nor icons,
     * color_707070 text and white underlines. The selected text color is applied to the passed
     * view, so it must be the tab whose id matched.
     */
    private fun updateMapTabs(view: TextView) {
        // Each tab branch marks the given view as selected and resets the other two icons, colors
        // and underlines.
        when (view.id) {
            R.id.tv_map_location -> {
                binding.mapLocationText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_location_sel,
                    0,
                    0,
                    0
                )
                binding.mapTransText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_trans_nor,
                    0,
                    0,
                    0
                )
                binding.mapSurroundText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_surrond_nor,
                    0,
                    0,
                    0
                )
                view.setTextColor(resources.getColor(R.color.color_EE3943))
                binding.mapTransText.setTextColor(resources.getColor(R.color.color_707070))
                binding.mapSurroundText.setTextColor(resources.getColor(R.color.color_707070))
                binding.mapLocationLine.setBackgroundColor(resources.getColor(R.color.color_EE3943))
                binding.mapTransLine.setBackgroundColor(resources.getColor(R.color.white))
                binding.mapSurroundLine.setBackgroundColor(resources.getColor(R.color.white))
            }

            R.id.tv_map_trans -> {
                binding.mapLocationText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_location_nor,
                    0,
                    0,
                    0
                )
                binding.mapTransText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_trans_sel,
                    0,
                    0,
                    0
                )
                binding.mapSurroundText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_surrond_nor,
                    0,
                    0,
                    0
                )

                binding.mapLocationText.setTextColor(resources.getColor(R.color.color_707070))
                view.setTextColor(resources.getColor(R.color.color_EE3943))
                binding.mapSurroundText.setTextColor(resources.getColor(R.color.color_707070))
                binding.mapLocationLine.setBackgroundColor(resources.getColor(R.color.white))
                binding.mapTransLine.setBackgroundColor(resources.getColor(R.color.color_EE3943))
                binding.mapSurroundLine.setBackgroundColor(resources.getColor(R.color.white))
            }

            R.id.tv_map_surround -> {
                binding.mapLocationText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_location_nor,
                    0,
                    0,
                    0
                )
                binding.mapTransText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_trans_nor,
                    0,
                    0,
                    0
                )
                binding.mapSurroundText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_surround_sel,
                    0,
                    0,
                    0
                )
                binding.mapLocationText.setTextColor(resources.getColor(R.color.color_707070))
                binding.mapTransText.setTextColor(resources.getColor(R.color.color_707070))
                view.setTextColor(resources.getColor(R.color.color_EE3943))
                binding.mapLocationLine.setBackgroundColor(resources.getColor(R.color.white))
                binding.mapTransLine.setBackgroundColor(resources.getColor(R.color.white))
                binding.mapSurroundLine.setBackgroundColor(resources.getColor(R.color.color_EE3943))
            }
        }
    }

    /**
     * Tab taps update the styling first and then reload the lines for that tab, using type 0, 1 or
     * 2 in the same order as refreshLineList. The iv_map branch opens the map only when both
     * coordinates are non-empty.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_map_location -> {
                updateMapTabs(findViewById<BltTextView>(R.id.tv_map_location))
                refreshLineList(houseDetail, 0)
            }

            R.id.tv_map_trans -> {
                updateMapTabs(findViewById<BltTextView>(R.id.tv_map_trans))
                refreshLineList(houseDetail, 1)
            }

            R.id.tv_map_surround -> {
                updateMapTabs(findViewById<BltTextView>(R.id.tv_map_surround))
                refreshLineList(houseDetail, 2)
            }

            R.id.iv_map -> {
                if (StringUtils.isNotEmpty(houseDetail?.position?.latNew) && StringUtils.isNotEmpty(
                        houseDetail?.position?.lonNew
                    )
                ) {
                    startActivity(
                        Intent(this, HouseMapActivity::class.java).apply {
                            putExtra("lonNew", houseDetail?.position?.lonNew)
                            putExtra("latNew", houseDetail?.position?.latNew)
                        }
                    )
                }
            }

            // is_collect "0" follows the house. Any other value, including a null detail,
            // unfollows it. need_return_info from the detail is passed along either way.
            R.id.tvCollect -> {
                if ("0" == houseDetail?.is_collect) {
                    collectHouse(houseId!!, houseDetail?.need_return_info)
                } else {
                    cancelCollect(houseId!!, houseDetail?.need_return_info)
                }
            }

            R.id.btnCall -> {
                onCallButtonClick()
            }
        }
    }

    /**
     * need_return_info is added only when it is non-null, and house_id always is. On code 0 the
     * cached detail is marked "1" and the tvCollect label and icon change in place without
     * reloading. Other codes show the server message.
     */
    private fun collectHouse(houseId: String, need_return_info: String?) {
        lifecycleScope.launch {
            val loadingDialog = LoadingDialogUtil.createLoadingDialog(this@HouseForSaleDetailActivity)
            loadingDialog.show()
            val map = mutableMapOf<String, Any>()
            if (need_return_info != null) {
                map["need_return_info"] = need_return_info!!
            }
            map["house_id"] = houseId
            val response = ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
                .collectHouse(map)
                .awaitCommonResp()
            loadingDialog.dismiss()
            when (response.code) {
                0 -> {
                    houseDetail?.is_collect = "1"
                    val textView = findViewById<TextView>(R.id.tvCollect)
                    textView.text = "取消关注"
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        R.drawable.ic_collect_sel,
                        0,
                        0
                    )
                }

                else -> {
                    ToastUtil.show(response.msg)
                }
            }
        }


    }

    /**
     * Same request shape as collectHouse, sent to cancelCollectHouse. Success sets is_collect to
     * "0" and restores the follow label and normal icon, and failure shows the server message.
     */
    private fun cancelCollect(houseId: String, need_return_info: String?) {
        lifecycleScope.launch {
            val loadingDialog = LoadingDialogUtil.createLoadingDialog(this@HouseForSaleDetailActivity)
            loadingDialog.show()
            val map = mutableMapOf<String, Any>()
            if (need_return_info != null) {
                map["need_return_info"] = need_return_info!!
            }
            map["house_id"] = houseId
            val response = ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
                .cancelCollectHouse(map)
                .awaitCommonResp()
            loadingDialog.dismiss()
            when (response.code) {
                0 -> {
                    houseDetail?.is_collect = "0"
                    val textView = findViewById<TextView>(R.id.tvCollect)
                    textView.text = "关注"
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        R.drawable.ic_collect_nor,
                        0,
                        0
                    )
                }

                else -> {
                    ToastUtil.show(response.msg)
                }
            }
        }

    }

    /**
     * Used for houses whose managed type is "B". The number is dialed locally after the permission
     * check rather than fetched from the server. The title highlights the service contact name and
     * the user's own mobile is shown as the default.
     */
    private fun showCallAgentDialog(ownerMobile: String) {
        val view =
            LayoutInflater.from(this).inflate(R.layout.dialog_call_agent_service, null)
        val dialog = BottomSheetDialogFx(this)
        dialog.setContentView(view)
        val mY = HashMap<String, Any>()
        mY["house_id"] = houseId!!
        houseDetail?.need_return_info?.let { mY["need_return_info"] = it }
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val callPhone = view.findViewById<TextView>(R.id.tv_phone_num)
        val callPhoneInput = view.findViewById<EditText>(R.id.et_phone_num)
        val changePhoneLayout = view.findViewById<View>(R.id.ll_change)
        val callLayout = view.findViewById<View>(R.id.ll_call_usual)
        RichTextHelper.from(this, "房源联系人为安家宝客服")
            .appendText("安家宝客服").setForegroundColorRes(R.color.red_ff3e33).setTextSize(21).applyTo(tvTitle)

        //显示电话
        callPhone.text = UserInfoUtil.getMobile(this)
        //改变号码
        view.findViewById<View>(R.id.tv_change_phone_num)
            .setOnClickListener(View.OnClickListener { v: View? ->
                changePhoneLayout.visibility = View.VISIBLE
                // Showing the change layout and hiding the usual one is what lets the backup
                // handler below pick the typed number over ownerMobile.
                callLayout.visibility = View.GONE
            })
        //拨打备用电话
        view.findViewById<View>(R.id.tv_call_backup)
            .setOnClickListener(View.OnClickListener { v: View? ->
                val connectMobileEntity = ConnectMobileEntity()
                // The typed number is used only while changePhoneLayout is visible and the trimmed
                // input is non-empty. In every other case ownerMobile is dialed.
                if (changePhoneLayout.visibility == View.VISIBLE
                    && callPhoneInput.text.toString().trim().isNotEmpty()
                ) {
                    val phone = callPhoneInput.text.toString().trim()
                    connectMobileEntity.connect_mobile = phone
                } else {
                    connectMobileEntity.connect_mobile = ownerMobile
                }
                requestCallPermission(connectMobileEntity)
                // The sheet is dismissed right after the permission request starts, so the
                // permission prompt and the call happen with the sheet closed.
                dialog.dismiss()
            })
        //关闭
        view.findViewById<View>(R.id.iv_close).setOnClickListener { v: View? ->
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Fills every section from detail. Each call rebuilds lineList and lineInfoAdapter, then
     * selects the transit tab and loads type 1, so a reload always comes back to transit. The
     * follow state is read from houseDetail, which loadData sets just before calling this method.
     */
    private fun bindHouseDetail(detail: HouseDetailBean) {
        with(binding) {
            titleText.text = detail.sale_info?.sale_house_title

            //房源信息
            val houseProperties = arrayListOf<HouseDetailBean.PropertysBean>()
            // Total price is the only property marked red.
            val pb = HouseDetailBean.PropertysBean("总价", detail.sale_info?.total_price)
            pb.setRed(true)
            houseProperties.add(pb)
            houseProperties.add(HouseDetailBean.PropertysBean("户型", detail.house_room_type))
            houseProperties.add(HouseDetailBean.PropertysBean("面积", detail.sale_info?.floor_area))
            houseProperties.add(HouseDetailBean.PropertysBean("朝向", detail.direction))
            houseInfoAdapter.setNewData(houseProperties)

            photosAdapter.setNewData(detail.mediaLists)

            villageNameText.text = detail.base_info?.house_area ?: "小区信息"
            // A fresh list and a new adapter wrapping it are created on each bind. refreshLineList
            // mutates this list and then passes it to updateData.
            this@HouseForSaleDetailActivity.lineList = arrayListOf()
            lineInfoAdapter = LineInfoAdapter(this@HouseForSaleDetailActivity, this@HouseForSaleDetailActivity.lineList)
            findViewById<RecyclerView>(R.id.rv_line_list).adapter = lineInfoAdapter

            // Without a location_url the location and transit section is hidden, though the tabs
            // are still styled and their list filled below.
            if (detail.position?.location_url != null) {
                mapImage.setImageURI(detail.position?.location_url)
            } else {
                locationTransInfo.visibility = View.GONE
            }
            housePhotoAdapter.setNewData(detail.house_images)
            // Starts at "1/N" to match page 0 after new data. The page callback updates it from
            // then on.
            photoIndexText.text = "1/${detail.house_images.size}"
            val infoList = arrayListOf<Pair<String, String>>()
            // Missing values become empty strings, so all six label rows are always shown.
            infoList.add(Pair("小区", detail.position?.subdistrict_name ?: ""))
            infoList.add(Pair("单价", detail.sale_info?.unit_price ?: ""))
            infoList.add(Pair("楼层", detail.sale_info?.floor_text ?: ""))
            // Keeps only the text before the first space, dropping any time part. A value with no
            // space is kept whole.
            infoList.add(Pair("挂牌时间", detail.sale_info?.listing_date?.substringBefore(" ") ?: ""))
            infoList.add(Pair("年代", detail.sale_info?.sub_year ?: ""))
            infoList.add(Pair("电梯", detail.sale_info?.is_elevator_text ?: ""))
            infoAdapter.setNewData(infoList)


            val lineType = findViewById<BltTextView>(R.id.tv_map_trans)
            updateMapTabs(lineType)
            refreshLineList(detail, 1)
            // The house counts as followed only when is_collect is exactly "1". Any other value,
            // including null, shows the follow label and normal icon.
            if ("1" == houseDetail?.is_collect) {
                collectText.text = "已关注"
                collectText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.ic_collect_sel,
                    0,
                    0
                )
            } else {
                collectText.text = "关注"
                collectText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.ic_collect_nor,
                    0,
                    0
                )
            }
        }

    }

    /**
     * Loads each photo URL through the Glide manager passed in, showing loadingpic both while
     * loading and when the load fails.
     */
    class HouseImageAdapter(private val requestManager: RequestManager) :
        BaseQuickAdapter<HouseDetailBean.HouseImage, BaseViewHolder>(R.layout.item_house_image) {
        override fun convert(helper: BaseViewHolder, item: HouseDetailBean.HouseImage) {
            helper.getView<ImageView>(R.id.ivHouseImage).let {
                requestManager
                    .load(item.photo_url)
                    .placeholder(R.mipmap.loadingpic)
                    .error(R.mipmap.loadingpic)
                    .into(it)
            }
        }
    }


    /**
     * Puts the pair's first value in text1 as the label and the second in text2 as the value.
     */
    class InfoAdapter :
        BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_house_for_sale_detail_info) {
        override fun convert(helper: BaseViewHolder, item: Pair<String, String>) {
            helper.apply {
                setText(R.id.text1, item.first)
                setText(R.id.text2, item.second)
            }
        }

    }

    /**
     * Fetches the face-verify signing data. On code 0 with a result it starts FaceVerifier with a
     * FaceVerifyCallback built for this activity. A null result stops silently and other codes
     * show the message.
     */
    private fun verifyFace() {
        lifecycleScope.launch {
            val loadingDialog = LoadingDialogUtil.createLoadingDialog(this@HouseForSaleDetailActivity)
            loadingDialog.show()
            val response = ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
                .getSignTencentFaceVerify()
                .awaitCommonResp()
            loadingDialog.dismiss()
            when (response.code) {
                0 -> {
                    val info = response.result ?: return@launch
                    FaceVerifier.startVerify(
                        this@HouseForSaleDetailActivity,
                        info
                    , FaceVerifyCallback(this@HouseForSaleDetailActivity))
                }

                else -> {
                    ToastUtil.show(response.msg)
                }
            }
        }

    }

    /**
     * Button 0 chooses the call sheet. house_managed_type "B" opens the agent sheet with
     * house_managed_mobile, which must then be non-null. Any other type, including null, opens
     * showCallDialog. The notice is dismissed after either button.
     */
    private fun showUsageNotice() {
        val dialog = BltMessageDialog()
        dialog.setButtonCount(2)
        dialog.setTitle("使用须知")
        dialog.setMessage(USAGE_NOTICE)

        dialog.setConfirmText("我同意")
        dialog.setConfirmTextColor(ContextCompat.getColor(this, R.color.color_179CD6))
        dialog.setCancelText("拒绝")
        dialog.setOnButtonClickListener { _, which ->
            when (which) {
                0 -> {
                    if (houseDetail?.house_managed_type == "B") {
                        showCallAgentDialog(houseDetail?.house_managed_mobile!!)
                    } else {
                        showCallDialog()
                    }
                }

                1 -> {
                    dialog.dismissDialog()
                }
            }
            dialog.dismissDialog()
        }
        dialog.showDialog(supportFragmentManager)
    }

    /**
     * Unlike the agent sheet, both buttons here ask the server for the number to dial through
     * submitCallRequest. mY is created once per sheet and starts with house_id and, when present,
     * need_return_info.
     */
    private fun showCallDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_call, null)
        val dialog = BottomSheetDialogFx(this)
        dialog.setContentView(view)
        val mY = HashMap<String, Any>()
        mY["house_id"] = houseId!!
        val need_return_info = houseDetail?.need_return_info
        if (need_return_info != null) {
            mY["need_return_info"] = need_return_info
        }
        //选择类型并请求获取手机号
        val callPhone = view.findViewById<TextView>(R.id.tv_phone_num)
        val callPhoneInput = view.findViewById<EditText>(R.id.et_phone_num)
        val changePhoneLayout = view.findViewById<View>(R.id.ll_change)
        val callLayout = view.findViewById<View>(R.id.ll_call_usual)
        val answeringRecord = view.findViewById<View>(R.id.llAnsweringRecord)
        // Answering records are offered only when lan_co_type is "5". Otherwise the row is hidden
        // and has no click handler.
        if ( "5" == houseDetail?.lan_co_type) {
            answeringRecord.setOnClickListener { v -> openAnsweringRecord(this, dialog, v) }
        } else {
            answeringRecord.visibility = View.GONE
        }
        //显示电话
        callPhone.text = UserInfoUtil.getMobile(this)
        //改变号码
        view.findViewById<View>(R.id.tv_change_phone_num)
            .setOnClickListener { v ->
                changePhoneLayout.visibility = View.VISIBLE
                callLayout.visibility = View.GONE
            }
        //拨打备用电话
        view.findViewById<View>(R.id.tv_call_backup)
            .setOnClickListener { v ->
                mY["type"] = "2"
                val phone = callPhoneInput.text.toString().trim()
                if (StringUtils.isMobile(phone)) {
                    mY["mobile"] = phone
                }
                submitCallRequest(mY)
                dialog.dismiss()
            }
        //拨打默认电话
        view.findViewById<View>(R.id.tv_call_usual)
            .setOnClickListener { v ->
                mY["type"] = "0"
                val phone = callPhoneInput.text.toString().trim()
                if (StringUtils.isMobile(phone)) {
                    mY["mobile"] = phone
                }
                submitCallRequest(mY)
                dialog.dismiss()
            }
        //关闭
        view.findViewById<View>(R.id.iv_close).setOnClickListener { v ->
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Opens the landlord answering records for this house with the same house_id extra, then
     * closes the call sheet.
     */
    private fun openAnsweringRecord(
        context: Context,
        dialog: BottomSheetDialogFx,
        v: View?
    ) {
        val intent = Intent(context, LandlordAnsweringRecordActivity::class.java)
        intent.putExtra("house_id", houseId)
        context.startActivity(intent)
        dialog.dismiss()
    }

    /**
     * Posts the assembled map to getLandMobile. A code-0 result is a ConnectMobileEntity, which
     * goes through the permission request and then dialPhone. A null result stops silently and
     * other codes show the message.
     */
    private fun submitCallRequest(mY: MutableMap<String, Any>) {
        lifecycleScope.launch {
            val loadingDialog = LoadingDialogUtil.createLoadingDialog(this@HouseForSaleDetailActivity)
            loadingDialog.show()
            val response = ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
                .getLandMobile(mY)
                .awaitCommonResp()
            loadingDialog.dismiss()
            when (response.code) {
                0 -> {
                    val mobileEntity = response.result ?: return@launch
                    requestCallPermission(mobileEntity)
                }

                else -> {
                    ToastUtil.show(response.msg)
                }
            }

        }
    }

    /**
     * Reached from the face verifier callback with its status and message, which are reported
     * first. It then marks the face as verified and continues to the same usage notice shown when
     * no check is needed.
     */
    private fun sendRequest(id: String?, type: String?) {
        lifecycleScope.launch {
            // Null id or type are replaced by empty strings before ReportErrorTask is built.
            ReportErrorTask(id.orEmpty(), type.orEmpty(), this@HouseForSaleDetailActivity).run()
            faceVerified = true
            showUsageNotice()
        }
    }

    private fun requestHouseInfo(id: String?) {
        lifecycleScope.launch {
        }
    }

    /**
     * Fetches the detail for houseId, using an empty string when it is null, under the page
     * loader. On code 0 it shows the bottom bar and content, stores the result and binds it when
     * it is non-null. Other codes show the observer's error state.
     */
    fun loadData() {
        lifecycleScope.launch {
           pageObserver.showLoading()
            val map = mapOf("house_id" to (houseId ?: ""))
            val response = ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
                .houseDetail(map)
                .awaitCommonResp()
            when (response.code) {
                0 -> {
                    binding.bottomBar.visibility = View.VISIBLE
                    pageObserver.showContent()
                    houseDetail = response.result
                    bindHouseDetail(response.result ?: return@launch)
                }

                else -> {
                    pageObserver.showError()
                }
            }
        }
    }
}

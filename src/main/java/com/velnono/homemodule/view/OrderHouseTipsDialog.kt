/*
 * Shows an appointment reminder for one house and lets the user check in on arrival, report that
 * no viewing happened, or chat with the agent. onViewCreated calls initData, which fills the views
 * from the "order_house_dialog_info" argument, copies the appointment and house ids into fields
 * and starts a one-shot AMap location request whose callback stores latitude and longitude. Each
 * button click goes to one request; the check-in and no-see paths share the params map and both
 * end in submitAppointmentSource. A successful check-in then fetches the owner's phone number and
 * offers to call, and results reach the caller through ResultListener.
 */
package com.velnono.homemodule.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.velnono.base.entity.CommonResp
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.LabelsRow
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.homemodule.bean.HomePopupItemEntity
import com.velnono.homemodule.bean.HouseDetailChatInfo
import com.noober.background.view.BLTextView

import api.ApiConfig
import api.house.HomeApiService
import app.common.ActivityStack
import app.common.CityUtil
import app.common.GlideImageLoader
import app.common.ScreenUtils
import app.common.StringUtils2
import app.ui.request.LoadingObserver
import location.LocationClientFactory as LocationClients

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.rong.imkit.RongIM

import java.util.HashMap
import java.util.LinkedHashMap

/**
 * 此房子什么时候能带您看-弹窗
 */
class OrderHouseTipsDialog : BaseDialogFragment(), View.OnClickListener, AMapLocationListener {
    /**
     * Values sent as the "source" field; the public getters let other code compare against the
     * same values without seeing the constants.
     */
    companion object {
        fun getArriveSource() = SOURCE_ARRIVE

        fun getNoSeeSource() = SOURCE_NO_SEE

        private const val SOURCE_ARRIVE = "1"
        private const val SOURCE_NO_SEE = "2"

        /**
         * Handles the contact dialog's buttons: index 0 dials the entity's number and reports
         * true, index 1 reports false, and any other index reports nothing. The message dialog is
         * dismissed whatever the index.
         */
        private fun handleConnectConfirm(
            activity: Activity,
            entity: ConnectMobileEntity,
            host: OrderHouseTipsDialog,
            messageDialog: BltMessageDialog,
            baseDialog: BltBaseDialog,
            i: Int,
        ) {
            when (i) {
                0 -> {
                    // 立即联系
                    StringUtils2.callPhone(activity, entity.connect_mobile ?: "13800000000")
                    host.resultListener?.onResult(true)
                }

                1 -> {
                    // 取消
                    host.resultListener?.onResult(false)
                }
            }
            messageDialog.dismissDialog()
        }
    }

    /**
     * Request body shared between checkLocationAndSubmit, onClick and submitAppointmentSource;
     * callers clear it first, and submitAppointmentSource adds source and appointment_id on top,
     * so the no-see path sends no coordinates.
     */
    var params: MutableMap<String, Any> = HashMap()

    /**
     * Gets true only when the user confirms calling the owner; false comes from the cancel button,
     * a failure with code 2, or a successful no-see submission.
     */
    private var resultListener: ResultListener? = null

    /**
     * Empty until initData reads it from the argument; submitAppointmentSource sends nothing while
     * it is empty.
     */
    var appointmentId: String = ""

    /**
     * Filled by initData; requestChatInfo returns early while it is empty, while
     * requestConnectMobile sends it as it is.
     */
    var houseId: String = ""

    /**
     * Stored as text by onLocationChanged; this and latitude stay empty until the first successful
     * fix.
     */
    var longitude: String = ""

    var latitude: String = ""

    /**
     * Created only after the location permission is granted, so it can stay null; released and
     * cleared in onDestroy.
     */
    private var locationClient: AMapLocationClient? = null

    fun setOnResultListener(listener: ResultListener?) {
        resultListener = listener
    }

    /**
     * The confirmation dialog opens only when there is a top activity and the entity carries a
     * number; otherwise no result is reported for this check-in. This dialog is passed as host so
     * the button choice reaches its result listener.
     */
    private fun showConnectDialog(entity: ConnectMobileEntity) {
        val activity = ActivityStack.topActivity()
        if (activity != null && !entity.connect_mobile.isNullOrEmpty()) {
            val messageDialog = BltMessageDialog().also {
                it.setButtonCount(2)
                it.setTitleText("是否立即联系业主？")
                it.setCancelText("取消")
                it.setMessage(entity.connect_mobile)
                it.setConfirmText("确定")
                it.setOnButtonClickListener { dialog, i ->
                    handleConnectConfirm(activity, entity, this, it, dialog, i)
                }
            }
            // The cast requires the top activity to be a FragmentActivity.
            messageDialog.showDialog((activity as FragmentActivity).supportFragmentManager)
        }
    }

    /**
     * Asks for both location permissions again at check-in time; when granted it rebuilds params
     * with coordinates and submits, when denied it only shows a warning and sends nothing.
     */
    @SuppressLint("CheckResult")
    private fun checkLocationAndSubmit(baseContext: Context, source: String) {
        RxPermissions(activity as Activity)
            .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe { granted ->
                if (granted) {
                    params.clear()
                    // The fallback is used only while both fields are empty, e.g. when no fix has
                    // arrived yet, in which case lat and lon come from CityUtil's city values.
                    if (latitude.isEmpty() && longitude.isEmpty()) {
                        params["lat"] = CityUtil.getCityLat()
                        params["lon"] = CityUtil.getCityLon()
                    } else {
                        params["lat"] = latitude
                        params["lon"] = longitude
                    }
                    submitAppointmentSource(source)
                } else {
                    ToastUtil.showWarning("请先开启定位权限")
                }
            }
    }

    /**
     * Looks up the agent for the house and, on success, opens a RongIM private chat using the
     * returned agency user id and nickname.
     */
    private fun requestChatInfo() {
        if (houseId.isNotEmpty().not()) return
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["house_id"] = houseId
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .onlineIm(params)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : LoadingObserver<HouseDetailChatInfo>(context as Activity) {
                override fun onSuccess(entity: HouseDetailChatInfo?) {
                    super.onSuccess(entity)
                    RongIM.getInstance().startPrivateChat(this@OrderHouseTipsDialog.context, entity?.agency_user_id, entity?.nickname)
                }

                // Nothing is added here beyond the observer's own failure handling.
                override fun onFailure(resp: CommonResp<HouseDetailChatInfo>?) {
                    super.onFailure(resp)
                }
            })
    }

    /**
     * Reads the parcelable argument, starts location, then binds each view; views whose data is
     * missing are hidden.
     */
    private fun initData() {
        val homePopupItemEntity = arguments?.getParcelable<HomePopupItemEntity>("order_house_dialog_info")
        // Started as soon as the view exists so a fix can arrive before the user taps the check-in
        // button.
        requestLocationPermission()
        requireView().findViewById<MediumBoldTextView>(R.id.tv_dialog_title).text = homePopupItemEntity?.title
        requireView().findViewById<TextView>(R.id.tv_content).text = homePopupItemEntity?.content
        // Missing values become empty strings, which the request methods treat as "do not send".
        appointmentId = homePopupItemEntity?.appointment_id ?: ""
        val house_info = homePopupItemEntity?.house_info
        houseId = house_info?.house_id ?: ""
        if (StringUtils2.isNotEmpty(house_info?.house_main_image)) {
            GlideImageLoader.loadUrlRgb565(
                requireActivity(),
                house_info?.house_main_image,
                requireView().findViewById(R.id.iv_house_image)
            )
        }
        val brandTagImgV = requireView().findViewById<ImageView>(R.id.iv_brand_label)
        if (StringUtils2.isNotEmpty(house_info?.brand_tag_img_url)) {
            brandTagImgV.visibility = View.VISIBLE
            GlideImageLoader.loadBitmapFixedHeight(requireActivity(),house_info?.brand_tag_img_url,brandTagImgV, StringUtils2.dp2px(requireActivity(), 15f))
        }else {
            brandTagImgV.visibility = View.GONE
        }

        val headView = requireView().findViewById<ConstraintLayout>(R.id.llHead)
        // The header shows only when is_first_res is true; null or false hide it.
        if (house_info?.is_first_res == true){
            headView.visibility = View.VISIBLE
        }else {
            headView.visibility = View.GONE
        }

        if (StringUtils2.hasText(house_info?.house_image_desc)) {
            requireView().findViewById<TextView>(R.id.tv_provider).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_provider).text = house_info?.house_image_desc
        } else {
            requireView().findViewById<TextView>(R.id.tv_provider).visibility = View.GONE
        }
        requireView().findViewById<MediumBoldTextView>(R.id.tv_title).text = house_info?.house_title
        requireView().findViewById<TextView>(R.id.tv_publish_time).visibility = View.GONE
        // Tag "1", "2" or "3" picks the today, tomorrow or other label; any other non-blank value
        // keeps the label visible with its text unchanged, and styling is applied in all these
        // cases.
        if (StringUtils2.hasText(house_info?.appointment_time_tag)) {
            requireView().findViewById<BltTextView>(R.id.tv_sublet_label).visibility = View.VISIBLE
            when (house_info?.appointment_time_tag) {
                "1" -> {
                    requireView().findViewById<BltTextView>(R.id.tv_sublet_label).text = "今日可带看"
                }
                "2" -> {
                    requireView().findViewById<BltTextView>(R.id.tv_sublet_label).text = "明日可带看"
                }
                "3" -> {
                    requireView().findViewById<BltTextView>(R.id.tv_sublet_label).text = "其他可带看"
                }
            }
            requireView().findViewById<BltTextView>(R.id.tv_sublet_label).setSolidColorRes(R.color.color_ea3943)
            requireView().findViewById<BltTextView>(R.id.tv_sublet_label).setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            requireView().findViewById<BltTextView>(R.id.tv_sublet_label).setPadding(
                StringUtils2.dp2px(context, 6f),
                StringUtils2.dp2px(context, 1f),
                StringUtils2.dp2px(context, 6f),
                StringUtils2.dp2px(context, 1f)
            )
        } else {
            requireView().findViewById<BltTextView>(R.id.tv_sublet_label).visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.tv_desc).text = house_info?.house_desc
        requireView().findViewById<TextView>(R.id.tv_subway_desc).text = house_info?.house_address_desc
        requireView().findViewById<TextView>(R.id.tv_house_price).text = house_info?.month_rent
        requireView().findViewById<TextView>(R.id.tvPerMoney).visibility = View.GONE
        // Labels are set only when house_info is present.
        house_info?.let { requireView().findViewById<LabelsRow>(R.id.ll_house_labels).setLabels(it.house_tags) }
        // TextUtils.equals treats null as different from "1", so a missing is_member hides the
        // exclusive tag.
        val memberHouse = TextUtils.equals(house_info?.is_member, "1")
        requireView().findViewById<BLTextView>(R.id.tv_exclusive_house).visibility = if (memberHouse) View.VISIBLE else View.GONE
        // Static map image with two markers, one at the house's lon,lat and one at the city
        // lon,lat from CityUtil, requested at 290 by 92 with scale 2.
        var url =
            "https://restapi.amap.com/v3/staticmap?size=290*92&markers=-1,https%3a%2f%2fcdn.example%2fapp_config%2foar_home_alert_appointment_house_icon.png,0:" +
                    house_info?.lon + "," + house_info?.lat + "%7c-1,https%3a%2f%2fcdn.example%2fapp_config%2foar_home_alert_appointment_wode_icon.png,0:" + CityUtil.getCityLon() +","+ CityUtil.getCityLat()+"&key=YOUR_AMAP_KEY&scale=2"
        context?.let {
            GlideImageLoader.loadUrlRgb565(it, url, requireView().findViewById(R.id.iv_map))
        }
    }

    /**
     * Asks for the owner's phone number with type "0" using its own map, so the shared params stay
     * untouched; a non-null response opens the contact dialog.
     */
    private fun requestConnectMobile() {
        val params: MutableMap<String, Any> = HashMap()
        params["house_id"] = houseId
        params["type"] = "0"
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java).getLandMobile(params)?.subscribeOn(Schedulers.io())?.observeOn(
            AndroidSchedulers.mainThread()
        )?.subscribe(object : LoadingObserver<ConnectMobileEntity?>(context as Activity) {
            override fun onSuccess(entity: ConnectMobileEntity?) {
                super.onSuccess(entity)
                entity?.let {
                    showConnectDialog(it)
                }
            }
        })
    }

    /**
     * Requests a single high-accuracy fix with address and mock locations refused, delivered to
     * this dialog's onLocationChanged. If permission is denied a warning is shown and the
     * coordinates stay empty.
     */
    @SuppressLint("CheckResult")
    private fun requestLocationPermission() {
        RxPermissions(activity as Activity)
            .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe { granted ->
                if (granted) {
                    locationClient = LocationClients.create(requireActivity())
                    //设置定位参数
                    val locationOption = AMapLocationClientOption()
                    // 设置高精度定位模式
                    locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                    //设置是否返回地址信息
                    locationOption.setNeedAddress(true)
                    //设置是否只定位一次
                    locationOption.setOnceLocation(true)
                    //设置不允许模拟位置
                    locationOption.setMockEnable(false)
                    //给定位客户端对象设置定位参数
                    locationClient?.setLocationOption(locationOption)
                    //设置定位监听
                    locationClient?.setLocationListener(this)
                    //启动定位
                    locationClient?.startLocation()
                } else {
                    ToastUtil.showWarning("请开启定位权限")
                }
            }
    }

    /**
     * Returns before sending when appointmentId is empty, so no result is reported in that case.
     * Sends whatever params already holds plus source and appointment_id.
     */
    private fun submitAppointmentSource(source: String) {
        if (appointmentId.isNotEmpty().not()) return
        params["source"] = source
        params["appointment_id"] = appointmentId
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java).agencySignAppointment(params)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : LoadingObserver<String?>(context as Activity) {
                // A response code of 2 reports false and closes the dialog; other failures leave
                // it open.
                override fun onFailure(resp: CommonResp<String?>?) {
                    super.onFailure(resp)
                    if (resp?.code == 2) {
                        resultListener?.onResult(false)
                        this@OrderHouseTipsDialog.dismiss()
                    }
                }

                // For the arrive source it confirms with a toast and starts the owner number
                // request; for no-see it reports false. The dialog closes in both cases, after
                // that request has been started.
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    if (getArriveSource() == source) {
                        ToastUtil.showSuccess("打卡成功")
                        requestConnectMobile()
                    } else {
                        resultListener?.onResult(false)
                    }
                    this@OrderHouseTipsDialog.dismiss()
                }
            })
    }

    /**
     * Service opens the agent chat, no-see clears params so only source and appointment id are
     * sent, and arrive goes through the permission check, which adds coordinates.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_service -> requestChatInfo()
            R.id.tv_no_see -> {
                params.clear()
                submitAppointmentSource(SOURCE_NO_SEE)
            }
            R.id.tv_arrive -> checkLocationAndSubmit(v.context, SOURCE_ARRIVE)
        }
    }

    /**
     * A fun interface, so callers can pass a lambda to setOnResultListener.
     */
    fun interface ResultListener {
        fun onResult(result: Boolean)
    }

    /**
     * Uses the custom style, drops the title bar and ignores touches outside the window.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireActivity(), R.style.CustomDialog).apply {
            //隐藏dialog标题
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            //点击外部不可关闭
            setCanceledOnTouchOutside(false)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_order_look, container, false)
    }

    /**
     * Stops the one-shot request if it is still running before releasing the client; nulling keeps
     * it from being reused.
     */
    override fun onDestroy() {
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
        super.onDestroy()
    }

    /**
     * An errorCode of 0 is a successful fix; null or failed results keep the previous values. For
     * example a latitude of 31.23 is stored as "31.23".
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (null != aMapLocation) {
            if (aMapLocation.errorCode == 0) {
                val latitude = aMapLocation.latitude //获取纬度
                val longitude = aMapLocation.longitude //获取经度
                this.latitude = latitude.toString()
                this.longitude = longitude.toString()
            }
        }
    }

    /**
     * Sizes the window on each resume: width is 80% of the screen, e.g. 1080 px gives 864 px,
     * height wraps the content and the window is centered.
     */
    override fun onResume() {
        super.onResume()
        if (dialog!!.window != null) {
            //取得窗口属性
            val params = dialog!!.window?.attributes
            //窗口的宽度及高度
            params?.width = (ScreenUtils.getScreenWidth(requireActivity()) * 0.8).toInt()
            params?.height = WindowManager.LayoutParams.WRAP_CONTENT
            params?.gravity = Gravity.CENTER
            dialog!!.window?.attributes = params
            //设置背景透明
            dialog!!.window?.setBackgroundDrawable(ColorDrawable())
        }
    }

    /**
     * initData runs before the click listeners are attached, so the ids are set before any button
     * can fire.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        requireView().findViewById<TextView>(R.id.tv_service).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_no_see).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_arrive).setOnClickListener(this)
    }
}

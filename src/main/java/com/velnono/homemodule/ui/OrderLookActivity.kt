/*
 * Loads one house appointment, named by the "appointment_id" intent extra, binds its details into
 * the layout, and lets the user confirm the booking. The flow starts in onCreate, which fetches
 * the detail through HomeApiService; bindHouseInfo then fills the views and stores houseId and
 * authState. The click handler reads those fields later. A submit first checks authState and
 * either shows the verification dialog or posts the booking. The booking also needs the
 * time-confirmation toggle to be on. Both requests run on the IO scheduler, deliver on the main
 * thread and are tied to the activity lifecycle.
 */
package com.velnono.homemodule.ui

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import api.ApiConfig
import api.house.HomeApiService
import app.common.GlideImageLoader
import app.common.dpToPx
import app.common.hasText
import app.common.isNotNullOrEmpty
import app.ui.common.LoadingViewHelper
import app.ui.request.BaseListObserver
import app.ui.request.LoadingObserver
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.elvalio.baseui.widget.RoundedImageView
import com.velnono.base.entity.RefreshOrderBean
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.utils.RichTextHelper
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.BltToolbar
import com.velnono.base.widget.LabelsRow
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.HouseResBean
import com.noober.background.BackgroundLibrary
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import org.greenrobot.eventbus.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import router.NavigationHelper

class OrderLookActivity : RxAppCompatActivity(), View.OnClickListener {
    /**
     * Empty until initView reads the intent; the retry lambda and the click handler both read this
     * field, not a captured copy.
     */
    var appointmentId: String = ""
    private val layoutWatcher = LoadingViewHelper()
    /**
     * houseId and authState stay empty until bindHouseInfo runs, so a tap before the detail
     * arrives finds no house to open and is sent to the verification dialog.
     */
    var houseId = ""
    var authState = ""
    /**
     * Starts true, so the order button submits straight away unless the user has toggled the
     * confirmation off.
     */
    var selected = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView so the library's inflater hook is in place
        // when the BL views in the layout are inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_look)
        initView()
    }

    private fun initView() {
        BltStatusBarManager(this).setStatusBarPadding(findViewById<BltToolbar>(R.id.toolBar))
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
        findViewById<LinearLayout>(R.id.ll_parent).let {
            // The retry callback reads appointmentId when it fires, so it picks up the value
            // assigned from the intent a few lines below.
            layoutWatcher.attachLoadingView(it) {
                requestHouseInfo(appointmentId)
            }
        }
        findViewById<BltTextView>(R.id.tv_order).setOnClickListener(this)
        findViewById<BLConstraintLayout>(R.id.cl_container).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.cl_order_date).setOnClickListener(this)
        appointmentId = intent.getStringExtra("appointment_id") ?: ""
        requestHouseInfo(appointmentId)
    }


    private fun requestHouseInfo(appointmentId: String) {
        // A blank id skips the request entirely, leaving the loading view in whatever state it was
        // attached with.
        if (appointmentId.hasText()) {
            val mApiService = ApiConfig.getClientRetrofit()
                    .create(HomeApiService::class.java)
            mApiService.appointmentHouseDetail(appointmentId)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.compose(bindToLifecycle())
                    ?.subscribe(object : BaseListObserver<HouseResBean>(layoutWatcher) {

                        override fun onSuccess(result: HouseResBean?) {
                            super.onSuccess(result)
                            // The base observer's onSuccess runs first so the loading helper can
                            // settle before the views are filled.
                            bindHouseInfo(result)
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                        }
                    })

        }
    }

    override fun onClick(v: View?) {
        // Three views share this listener and are told apart by id; a click from any other view
        // does nothing.
        if (v?.id == R.id.tv_order) {
            if (selected) {
                submitOrder(appointmentId)
            } else {
                ToastUtil.showToast("请确认预约时间")
            }
        } else if (v?.id == R.id.cl_container) {
            // Opening the house detail needs the id from the loaded response; while it is empty
            // the tap is ignored.
            if (houseId.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString("house_id", houseId)
                bundle.putString("entrance", "17")
                NavigationHelper.instance.openWithBundle(this, "/OARHouseModule/goToHouseDetail", bundle)
            }
        } else if (v?.id == R.id.cl_order_date) {
            // Flips the flag and swaps the icon to match, so the icon always mirrors the state the
            // order button checks.
            selected = !selected
            if (selected) {
                findViewById<ImageView>(R.id.iv_sel).setImageResource(R.mipmap.ic_selected_red)
            } else {
                findViewById<ImageView>(R.id.iv_sel).setImageResource(R.mipmap.ic_unselected_status)
            }
        }
    }

    private fun submitOrder(appointmentId: String) {

        // Only the exact string "1" passes; an empty value (detail not loaded) or any other value
        // opens the verification dialog instead of booking.
        if (authState != "1") {
            showAuthDialog(houseId)
            return
        }
        if (appointmentId.hasText()) {
            val mApiService = ApiConfig.getClientRetrofit()
                    .create(HomeApiService::class.java)
            mApiService.agencyAppointmentHouse(appointmentId)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.compose(bindToLifecycle())
                    ?.subscribe(object : LoadingObserver<String>(this@OrderLookActivity) {
                        override fun onSuccess(result: String?) {
                            super.onSuccess(result)

                            ToastUtil.showSuccess("预约成功")
                            // Navigates to the main page, then posts the refresh event on the
                            // default EventBus so subscribers there can update.
                            NavigationHelper.instance.openPath(this@OrderLookActivity, "/OARAPPModule/mainPage")
                            EventBus.getDefault().post(RefreshOrderBean("switch_trace_fragemnt", "3", 3))
                        }
                    })

        }
    }

    private fun showAuthDialog(houseId: String) {
        val dialog = BltMessageDialog()
        dialog.setButtonCount(2)
        dialog.setTitleText("提示")
        dialog.setTitleColor(ContextCompat.getColor(this, R.color.color_333333))
        dialog.setConfirmText("去认证")
        dialog.setConfirmTextColor(ContextCompat.getColor(this, R.color.color_EE3943))
        dialog.setCancelText("取消")
        dialog.setMessage("请先完成实名认证，认证成功后 才能直接预约带看")
        // Not cancelable, so the user must pick one of the two buttons to close it.
        dialog.isCancelable = false
        // Button index 0 opens the verification web page with houseId as a query parameter; every
        // button, including cancel, ends by dismissing the dialog.
        dialog.setOnButtonClickListener { _, which ->
            when (which) {
                0 -> {//认证
                    val bundle = Bundle()
                    bundle.putString("web_url", "${ApiConfig.currentBaseUrl}m/realtorwell/verified?pageFrom=1&house_id=$houseId")
                    NavigationHelper.instance.openWithBundle(this@OrderLookActivity, "/OARWebModule/generalWebViewPage", bundle)
                }

            }

            dialog.dismissDialog()
        }
        dialog.showDialog(supportFragmentManager)
    }

    private fun bindHouseInfo(data: HouseResBean?) {
        // A null response stores empty strings, which keeps the house-detail tap inert and forces
        // the verification dialog on submit.
        houseId = data?.house_id ?: ""
        authState = data?.is_auth ?: ""
        findViewById<TextView>(R.id.tv_order_date).text = data?.appointment_time
        if (data?.house_main_image.isNotNullOrEmpty()) {
            val imageView: RoundedImageView = findViewById(R.id.iv_house_image)
            GlideImageLoader.loadUrlRgb565(this, data?.house_main_image, imageView)
        }
        val ivBrand: ImageView = findViewById(R.id.iv_brand_label)
        if (data?.brand_tag_img_url.isNotNullOrEmpty()) {
            ivBrand.visibility = View.VISIBLE
            // The brand image is loaded at a fixed 15dp height; the view is hidden when there is
            // no URL, so no stale label stays visible.
            GlideImageLoader.loadBitmapFixedHeight(this, data?.brand_tag_img_url, ivBrand, dpToPx(15.0f))
        } else {
            ivBrand.visibility = View.GONE
        }
        findViewById<ConstraintLayout>(R.id.llHead).visibility = if (data?.is_first_res!!) View.VISIBLE else View.GONE
        val TvProvider: TextView = findViewById(R.id.tv_provider)
        if (data?.house_image_desc.hasText()) {
            TvProvider.visibility = View.VISIBLE
            TvProvider.text = data?.house_image_desc
        } else {
            TvProvider.visibility = View.GONE
        }

        findViewById<MediumBoldTextView>(R.id.tv_title).setText(data.house_title)
        findViewById<TextView>(R.id.tv_publish_time).text = data.publish_time
        val tvSubletLabel = findViewById<BltTextView>(R.id.tv_sublet_label)
        if (data.appointment_time_tag.hasText()) {
            tvSubletLabel.visibility = View.VISIBLE
            // Only "1", "2" and "3" set text; any other non-blank tag leaves the label visible
            // with the text it already had, still restyled below.
            when (data.appointment_time_tag) {
                "1" -> tvSubletLabel.setText("今日可带看")
                "2" -> tvSubletLabel.setText("明日可带看")
                "3" -> tvSubletLabel.setText("其他可带看")
            }
            // Color, text size and padding are applied in code whenever the tag is present,
            // regardless of which branch set the text.
            tvSubletLabel.setSolidColorRes(R.color.color_ea3943)
            tvSubletLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            tvSubletLabel.setPadding(dpToPx(6f), dpToPx(1f), dpToPx(6f), dpToPx(1f))

        } else {
            tvSubletLabel.visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_desc).text = data.house_desc
        findViewById<TextView>(R.id.tv_subway_desc).text = data.house_address_desc
        findViewById<TextView>(R.id.tv_house_price).text = data.month_rent
        if (data.rent_type.hasText()) {
            val tvPerMoney = findViewById<TextView>(R.id.tvPerMoney)
            tvPerMoney.visibility = View.VISIBLE
            // The appended text is the part of rent_type before the first "%", or the whole string
            // when there is none; for "abc%def" that is "abc", shown at size 19.
            RichTextHelper.from(this, data.rent_type)
                    .appendText(data.rent_type?.split("%")?.toTypedArray()?.get(0))
                    .setTextSize(19).applyTo(tvPerMoney)
        } else {
            findViewById<TextView>(R.id.tvPerMoney).visibility = View.GONE
        }

        findViewById<LabelsRow>(R.id.ll_house_labels).setLabels(data.house_tags)

        // The exclusive badge shows only when is_member equals "1"; TextUtils.equals also treats a
        // null value as not equal.
        findViewById<BLTextView>(R.id.tv_exclusive_house).visibility = if (TextUtils.equals(data.is_member, "1")) View.VISIBLE else View.GONE
    }
}

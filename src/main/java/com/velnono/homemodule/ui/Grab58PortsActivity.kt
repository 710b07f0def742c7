/*
 * Shows a screen whose layout depends on a status string from the server: a scrolling list of
 * users and an action button for statuses other than "4", or a house card with a QR code for
 * status "4". fetchPageData loads the page, and bindPageData stores the status, module URL and QR
 * URL in fields that the click handlers read later, so clicks act on the last loaded page. The
 * button calls loadPortStatus for status "1", which reloads the page on success, and opens the
 * module URL for status "3". The QR image can be saved to the gallery once storage permissions are
 * granted.
 */
package com.velnono.homemodule.ui

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import api.ApiConfig
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.entity.CommonResp
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.utils.RichTextHelper
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.RobPortPageData
import com.velnono.homemodule.view.ScrollLinearLayoutManager
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import app.common.GlideImageLoader
import app.common.StringUtils2
import api.house.HomeApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_grab_58_ports.*
import app.ui.request.BaseObserver
import app.ui.request.LoadingObserver
import router.Router
import com.tbruyelle.rxpermissions2.RxPermissions as b_2

class Grab58PortsActivity : RxAppCompatActivity() {

    /**
     * Last status from bindPageData; it stays null until the first page loads, so clicks before
     * then do nothing.
     */
    private var status: String? = null
    private var moduleUrl: String? = null
    private var wxQrUrl: String? = null
    private val robUserAdapter = RobUserAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_grab_58_ports)
        BltStatusBarManager(this).setStatusBarTint(-1)
        val linearLayoutManager = ScrollLinearLayoutManager(this)
        linearLayoutManager.setScrollSpeed(3000f)
        rvData.layoutManager = linearLayoutManager
        rvData.adapter = robUserAdapter

        // Status "2", status "4" or a page not yet loaded makes the button do nothing.
        ivButton.setOnClickListener {
            if (status == "1") {
                loadPortStatus()
            } else if (status == "3") {
                openModule()
            }
        }

        llSetHouseInfo.setOnClickListener {
            openModule()
        }
        llSaveQrcode.setOnClickListener {
            if (!TextUtils.isEmpty(wxQrUrl)) {
                saveQrCode(wxQrUrl)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // the first resume uses the shared page observer, later ones only rebind the data
        if (firstResume) {
            firstResume = false
            fetchPageData(subscriber)
        } else {
            // Failures on these later reloads are ignored, and the screen keeps its previous data.
            fetchPageData(object : BaseObserver<RobPortPageData>() {
                override fun onFailure(resp: CommonResp<RobPortPageData>?) {
                }

                override fun onSuccess(data: RobPortPageData?) {
                    bindPageData(data)
                }
            })
        }
    }

    @SuppressLint("CheckResult")
    private fun saveQrCode(wxQrUrl: String?) {
        val rxPermissions = b_2(this)
        // RxPermissions emits true only when both permissions are granted, and false if either is
        // refused, which shows a toast.
        rxPermissions.request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .subscribe { granted ->
                if (granted) {
                    // Nothing is saved unless the QR image view holds a BitmapDrawable, that is,
                    // unless the image has been loaded.
                    val bitmapDrawable:BitmapDrawable = ivQrcode.drawable as? BitmapDrawable ?: return@subscribe
                    StringUtils2.saveBitmapToGallery(
                        this,
                        bitmapDrawable.bitmap,
                        "${System.currentTimeMillis()}.jpg",
                        true
                    )
                    StringUtils2.notifyImageSaved(this)
                } else {
                    ToastUtil.show("请开启读写权限")
                }
            }
    }

    /**
     * Does nothing when no module URL has been loaded.
     */
    private fun openModule() {
        if (!TextUtils.isEmpty(moduleUrl)) {
            Router.getInstance().openUrl(this, moduleUrl)
        }
    }

    private fun loadPortStatus() {
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java).userClickRobPort()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(object : LoadingObserver<String>(this@Grab58PortsActivity) {
                // After the click is recorded, the page is fetched again through the shared
                // loading observer so the new status is bound.
                override fun onSuccess(o: String?) {
                    super.onSuccess(o)
                    fetchPageData(subscriber)
                }
            })
    }

    /**
     * Each caller supplies its own observer. The request runs on the io scheduler, its result is
     * delivered on the main thread, and bindToLifecycle ends the subscription with the activity's
     * lifecycle.
     */
    private fun fetchPageData(observer: BaseObserver<RobPortPageData>) {
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java).getRobPortPage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(observer)
    }

    private fun bindPageData(data: RobPortPageData?) {
        // A null page leaves the fields and views as they were.
        data ?: return
        status = data.getStatus()
        moduleUrl = data.getModuleUrl()
        wxQrUrl = data.getWxQrUrl()

        // Status "4" swaps the grab group for the house card; the set-house-info row shows only
        // for status "3".
        groupGrab.visibility = if (data.getStatus() == "4") View.GONE else View.VISIBLE
        groupHouseInfo.visibility = if (data.getStatus() == "4") View.VISIBLE else View.GONE
        llSetHouseInfo.visibility = if (data.getStatus() == "3") View.VISIBLE else View.GONE

        // Statuses other than "1" to "3" keep whatever image the button already had.
        when (data.getStatus()) {
            "1" -> {
                ivButton.setImageResource(R.drawable.ic_grab_58_ports_button1)
            }
            "2" -> {
                ivButton.setImageResource(R.drawable.ic_grab_58_ports_button2)
            }
            "3" -> {
                ivButton.setImageResource(R.drawable.ic_grab_58_ports_button3)
            }

        }

        if (data.getStatus() == "4") {
            // With no house info, status "4" changes visibility and binds nothing else.
            data.getHouseInfo()?.let {
                ivCover.setImageURI(it.getHouse_main_image() ?: "")
                tvLabel.visibility = if (it.getHouse_status() == "0") View.VISIBLE else View.GONE
                tvBottomTips.text = it.getHouse_image_desc()
                tvBottomTips.visibility =
                    if (TextUtils.isEmpty(it.getHouse_image_desc())) View.GONE else View.VISIBLE
                tvSubdistrictName.text = it.getSubdistrict_name()
                val richText: RichTextHelper.SpanBuilder = RichTextHelper.from(
                    this,
                    "${it.getMonth_rent()}/月"
                )
                    .appendText("/月").setTextSize(12)
                richText.applyTo(tvMonthRent)
                // The QR view is filled only here, so saving the QR code works only after a status
                // "4" page with house info has been bound.
                GlideImageLoader.loadUrlRgb565(
                    this,
                    data.getWxQrUrl(),
                    ivQrcode
                )
                tvDisplayDate.text =
                    "房源设置后不可修改\n房源在58端口展示时间:${data.getShowTime()}"
            }
        } else {
            // The list adapter diffs the new user list against the current one before updating
            // rows.
            robUserAdapter.submitList(data.getRobUserList())
        }
    }

    /**
     * Binds the page after the loading observer's own success handling. It holds the activity, so
     * it is created lazily for each activity instance.
     */
    private class PortPageSubscriber constructor(private val host: Grab58PortsActivity) :
        LoadingObserver<RobPortPageData>(host) {
        override fun onSuccess(data: RobPortPageData?) {
            super.onSuccess(data)
            host.bindPageData(data)
        }
    }

    private val subscriber by lazy { PortPageSubscriber(this) }

    /**
     * True from construction until the first onResume clears it, so only that resume uses the
     * loading observer.
     */
    private var firstResume = true

    private class RobUserAdapter :
        ListAdapter<RobPortPageData.RobUser, BaseViewHolder>(object :
            DiffUtil.ItemCallback<RobPortPageData.RobUser>() {
            /**
             * Both checks use ==, so any entry judged to be the same item is also judged unchanged
             * and is never rebound in place.
             */
            override fun areItemsTheSame(oldItem: RobPortPageData.RobUser, newItem: RobPortPageData.RobUser) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: RobPortPageData.RobUser, newItem: RobPortPageData.RobUser) =
                oldItem == newItem

        }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val inflateView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_grab_58_ports_text, parent, false)
            return BaseViewHolder(inflateView)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, p: Int) {
            val item = currentList[p % currentList.size]
            // The text colour depends on the isRed value: "1" gets one colour, and anything else
            // gets the other.
            holder.setText(R.id.tvText, item.getContent())
                .setTextColor(
                    R.id.tvText,
                    Color.parseColor(if (item.getIsRed() == "1") "#F7323F" else "#666666")
                )
        }
    }
}

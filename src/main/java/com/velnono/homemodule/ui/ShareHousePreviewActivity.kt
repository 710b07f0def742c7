/*
 * Builds a share poster page: a banner carousel of images with a QR code, plus text snippets that
 * can each be copied. When a house id or the all flag arrives in the extras, requestShareData
 * first creates a share record, writes its record_id back into the intent extras, and then calls
 * loadData; otherwise loadData runs at once in trade-area mode. loadData passes the response to
 * showShareInfo, which fills the banner and inflates one row per message. The toolbar menu shares
 * the banner's current page as a bitmap, the download button saves it, and onPostCreate may show a
 * non-cancelable agreement dialog.
 */
package com.velnono.homemodule.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.utils.RichTextHelper
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.BltToolbar
import com.velnono.base.widget.banner.Banner
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.ShareHouseDataEntity
import com.velnono.homemodule.bean.ShareHouseListEntity
import com.velnono.homemodule.dialog.DailiaoAgreeDialog
import api.ApiConfig
import api.house.HomeApiService
import extensions.ImageSaver
import app.common.PrefsStore
import app.common.StringUtils2
import app.common.WeChatShareUtil
import app.ui.common.LoadingViewHelper
import app.ui.request.LoadingObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The intent extras are the state shared between requestShareData and loadData: the first writes
 * record_id there and the second reads it.
 */
class ShareHousePreviewActivity : AppCompatActivity() {
    /**
     * Set by showShareInfo to the last list response received.
     */
    private var shareList: ShareHouseListEntity? = null
    /**
     * Attached to the scroll view in onCreate; it shows loading, server-message and error states,
     * and its retry runs the same request path as the first load.
     */
    private val stateView = LoadingViewHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_house_preview)
        initView()
        // A missing extra gives an empty id; isAll is null when there are no extras at all.
        val houseId = intent?.extras?.get("houseId") as String? ?: ""
        val isAll = intent?.extras?.getBoolean("isAll", false)
        stateView.attachLoadingView(findViewById<ScrollView>(R.id.sv)) {
            // Retry repeats the share request only when a house or the all flag was given. In
            // trade-area mode it loads the record directly again.
            if (houseId.isNotEmpty() || isAll == true) {
                requestShareData(houseId, isAll)
            } else {
                loadData()
            }
        }
        // For example, an empty houseId with isAll false takes this branch, while houseId "12" or
        // isAll true takes the else branch.
        if (houseId.isEmpty() && isAll != true) {
            // In trade-area mode the toolbar menu, which triggers image sharing, is hidden.
            findViewById<BltToolbar>(R.id.toolBar).hideMenu()
            findViewById<TextView>(R.id.tvTipsDownload).text = "会根据您的所属商圈为您的租客推荐房源"
            loadData()
            ToastUtil.showInfo("扫码会根据您所属的商圈为您的推荐房源")
        } else {
            requestShareData(houseId, isAll)
            ToastUtil.showInfo("分享的二维码内包含您刚刚选择的房源")
        }
    }

    private fun initView() {
        BltStatusBarManager(this).setStatusBarPadding(
            findViewById<BltToolbar>(R.id.toolBar)
        )
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
        findViewById<BltToolbar>(R.id.toolBar).setMenuClickListener { view, position ->
            onMenuClick(view, position)
        }
        // Both appended substrings are painted in the red color resource inside the tip sentence.
        RichTextHelper.from(this, "Tips：坚持每天发3次朋友圈，平均每周挖掘5位租客线索")
            .appendText("每天发3次")
            .setForegroundColorRes(R.color.red_ff3e33)
            .appendText("挖掘5位")
            .setForegroundColorRes(R.color.red_ff3e33)
            .applyTo(findViewById<TextView>(R.id.tvTips))
        // Zero page padding and autoplay turned off keep the user's chosen page as currentView,
        // which both sharing and saving read.
        findViewById<Banner>(R.id.banner).setPagePadding(StringUtils2.dpToPx(this, 0f), StringUtils2.dpToPx(this, 0f))
        findViewById<Banner>(R.id.banner).setClipChildren(false)
        findViewById<Banner>(R.id.banner).initPager()
        findViewById<Banner>(R.id.banner).setAutoPlay(false)
        findViewById<Banner>(R.id.banner).setRoundCornerEnable(true)
        findViewById<BltTextView>(R.id.tvDownload).setOnClickListener {
            saveBanner(it)
        }

    }

    private fun loadData() {
        // Read from the extras, where requestShareData puts the share response's id.
        val record_id = intent?.extras?.get("record_id") as String? ?: ""
        // With no record_id the request goes out with an empty body.
        val body: MutableMap<String, Any> = mutableMapOf()
        if (record_id.isNotEmpty()) {
            body["record_id"] = record_id
        }
        ApiConfig.getRetrofit().create(HomeApiService::class.java).getMomentImgAndMsg(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : LoadingObserver<ShareHouseListEntity>(this@ShareHousePreviewActivity) {
                override fun onFailure(resp: CommonResp<ShareHouseListEntity>?) {
                    super.onFailure(resp)
                    // A server failure shows the server's msg, while a thrown error shows the
                    // generic error state.
                    stateView.showMessage(resp?.msg)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    stateView.showError()
                }

                override fun onSuccess(data: ShareHouseListEntity?) {
                    super.onSuccess(data)
                    showShareInfo(data)
                }
            })

    }

    private fun onMenuClick(view: View?, position: Int) {
        // There is nothing to share until the banner has a current page; a null bitmap from the
        // conversion skips sharing.
        if (findViewById<Banner>(R.id.banner).currentView == null) return
        StringUtils2.viewToBitmap(findViewById<Banner>(R.id.banner).currentView)
            ?.let {
                WeChatShareUtil.shareImage(this, it)
            }
    }

    private fun saveBanner(view: View) {
        // Saves the visible banner page as a bitmap and reports the result of
        // ImageSaver.saveBitmap in a toast.
        if (findViewById<Banner>(R.id.banner).currentView == null) return
        StringUtils2.viewToBitmap(findViewById<Banner>(R.id.banner).currentView)
            .let {
                if (ImageSaver.saveBitmap(this, it)) {
                    ToastUtil.showSuccess("已存至相册app支持将选择的海报直接分享到微信朋友圈")
                } else {
                    ToastUtil.showFailure("图片保存失败")
                }
            }
    }

    private fun requestShareData(houseId: String, isAll: Boolean?) {
        // For example, houseId "12" with isAll true gives {house_ids: "12", is_all: "1"}.
        val body = mutableMapOf<String, Any>()
        if (houseId.isNotEmpty()) {
            body["house_ids"] = houseId
        }
        if (isAll == true) {
            body["is_all"] = "1"
        }
        ApiConfig.getRetrofit().create(HomeApiService::class.java).shareHouse(
            body
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : LoadingObserver<ShareHouseDataEntity>(this@ShareHousePreviewActivity) {
                override fun onSuccess(data: ShareHouseDataEntity?) {
                    super.onSuccess(data)
                    // A non-empty record_id means the share record exists, so the list can be
                    // fetched for it. A null or empty id leaves the page without data.
                    if (data?.record_id.isNullOrEmpty().not()
                    ) {
                        // Written into the intent so that loadData, which reads only the extras,
                        // sends this record_id.
                        intent.putExtra("record_id", data?.record_id)
                        loadData()
                    }
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun showShareInfo(data: ShareHouseListEntity?) {
        shareList = data
        val dataTmp = data?.data
        // The QR code and the images come from the same nested data object, so a null data leaves
        // both null.
        findViewById<Banner>(R.id.banner).setQrImage(dataTmp?.qr_code_url)
        findViewById<Banner>(R.id.banner).setImages(dataTmp?.img)
        // Each message string becomes one inflated row, added to the container after any rows
        // already there.
        dataTmp?.msg?.forEach { text ->
            val itemRoot = LayoutInflater.from(this)
                .inflate(
                    R.layout.item_wechat_circle_text,
                    findViewById<LinearLayout>(R.id.llTextContainer),
                    false
                )
            val tvContent = itemRoot.findViewById<TextView>(R.id.tvContent)
            val tvCopyText = itemRoot.findViewById<TextView>(R.id.tvCopyText)

            tvContent.text = text
            // The copy button copies only this row's text.
            tvCopyText.setOnClickListener { copyText(text, it) }
            findViewById<LinearLayout>(R.id.llTextContainer).addView(itemRoot)
        }
    }

    /**
     * 复制朋友圈到剪切板
     */
    private fun copyText(itStr: String, it: View) {
        // Puts the given string on the system clipboard through StringUtils2.
        StringUtils2.copyToClipboard(this, itStr)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The dialog is shown only while the Dailiao feature is enabled and the user has not
        // agreed yet; it cannot be cancelled, so the user must act within it.
        if (PrefsStore.isDailiaoEnabled() && PrefsStore.hasAgreedDailiao().not()) {
            DailiaoAgreeDialog().apply {
                isCancelable = false
            }.show(supportFragmentManager)
        }
    }
}

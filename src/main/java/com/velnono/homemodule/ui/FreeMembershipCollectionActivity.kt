/*
 * Shows a promotional page for free membership. loadData fetches a FreeMembershipCollection from
 * HomeApiService and bindCollection copies each optional section into fixed views in the layout.
 * Those views then start further actions: a route navigation, a QR dialog whose long press saves
 * the image into the app's files directory, or a sendVip request. saveQrImage takes a separate
 * path: it asks for storage permission, then downloadAndSaveImage fetches the file and copies it
 * into the gallery. fetchShareData posts share parameters and calls loadData again when the server
 * returns a record id.
 */
package com.velnono.homemodule.ui

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltToolbar
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.FreeMembershipCollection
import com.velnono.homemodule.bean.ShareHouseDataEntity
import com.velnono.homemodule.dialog.FreeQrDialog
import com.noober.background.view.BLTextView
import com.tencent.beacon.event.UserAction
import api.ApiConfig
import api.house.HomeApiService
import app.network.HouseApi
import app.common.GlideImageLoader
import app.common.ImageUtils
import app.common.LoadingDialogUtil
import app.common.StringUtils2
import app.ui.common.LoadingViewHelper
import app.ui.request.BaseObserver
import app.ui.request.LoadingObserver
import router.NavigationHelper
import download.FileDownloader
import media.MediaStoreUtils
import com.tbruyelle.rxpermissions2.RxPermissions as b_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FreeMembershipCollectionActivity : AppCompatActivity() {
    private val pageHelper : LoadingViewHelper = LoadingViewHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_membership_collection)
        // Pads the toolbar by the status bar height, then a second manager switches the status bar
        // icons to their dark variant.
        BltStatusBarManager(this).setStatusBarPadding(findViewById<BltToolbar>(R.id.toolBar))
        val statusBarManager = BltStatusBarManager(this)
        statusBarManager.setDarkStatusBarIconsAlt(this)
        initView()
        loadData()
    }

    private fun initView(){
    }

    private fun loadData(){
        // A new loading dialog is created on each call, and every observer callback below
        // dismisses it, so none of the three outcomes leaves it on screen.
        val loadingDialog = LoadingDialogUtil.createLoadingDialog(this)
        loadingDialog.show()
        HomeApiService.createService().freeVipPage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<FreeMembershipCollection>() {
                override fun onSuccess(t: FreeMembershipCollection?) {
                    loadingDialog.dismiss()
                    bindCollection(t)
                }

                override fun onFailure(resp: CommonResp<FreeMembershipCollection>?) {
                    loadingDialog.dismiss()
                    ToastUtil.show(resp?.msg)
                }

                override fun onError(e: Throwable) {
                    loadingDialog.dismiss()
                    ToastUtil.show(e.message)
                }
            })
    }

    /**
     * A null collection changes nothing, and each section is null-checked on its own, so a missing
     * section keeps whatever the layout defines for its views.
     */
    private fun bindCollection(collection : FreeMembershipCollection?){
        if (collection != null){
            //1.做任务
            collection.do_task?.apply {
                // Unlike the other sections, this image load gets the context held by
                // UserAction.mContext rather than the activity.
                GlideImageLoader.loadUrlRgb565(UserAction.mContext,icon_url,findViewById<ImageView>(R.id.iv_join_elvalio_free))
                findViewById<TextView>(R.id.tv_title).text = title
                findViewById<TextView>(R.id.tvTips).text = content
                findViewById<BLTextView>(R.id.btTask).setOnClickListener {
                    NavigationHelper.instance.openPath(this@FreeMembershipCollectionActivity, "/OARRenterSourceModule/entrustChatHomePage")
                }
            }

            //背景
            GlideImageLoader.loadUrlRgb565(this,collection.bg_url,findViewById<ImageView>(R.id.iv_backgroud))
            //2.发布房源
            collection.publish_house?.apply {
                GlideImageLoader.loadUrlRgb565(this@FreeMembershipCollectionActivity,icon_url,findViewById<ImageView>(R.id.iv_join_elvalio_free_two))
                findViewById<TextView>(R.id.tvTitle_two).text = title
                findViewById<TextView>(R.id.tvTips_two).text = content
                // The click listener is attached only when qr_code is non-null, so without a code
                // this button gets no handler from this method.
                qr_code?.also { qrCode ->
                    findViewById<BLTextView>(R.id.btTaskAddHouse).setOnClickListener {
                        qy_wechat(qrCode)
                    }
                }
            }
            //3.赠送彩蛋
            collection.give_egg?.apply {
                GlideImageLoader.loadUrlRgb565(this@FreeMembershipCollectionActivity,icon_url,findViewById<ImageView>(R.id.iv_join_elvalio_free_three))
                findViewById<TextView>(R.id.tvTitle_three).text = title
                findViewById<TextView>(R.id.tvTips_three).text = content
                qr_code?.also { qrCode ->
                    findViewById<BLTextView>(R.id.btTaskAdd).setOnClickListener {
                        give_egg(qrCode)
                    }
                }
            }
            //4.说明
            collection.desc?.also {
                 // Only the first two entries are shown: index 0 goes to tvDescOne and index 1 to
                 // tvDescTwo. With three entries the third is dropped. With one entry tvDescTwo
                 // keeps its layout text.
                 it.indices.forEach {index: Int ->
                    when(index){
                        0->findViewById<TextView>(R.id.tvDescOne).text = it[index]
                        1-> findViewById<TextView>(R.id.tvDescTwo).text = it[index]
                    }
                }
            }
            collection.send_vip?.apply {
                GlideImageLoader.loadUrlRgb565(this@FreeMembershipCollectionActivity,icon_url,findViewById<ImageView>(R.id.iv_send_vip))
                findViewById<TextView>(R.id.tv_title_send_vip).text = title
                findViewById<BLTextView>(R.id.bt_send_vip).text = btn_text
                // The button label comes from btn_text, and a tap only calls checkEnrollSendVip;
                // the page is not refreshed afterwards.
                findViewById<BLTextView>(R.id.bt_send_vip).setOnClickListener {
                    checkEnrollSendVip()
                }
                findViewById<TextView>(R.id.tv_content_send_vip).text = content
            }
        }
    }
    /**
     * A null or empty URL shows nothing. Otherwise the QR dialog opens under the tag "qy_wechat",
     * and a long press on it saves the image through downloadImage. give_egg follows the same
     * steps and uses the same tag.
     */
    private fun qy_wechat(urlPic: String?) {
        if (!TextUtils.isEmpty(urlPic)) {
            var qy_wechatDialog = FreeQrDialog.newInstance(urlPic!!)
            qy_wechatDialog.setOnLongClickListener(View.OnLongClickListener {
                downloadImage(urlPic!!)
                true
            })
            qy_wechatDialog.show(supportFragmentManager, "qy_wechat")
        }
    }
    private fun give_egg(urlPic: String?) {
        if (!TextUtils.isEmpty(urlPic)) {
            var qy_wechatDialog = FreeQrDialog.newInstance(urlPic!!)
            qy_wechatDialog.setOnLongClickListener(View.OnLongClickListener {
                downloadImage(urlPic!!)
                true
            })
            qy_wechatDialog.show(supportFragmentManager, "qy_wechat")
        }
    }
    /**
     * The target directory is resolved before the request starts. This path needs no runtime
     * permission because getImageCacheDir returns an app-specific directory.
     */
    private fun downloadImage(urlPic: String) {
        val path: String? = getImageCacheDir()
        ApiConfig.getClientRetrofit().create(HouseApi::class.java)
            .downloadFile(urlPic)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // use closes the response body once the stream is decoded. The decoding runs on
                // the main thread because observeOn switches threads before this callback.
                val bitmap = it?.use { body -> BitmapFactory.decodeStream(body.byteStream()) }
                // The file name is the current epoch time in milliseconds plus ".jpg", so repeated
                // saves get distinct names unless two happen in the same millisecond.
                ImageUtils.saveImage(this, path, bitmap,
                    "${System.currentTimeMillis()}.jpg" )
                ToastUtil.showSuccess("下载成功！")
            }, { ToastUtil.show("下载图片失败") })
    }
    /**
     * Prefers the "image" subdirectory of the app's external files area. getExternalFilesDir
     * returns null when that storage is unavailable, and then the internal files directory is used
     * instead.
     */
    private fun getImageCacheDir(): String? {
        val storeDirFile = getExternalFilesDir("image")
        val storeDir: String?
        if (storeDirFile != null) {
            storeDir = storeDirFile.absolutePath
        } else {
            val innerPath = filesDir
            storeDir = innerPath?.absolutePath
        }
        return storeDir
    }

    /**
     * 获取分享数据
     */
    private fun fetchShareData(house_ids: String,is_all: Boolean?){
        // Keys are added only when set. An empty house_ids together with a null or false is_all
        // sends an empty map.
        val params = mutableMapOf<String, Any>()
        if (house_ids.isNotEmpty()){
            params["house_ids"] = house_ids
        }
        if (is_all == true){
            // The flag is sent as the string "1" rather than a boolean.
            params["is_all"] = "1"
        }
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java).shareHouse(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : LoadingObserver<ShareHouseDataEntity?>(this@FreeMembershipCollectionActivity){
                override fun onSuccess(result: ShareHouseDataEntity?) {
                    super.onSuccess(result)
                    // A null result, a null record_id or an empty record_id all count as no data,
                    // so the page is reloaded only when a non-empty id comes back.
                    val isData = result?.record_id?.isNotEmpty() ?: false
                    if (isData){
                        loadData()
                    }
                }
            })
    }
    /**
     * 核验注册名额
     */
    private fun checkEnrollSendVip(){
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java).sendVip()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : LoadingObserver<String?>(this@FreeMembershipCollectionActivity){
                // Only the base LoadingObserver handling runs, and the returned string is not read
                // here.
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                }
            })
    }
    @SuppressLint("CheckResult")
    private fun saveQrImage(urlPic: String?) {
        // Null and empty links are rejected together with a toast, so the code below can treat
        // urlPic as a non-empty String.
        if (urlPic == null || urlPic.isEmpty()) {
            ToastUtil.show("二维码链接未能成功获取")
            return
        }

        val rxPermissions = b_2(this)
        // Only write permission is checked here, but both write and read are requested when
        // asking, so a granted write with a denied read leads to the request path.
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val messageDialog = BltMessageDialog()
            messageDialog.setTitleText("权限提醒")
            val descString = "“房源星”需要您授予“存储”权限用于“选择图片上传”和“保存图片到本地相册”的功能"
            messageDialog.setMessageText(descString)
            messageDialog.setButtonStyle(2)
            messageDialog.setConfirmText("同意")

            // Only button index 0 starts the permission request. The dialog is dismissed for any
            // button, including after starting the request.
            messageDialog.setOnButtonClickListener { _, which ->
                if (which == 0) {
                    //申请存储权限
                    rxPermissions.request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                        .subscribe { granted ->
                            if (granted) {
                                // 用户已经同意该权限
                                downloadAndSaveImage(urlPic)
                            } else {
                                ToastUtil.show("请手动去App设置页面开启“存储”权限")
                            }
                        }
                }
                messageDialog.dismissDialog()
            }

            messageDialog.showDialog(supportFragmentManager)
        } else {
            downloadAndSaveImage(urlPic)
        }
    }

    /**
     * The downloader is given the application context. The loading dialog is dismissed in both
     * callbacks before any further work starts.
     */
    private fun downloadAndSaveImage(urlPic: String) {
        val loadingDialog = LoadingDialogUtil.createLoadingDialog(this)
        val downloader = FileDownloader(application)
        loadingDialog.show()
        downloader.download(urlPic, object : FileDownloader.Callback {
            override fun onDownloadSuccess(url: String, file: File) {
                loadingDialog.dismiss()
                // The gallery copy runs on the IO dispatcher inside lifecycleScope, so it is
                // cancelled if the activity is destroyed. onImageSaved runs back on the main
                // thread only after the copy returns.
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        MediaStoreUtils.saveImageToGallery(this@FreeMembershipCollectionActivity, file)
                    }
                    StringUtils2.onImageSaved(this@FreeMembershipCollectionActivity)
                }
            }

            override fun onFailure(url: String, e: IOException) {
                loadingDialog.dismiss()
                // A download failure only shows a toast. Nothing is retried, and the IOException
                // is not surfaced.
                ToastUtil.show("下载微信图片失败")
            }
        })

    }
}

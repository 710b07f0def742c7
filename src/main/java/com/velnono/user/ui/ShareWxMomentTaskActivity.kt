/*
 * Runs a share task screen: it shows the task's text and image from the task_info extra, lets the
 * user copy the text or save the image, then pick a screenshot and upload it. Picking first checks
 * the storage permission, then opens the system chooser, and onActivityResult stores the chosen
 * path in imagePath and previews it. Uploading shows a lazily created loading dialog and sends the
 * file through UploadManager. It then builds a public URL from the cached storage config and
 * passes it with the task's share_id to the presenter. When onRefreshDone is called, the task list
 * is notified over EventBus and the screen closes.
 */
package com.velnono.user.ui

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat

import org.greenrobot.eventbus.EventBus
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.UploadInitDataResp
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltToolbar
import com.velnono.user.R
import com.velnono.user.entity.TaskCenterEntity
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import com.google.gson.reflect.TypeToken

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import api.ApiConfig
import app.common.GlideImageLoader
import app.common.ImageUtils
import app.common.JsonUtils
import app.common.LoadingDialogUtil
import app.common.PrefsStore
import app.common.StringUtils2
import app.network.HouseApi
import app.userview.PayResultView
import app.presenter.PayResultView as BaseSharePresenter
import app.presenter.SharePresenter
import app.common.FileUtil
import upload.UploadManager

import okhttp3.ResponseBody

class ShareWxMomentTaskActivity : BaseMvpActivity<BaseSharePresenter>(), PayResultView,
    View.OnClickListener {
    /**
     * Set once in onCreate from the launching intent; view setup and the upload request both read
     * it.
     */
    private var taskInfo: TaskCenterEntity.TaskInfo? = null
    /**
     * Absolute path of the picked image; it stays null until onActivityResult accepts a pick, and
     * uploadImage refuses to run while it is empty.
     */
    private var imagePath: String? = null
    /**
     * Created on the first upload and reused after that; the success, error-toast and upload-error
     * paths all hide it through dismissLoading.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Matched in onActivityResult to tell the chooser's result apart from any other activity
     * result.
     */
    private val PICK_IMAGE_REQUEST_CODE = 100
    override fun initEvents() {}

    override fun getLayoutId(): Int {
        return R.layout.activity_share_wx_moment_task
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Pads the toolbar below the status bar, then switches the status bar icons to the dark
        // style.
        BltStatusBarManager(this).setStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
    }

    override fun onRefreshDone() {
        // Tells subscribers to reload the task center, because this task's submission state has
        // changed.
        EventBus.getDefault().post(CommonBean("refresh_task_center", "1"))
        ToastUtil.show("上传成功,等待审核")
        dismissLoading()
        finish()
    }

    override fun showToast(msg: String?) {
        ToastUtil.show(msg)
        // Hides the spinner too, so a message reported by the presenter does not leave the loading
        // dialog up.
        dismissLoading()
    }

    override fun dismissLoading() {
        // A destroyed activity can no longer host the dialog, so the dismiss is skipped once the
        // activity is gone.
        if (isDestroyed) {
            return
        }
        if (loadingDialog != null) {
            LoadingDialogUtil.dismissDialogSafely(loadingDialog, this)
        }
    }

    override fun createPresenter(): SharePresenter {
        return SharePresenter(this)
    }

    private fun saveImage(url: String?) {
        val imageDir = getImageDir()
        // The download runs on the io scheduler, but the result handler runs on the main thread,
        // so decoding and writing the bitmap happen there too; the file name is the current
        // millisecond timestamp plus .jpg.
        ApiConfig.getClientRetrofit().create(HouseApi::class.java)
            .downloadFile(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ responseBody: ResponseBody? ->
                ImageUtils.saveImage(
                    this,
                    imageDir,
                    BitmapFactory.decodeStream(
                        responseBody?.byteStream()
                    ),
                    System.currentTimeMillis().toString() + ".jpg"
                )
                ToastUtil.show("下载成功！")
            }, { t ->
                ToastUtil.show("下载失败！")
            })
    }

    private fun getImageDir(): String {
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal files directory is used instead.
        val file = getExternalFilesDir("image")
        return if (file == null) {
            filesDir.absolutePath
        } else {
            file.absolutePath
        }
    }

    // Public URL of an uploaded file, built from the cached storage config
    private fun buildOssUrl(path: String?): String {
        // Reads the storage config JSON cached under oss_config_data; it must have been stored
        // before an upload succeeds for the URL to be built.
        val dataStr = PrefsStore.getString("oss_config_data")
        val uploadInitDataResp =
            JsonUtils.getGson().fromJson<UploadInitDataResp>(
                dataStr,
                object : TypeToken<UploadInitDataResp?>() {
                }.type
            )
        // Type 0 maps to oss; type 1 and any other value map to cos.
        val type: String = if (uploadInitDataResp.type == 1) {
            "cos"
        } else if (uploadInitDataResp.type == 0) {
            "oss"
        } else {
            "cos"
        }
        return "https://" + uploadInitDataResp.bucket + "." + type + "." + uploadInitDataResp.endPoint + ".myqcloud.com/" + uploadInitDataResp.uploadAll + path
    }

    private fun initViews() {
        val taskInfo = taskInfo
        if (taskInfo != null) {
            val tvDesc = findViewById<TextView>(R.id.tvDesc)
            tvDesc.text = taskInfo.share_text
            val picPath = taskInfo.share_image
            GlideImageLoader.loadUrlRgb565(
                this,
                picPath,
                findViewById<View>(R.id.ivHomeCover) as ImageView
            )
            // For status "4" the screen shows refuse_reason, relabels the upload button for a
            // retry and previews last_photo_url in the result area.
            if (taskInfo.status == "4") {
                val tvUploadDesc = findViewById<TextView>(R.id.tvUploadDesc)
                tvUploadDesc.visibility = View.VISIBLE
                tvUploadDesc.text = taskInfo.refuse_reason
                val bltTextView = findViewById<BLTextView>(R.id.tvUpload)
                bltTextView.text = "重新上传"
                val clUploadResult = findViewById<BLConstraintLayout>(R.id.clUploadResult)
                clUploadResult.visibility = View.VISIBLE
                GlideImageLoader.loadUrlRgb565(
                    this,
                    taskInfo.last_photo_url,
                    findViewById<View>(R.id.ivUpload) as ImageView
                )
            }
        }
        // Listeners are attached even when taskInfo is null; all five views route their clicks to
        // onClick.
        val tvCopy = findViewById<BLTextView>(R.id.tvCopy)
        tvCopy.setOnClickListener(this)
        val tvSave = findViewById<BLTextView>(R.id.tvSave)
        tvSave.setOnClickListener(this)
        val bltTextView = findViewById<BLTextView>(R.id.tvUpload)
        bltTextView.setOnClickListener(this)
        val blConstraintLayout = findViewById<BLConstraintLayout>(R.id.clUpload)
        blConstraintLayout.setOnClickListener(this)
        val clUploadResult = findViewById<BLConstraintLayout>(R.id.clUploadResult)
        clUploadResult.setOnClickListener(this)
    }

    private fun openImagePicker() {
        // Only READ_EXTERNAL_STORAGE is checked. When it is missing, a request is made, and
        // onRequestPermissionsResult reopens the picker after a grant.
        if (hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "image/*"
            // The chooser lets the user pick which app supplies the image; the result comes back
            // to onActivityResult under PICK_IMAGE_REQUEST_CODE.
            startActivityForResult(
                Intent.createChooser(intent, "Image Chooser"),
                PICK_IMAGE_REQUEST_CODE
            )
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                19
            )
        }
    }

    private fun uploadImage() {
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtil.show("请选择需要上传的图片")
            return
        }
        // The dialog stays up until the presenter finishes or an error path calls dismissLoading.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.createLoadingDialogWithMessage(this, "加载中")
        }
        if (!loadingDialog!!.isShowing) {
            LoadingDialogUtil.showDialogSafely(loadingDialog, this)
        }
        UploadManager.getInstance().upload(
            imagePath, 2,
            object : UploadManager.UploadCallback {
                override fun onSuccess(ossName: String?, headType: String?, fileHeadType: String?) {
                    // The spinner stays on here; the presenter's request decides the outcome,
                    // which ends in onRefreshDone or showToast.
                    presenter.showPayResult(taskInfo?.share_id, buildOssUrl(ossName))
                }

                override fun onError(msg: String) {
                    // A failed upload only hides the spinner, with no message, and imagePath is
                    // kept so tapping upload again retries the same file.
                    dismissLoading()
                }

                override fun onProgress(ossName: String?, headType: String?, fileHeadType: String?, progress: Int) {}
            }, null,
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, other request codes and a missing intent are ignored, so the previous
        // selection stays.
        if (resultCode == RESULT_OK && requestCode == PICK_IMAGE_REQUEST_CODE && data != null) {
            val file = FileUtil.getFileFromUri(this, data.data)
            var path = file?.absolutePath
            if (path == null) {
                // A null path becomes an empty string so that isUsableText always receives a
                // string.
                path = ""
            }
            if (ImageUtils.isUsableText(path)) {
                // Only an accepted path replaces imagePath and the preview; a rejected pick keeps
                // the earlier selection.
                imagePath = path
                val clUploadResult = findViewById<BLConstraintLayout>(R.id.clUploadResult)
                clUploadResult.visibility = View.VISIBLE
                GlideImageLoader.loadUrlRgb565(
                    this@ShareWxMomentTaskActivity,
                    path,
                    findViewById<View>(R.id.ivUpload) as ImageView
                )
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.tvCopy) {
            val tvDesc = findViewById<View>(R.id.tvDesc) as TextView
            StringUtils2.copyToClipboard(this, tvDesc.text.toString())
        } else if (v != null && v.id == R.id.tvSave) {
            val taskInfo = taskInfo
            if (taskInfo != null && taskInfo.share_image != null) {
                saveImage(taskInfo.share_image)
            }
        } else if (v != null && v.id == R.id.clUpload || v != null && v.id == R.id.clUploadResult) {
            openImagePicker()
        } else if (v != null && v.id == R.id.tvUpload) {
            uploadImage()
        }
        // Every click is passed to the analytics tracker, including a null view or one that
        // matches no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launching intent must carry a TaskCenterEntity.TaskInfo under task_info, since the
        // non-null cast does not accept a missing extra.
        taskInfo = getIntent().getSerializableExtra("task_info") as TaskCenterEntity.TaskInfo
        // initViews reads taskInfo, so it has to run after the extra has been read.
        initViews()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Only the first entry is checked because only one permission is requested; a grant
        // reopens the picker straight away.
        if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openImagePicker()
        } else {
            // When the system will no longer show a rationale after a denial, a toast points the
            // user to system settings instead.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                ToastUtil.show("您未允许安居通获取SD卡权限，可前往系统设置中开启")
            }
        }
    }
}

/*
 * Lets the user fill three contract page slots (first page, content page, signed tail page) with a
 * camera photo or a gallery image, then uploads all three and submits their addresses. Tapping a
 * slot sets currentPage and opens a camera/gallery choice, each guarded by a runtime permission
 * check. onActivityResult puts the returned image into whichever slot currentPage names at that
 * moment. The upload button starts three uploads, and each success is stored in uploadResult; once
 * three entries exist, the presenter's saveImages receives pushId and the JSON list. The
 * ClueRefreshView callbacks then close the loading dialog and either navigate on or show a
 * message.
 */
package com.velnono.tourists.ui

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.tourists.R
import com.velnono.tourists.entity.UploadImageBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import app.tourists.view.ClueRefreshView
import app.common.GlideImageLoader
import app.common.JsonUtils
import app.common.LoadingDialogUtil
import common.isUsable
import mvp.UploadPresenter
import mvp.UploadPresenterImpl
import router.Router

import app.common.FileUtil as UriFileUtils
import upload.ImageUploader
import com.tbruyelle.rxpermissions2.RxPermissions
import storage.StorageChecks

import kotlinx.android.synthetic.main.activity_upload_contract.*

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class UploadContractActivity : BaseMvpActivity<UploadPresenter>(), ClueRefreshView ,View.OnClickListener {

    //合同第一页
    private var firstImagePath: String? = null
    //合同内容页
    private var contentImagePath: String? = null
    //合同尾页（双方签字页面）
    private var tailImagePath: String? = null

    /**
     * Read from the "push_id" extra and used as the trip id for both saveImages and the detail
     * route; while it is null, finished uploads are never submitted.
     */
    private var pushId: String? = null
    /**
     * Read from the "house_id" extra and used only in the detail route built by onClueRefresh.
     */
    private var houseId: String? = null

    // 当前页
    private var currentPage: String = PAGE_FIRST
    // 三页合同上传的地址
    private val uploadResult = mutableMapOf<String, String>()
    // 进度
    private var loadingDialog: Dialog? = null
    // 拍照保存的照片的Uri
    private var photoUri: Uri? = null
    // 拍照保存的照片的路径
    private var localImageUrl: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_upload_contract
    }

    override fun initData() {
    }

    override fun createPresenter(): UploadPresenter {
        return UploadPresenterImpl(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Either extra may be absent; Kotlin string templates render a null id as the text null in
        // the route.
        pushId = intent.getStringExtra("push_id")
        houseId = intent.getStringExtra("house_id")
        initView()
    }

    override fun setupStatusBar() {
        super.setupStatusBar()
        BltStatusBarManager(this).setStatusBarPadding(tool_bar)
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
    }

    /**
     * Registers this activity as the click listener for the three page slots and the upload
     * button; onClick tells them apart by view id.
     */
    override fun initView() {
        flFirst.setOnClickListener(this)
        flContent.setOnClickListener(this)
        flTail.setOnClickListener(this)
        btnUpload.setOnClickListener(this)
    }

    /**
     * Clearing photoUri first means that if no camera app resolves or file creation fails,
     * photoUri stays null and no camera is launched, so nothing happens.
     */
    private fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        photoUri = null
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // 创建图片文件
            val photoFile: File? = try {
                createImageFile()
            } catch (ex: IOException) {
                ex.printStackTrace()
                null
            }
            // The capture result carries no path, so the target file's absolute path is kept in
            // localImageUrl before launch; onActivityResult reads it back for request code 20.
            photoUri = photoFile?.let { file ->
                localImageUrl = file.absolutePath

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(
                        this, "${this.packageName}.FileProvider",
                        file
                    )
                } else {
                    Uri.fromFile(file)
                }
            }
        }

        if (photoUri != null) {
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            // Lets the camera app write the captured image into the content URI it was given.
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(takePictureIntent, 20)
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File? {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        if (!storageDir.exists()) {
            storageDir.mkdir()
        }
        val image = File(storageDir, timeStamp)
        val storageState = StorageChecks.getStorageState(image)
        if (Environment.MEDIA_MOUNTED != storageState) return null
        return image
    }


    /**
     * Opens a picker for any image type with request code 21; the returned content URI is turned
     * into a file path in onActivityResult.
     */
    private fun openGallery() {
        val getAlbum = Intent()
        getAlbum.type = "image/*"
        getAlbum.action = Intent.ACTION_PICK
        startActivityForResult(getAlbum, 21)
    }

    /**
     * Opens the gallery at once if READ_EXTERNAL_STORAGE is held; otherwise asks for it with
     * request code 19, and the gallery opens from onRequestPermissionsResult.
     */
    private fun checkGalleryPermission() {
        if (hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openGallery()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                19
            )
        }
    }

    /**
     * Same flow as the gallery check, but for CAMERA with request code 18.
     */
    private fun checkCameraPermission() {
        if (hasPermissions(Manifest.permission.CAMERA)) {
            openCamera()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                18
            )
        }
    }

    /**
     * Shown only after a denial the system will not ask about again. The positive button
     * re-requests the permission through RxPermissions and runs onGranted if it is granted,
     * otherwise it shows a tip. The negative button only closes the dialog.
     */
    private fun showPermissionDialog(message: String?, permission: String, onGranted: () -> Unit) {
        val rxPermissions = RxPermissions(this)
        val dialog: AlertDialog.Builder = AlertDialog.Builder(this)
        dialog.setTitle("").setMessage(message)
        dialog.setCancelable(false)
        dialog.setPositiveButton("授权") { dialog, which ->
            rxPermissions.request(permission)
                .subscribe { aBoolean -> if (aBoolean) onGranted() else ToastUtil.showTip("该功能需要授权后才可使用") }
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        }
        dialog.setNegativeButton("暂不") { dialog, which ->
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        }
        // Avoids showing a window on an activity that is already finishing.
        if (!isFinishing) {
            dialog.show()
        }
    }

    private fun showPhotoChoiceDialog() {
        val dialog = BltBottomChoiceDialog()
        dialog.setItems(listOf("拍照", "相册"))
        // Indexes follow the order of the items list: 0 is the camera and 1 is the gallery. The
        // dialog closes after either choice.
        dialog.setOnItemClickListener { _, index ->
            when (index) {
                0 -> {
                    checkCameraPermission()
                }
                1 -> {
                    checkGalleryPermission()
                }
            }
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the slot keeps its previous image and path.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Example: the user tapped flContent, so currentPage is "2". The captured file at
                // localImageUrl is shown in ivContent, stored as contentImagePath, and the content
                // tip is hidden.
                20 -> { //拍照之后
                    when (currentPage) {
                        PAGE_FIRST -> {
                            GlideImageLoader.loadUrlWithTransforms(
                                this@UploadContractActivity, localImageUrl, ivFirst, 4
                            )
                            firstImagePath = localImageUrl
                            ivFirstTips.visibility = View.GONE
                        }
                        PAGE_CONTENT -> {
                            GlideImageLoader.loadUrlWithTransforms(
                                this@UploadContractActivity, localImageUrl, ivContent, 4
                            )
                            contentImagePath = localImageUrl
                            ivContentTips.visibility = View.GONE
                        }
                        PAGE_TAIL -> {
                            GlideImageLoader.loadUrlWithTransforms(
                                this@UploadContractActivity, localImageUrl, ivTail, 4
                            )
                            tailImagePath = localImageUrl
                            ivTailTips.visibility = View.GONE
                        }
                    }
                }
                21 ->{ // 选择图片之后
                    data?.let {
                        val uri = it.data
                        // getFileFromUri may yield null; orEmpty then gives an empty path, and the
                        // slot is updated only when isUsable accepts the path.
                        var file = UriFileUtils.getFileFromUri(this@UploadContractActivity, uri)
                        val imageUrl = file?.absolutePath.orEmpty()
                        if (imageUrl.isUsable()) {
                            when (currentPage) {
                                PAGE_FIRST -> {
                                    GlideImageLoader.loadUrlWithTransforms(
                                        this@UploadContractActivity, imageUrl, ivFirst, 4
                                    )
                                    firstImagePath = imageUrl
                                    ivFirstTips.visibility = View.GONE
                                }
                                PAGE_CONTENT -> {
                                    GlideImageLoader.loadUrlWithTransforms(
                                        this@UploadContractActivity, imageUrl, ivContent, 4
                                    )
                                    contentImagePath = imageUrl
                                    ivContentTips.visibility = View.GONE
                                }
                                PAGE_TAIL -> {
                                    GlideImageLoader.loadUrlWithTransforms(
                                        this@UploadContractActivity, imageUrl, ivTail, 4
                                    )
                                    tailImagePath = imageUrl
                                    ivTailTips.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null path returns without uploading or recording anything. The page id is passed as the
     * last argument, and progress updates are ignored.
     */
    private fun uploadImage(imagePath: String?, page: String) {
        imagePath?: return
        ImageUploader.getInstance().upload(imagePath,
            2,
            object : ImageUploader.UploadCallback {
                override fun onProgress(
                    uniqueTag: String?,
                    filePath: String?,
                    fileUrl: String?,
                    progress: Int
                ) {
                }

                override fun onSuccess(filePath: String?, uniqueTag: String?, fileUrl: String?) {
                    recordUploadResult(filePath, uniqueTag, fileUrl)
                }

                // Only the loading dialog is closed. No entry is recorded, so uploadResult cannot
                // reach three for this round and saveImages is not called.
                override fun onError(error: String) {
                    dismissLoadingDialog()
                }
            },page)
    }

    private fun recordUploadResult(filePath: String?, uniqueTag: String?, fileUrl: String?) {
        // A page counts as uploaded only when path, tag and URL are all non-empty. Results are
        // keyed by uniqueTag, so a repeated tag overwrites its entry instead of adding one. Only
        // three distinct tags trigger submission. The stored value is fileUrl, the uploaded file's
        // address (filePath is the local file).
        if (!filePath.isNullOrEmpty() && !uniqueTag.isNullOrEmpty() && !fileUrl.isNullOrEmpty()) {
            uploadResult[uniqueTag] = fileUrl
        }
        // 三页都上传完成后再提交
        if (uploadResult.size == 3) {
            // mutableMapOf keeps insertion order, so the list follows the order in which uploads
            // succeeded, not page order. Each key becomes the bean's first argument and each URL
            // its second.
            val images = ArrayList<UploadImageBean>()
            uploadResult.forEach {
                images.add(UploadImageBean(it.key, it.value))
            }
            pushId?.let { tripId ->
                if (images.isNotEmpty()) {
                    // The beans are serialized to JSON with the shared Gson instance and sent with
                    // the trip id.
                    presenter.saveImages(tripId, JsonUtils.getGson().toJson(images))
                }
            }
        }
    }

    /**
     * View callback: closes the loader, opens the bill detail route with the house and trip ids,
     * then finishes this screen so back does not return to it.
     */
    override fun onClueRefresh() {
        dismissLoadingDialog()
        val path = "/OARBillModule/billDetailPage?houseId=${houseId}&tripId=${pushId}"
        Router.getInstance().openUrl(this,path)
        finish()
    }

    /**
     * Closes the loader in every case; a toast appears only when a message is present.
     */
    override fun showClueNotice(message: String?) {
        dismissLoadingDialog()
        message?.let { ToastUtil.showMessage(it) }
    }

    private fun dismissLoadingDialog() {
        // Touching a dialog tied to a destroyed activity is skipped entirely; otherwise dismissal
        // is delegated to LoadingDialogUtil.
        if (isDestroyed) return
        loadingDialog?.let {
            LoadingDialogUtil.dismissDialogSafely(it, this)
        }
    }

    /**
     * Page ids are strings "1", "2" and "3". They serve both as values of currentPage and as the
     * page argument given to each upload.
     */
    companion object {
        /**
         * 合同第一页
         */
        const val PAGE_FIRST = "1"
        /**
         * 合同内容页
         */
        const val PAGE_CONTENT = "2"
        /**
         * 合同尾页（双方签字页面）
         */
        const val PAGE_TAIL = "3"
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.flFirst -> {
                // currentPage must be set before the dialog opens, because the image arrives later
                // in onActivityResult and is applied to whatever page is current then.
                currentPage = PAGE_FIRST
                showPhotoChoiceDialog()
            }
            R.id.flContent -> {
                currentPage = PAGE_CONTENT
                showPhotoChoiceDialog()
            }
            R.id.flTail -> {
                currentPage = PAGE_TAIL
                showPhotoChoiceDialog()
            }
            // Pages are checked in order first, content, tail, and only the first missing one is
            // reported. Each early return tracks the click itself, since the tracking call at the
            // end of onClick is skipped.
            R.id.btnUpload -> {
                if (firstImagePath == null){
                    ToastUtil.showTip("合同第一页还没有上传哦~")
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                if (contentImagePath == null){
                    ToastUtil.showTip("内容页【合同的任一内容页】还没有上传哦~")
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                if (tailImagePath == null){
                    ToastUtil.showTip("尾页（双方签字页面）还没有上传哦~")
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }

                if (firstImagePath != null &&
                    contentImagePath != null && tailImagePath != null
                ) {
                    // Clearing stored results means only uploads from this round can add up to the
                    // three entries that trigger submission.
                    uploadResult.clear()
                    // The dialog stays up until onClueRefresh, showClueNotice or an upload error
                    // closes it.
                    loadingDialog = LoadingDialogUtil.createLoadingDialogWithMessage(this, "加载中")
                    LoadingDialogUtil.showDialogSafely(loadingDialog, this)
                    // All three uploads start back to back. Their successes may arrive in any
                    // order, and submission waits only for the count of stored entries.
                    uploadImage(firstImagePath, PAGE_FIRST)
                    uploadImage(contentImagePath, PAGE_CONTENT)
                    uploadImage(tailImagePath, PAGE_TAIL)
                }else{
                    ToastUtil.showMessage("照片不能为空")
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            18 -> { // 拍照权限
                // An empty grantResults (for example an interrupted request) is treated as a
                // denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera()
                } else {
                    //用户勾选了禁止权限申请
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        showPermissionDialog("您未允许示例应用获取手机相机权限，可前往系统设置中开启", Manifest.permission.CAMERA, ::openCamera)
                    }
                }
            }
            19 -> { // 相册权限
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery()
                } else {
                    //用户勾选了禁止权限申请
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        showPermissionDialog("您未允许示例应用获取SD卡权限，可前往系统设置中开启", Manifest.permission.READ_EXTERNAL_STORAGE, ::openGallery)
                    }
                }
            }
        }
        // The base class is called after this handling so it still sees every permission result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

}

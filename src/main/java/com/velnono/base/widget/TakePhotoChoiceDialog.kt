/*
 * Offers a bottom choice between taking a photo and picking images from the gallery, then hands
 * the resulting files to onFilesSelected. A tap on the first item goes through openCamera. Any
 * other index goes through checkStorageAndPick and then openGallery2. Both flows first check a
 * permission; when it is missing, they show a message dialog that can open the settings screen
 * rather than requesting the permission. Gallery results are resolved to files and compressed one
 * at a time in the host activity's lifecycleScope, and that activity is cached on first use so
 * later callbacks can still reach it.
 */
package com.velnono.base.widget

import android.Manifest
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import app.common.LocationSettings
import common.SelectorImageEngine
import imaging.ImageCompressor
import image.PhotoUtils
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.tbruyelle.rxpermissions2.RxPermissions
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder

public class TakePhotoChoiceDialog : BltBottomChoiceDialog(), ViewFinder by ViewBinderImpl() {
    public var onFilesSelected: (List<File>) -> Unit = {}
    public var onPathsSelected: (List<String>) -> Unit = {}
    /**
     * Passed to the picker as its maximum selection, with the minimum fixed at 1; the camera flow
     * yields a single file whatever this value is.
     */
    public var maxSelectCount: Int = 1

    /**
     * Filled by obtainActivity on first use and never cleared, so later calls return the same
     * activity even after the fragment detaches, where requireActivity would throw.
     */
    private var cachedActivity: FragmentActivity? = null

    init {
        setItems(listOf("拍照", "从图库选择"))
        // Index 0 is the camera item; every other index opens the gallery flow. The dialog
        // dismisses itself right after starting either flow, and both flows fetch the activity
        // synchronously before that dismissal, so their later callbacks use the cached one.
        setOnItemClickListener { _, index ->
            if (index == 0) {
                openCamera()
            } else {
                checkStorageAndPick()
            }
            dismissDialog()
        }
    }

    // 缓存宿主Activity
    private fun obtainActivity(): FragmentActivity {
        return cachedActivity ?: requireActivity().also { cachedActivity = it }
    }

    // 压缩图片到缓存目录的photo文件夹
    private suspend fun compressImage(file: File): File {
        // The random UUID with its hyphens removed gives each output a fresh name, so repeated
        // compressions write distinct files in the photo folder.
        val path = "photo/${UUID.randomUUID().toString().replace("-", "")}.jpg"
        val compressedFile = File(obtainActivity().cacheDir, path)
        // The same limits are used for every image; the compressor reads from the source path and
        // writes to compressedFile.
        val option = ImageCompressor.Options.Builder()
            .context(obtainActivity())
            .sourcePath(file.absolutePath)
            .maxSize(1024)
            .maxWidth(2000)
            .maxHeight(2000)
            .outputPath(compressedFile.absolutePath)
            .build()
        // Directory creation and compression run on the IO dispatcher, so the coroutine started in
        // the activity's scope is not blocked; the photo folder must exist before the compressor
        // writes into it.
        withContext(Dispatchers.IO) {
            val parentFile = compressedFile.parentFile
            if (parentFile != null) {
                parentFile.mkdirs()
            }
            val app = ImageCompressor.compress(option)
            // The source is deleted only when it lies in the cache directory, the compressor
            // returned a result and the output file exists, so a failed run keeps the original.
            if (app != null && compressedFile.exists() && file.startsWith(obtainActivity().cacheDir)) {
                file.delete()
            }
        }
        if (!compressedFile.exists()) { // 压缩失败，回调原文件
            return file
        }
        return compressedFile
    }

    private fun checkStorageAndPick() {
        val permissionHelper = RxPermissions(obtainActivity())
        // Only the current grant state is checked and no permission request is made here, so a
        // user without the grant is steered to the settings screen and the picker is not opened.
        val isGranted =
            permissionHelper.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        if (!isGranted) {
            BltMessageDialog().apply {
                setTitle("权限提醒")
                setMessage("“房源星”需要您授予“存储”权限用于“选择图片上传”和“保存图片到本地相册”的功能")
                setButtonCount(2)
                setConfirmText("同意")
                setOnButtonClickListener { dialog, which ->
                    when (which) {
                        // Only button index 0 opens the settings screen; every index then reaches
                        // dismissDialog.
                        0 -> LocationSettings.openSettings(obtainActivity())
                    }
                    dismissDialog()
                }
                showDialog(obtainActivity().supportFragmentManager)
            }
            return
        }
        openGallery2()
    }

    fun openGallery2() {
        // The picker is built on this fragment. Its own compression is switched off because each
        // chosen file is compressed afterwards by compressImage.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(SelectorImageEngine.create())
            .maxSelectNum(maxSelectCount)
            .minSelectNum(1)
            .imageSpanCount(4)
            .previewImage(true)
            .isCamera(false)
            .imageFormat(".png")
            .isZoomAnim(true)
            .withAspectRatio(1, 1)
            .hideBottomControls(false)
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(true)
            .showCropFrame(false)
            .showCropGrid(false)
            .isDragFrame(true)
            .rotateEnabled(true)
            .scaleEnabled(true)
            .compress(false)
            .cutOutQuality(40)
            .previewEggs(true)
            .minimumCompressSize(100)
            .synOrAsy(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    // A null or empty result returns at once, and onFilesSelected is not called.
                    if (result.isNullOrEmpty()) {
                        return
                    }
                    // Every selected item is passed on, up to maxSelectCount.
                    val paths = result.map { it.path }
                    // The work runs in the host activity's lifecycleScope, so it outlives the
                    // dialog dismissing itself after opening the picker.
                    obtainActivity().lifecycleScope.launch {
                        val files = mutableListOf<File>()
                        for (path in paths) {
                            // Plain file paths are used directly, while content URIs are converted
                            // through PhotoUtils on the IO dispatcher.
                            val isUsefulPath = !path.startsWith("content://")
                            val file = if (isUsefulPath){
                                 File(path)
                            }else{
                                // content协议需要由系统解析为文件
                                withContext(Dispatchers.IO) {
                                    PhotoUtils.uriToFile(obtainActivity(), Uri.parse(path))
                                }
                            }
                            // If the URI can't be resolved to a file, that item is skipped.
                            file ?: continue

                            // 压缩
                            files.add(compressImage(file))
                        }
                        // If no item can be resolved, no callback fires.
                        if (files.isEmpty()) return@launch
                        onFilesSelected.invoke(files)
                    }
                }

                // Cancelling the picker does nothing and fires no callback.
                override fun onCancel() {
                }
            })
    }

    private fun openCamera() {
        val permissionHelper = RxPermissions(obtainActivity())
        val isGranted =
            permissionHelper.isGranted(Manifest.permission.CAMERA)
        if (!isGranted) {
            BltMessageDialog().apply {
                setTitle("权限提醒")
                setMessage("“房源星”需要您授予“相机”权限用于“拍照上传”功能")
                setButtonCount(2)
                setConfirmText("同意")
                setOnButtonClickListener { dialog, which ->
                    when (which) {
                        0 -> LocationSettings.openSettings(obtainActivity())
                    }
                    dismissDialog()
                }
                showDialog(obtainActivity().supportFragmentManager)
            }
            return
        }
        // The captured photo is passed on as a one-element list without going through
        // compressImage; a null photoFile fires no callback.
        PhotoUtils.takePhoto(obtainActivity()) { photoFile ->
            if (photoFile != null) {
                onFilesSelected.invoke(listOf(photoFile))
            }
        }
    }
}

/*
 * Shows a bottom choice dialog with two entries, camera capture and gallery picking, and checks
 * the matching runtime permission before starting either flow. When the permission is missing, it
 * shows an explanation dialog whose confirm button opens the app settings. Gallery results are
 * first turned into files, then compressed into the activity cache directory, and each one is
 * delivered through onFilesSelected. A camera capture goes to onFilesSelected without compression.
 * The host activity is resolved once and reused by every later call and callback.
 */
package com.velnono.base.widget

import android.Manifest
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import app.view.base.ViewFinder2 as ViewOwner
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.tbruyelle.rxpermissions2.RxPermissions
import imaging.ImageCompressor as ClueAction
import image.PhotoUtils as CluesViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import common.SelectorImageEngine as ImageLoaderEngine
import app.common.LocationSettings
import java.io.File
import java.util.UUID

/**
 * 拍照 / 从图库选择的底部弹窗。
 *
 * 检查相机或存储权限，未授权时弹出提示；
 * 选取的图片压缩后通过 onFilesSelected 回调返回。
 */
class TakePhotoChoiceMulDialog : BltBottomChoiceDialog(), ViewFinder {

    /** 缓存的宿主 Activity。 */
    private var activity: FragmentActivity? = null
    /**
     * Each gallery image triggers a separate call with a one-element list, not one call with all
     * picks; the camera path also calls it with a one-element list. The default does nothing.
     */
    var onFilesSelected: (List<File>) -> Unit = {}
    var onPathsSelected: (List<String>) -> Unit = {}
    /**
     * Upper bound handed to the gallery picker; the lower bound is fixed at 1 there.
     */
    var maxSelectNum: Int = 1

    val selectedFiles: MutableList<File> = mutableListOf()

    init {
        // Position 0 is the camera and position 1 the gallery; onChoiceSelected depends on this
        // order.
        setChoices(mutableListOf("拍照", "从图库选择"))
        setOnChoiceClickListener { _, position: Int -> onChoiceSelected(position) }
    }

    private var viewFinder: ViewBinderImpl = ViewBinderImpl()

    /**
     * Any position other than 0 opens the gallery. The choice dialog is dismissed right after the
     * flow starts, whichever way it goes.
     */
    private fun onChoiceSelected(which: Int) {
        if (which == 0) {
            openCamera()
        } else {
            openGalleryWithPermission()
        }
        dismissDialog()
    }

    /** 存储权限提示弹窗的按钮回调。 */
    private fun onStoragePermissionResult(dialog: BltMessageDialog, which: Int) {
        // Button 0 (the confirm button) opens the app settings; any other button only closes the
        // prompt. The prompt is dismissed in both cases, and no permission is requested from here.
        if (which == 0) {
            LocationSettings.openAppSettings(currentActivity())
        }
        dialog.dismissDialog()
    }

    /** 相机权限提示弹窗的按钮回调。 */
    private fun onCameraPermissionResult(dialog: BltMessageDialog, which: Int) {
        // Same handling as the storage prompt: button 0 opens the app settings, and the prompt
        // closes either way.
        if (which == 0) {
            LocationSettings.openAppSettings(currentActivity())
        }
        dialog.dismissDialog()
    }

    /**
     * 将图片压缩到缓存目录，压缩在 IO 线程执行。
     * 压缩结果存在时删除缓存目录中的原文件并返回压缩结果，否则返回原文件。
     */
    private suspend fun compressToCache(file: File): File {
        val cacheBaseDir = currentActivity().cacheDir
        // A UUID with its hyphens stripped gives each result a unique name under the photo
        // subfolder, so images compressed at the same time do not overwrite each other.
        val compressDirName = "photo/${UUID.randomUUID().toString().replace("-", "")}.jpg"
        val compressDir = File(cacheBaseDir, compressDirName)

        // The source path, size limits and target path are passed to the compressor; the target is
        // the unique cache file built above.
        val config = ClueAction.Options.Builder()
            .context(currentActivity())
            .sourcePath(file.absolutePath)
            .maxSize(1024)
            .maxWidth(2000)
            .maxHeight(2000)
            .targetPath(compressDir.absolutePath)
            .build()

        withContext(Dispatchers.IO) {
            // The photo subfolder may not exist yet, and the target file cannot be written without
            // it.
            compressDir.parentFile?.mkdirs()
            // The source is deleted only when compress returned non-null, the target file
            // exists and the source is a copy inside the cache directory, so a failed compression
            // never loses the picked image and the user's own files are never removed.
            if (ClueAction.compress(config) != null && compressDir.exists() &&
                file.absolutePath.startsWith(cacheBaseDir.absolutePath + File.separator)
            ) {
                file.delete()
            }
        }

        // If no target file was written (for example, compression failed), the original file is
        // returned so the caller still gets an image.
        return if (compressDir.exists()) compressDir else file
    }

    /**
     * Resolves the activity once with requireActivity and caches it, so later calls and picker
     * callbacks use the same activity.
     */
    private fun currentActivity(): FragmentActivity {
        activity?.let { return it }
        val resolved = requireActivity()
        activity = resolved
        return resolved
    }

    /** 打开图库（带权限检查）。 */
    private fun openGalleryWithPermission() {
        // Only the read-storage permission is checked. When it is missing, the user is sent to
        // settings instead of being shown a system request.
        val permissionGranted: Boolean = RxPermissions(currentActivity()).isGranted(
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (!permissionGranted) {
            val dialog = BltMessageDialog()
            dialog.setTitleText("权限提醒")
            dialog.setMessageText("“示例应用”需要您授予“存储”权限用于“选择图片上传”和“保存图片到本地相册”的功能")
            dialog.setButtonStyle(2)
            dialog.setConfirmText("同意")
            dialog.setOnButtonClickListener { _, which: Int -> onStoragePermissionResult(dialog, which) }
            dialog.showDialog(currentActivity().getSupportFragmentManager())
            return
        }
        openGalleryPicker()
    }

    /** 使用 PictureSelector 选取图片。 */
    private fun openGalleryPicker() {
        // The picker's own compression is turned off, so compressToCache is the only compression
        // step for gallery images.
        PictureSelector.create(this@TakePhotoChoiceMulDialog)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(ImageLoaderEngine.create())
            .maxSelectNum(maxSelectNum)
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
                    // A null or empty result does nothing, and no callback fires.
                    if (result != null && result.isNotEmpty()) {
                        result.forEach { media ->
                            val originalPath = media.path

                            // Each image gets its own coroutine on the activity's lifecycle scope.
                            // The work stops when the activity is destroyed, and callbacks arrive
                            // as each image finishes.
                            currentActivity().lifecycleScope.launch {
                                // Content URIs are turned into files by the photo helper on the IO
                                // dispatcher; any other path is wrapped as a File directly.
                                val sourceFile = if (originalPath.startsWith("content://")) {
                                    withContext(Dispatchers.IO) {
                                        CluesViewModel.uriToFile(currentActivity(), Uri.parse(originalPath))
                                    }
                                } else {
                                    File(originalPath)
                                }
                                // If the URI could not be turned into a file, that image is
                                // skipped silently.
                                if (sourceFile != null) {
                                    val compressed = compressToCache(sourceFile)
                                    onFilesSelected(listOf(compressed))
                                }
                            }
                        }
                    }
                }
                // Cancelling the picker delivers nothing.
                override fun onCancel() = Unit
            })
    }


    /** 调用相机拍照（带权限检查）。 */
    private fun openCamera() {
        val hasCameraPermission: Boolean = RxPermissions(currentActivity()).isGranted(
            Manifest.permission.CAMERA
        )
        if (!hasCameraPermission) {
            val dialog = BltMessageDialog()
            dialog.setTitleText("权限提醒")
            dialog.setMessageText("“示例应用”需要您授予“相机”权限用于“拍照上传”功能")
            dialog.setButtonStyle(2)
            dialog.setConfirmText("同意")
            dialog.setOnButtonClickListener { _, which: Int -> onCameraPermissionResult(dialog, which) }
            dialog.showDialog(currentActivity().getSupportFragmentManager())
            return
        }
        // The captured file is delivered as is, without compressToCache; a null capture delivers
        // nothing.
        CluesViewModel.takePhoto(currentActivity()) { captured: File? ->
            if (captured != null) {
                onFilesSelected(listOf(captured))
            }
        }
    }

    /**
     * View lookup is delegated to the ViewBinderImpl instance held in viewFinder.
     */
    override fun <T : View> findCachedView(owner: ViewOwner, id: Int): T? {
        return viewFinder.findCachedView(owner, id)
    }
}

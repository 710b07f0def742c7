/*
 * Hosts a headless fragment, attached to an activity under a fixed tag, that runs media picking,
 * photo capture and video capture and hands results back through one-shot callbacks. Callers get
 * the shared instance through getOrCreate, store a callback and then start a request; the camera
 * launchers fire only after the s0_2 chain reports all permissions granted. Each launcher's result
 * handler invokes its stored callback once and then clears it, so a callback must be stored before
 * its launcher starts. Captured photos are normalized and compressed off the main thread before
 * delivery, and legacy onActivityResult results reach callback only when their request code
 * matches requestCode.
 */
package com.elvalio.baseui.album

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.entity.AlbumFile
import com.elvalio.baseui.toast.ToastUtil

import app.album.AlbumConfig

import contract.PickMediaContract
import contract.TakePhotoContract
import contract.TakeVideoContract

import imaging.ImageCompressor
import imaging.PhotoFiles
import imaging.StorageDir

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mt.s0_2

import java.io.File
import java.util.UUID

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class AlbumListenerFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(activity: FragmentActivity): AlbumListenerFragment = getOrCreate(activity)

        @JvmStatic
        fun getOrCreate(activity: FragmentActivity): AlbumListenerFragment {
            val fm = activity.supportFragmentManager
            // Reuses the fragment registered under AlbumConfig's tag; otherwise it adds a new one
            // with commitNowAllowingStateLoss, so the fragment is attached before returning and
            // requireActivity works at once. The cast throws if a different fragment class holds
            // that tag.
            return (fm.findFragmentByTag(AlbumConfig.getFragmentTag())
                ?: AlbumListenerFragment().also {
                    fm.beginTransaction().add(it, AlbumConfig.getFragmentTag()).commitNowAllowingStateLoss()
                }) as AlbumListenerFragment
        }
    }

    /**
     * Shared by the picker result and onActivityResult; both clear it after one call.
     */
    var callback: ((Int, Intent?) -> Unit)? = null

    /** The result callback under the names the filter views use. */
    @set:JvmName("assignActivityResultCallback")
    var activityResultCallback: ((Int, Intent?) -> Unit)?
        get() = callback
        set(value) { callback = value }

    /**
     * The property's setter is renamed on the JVM so it doesn't clash with this method, which has
     * the same Function2 parameter type.
     */
    fun setActivityResultCallback(cb: (Int, Intent?) -> Unit) { callback = cb }
    private var photoCallback: ((File?) -> Unit)? = null
    private var videoCallback: ((Uri?) -> Unit)? = null
    /**
     * Set per photo request; when true, the raw capture is also published after the result.
     */
    private var pendingCapture = false
    /**
     * The JvmName on the setter avoids a clash with setRequestCode(Int); -1 means no legacy
     * request is pending.
     */
    @set:JvmName("assignRequestCode")
    var requestCode = -1

    fun setRequestCode(code: Int) { requestCode = code }

    /**
     * Registering in a field initializer meets the rule that registerForActivityResult must run
     * before the fragment is created.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    val pickerLauncher = registerForActivityResult(PickMediaContract()) { list ->
        val resolver = requireActivity().contentResolver
        // An empty result invokes nothing and leaves callback set.
        if (list.isNotEmpty() && callback != null) {
            val dataList = list.map { uri ->   //从上面所有 URI换取对应的AlbumFile对象就行
                val type = resolver.getType(uri)?.lowercase()
                AlbumFile().apply {
                    this.uri = uri
                    // Example: a MIME type of "video/mp4" gives 2, "image/jpeg" gives 1, and an
                    // unknown (null) type also gives 1.
                    mediaType = if (type?.startsWith("video") == true) 2 else 1
                }
            }

            // -1 is the numeric value of Activity.RESULT_OK, which the callback gets as its first
            // argument.
            val requestCode = -1 // Activity.RESULT_OK
            val intent = Intent().apply {
                putParcelableArrayListExtra("selected", ArrayList(dataList))
            }

            callback?.invoke(requestCode, intent)
            callback = null
        }
    }

    private val takePhotoLauncher = registerForActivityResult(TakePhotoContract()) { file ->
        lifecycleScope.launch {
            // Stays the raw capture unless compression succeeds, so the callback gets a file
            // whenever the camera returned one.
            var output: File? = file
            if (file != null) {
                withContext(Dispatchers.IO) {
                    // Runs before compression, so the compressor reads the normalized file.
                    PhotoFiles.normalize(file)
                }
                // A UUID with its dashes removed gives a 32-character hex name under
                // cacheDir/photo.
                val compressFile = File(
                    requireActivity().cacheDir,
                    "photo/${UUID.randomUUID().toString().replace("-", "")}.jpg"
                )
                // Limits are maxSize 1024, with width and height each at most 2000.
                ImageCompressor.Config.Builder()
                    .context(context)
                    .sourcePath(file.absolutePath)
                    .maxSize(1024)
                    .maxWidth(2000)
                    .maxHeight(2000)
                    .outputPath(compressFile.absolutePath)
                    .build().also { config ->
                        withContext(Dispatchers.IO) {
                            compressFile.parentFile?.mkdirs()
                            // Output switches only when compress returns non-null and the output
                            // file exists.
                            if (ImageCompressor.compress(config) != null && compressFile.exists()) {
                                output = compressFile
                            }
                        }
                    }
            }
            if (file != null && pendingCapture) {
                // Runs as a child coroutine, so publishing the original file doesn't delay the
                // callback below.
                launch {
                    withContext(Dispatchers.IO) {
                        PhotoFiles.publish(requireActivity(), file)
                    }
                }
            }
            photoCallback?.invoke(output)
            photoCallback = null
        }
    }
    private val takeVideoLauncher = registerForActivityResult(TakeVideoContract()) { uri ->
        videoCallback?.invoke(uri)
        // Cleared so the same callback can't fire again for a later capture.
        videoCallback = null
    }


    @JvmOverloads
    fun requestTakePhoto(
        cameraPermissionExplanation: String,
        callback: (File?) -> Unit,
        pendingCapture: Boolean = true
    ) {

        // When this check fails, a two-button dialog explains the request first; only button code
        // 0 goes on to the camera, and any button closes the dialog.
        if (!s0_2.m(requireActivity(), Manifest.permission.CAMERA)) {
            BltMessageDialog().also { dialog ->
                dialog.setTitle("权限申请")
                dialog.setMessage(cameraPermissionExplanation)
                dialog.setButtonCount(2)
                dialog.setConfirmText("同意")
                dialog.setOnButtonClickListener { _, code ->
                    if (code == 0) {
                        launchCamera(callback, pendingCapture)
                    }
                    dialog.dismissDialog()
                }
            }.show(childFragmentManager)

            return
        }
        launchCamera(callback, pendingCapture)
    }

    private fun launchCamera(callback: (File?) -> Unit, pendingCapture: Boolean = true) {
        val dirName = StorageDir.getName(requireActivity())
        // The file goes under cacheDir/photo when isNougatOrLater is true, otherwise under dirName
        // in the external storage root.
        val file = File(
            if (BltFileProvider.isNougatOrLater())
                File(requireActivity().cacheDir, "photo")
            else File(
                Environment.getExternalStorageDirectory(),
                dirName
            ),
            "${UUID.randomUUID().toString().replace("-", "")}.jpg"
        )
        // The directory must exist before the camera app writes to the file.
        file.parentFile?.mkdirs()
        //必须把权限都给我
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listOf(Manifest.permission.CAMERA)
        } else {
            listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        s0_2.b0(requireActivity())
            .q(permissions)
            .t { _, allGranted ->
                if (allGranted) {
                    // Stored before launch so the result handler sees this request's flag and
                    // callback.
                    this.pendingCapture = pendingCapture
                    photoCallback = callback
                    takePhotoLauncher.launch(file)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ToastUtil.show("请授予相机权限后在试")
                    // A denial answers at once with null, and photoCallback is never set.
                    callback.invoke(null)
                } else {
                    ToastUtil.show("请授予相机和存储权限后在试")
                    callback.invoke(null)
                }
            }
    }

    @JvmOverloads
    fun requestTakeVideo(requestCode: Int = 0, callback: (Uri?) -> Unit) {
        // The same four permissions are requested on every API level, unlike the photo path.
        val permissions = listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        s0_2.b0(requireActivity())
            .q(permissions)
            .t { _, allGranted ->
                if (allGranted) {
                    videoCallback = callback
                    // requestCode is passed as the contract's launch input.
                    takeVideoLauncher.launch(requestCode)
                } else {
                    ToastUtil.show("请授予相机、录音和存储权限后在试")
                    callback.invoke(null)
                }
            }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the pending code matches; after delivery it resets to -1 and callback is cleared,
        // so each result is delivered once.
        if (requestCode == this.requestCode) {
            callback?.invoke(resultCode, data)
            this.requestCode = -1
            callback = null
        }
    }
}

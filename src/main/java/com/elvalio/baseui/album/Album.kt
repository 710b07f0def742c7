/*
 * Builder that collects album options and then opens an image or video picker, returning the
 * chosen files through a callback. The setters store filters, maximum count, choose type and
 * optional compression, and each returns this for chaining, so all of them must be called before
 * startForResult or startFromFragment. Starting first resolves a handler for an action built from
 * the package name; with no handler nothing opens. A FragmentActivity gets a listener fragment
 * that uses the system photo picker when it is available and the album activity otherwise. The
 * result is then decoded and, if enabled, compressed on a worker thread before the callback runs
 * on the UI thread.
 */
package com.elvalio.baseui.album

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IntDef
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elvalio.baseui.R
import com.elvalio.baseui.album.filter.AlbumFileFilter
import com.elvalio.baseui.entity.AlbumFile
import imaging.ImageCompressor
import picker.createPickRequest
import java.io.File
import java.util.UUID
import kotlin.concurrent.thread

/**
 * A public interface to provide open the album.
 */
class Album {

    /**
     * Source-retained IntDef, so lint limits arguments marked with it to CHOOSE_IMAGE,
     * CHOOSE_VIDEO or CHOOSE_MIXED; nothing is checked at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(CHOOSE_IMAGE, CHOOSE_VIDEO, CHOOSE_MIXED)
    annotation class ChooseType

    /**
     * Reported to the enableCompress listener, Start before the worker thread begins and End once
     * compressed results are ready to deliver.
     */
    enum class CompressStatus {
        /**
         * 压缩开始
         */
        Start,

        /**
         * 压缩结束
         */
        End,
    }

    /**
     * 筛选的文件的类型
     */
    private var filters: ArrayList<AlbumFileFilter>? = null

    /**
     * 最大可选
     */
    private var maxSize = Int.MAX_VALUE

    /**
     * 选则类型
     */
    @get:ChooseType
    private var chooseType = CHOOSE_IMAGE

    /**
     * Only enableCompress sets this and nothing resets it, so compression stays on for every later
     * start on this instance.
     */
    private var compressEnabled = false

    private var onCompressStatusChange: ((CompressStatus) -> Unit)? = null

    /**
     * Filters of album file.
     */
    fun setFilters(filters: ArrayList<AlbumFileFilter>?): Album {
        this.filters = filters
        return this
    }

    /**
     * 最大可选
     */
    fun setMaxSelectSize(maxSelectSize: Int): Album {
        maxSize = maxSelectSize
        return this
    }

    /**
     * Choose picture or video.
     */
    fun setChooseType(@ChooseType chooseType: Int): Album {
        this.chooseType = chooseType
        return this
    }

    /**
     * 开启压缩
     */
    fun enableCompress(onCompressStatusChange: (CompressStatus) -> Unit): Album {
        this.compressEnabled = true
        this.onCompressStatusChange = onCompressStatusChange
        return this
    }

    /**
     * Writes a JPEG named by a random UUID under cacheDir/compressPhotos, with limits of 1024 for
     * size and 2000 for width and height passed to the compressor. It returns a new AlbumFile only
     * when the compressor gives a non-null path and the output file exists, and returns the input
     * item otherwise. The copied size field is the source file's size, not the compressed file's
     * size.
     */
    private fun compressFile(context: Context, albumFile: AlbumFile): AlbumFile {
        val compressFile =
            File(context.cacheDir, "compressPhotos/" + UUID.randomUUID() + ".jpg")
        val options: ImageCompressor.Options = ImageCompressor.Options.Builder().context(context)
            .source(albumFile.uri)
            .maxSize(1024)
            .maxWidth(2000)
            .maxHeight(2000)
            .outputPath(compressFile.absolutePath)
            .build()
        val path = ImageCompressor.compress(options)
        if (path != null && compressFile.exists()) {
            val compressAlbumFile = AlbumFile()
            compressAlbumFile.uri = path
            compressAlbumFile.path = compressFile.getAbsolutePath()
            compressAlbumFile.mediaType = albumFile.mediaType
            compressAlbumFile.mimeType = albumFile.mimeType
            compressAlbumFile.bucketName = albumFile.bucketName
            compressAlbumFile.latitude = albumFile.latitude
            compressAlbumFile.longitude = albumFile.longitude
            compressAlbumFile.addDate = albumFile.addDate
            compressAlbumFile.size = albumFile.size
            compressAlbumFile.addDate = albumFile.addDate
            compressAlbumFile.duration = albumFile.duration
            return compressAlbumFile
        }
        return albumFile
    }

    /**
     * 创建intent
     */
    private fun createIntent(activity: Activity): Intent? {
        // For package "a.b" and a string resource "x", the action is "a.b.x". This intent only
        // locates a matching activity and is never launched itself.
        val packageName = activity.applicationInfo.packageName
        val action = packageName + "." + activity.getString(R.string.action_album)
        val intent = Intent(action)
        intent.addCategory(Intent.CATEGORY_DEFAULT)

        var componentName: ComponentName?
        if (intent.resolveActivity(activity.packageManager).also {
                componentName = it
            } != null) {
            // A fresh intent with no action that carries the options as extras and targets the
            // resolved component directly.
            val realIntent = Intent()
            realIntent.putParcelableArrayListExtra("filters", filters)
            realIntent.putExtra("max_size", maxSize)
            realIntent.putExtra("choose_type", chooseType)
            realIntent.component = componentName
            return realIntent
        }

        return null
    }

    /**
     * JvmOverloads lets Java callers omit the trailing arguments, which default to request code 10
     * and no callback.
     */
    @JvmOverloads
    fun startForResult(activity: Activity, requestCode: Int = 10, callback: ((ArrayList<AlbumFile>?, Boolean) -> Unit)? = null) {
        // Returns silently when no activity handles the action, and this also skips the photo
        // picker branch.
        val intent = createIntent(activity) ?: return
        // Only a FragmentActivity gets the callback; for other activities the result arrives in
        // the activity's own onActivityResult.
        if (activity is FragmentActivity) {
            val fragment = AlbumListenerFragment.getOrCreate(activity)
            // The assignment replaces any callback set earlier on this fragment object.
            fragment.callback = { resultCode: Int, data: Intent? ->
                if (resultCode == Activity.RESULT_OK) {
                    // Missing data or a missing "selected" extra gives a null list.
                    val albums = data?.getSerializableExtra(
                        "selected"
                    )
                    @Suppress("UNCHECKED_CAST")
                    val list = albums as ArrayList<AlbumFile>?

                    if (compressEnabled) {
                        onCompressStatusChange?.invoke(CompressStatus.Start)
                        // Compress off the main thread, then report back on the UI thread
                        thread {
                            // Items with mediaType 2 pass through unchanged, and all others go
                            // through compressFile on this worker thread.
                            val newList = list?.map {
                                if (it.mediaType != 2) {
                                    compressFile(activity.applicationContext, it)
                                } else {
                                    it
                                }
                            }
                            // isFinishing is checked before posting and again inside the runnable,
                            // because the activity may finish in between; in that case End is
                            // never reported and the callback is not called.
                            if (!activity.isFinishing) {
                                activity.runOnUiThread {
                                    if (!activity.isFinishing) {
                                        onCompressStatusChange?.invoke(CompressStatus.End)
                                        // A null list becomes an empty ArrayList, and the second
                                        // argument is always false after compression.
                                        callback?.invoke(
                                            ArrayList(newList ?: emptyList()),
                                            false
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // Defaults to true when data is null or the extra is absent.
                        val useOriginal = data?.getBooleanExtra("use_original_photo", true) ?: true
                        callback?.invoke(list, useOriginal)
                    }
                } else {
                    // Any result other than RESULT_OK, such as a cancel, reports a null list and
                    // false.
                    callback?.invoke(null, false)
                }
            }
            if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()) {
                // CHOOSE_IMAGE and CHOOSE_VIDEO pick one media type, and CHOOSE_MIXED or any other
                // value falls to ImageAndVideo; maxSize goes to createPickRequest.
                fragment.pickerLauncher.launch(createPickRequest(when (chooseType) {
                    CHOOSE_IMAGE -> ActivityResultContracts.PickVisualMedia.ImageOnly
                    CHOOSE_VIDEO -> ActivityResultContracts.PickVisualMedia.VideoOnly
                    else -> ActivityResultContracts.PickVisualMedia.ImageAndVideo
                }, maxSize))
            } else {
                // The request code is stored on the fragment before the album activity is started
                // from it.
                fragment.requestCode = requestCode
                fragment.startActivityForResult(intent, requestCode)
            }
        } else {
            // No callback is wired here.
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Start album from Fragment to ActivityResult.
     */
    fun startFromFragment(fragment: Fragment, requestCode: Int) {
        // requireActivity throws if the fragment is not attached to an activity.
        val activity = fragment.requireActivity()
        val intent = createIntent(activity)
        // Does nothing when createIntent found no handler.
        intent?.also {
            fragment.startActivityForResult(it, requestCode)
        }
    }

    /**
     * The values 1, 2 and 3 are the only ones the ChooseType IntDef accepts.
     */
    companion object {
        /**
         * Choose image.
         */
        const val CHOOSE_IMAGE = 0x01

        /**
         * Choose Video.
         */
        const val CHOOSE_VIDEO = 0x02

        /**
         * choose image and video.
         */
        const val CHOOSE_MIXED = 0x03
    }
}

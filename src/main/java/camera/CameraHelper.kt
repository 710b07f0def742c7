package camera

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.elvalio.baseui.album.AlbumListenerFragment
import com.elvalio.baseui.album.BltFileProvider
import common.UriUtil
import image.PhotoUtils
import java.io.File

/** Takes a photo for the photo grids; the callback runs only when a photo was taken. */
object CameraHelper {
    @JvmStatic
    fun takePhoto(activity: FragmentActivity, callback: (File) -> Unit) =
        PhotoUtils.takePhoto(activity) { file -> file?.let(callback) }

    /** The photo grid's form: [pendingCapture] as the album fragment takes it; null when nothing was taken. */
    @JvmStatic
    fun takePhoto(activity: FragmentActivity, pendingCapture: Boolean, callback: (File?) -> Unit) =
        AlbumListenerFragment.getOrCreate(activity).requestTakePhoto("需要相机权限用于拍照上传", callback, pendingCapture)

    /** The app's file-provider Uri of [file]. */
    @JvmStatic
    fun fileToUri(context: Context, file: File): Uri = BltFileProvider.getFileUri(context, file)

    /** A readable file path for [uri] (its own path, else a cache copy of its content). */
    @JvmStatic
    fun uriToPath(context: Context, uri: Uri): String? = UriUtil.getPath(context, uri)
}

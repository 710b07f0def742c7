package image

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.elvalio.baseui.album.AlbumListenerFragment
import java.io.File
import java.util.UUID

/** Camera capture and content-Uri copying for the photo pickers. */
object PhotoUtils {
    /** Takes a photo (asking for the camera permission first); the callback gets the file, or null. */
    @JvmStatic
    fun takePhoto(activity: FragmentActivity, callback: (File?) -> Unit) {
        AlbumListenerFragment.getOrCreate(activity).requestTakePhoto("需要相机权限用于拍照上传", callback)
    }

    /** Copies the content behind the Uri into the cache; null when it can't be read. */
    @JvmStatic
    fun uriToFile(context: Context, uri: Uri): File? = runCatching {
        val out = File(context.cacheDir, "picked/" + UUID.randomUUID().toString().replace("-", ""))
        out.parentFile?.mkdirs()
        context.contentResolver.openInputStream(uri)!!.use { input -> out.outputStream().use { input.copyTo(it) } }
        out
    }.getOrNull()
}

package camera

import androidx.fragment.app.FragmentActivity
import image.PhotoUtils
import java.io.File

/** Takes a photo for the photo grids; the callback runs only when a photo was taken. */
object CameraHelper {
    @JvmStatic
    fun takePhoto(activity: FragmentActivity, callback: (File) -> Unit) =
        PhotoUtils.takePhoto(activity) { file -> file?.let(callback) }
}

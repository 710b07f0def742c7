package widget

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

/** Tints an icon, e.g. the back arrow over a light or dark header. */
object ImageTintUtil {
    @JvmStatic
    fun setImageTint(view: ImageView?, tint: ColorStateList?) {
        view?.let { ImageViewCompat.setImageTintList(it, tint) }
    }
}

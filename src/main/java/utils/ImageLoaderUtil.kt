package utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads an image URL into a view; a blank URL clears the view. */
object ImageLoaderUtil {
    @JvmStatic fun loadImage(context: Context, url: String?, view: ImageView?) {
        view ?: return
        if (url.isNullOrBlank()) view.setImageDrawable(null) else Glide.with(context).load(url).into(view)
    }
}

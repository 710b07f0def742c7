package app.image

import android.content.Context
import android.widget.ImageView

/**
 * App-wide image settings for the picture pages: placeholder (-1 = none), how many images a pick
 * may hold, and the loader that puts a url into an ImageView.
 */
class ImageConfig private constructor() {
    var context: Context? = null
        private set
    var defaultImage = -1
        private set
    var count = 9
        private set
    var imageLoader: ((ImageView, String?) -> Unit)? = null
        private set

    fun init(context: Context) = apply { this.context = context.applicationContext }
    fun setDefaultImage(resId: Int) = apply { defaultImage = resId }
    fun setCount(count: Int) = apply { this.count = count }
    fun setImageLoader(loader: (ImageView, String?) -> Unit) = apply { imageLoader = loader }

    companion object {
        private val INSTANCE = ImageConfig()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

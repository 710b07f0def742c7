package density

import android.content.res.Resources

object DensityUtil {
    /** dp to pixels at the system density, unrounded. */
    @JvmStatic fun dp2px(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}

package helper

import android.content.Context
import android.util.TypedValue

/** Theme lookups the filter lists use (the selected row takes the theme's accent colour). */
object DialogCloseDemandBinding {
    /** The colour a theme attribute resolves to in [context]'s theme; 0 when the theme lacks it. */
    @JvmStatic
    fun getAttrColor(context: Context, attr: Int): Int {
        val tv = TypedValue()
        if (!context.theme.resolveAttribute(attr, tv, true)) return 0
        return if (tv.resourceId != 0) context.getColor(tv.resourceId) else tv.data
    }
}

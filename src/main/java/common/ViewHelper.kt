package common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The map search's small views: the loading overlay, and the marker bubbles drawn into marker icons (a community
 * with its price, the chosen community, a subway station, the company).
 */
object ViewHelper {
    private const val RED = "#FF3E33"
    private const val ORANGE = "#FF8A00"
    private const val BLUE = "#2B88E8"
    private const val GREY = "#999999"

    @JvmStatic
    fun showLoading(progress: View?) { progress?.visibility = View.VISIBLE }

    @JvmStatic
    fun hideLoading(progress: View?) { progress?.visibility = View.GONE }

    /** A community bubble: name over price; hot communities (tag "1") are orange, others blue. */
    @JvmStatic
    fun createHouseMarkerView(context: Context, name: String?, price: String?, hot: Boolean): View =
        bubble(context, name, price, if (hot) ORANGE else BLUE)

    /** The tapped community: red. */
    @JvmStatic
    fun createSelectedMarkerView(context: Context, name: String?, price: String?): View =
        bubble(context, name, price, RED)

    /** A community tapped before (no longer the chosen one): grey, hot or not. */
    @JvmStatic
    fun createHighlightMarkerView(context: Context, name: String?, price: String?, hot: Boolean): View =
        bubble(context, name, price, GREY)

    @JvmStatic
    fun createStationMarkerView(context: Context, name: String?): View = bubble(context, name, null, BLUE)

    @JvmStatic
    fun createCompanyMarkerView(context: Context): View = bubble(context, "公司", null, RED)

    private fun bubble(context: Context, first: String?, second: String?, color: String): View {
        val dp = context.resources.displayMetrics.density
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding((8 * dp).toInt(), (4 * dp).toInt(), (8 * dp).toInt(), (4 * dp).toInt())
            background = GradientDrawable().apply {
                cornerRadius = 4 * dp
                setColor(Color.parseColor(color))
            }
            listOfNotNull(first, second).filter { it.isNotEmpty() }.forEach { line ->
                addView(TextView(context).apply {
                    text = line
                    textSize = 12f
                    setTextColor(Color.WHITE)
                    gravity = Gravity.CENTER
                })
            }
        }
    }
}

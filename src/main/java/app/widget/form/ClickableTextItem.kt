/*
 * Builds a text view with a 1dp rounded outline that forwards clicks to a replaceable listener and
 * records each click with the Sensors analytics helper.
 */
package app.widget.form

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import util.dpToPx

/**
 * “可点击的文本”布局配置。
 */
class ClickableTextItem : ViewItem<TextView>() {
    /**
     * Read when the click happens, so it can be set or changed after the view is created.
     */
    var clickListener: View.OnClickListener? = null

    override fun createView(parentView: View): TextView? {
        val backgroundDrawable = GradientDrawable().apply {
            setStroke(dpToPx(1).toInt(), Color.parseColor("#F7323F"))
            cornerRadius = dpToPx(4)
        }
        val vPadding = dpToPx(4).toInt()
        val hPadding = dpToPx(10).toInt()
        return TextView(parentView.context).apply {
            background = backgroundDrawable
            setPadding(hPadding, vPadding, hPadding, vPadding)
            setTextColor(Color.parseColor("#F7323F"))
            setOnClickListener {
                // If no listener is set, only the tracking call below runs.
                clickListener?.onClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}

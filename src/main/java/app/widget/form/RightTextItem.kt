/*
 * Builds a right-aligned 16sp grey TextView for showing read-only text in a form row.
 */
package app.widget.form

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView

/**
 * “右侧文本”布局配置。
 */
class RightTextItem : ViewItem<TextView>() {
    override fun createView(parentView: View): TextView? {
        return TextView(parentView.context).apply {
            gravity = Gravity.END
            textSize = 16f
            setTextColor(Color.parseColor("#999999"))
        }
    }
}

package common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.TextView
import com.velnono.base.entity.HouseLabel

/** A small rounded tag for a HouseLabel (its text, text_color/color and bg_color), with margin params for flex rows. */
object LabelViewFactory {
    @JvmStatic
    fun createLabelView(context: Context, label: HouseLabel): TextView {
        val d = context.resources.displayMetrics.density
        return TextView(context).apply {
            text = label.text ?: label.name ?: ""
            textSize = 11f
            setPadding((6 * d).toInt(), (2 * d).toInt(), (6 * d).toInt(), (2 * d).toInt())
            parse(label.text_color ?: label.color)?.let(::setTextColor)
            background = GradientDrawable().apply { cornerRadius = 2 * d; setColor(parse(label.bg_color) ?: Color.TRANSPARENT) }
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { rightMargin = (5 * d).toInt() }
        }
    }

    private fun parse(c: String?): Int? = c?.let { runCatching { Color.parseColor(it) }.getOrNull() }
}

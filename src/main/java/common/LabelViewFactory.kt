package common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.TextView
import com.velnono.base.entity.HouseLabel

/** Builds the small rounded tag for a house label, with margins so rows can lay tags out side by side. */
object LabelViewFactory {
    /**
     * runCatching turns any parse error, a null value included, into def.
     */
    private fun color(value: String?, def: Int) = runCatching { Color.parseColor(value) }.getOrDefault(def)

    @JvmStatic
    fun create(context: Context, label: HouseLabel): TextView {
        // Scales dp to pixels: with density 3 the padding is 12 px on the sides and 3 px top and
        // bottom, the corner radius is 6 px, and the right margin is 12 px.
        val d = context.resources.displayMetrics.density
        return TextView(context).apply {
            // Shows text, or name when text is null.
            text = label.text ?: label.name
            textSize = 11f
            // Uses color first, then text_color, then grey; a value that can't be parsed also
            // falls back to grey.
            setTextColor(color(label.color ?: label.text_color, Color.parseColor("#666666")))
            setPadding((4 * d).toInt(), (1 * d).toInt(), (4 * d).toInt(), (1 * d).toInt())
            background = GradientDrawable().apply {
                cornerRadius = 2 * d
                setColor(color(label.bg_color, Color.parseColor("#F5F5F5")))
                // Draws a border only when border_color is set; it is at least 1 px wide, and a
                // value that can't be parsed draws it transparent.
                label.border_color?.let { setStroke(d.toInt().coerceAtLeast(1), color(it, Color.TRANSPARENT)) }
            }
            // MarginLayoutParams carry the right margin, so tags added to the same row stay 4 dp
            // apart.
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { rightMargin = (4 * d).toInt() }
        }
    }

    /**
     * Builds the same tag as create.
     */
    @JvmStatic
    fun createLabelView(context: Context, label: HouseLabel) = create(context, label)
}

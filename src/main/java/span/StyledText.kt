package span

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import house.app.HouseApplication

/** Text built piece by piece, each piece in a text-appearance style, then set on its target view. */
object StyledText {
    class SpannableBuilder {
        private val out = SpannableStringBuilder()
        private var target: TextView? = null

        /** The view build() puts the text into. */
        fun target(view: TextView): SpannableBuilder { target = view; return this }

        fun append(text: CharSequence, style: Int): SpannableBuilder {
            val start = out.length
            out.append(text)
            val context = target?.context ?: HouseApplication.instance
            out.setSpan(TextAppearanceSpan(context, style), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }

        fun build(): CharSequence { target?.text = out; return out }
    }
}

package span

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.widget.TextView

/** Text put together from parts, each in a text-appearance style. */
object StyledText {
    class SpannableBuilder {
        private var target: TextView? = null
        private val parts = ArrayList<Pair<CharSequence, Int>>()

        fun target(view: TextView) = apply { target = view }

        fun append(text: CharSequence, style: Int) = apply { parts += text to style }

        /** The styled text, also set into the target view when there is one. */
        fun build(): CharSequence {
            val out = SpannableStringBuilder()
            for ((text, style) in parts) {
                val start = out.length
                out.append(text)
                target?.let { out.setSpan(TextAppearanceSpan(it.context, style), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            }
            target?.text = out
            return out
        }
    }
}

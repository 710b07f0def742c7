package titlebar

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps a typed nickname to letters (Chinese included) and digits: spaces, punctuation and emoji are
 * dropped from what is typed or pasted.
 */
class NicknameInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        var i = start
        while (i < end) {
            val cp = Character.codePointAt(source, i)
            if (Character.isLetterOrDigit(cp)) kept.appendCodePoint(cp)
            i += Character.charCount(cp)
        }
        // null keeps the source as it is
        return if (kept.length == end - start) null else kept
    }
}

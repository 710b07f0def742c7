/*
 * Sets an ImageView to a checked or an unchecked drawable from a Boolean.
 */
package app.clues

import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import com.velnono.tourists.R

@StabilityInferred(parameters = 0)
object CheckedIconBinder {
    fun setCheckedIcon(view: ImageView, checked: Boolean) {
        view.setImageResource(
            if (!checked) {
                R.drawable.unchecked
            } else {
                R.drawable.checked
            },
        )
    }
}

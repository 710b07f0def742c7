/*
 * Extension lookups for two parallel groups, history clues and push clues. Each group has a
 * ConstraintLayout, a MediumBoldTextView and a BLView, and there are also three plain containers,
 * all found by resource id.
 */
package sollaza

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R
import com.noober.background.view.BLView

/**
 * Each lookup searches the receiver and its descendants, and returns null when the id is missing.
 */
fun View.findClHistoryClues(): ConstraintLayout? {
    return findViewById(R.id.cl_history_clues)
}

fun View.findClPushClues(): ConstraintLayout? {
    return findViewById(R.id.cl_push_clues)
}

/**
 * Container lookups typed as a FrameLayout or a LinearLayout.
 */
fun View.findFlContainer(): FrameLayout? {
    return findViewById(R.id.fl_container)
}

fun View.findFlGuideContent(): FrameLayout? {
    return findViewById(R.id.fl_guide_content)
}

fun View.findLlContainer(): LinearLayout? {
    return findViewById(R.id.ll_container)
}

fun View.findTvHistoryClues(): MediumBoldTextView? {
    return findViewById(R.id.tv_history_clues)
}

fun View.findTvPushClues(): MediumBoldTextView? {
    return findViewById(R.id.tv_push_clues)
}

fun View.findViewHistoryClues(): BLView? {
    return findViewById(R.id.view_history_clues)
}

fun View.findViewPushClues(): BLView? {
    return findViewById(R.id.view_push_clues)
}

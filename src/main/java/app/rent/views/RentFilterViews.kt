/*
 * Extension lookups for rent-filter views, which use ids from com.velnono.tourists. They return
 * text views, BLTextView fields from the noober background library and WheelView pickers from
 * contrarywind; any id missing from the receiver's hierarchy gives null.
 */
package app.rent.views

import android.view.View
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.velnono.tourists.R
import com.noober.background.view.BLTextView

/*helper methods*/
fun View.findDivider(): View? {
  return findViewById(R.id.divider)
}

/**
 * Typed as BLTextView, not EditText, so only the TextView API and that library's additions are
 * available.
 */
fun View.findEtRentMax(): BLTextView? {
  return findViewById(R.id.etRentMax)
}

fun View.findEtRentMin(): BLTextView? {
  return findViewById(R.id.etRentMin)
}

fun View.findTvRentInterval(): TextView? {
  return findViewById(R.id.tvRentInterval)
}

fun View.findTvCancel(): TextView? {
  return findViewById(R.id.tv_cancel)
}

fun View.findTvSubwayLine(): TextView? {
  return findViewById(R.id.tv_subway_line)
}

fun View.findTvSure(): TextView? {
  return findViewById(R.id.tv_sure)
}

/**
 * wvHour and wvMinute are two separate WheelView instances; each needs its own adapter and
 * listener.
 */
fun View.findWvHour(): WheelView? {
  return findViewById(R.id.wvHour)
}

fun View.findWvMinute(): WheelView? {
  return findViewById(R.id.wvMinute)
}

/*
 * Extension wrappers that forward the auto-grab count, time-range and price pickers to the
 * top-level functions in app.clue.chat, passing the receiver as the host along with the caller's
 * values and callback.
 */
package picker

import androidx.fragment.app.FragmentActivity
import app.clue.chat.showCountPicker
import app.clue.chat.showTimeRangePicker
import app.clue.chat.showPriceDialog
import com.velnono.tourists.entity.AutoGrabAssistantInfo
import android.content.Context

/** The auto-grab slot pickers (app/clue/chat/AutoGrabDialogs.kt) called on the activity that shows them. */
fun FragmentActivity.showCountPickerAlt(count: Int, onPicked: (Int) -> Unit) = showCountPicker(this, count, onPicked)

/**
 * The picked start and end strings come back together in one onPicked call.
 */
fun FragmentActivity.showTimeRangePickerAlt(startTime: String, endTime: String, onPicked: (String, String) -> Unit) =
    showTimeRangePicker(this, startTime, endTime, onPicked)

/**
 * This takes any Context, not only a FragmentActivity. The three-argument inner call can only
 * match the imported top-level function, so it does not call itself.
 */
fun Context.showPriceDialog(item: AutoGrabAssistantInfo, onPicked: () -> Unit) = showPriceDialog(this, item, onPicked)

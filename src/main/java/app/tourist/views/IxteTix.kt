/*
 * View extensions that find the tourists module's filter, instruction and tip views by ID,
 * returning null if the receiver's tree lacks that ID.
 */
package app.tourist.views

import android.view.View
import android.widget.TextView
import com.velnono.tourists.R
import com.noober.background.view.BLTextView

fun View.findTvFilter(): TextView? {
    return findViewById(R.id.tvFilter)
}
fun View.findTvInstructs(): BLTextView? {
    return findViewById(R.id.tvInstructs)
}
fun View.findTvTips(): BLTextView? {
    return findViewById(R.id.tvTips)
}

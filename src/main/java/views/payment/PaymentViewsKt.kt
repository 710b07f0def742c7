/*
 * Finds the payment layout's views by id under this view: content layout, pay-channel list,
 * toolbar, amount and title text. Each lookup gives null when absent.
 */
package views.payment

import android.view.View
import android.widget.LinearLayout

import com.velnono.base.widget.BltToolbar
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.base.widget.NoScrollRecyclerView
import com.velnono.tourists.R

fun View.findLlContent(): LinearLayout? {
    return this.findViewById<LinearLayout>(R.id.llContent)
}

fun View.findRvPayChannels(): NoScrollRecyclerView? {
    return this.findViewById<NoScrollRecyclerView>(R.id.rvPayChannels)
}

/**
 * findToolbar also exists in other view packages, so the import decides which one a caller gets.
 */
fun View.findToolbar(): BltToolbar? {
    return this.findViewById<BltToolbar>(R.id.toolbar)
}

fun View.findTvAmount(): MediumBoldTextView? {
    return this.findViewById<MediumBoldTextView>(R.id.tvAmount)
}

fun View.findTvTitleText(): MediumBoldTextView? {
    return this.findViewById<MediumBoldTextView>(R.id.tvTitleText)
}

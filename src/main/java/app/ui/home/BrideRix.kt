/*
 * View extension getters that find each child by id on every call and return null if the
 * receiver's hierarchy lacks it; tvTitle here is a plain TextView.
 */
package app.ui.home

import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import com.velnono.homemodule.R
import com.velnono.homemodule.widget.LotteryView
import com.noober.background.view.BLTextView

val View.lotteryView: LotteryView? get() = findViewById(R.id.lotteryView)

val View.textSwitcher: TextSwitcher? get() = findViewById(R.id.textSwitcher)

val View.tvCustomerService: BLTextView? get() = findViewById(R.id.tvCustomerService)

val View.tvTips: TextView? get() = findViewById(R.id.tvTips)

val View.tvTitle: TextView? get() = findViewById(R.id.tvTitle)

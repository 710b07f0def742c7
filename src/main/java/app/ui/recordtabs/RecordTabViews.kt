/*
 * Nullable View extensions for a tabbed record layout: a ViewPager2, three background-styled text
 * views and two bold text views. Each one is found by id on every read.
 */
package app.ui.recordtabs

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R.id as Id
import com.noober.background.view.BLTextView

val View.viewPager: ViewPager2? get() = findViewById(Id.viewPager)
val View.tvCallRecord: BLTextView? get() = findViewById(Id.tvCallRecord)
val View.tvOpenRecord: BLTextView? get() = findViewById(Id.tvOpenRecord)
val View.tvOrderSeeHouse: BLTextView? get() = findViewById(Id.tvOrderSeeHouse)
val View.tvYestodayOpenRecord: MediumBoldTextView? get() = findViewById(Id.tvYestodayOpenRecord)
val View.tvSevenDaysOpenRecord: MediumBoldTextView? get() = findViewById(Id.tvSevenDaysOpenRecord)

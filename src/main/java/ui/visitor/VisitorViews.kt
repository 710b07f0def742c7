/*
 * Looks up the visitor pager and the visitor-data and visitor-message text views by id.
 */
package ui.visitor

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.velnono.tourists.R
import com.noober.background.view.BLTextView

/**
 * Named viewPager, but reads R.id.viewPager2.
 */
val View.viewPager: ViewPager2?
    get() = findViewById(R.id.viewPager2)
val View.tvVisitorData: BLTextView?
    get() = findViewById(R.id.tvVisitorData)
val View.tvVisitorMessage: BLTextView?
    get() = findViewById(R.id.tvVisitorMessage)

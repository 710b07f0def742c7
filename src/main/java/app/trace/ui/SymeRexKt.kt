/*
 * Lookups for a tab layout, a MediumBoldTextView and a ViewPager2 in the trace resources; each
 * searches the receiver's subtree and returns null if missing.
 */
package app.trace.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.velnono.base.widget.BltTabLayout
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.trace.R

fun View.findTabLayout(): BltTabLayout? = findViewById(R.id.tabLayout)
/**
 * The tool_bar id resolves to a MediumBoldTextView, not a Toolbar widget.
 */
fun View.findToolBar(): MediumBoldTextView? = findViewById(R.id.tool_bar)
fun View.findVpTrace(): ViewPager2? = findViewById(R.id.vp_trace)

/*
 * Finds the tab layout and ViewPager2 by ids from com.velnono.tourists.R; each returns null when
 * absent.
 */
package app.tabs.ext

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.velnono.base.widget.BltTabLayout
import com.velnono.tourists.R

fun View.findTabLayout() = findViewById<BltTabLayout>(R.id.tab_layout)

fun View.findViewPager2() = findViewById<ViewPager2>(R.id.view_pager2)

/*
 * Resolves the tabLayout, tool_bar and viewPager views through ViewFinder2.findView, with an
 * Activity, a Fragment and a ViewFinder2 accessor for each id.
 */
package ui.tabs

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.velnono.base.widget.BltTabLayout
import com.velnono.base.widget.BltToolbar
import com.velnono.user.R
import app.view.base.ViewFinder2

/**
 * These ids come from com.velnono.user.R, not this app's R. The receiver must implement ViewFinder2
 * or the cast throws ClassCastException.
 */
fun Activity.getTabLayout(): BltTabLayout? = (this as ViewFinder2).let { it.findView(it, R.id.tabLayout) as BltTabLayout? }
fun Fragment.getTabLayout(): BltTabLayout? = (this as ViewFinder2).let { it.findView(it, R.id.tabLayout) as BltTabLayout? }
/**
 * This overload does not cast its receiver, so use it from classes that implement ViewFinder2 but
 * are neither an Activity nor a Fragment.
 */
fun ViewFinder2.getTabLayout(): BltTabLayout? = this.findView(this, R.id.tabLayout) as BltTabLayout?
fun Activity.getToolBar(): BltToolbar? = (this as ViewFinder2).let { it.findView(it, R.id.tool_bar) as BltToolbar? }
fun Fragment.getToolBar(): BltToolbar? = (this as ViewFinder2).let { it.findView(it, R.id.tool_bar) as BltToolbar? }
fun ViewFinder2.getToolBar(): BltToolbar? = this.findView(this, R.id.tool_bar) as BltToolbar?
fun Activity.getViewPager(): ViewPager2? = (this as ViewFinder2).let { it.findView(it, R.id.viewPager) as ViewPager2? }
/**
 * The result is cast to androidx ViewPager2, so a different view class under the viewPager id
 * throws instead of returning null.
 */
fun Fragment.getViewPager(): ViewPager2? = (this as ViewFinder2).let { it.findView(it, R.id.viewPager) as ViewPager2? }
fun ViewFinder2.getViewPager(): ViewPager2? = this.findView(this, R.id.viewPager) as ViewPager2?

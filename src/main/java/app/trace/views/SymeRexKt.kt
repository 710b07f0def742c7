/*
 * Gives the trace screen typed access to its tab layout, its title text view and its ViewPager2
 * through extension properties. Each view has an Activity form, a Fragment form and a ViewFinder2
 * form. The first two cast their receiver and make the same findCachedView call as the third, so a
 * change of id or widget type has to be made in all three.
 */
package app.trace.views

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.view.base.ViewFinder2
import com.velnono.base.widget.BltTabLayout
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.trace.R

// Activity and Fragment receivers must implement ViewFinder2.

val Activity.tabLayout: BltTabLayout
    get() {
        val finder = this as ViewFinder2
        return finder.findCachedView(finder, R.id.tabLayout) as BltTabLayout
    }
val Fragment.tabLayout: BltTabLayout
    get() {
        val finder = this as ViewFinder2
        return finder.findCachedView(finder, R.id.tabLayout) as BltTabLayout
    }
val ViewFinder2.tabLayout: BltTabLayout get() = findCachedView(this, R.id.tabLayout) as BltTabLayout


val Activity.toolBar: MediumBoldTextView
    get() {
        val finder = this as ViewFinder2
        // The property name toolBar maps to the snake-case id tool_bar, and the view is typed as a
        // MediumBoldTextView, so casting it to any toolbar class would fail.
        return finder.findCachedView(finder, R.id.tool_bar) as MediumBoldTextView
    }
val Fragment.toolBar: MediumBoldTextView
    get() {
        val finder = this as ViewFinder2
        return finder.findCachedView(finder, R.id.tool_bar) as MediumBoldTextView
    }
val ViewFinder2.toolBar: MediumBoldTextView get() = findCachedView(this, R.id.tool_bar) as MediumBoldTextView


val Activity.vpTrace: ViewPager2
    get() {
        val finder = this as ViewFinder2
        return finder.findCachedView(finder, R.id.vp_trace) as ViewPager2
    }
val Fragment.vpTrace: ViewPager2
    get() {
        val finder = this as ViewFinder2
        return finder.findCachedView(finder, R.id.vp_trace) as ViewPager2
    }
val ViewFinder2.vpTrace: ViewPager2 get() = findCachedView(this, R.id.vp_trace) as ViewPager2

/*
 * Typed accessors for the views of a profile layout: a toolbar, a head portrait, nickname,
 * visit-count and copy text views, a spacer, and a tab layout with a pager. Each property looks up
 * its view by id through ViewFinder2 on every access. The Activity and Fragment forms cast their
 * receiver first and then run the same lookup as the ViewFinder2 form. Results are cast to the
 * declared widget type, several of them custom Blt classes, so a layout that puts a plain platform
 * widget under one of these ids fails with ClassCastException when the property is read.
 */
package app.profile.view

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.view.base.ViewFinder2
import app.view.base.findViewById
import com.velnono.base.widget.BltTabLayout
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R

// Activity and Fragment receivers are expected to implement ViewFinder2.
val Activity.toolBar: BltToolbar get() = with(this as ViewFinder2) { findViewById(R.id.toolBar) as BltToolbar }
/**
 * Ids here come from com.velnono.tourists.R, while the home package files use
 * com.velnono.homemodule.R. A Fragment or Activity that does not implement ViewFinder2 fails on the
 * receiver cast.
 */
val Fragment.toolBar: BltToolbar get() = with(this as ViewFinder2) { findViewById(R.id.toolBar) as BltToolbar }
/**
 * This form needs no receiver cast, so it works on any ViewFinder2 implementation, not only on an
 * Activity or Fragment.
 */
val ViewFinder2.toolBar: BltToolbar get() = findViewById(R.id.toolBar) as BltToolbar

val Activity.ivHeadPortrait: ImageView get() = with(this as ViewFinder2) { findViewById(R.id.ivHeadPortrait) as ImageView }
val Fragment.ivHeadPortrait: ImageView get() = with(this as ViewFinder2) { findViewById(R.id.ivHeadPortrait) as ImageView }
val ViewFinder2.ivHeadPortrait: ImageView get() = findViewById(R.id.ivHeadPortrait) as ImageView

val Activity.tvNickname: TextView get() = with(this as ViewFinder2) { findViewById(R.id.tvNickname) as TextView }
val Fragment.tvNickname: TextView get() = with(this as ViewFinder2) { findViewById(R.id.tvNickname) as TextView }
val ViewFinder2.tvNickname: TextView get() = findViewById(R.id.tvNickname) as TextView

val Activity.tvNumVisit: TextView get() = with(this as ViewFinder2) { findViewById(R.id.tvNumVisit) as TextView }
val Fragment.tvNumVisit: TextView get() = with(this as ViewFinder2) { findViewById(R.id.tvNumVisit) as TextView }
val ViewFinder2.tvNumVisit: TextView get() = findViewById(R.id.tvNumVisit) as TextView

val Activity.tvCopy: BltTextView get() = with(this as ViewFinder2) { findViewById(R.id.tvCopy) as BltTextView }
val Fragment.tvCopy: BltTextView get() = with(this as ViewFinder2) { findViewById(R.id.tvCopy) as BltTextView }
val ViewFinder2.tvCopy: BltTextView get() = findViewById(R.id.tvCopy) as BltTextView

/**
 * No cast follows this lookup, so any view class under viewSpace is accepted and only the View API
 * is exposed.
 */
val Activity.viewSpace: View get() = with(this as ViewFinder2) { findViewById(R.id.viewSpace) }
val Fragment.viewSpace: View get() = with(this as ViewFinder2) { findViewById(R.id.viewSpace) }
val ViewFinder2.viewSpace: View get() = findViewById(R.id.viewSpace)

val Activity.tabLayout: BltTabLayout get() = with(this as ViewFinder2) { findViewById(R.id.tabLayout) as BltTabLayout }
val Fragment.tabLayout: BltTabLayout get() = with(this as ViewFinder2) { findViewById(R.id.tabLayout) as BltTabLayout }
val ViewFinder2.tabLayout: BltTabLayout get() = findViewById(R.id.tabLayout) as BltTabLayout

/**
 * The tab layout and the pager are looked up independently and nothing here connects them, so the
 * caller has to bind the two.
 */
val Activity.viewPager: ViewPager2 get() = with(this as ViewFinder2) { findViewById(R.id.viewPager) as ViewPager2 }
val Fragment.viewPager: ViewPager2 get() = with(this as ViewFinder2) { findViewById(R.id.viewPager) as ViewPager2 }
val ViewFinder2.viewPager: ViewPager2 get() = findViewById(R.id.viewPager) as ViewPager2

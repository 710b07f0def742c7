// Stand-in for the kotlinx.android.synthetic accessors of layout activity_visit_trace (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_visit_trace

import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.velnono.base.widget.BltTabLayout
import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R

/**
 * Activity lookups here skip the per-activity cache that the plugin keeps.
 */
val Activity.toolBar: BltToolbar get() = findViewById(R.id.toolBar)
val Activity.ivHeadPortrait: ImageView get() = findViewById(R.id.ivHeadPortrait)
val Activity.tvNickname: TextView get() = findViewById(R.id.tvNickname)
val Activity.tvNumVisit: TextView get() = findViewById(R.id.tvNumVisit)
val Activity.tvCopy: TextView get() = findViewById(R.id.tvCopy)
val Activity.tabLayout: BltTabLayout get() = findViewById(R.id.tabLayout)
val Activity.viewPager: ViewPager2 get() = findViewById(R.id.viewPager)
/**
 * Fragment lookups go through requireView, so they throw IllegalStateException before onCreateView
 * or after onDestroyView, where the plugin's fragment accessors give null.
 */
val Fragment.toolBar: BltToolbar get() = requireView().findViewById(R.id.toolBar)
val Fragment.ivHeadPortrait: ImageView get() = requireView().findViewById(R.id.ivHeadPortrait)
val Fragment.tvNickname: TextView get() = requireView().findViewById(R.id.tvNickname)
val Fragment.tvNumVisit: TextView get() = requireView().findViewById(R.id.tvNumVisit)
val Fragment.tvCopy: TextView get() = requireView().findViewById(R.id.tvCopy)
val Fragment.tabLayout: BltTabLayout get() = requireView().findViewById(R.id.tabLayout)
val Fragment.viewPager: ViewPager2 get() = requireView().findViewById(R.id.viewPager)
val Dialog.toolBar: BltToolbar get() = findViewById(R.id.toolBar)
val Dialog.ivHeadPortrait: ImageView get() = findViewById(R.id.ivHeadPortrait)
val Dialog.tvNickname: TextView get() = findViewById(R.id.tvNickname)
val Dialog.tvNumVisit: TextView get() = findViewById(R.id.tvNumVisit)
val Dialog.tvCopy: TextView get() = findViewById(R.id.tvCopy)
val Dialog.tabLayout: BltTabLayout get() = findViewById(R.id.tabLayout)
val Dialog.viewPager: ViewPager2 get() = findViewById(R.id.viewPager)

/*
 * A Robolectric test that a single-select sort group in SortFilterPopupView confirms as soon as an
 * option is tapped, with the tapped item replacing the default. It starts a real activity and lays
 * the popup out at a fixed size so its item views exist. It then finds an option by its label,
 * clicks it, and checks what onConfirmListener received.
 */
package com.bradevik

import android.app.Application
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import com.bradevik.elvalio.coremodule.filter.FilterItem
import com.bradevik.elvalio.coremodule.filter.ui.SortFilterPopupView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SortFilterPopupTest {
    @Test
    fun pickingASortReplacesTheDefaultAndConfirmsAtOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val popup = SortFilterPopupView(activity, false)
        activity.setContentView(popup)
        // The group is single_select_not_cancel with defaultItemId s0, so 默认 starts selected, and
        // s1 is the option the test taps.
        val group = FilterGroupItem(id = "sort", name = "排序", key = "sort", selectType = "single_select_not_cancel",
            defaultItemId = "s0", items = listOf(FilterItem(key = "sort", value = "0", name = "默认", id = "s0"),
                FilterItem(key = "sort", value = "1", name = "价格从低到高", id = "s1")))
        var picked: List<FilterGroupItem>? = null
        popup.onConfirmListener = { _, groups -> picked = groups }
        popup.initFilterData(listOf(group), emptyList())
        val spec = { n: Int -> android.view.View.MeasureSpec.makeMeasureSpec(n, android.view.View.MeasureSpec.EXACTLY) }
        // Measuring and laying out at exactly 1080×1920, then draining the main looper, lets the
        // popup create and attach its item views before the search.
        popup.measure(spec(1080), spec(1920)); popup.layout(0, 0, 1080, 1920)
        ShadowLooper.idleMainLooper()

        find(popup, "价格从低到高")!!.performClick()
        // Exactly one group is confirmed, and its items contain only s1, so the default s0 has
        // been dropped.
        assertEquals(listOf("s1"), picked!!.single().items.map { it.id })
    }

    private fun find(v: android.view.View, text: String): android.view.View? {
        // This returns the label's parent so that the click reaches the item container. The
        // TextView itself is returned only when its parent is not a View.
        if (v is TextView && v.text.toString() == text) return v.parent as? android.view.View ?: v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }
}

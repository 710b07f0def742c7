/*
 * Turns the app bar's continuous offset callbacks into state changes: each offset is mapped to a
 * state, and onStateChanged fires only when that state differs from the last one.
 */
package app.common

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/** Reports when an AppBarLayout becomes fully expanded, fully collapsed or sits in between. */
abstract class AppBarStateListener : AppBarLayout.OnOffsetChangedListener {
    enum class AppBarState { EXPANDED, COLLAPSED, IDLE }

    /**
     * Starting at IDLE means a first offset in between reports nothing, while a first EXPANDED or
     * COLLAPSED does.
     */
    private var current = AppBarState.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> AppBarState.EXPANDED
            // Offsets are zero or negative, e.g. -300 with a scroll range of 300 counts as
            // collapsed.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> AppBarState.COLLAPSED
            else -> AppBarState.IDLE
        }
        if (state != current) {
            current = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarState)
}

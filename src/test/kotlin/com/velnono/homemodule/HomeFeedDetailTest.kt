/*
 * Checks that tapping a house in the signed-in home feed starts HouseDetailActivity with the
 * expected house id, entrance and position extras. lists gathers every RecyclerView under the
 * window, so the row can be found by its title without knowing which list holds it.
 */
package com.velnono.homemodule

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnono.homemodule.ui.HouseDetailActivity
import com.velnono.star.main.MainActivity
import com.velnono.user.UserScreenSteps
import house.app.HouseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main actions of house screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class HomeFeedDetailTest : UserScreenSteps() {

    /**
     * Depth-first: a RecyclerView is returned without searching inside it, so lists nested within
     * a list's rows are not collected.
     */
    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Signed in, a house tapped in the home feed opens its detail with the feed's entrance and slot. */
    @Test fun homeFeedHouseOpensItsDetail() {
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { "整租·张江汤臣豪园 2室1厅" in texts(main.window.decorView) }
        // Only attached child views are searched, so the house row must already be laid out.
        // first() fails the test if no row shows the title.
        lists(main.window.decorView).flatMap { l -> (0 until l.childCount).map { l.getChildAt(it) } }
            .first { "整租·张江汤臣豪园 2室1厅" in texts(it) }.performClick()
        var detail: Intent? = null
        settle {
            // Started intents are drained each time the condition runs. The ?: detail keeps a
            // match found on an earlier run instead of losing it to a later, empty drain.
            detail = generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == HouseDetailActivity::class.java.name } ?: detail
            detail != null
        }
        assertEquals("5001", detail!!.getStringExtra("house_id"))
        assertEquals("1", detail!!.getStringExtra("entrance"))
        // Only the start of position_info is checked, and its first part must be 1.
        assertTrue(detail!!.getStringExtra("position_info")!!.startsWith("1-"))
    }
}

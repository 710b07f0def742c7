/*
 * Checks two adapters' selection rules without any screen. ShareHouseListAdapter.selectAll(true)
 * over 45 houses ticks exactly the first 30. HouseFaqOptionAdapter.getSelectedIds joins the
 * selected options' ids with commas in list order, and returns an empty string when none is
 * selected.
 */
package com.velnono.homemodule

import android.app.Application
import com.velnono.homemodule.adapter.HouseFaqOptionAdapter
import com.velnono.homemodule.adapter.ShareHouseListAdapter
import com.velnono.homemodule.bean.HouseFaqOptionInfo
import com.velnono.homemodule.bean.HouseResBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application is enough, since bare adapters need none of the app's setup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HouseListSelectionTest {
    @Test
    fun selectAllTakesTheFirstThirtyAndFaqOptionsJoinTheirIds() {
        val share = ShareHouseListAdapter()
        share.setNewData(MutableList(45) { HouseResBean() })
        share.selectAll(true)
        // Index 29 is the 30th house and the last one ticked; index 30 is the first past the cap.
        assertEquals(30, share.data.count { it.is_sel })
        assertEquals(true, share.data[29].is_sel)
        assertEquals(false, share.data[30].is_sel)

        val faq = HouseFaqOptionAdapter()
        // Options 3 and 7 are selected and 5 is not, so the join skips the middle one.
        faq.setNewData(mutableListOf(HouseFaqOptionInfo("3", "a", true), HouseFaqOptionInfo("5", "b"), HouseFaqOptionInfo("7", "c", true)))
        assertEquals("3,7", faq.getSelectedIds())
        // Clearing the flags directly in the data list is enough to change the result, so
        // getSelectedIds reads the current data on each call.
        faq.data.forEach { it.selected = false }
        assertEquals("", faq.getSelectedIds())
    }
}

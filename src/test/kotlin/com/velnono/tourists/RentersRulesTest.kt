package com.velnono.tourists

import android.app.Application
import app.tourists.view.StringListView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import presenter.NumberSearchPresenterImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RentersRulesTest {
    @Test
    fun searchHistoryKeepsNewestFirstWithoutRepeatsUpToTen() {
        var shown = emptyList<String>()
        val history = NumberSearchPresenterImpl(object : StringListView {
            override fun showStringList(alreadyOpenList: List<String>) { shown = alreadyOpenList }
        })
        (1..12).forEach { history.saveHistory("n$it") }
        history.saveHistory("n5")
        assertEquals(10, shown.size)
        assertEquals(listOf("n5", "n12", "n11"), shown.take(3))
        assertEquals(1, shown.count { it == "n5" })
        history.deleteAll()
        assertTrue(shown.isEmpty())
    }
}

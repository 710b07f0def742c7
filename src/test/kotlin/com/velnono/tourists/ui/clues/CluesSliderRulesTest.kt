package com.velnono.tourists.ui.clues

import android.app.Application
import androidx.compose.runtime.mutableFloatStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CluesSliderRulesTest {
    @Test
    fun trackOnlyGrowsToTheMeasuredValueAndOffsetsAddUnclamped() {
        val measured = mutableFloatStateOf(120f)
        val track = mutableFloatStateOf(100f)
        UpdateMaxValueLambda(measured, track)()
        assertEquals(120f, track.floatValue)
        measured.floatValue = 80f
        UpdateMaxValueLambda(measured, track)()
        assertEquals(120f, track.floatValue)
        AddOffsetLambda(track)(-150f)
        assertEquals(-30f, track.floatValue)
    }

}

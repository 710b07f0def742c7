/*
 * Tests two slider state helpers directly on Compose float states. UpdateMaxValueLambda only ever
 * raises the track to the measured value, and AddOffsetLambda adds an offset with no clamping.
 */
package com.velnono.tourists.ui.clues

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableFloatStateOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CluesSliderRulesTest {
    /** The state writes queue Compose's apply notification on the main looper: run it before the test ends. */
    @After fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun trackOnlyGrowsToTheMeasuredValueAndOffsetsAddUnclamped() {
        val measured = mutableFloatStateOf(120f)
        val track = mutableFloatStateOf(100f)
        // Traced: measured 120 is above track 100, so the track becomes 120. Then measured 80
        // leaves it at 120. Finally, an offset of −150 gives 120 − 150 = −30.
        UpdateMaxValueLambda(measured, track)()
        assertEquals(120f, track.floatValue)
        measured.floatValue = 80f
        UpdateMaxValueLambda(measured, track)()
        assertEquals(120f, track.floatValue)
        AddOffsetLambda(track)(-150f)
        assertEquals(-30f, track.floatValue)
    }

}

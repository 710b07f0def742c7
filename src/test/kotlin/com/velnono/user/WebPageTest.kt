/*
 * Checks under Robolectric that a logged-in user who taps the account row on the settings screen
 * starts the common web screen, and that its WebView loads the logout page path appended to the
 * current API base URL. The URL comes from the shadow of the WebView in the started screen.
 */
package com.velnono.user

import android.content.Intent
import android.view.View
import android.webkit.WebView
import api.ApiConfig
import com.velnono.star.main.ui.CommonWebActivity
import com.velnono.user.ui.SettingActivity
import house.app.HouseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Legal pages: a link-form page path (m/realtorwell/...) opens under the API base. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class WebPageTest : UserScreenSteps() {
    /**
     * Builds the web screen with the given intent, runs it through setup, then reads the last URL
     * its WebView was asked to load. The WebView must be the first child of the content view, or
     * the cast throws ClassCastException.
     */
    private fun loadedUrl(intent: Intent): String? {
        val page = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
        return shadowOf(page.window.decorView.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as WebView }).lastLoadedUrl
    }

    @Test fun accountLinkPathLoadsUnderTheApiBase() {
        login()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.llUserAccount).performClick()
        // The expected URL is a plain concatenation of base and path, so it only forms a valid
        // path when the base ends in a slash.
        assertEquals(ApiConfig.currentBaseUrl + "m/realtorwell/userlogout", loadedUrl(shadowOf(settings).nextStartedActivity))
    }
}

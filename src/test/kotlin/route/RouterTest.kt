/*
 * Exercises the app's Router under Robolectric with a plain Application. A path mapped to an
 * activity class name opens that activity with the builder's extras and the new-task flag. A path
 * that is not registered, or one mapped to a class missing from the build, raises
 * ClassNotFoundException. Each test installs its routes with an init call before it builds a
 * route.
 */
package route

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.router.RouterInitializer
import navigation.navigate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouterTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun pathOpensItsScreenWithExtras() {
        Router.init(app, mapOf("/OARTestModule/wxEntry" to "wxapi.WxEntryActivity"))
        Router.build("/OARTestModule/wxEntry").withExtras { it.putString("house_id", "7") }.navigate(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals("wxapi.WxEntryActivity", started.component!!.className)
        assertEquals("7", started.getStringExtra("house_id"))
        // The flag is checked by masking, so other flags on the intent don't matter. It is needed
        // because navigation starts from the application context rather than an activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun unknownPathOrScreenNotInBuildIsNotFound() {
        // Loads the app's own route table, which must not contain /OARNoModule/none.
        RouterInitializer.init(app)
        assertThrows(ClassNotFoundException::class.java) { Router.build("/OARNoModule/none").navigate(app) }
        Router.init(app, mapOf("/OARTestModule/gone" to "com.velnono.homemodule.ui.GoneActivity"))
        // resolve alone, without navigate, must fail as well, and the exception message is the
        // class name that could not be found.
        val e = assertThrows(ClassNotFoundException::class.java) { Router.resolve("/OARTestModule/gone") }
        assertEquals("com.velnono.homemodule.ui.GoneActivity", e.message)
    }
}

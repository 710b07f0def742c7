/*
 * Checks that tapping the code image, with read and write storage granted to the application,
 * shows the saved-to-gallery toast.
 */
package com.velnono.user

import android.Manifest
import android.app.Application
import android.os.Looper
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.velnono.user.ui.FocusOfficeAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FocusOfficeAccountActivityTest {
    @Test fun tappingTheCodeWithStorageGrantedSavesItToTheGallery() {
        // The permissions are granted before the activity is built, so the tap exercises the
        // granted branch.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val a = Robolectric.buildActivity(FocusOfficeAccountActivity::class.java).setup().get()
        a.findViewById<ImageView>(R.id.ivCode).performClick()
        // Idling runs the work posted to the main looper, so a toast posted after the save is in
        // place before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast())
    }
}

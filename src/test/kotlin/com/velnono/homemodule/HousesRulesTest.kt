/*
 * Robolectric tests for the app-update path. The first test checks that values saved through
 * SpUtil are read back through PrefsStore. The second runs UpdateService against BackendServer,
 * checks the saved APK and the installer intent, and then checks a failing download. The download
 * helper binds the service and records every status its progress listener reports, and both
 * download checks depend on it.
 */
package com.velnono.homemodule

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.common.PrefsStore
import com.elvalio.baseui.album.BltFileProvider
import com.velnono.homemodule.update.UpdateService
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import server.BackendServer
import utils.SpUtil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HousesRulesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** What the home page saves about a new version is what the update screen reads. */
    @Test
    fun homeUpdateInfoReachesUpdateScreen() {
        PrefsStore.init(app)
        SpUtil.saveUpdateType(2)
        SpUtil.saveVersionNumber("5.1.0")
        SpUtil.saveVersionTip("修复问题")
        SpUtil.saveVersionUrl("http://127.0.0.1/x.apk")
        // The update type is saved as the Int 2 but read back as the string "2".
        assertEquals("2", PrefsStore.getUpdateType())
        assertEquals("5.1.0", PrefsStore.getVersionName())
        assertEquals("修复问题", PrefsStore.getUpdateDescription())
        assertEquals("http://127.0.0.1/x.apk", PrefsStore.getDownloadUrl())
    }

    /**
     * Returns every status seen in arrival order, plus the service so its apkFile can be checked.
     */
    private fun download(url: String): Pair<List<Int>, UpdateService> {
        val controller = Robolectric.buildService(UpdateService::class.java).create()
        val service = controller.get()
        val binder = service.onBind(Intent().putExtra("url", url)) as UpdateService.DownloadBinder
        val statuses = mutableListOf<Int>()
        binder.getService().setOnProgressListener { status, _ -> statuses.add(status) }
        val end = System.currentTimeMillis() + 10_000
        // Stops at the first status of 2 or more (2 means done, 3 means failed) or after 10 s, so
        // a stalled download cannot hang the test.
        while (statuses.none { it >= 2 } && System.currentTimeMillis() < end) {
            // Callbacks are posted to the main looper, so it is idled on each 20 ms pass.
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        return statuses to service
    }

    /** The update download saves the APK, ends with status 2 and opens the installer on it; a missing file ends with 3. */
    @Test
    fun updateDownloadOpensInstallerOnApkOrFails() {
        val base = BackendServer.start()
        // The 20,000 bytes cycle through 0..250, so a truncated or reordered file fails the array
        // comparison.
        val apk = ByteArray(20_000) { (it % 251).toByte() }
        // Uploads the bytes by PUT, and the backend answers with JSON whose result.url is the
        // download address.
        val url = OkHttpClient().newCall(Request.Builder().url(base + "upload/new.apk").put(apk.toRequestBody()).build())
            .execute().use { com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject["result"].asJsonObject["url"].asString }
        val (ok, service) = download(url)
        assertEquals(2, ok.last())
        assertArrayEquals(apk, service.apkFile!!.readBytes())
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals(BltFileProvider.getFileUri(app, service.apkFile!!), install.data)
        assertEquals("content", install.data!!.scheme)
        // The same helper on an unknown path must end with 3.
        assertEquals(3, download(base + "files/none.apk").first.last())
    }
}

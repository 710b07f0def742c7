/*
 * Follows the share-to-Moments task from end to end. The task center lists the task, and its
 * action button starts ShareWxMomentTaskActivity. A file written by the test is handed back as the
 * picker's result and uploaded, after which the task center shows the task under review. Last, the
 * test reads the task list straight from app.baseUrl and downloads the stored file to compare its
 * bytes with those written.
 */
package com.velnono.user

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.velnono.shell.tap
import com.velnono.user.ui.ShareWxMomentTaskActivity
import com.velnono.user.ui.TaskCenterActivity
import house.app.HouseApplication
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import route.Router
import java.io.File
import java.net.URL

/** A screenshot picked on the share-to-Moments page (选择图片) is uploaded (上传) to the stand-in and handed in for review. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class ShareMomentUploadTest : UserScreenSteps() {
    /**
     * A getter, so every use reads the current application context.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Test fun screenshotIsUploadedAndTheTaskHandedIn() {
        val center = Robolectric.buildActivity(TaskCenterActivity::class.java,
            Router.build("/OARTaskModule/taskCenterListPage").intent(app)).setup().get()
        settle { "分享房源到朋友圈" in texts(center.window.decorView) }
        val list = center.findViewById<RecyclerView>(R.id.rvTask)
        (0 until list.childCount).map { list.getChildAt(it) }.first { "分享房源到朋友圈" in texts(it) }
            .findViewById<View>(R.id.tv_action).performClick()
        // The share page is built from the very intent the action button started, so it receives
        // the same extras.
        val a = Robolectric.buildActivity(ShareWxMomentTaskActivity::class.java, shadowOf(center).nextStartedActivity).setup().get()

        // Granted before the tap on 選择图片 so the tap can start the picker for a result, which
        // receiveResult answers below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        tap(a, "选择图片")
        // These bytes are written to a cache file and compared at the end with what the server
        // returns for the stored upload.
        val shot = byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10, 1, 2, 3)
        val file = File(app.cacheDir, "moment.png").apply { writeBytes(shot) }
        // Answers the picker's pending request with RESULT_OK and a file URI pointing at the
        // written file.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        tap(a, "上传")
        // The page finishing is taken as the end of the upload, after which its toast is read.
        settle { a.isFinishing }
        assertEquals("上传成功,等待审核", ShadowToast.getTextOfLatestToast()?.toString())

        // the task center reloads with the share task under review; the photo URL handed in names the file the stand-in stored
        settle { "审核中" in texts(center.window.decorView) }
        assertTrue(texts(center.window.decorView).toString(), "审核中" in texts(center.window.decorView))
        val tasks = URL(System.getProperty("app.baseUrl") + "App402/User/getTaskList").readText()
        // Captures the first photo_url value in the raw JSON, and !! fails the test if there is
        // none. The part after "files/" is then fetched from the files/ path under app.baseUrl.
        val photo = Regex("\"photo_url\":\"([^\"]*)\"").find(tasks)!!.groupValues[1]
        assertArrayEquals(shot, URL(System.getProperty("app.baseUrl") + "files/" + photo.substringAfter("files/")).readBytes())
    }
}

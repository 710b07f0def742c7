package com.velnono.star.run

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Starts the app in Robolectric: the backend stand-in first (its loopback URL becomes "app.baseUrl"), then the
 * Application from the manifest, the LAUNCHER activity, and every activity the current one starts. Dialogs on
 * top of a screen (the privacy consent) are shown and clicked like screens.
 * Not a unit test: only `mvn -q test -Dtest=AppLauncher` runs it.
 *   -Dlaunch.click="同意,..."  labels to click, in order, to move on (View text or Compose text)
 *   -Dlaunch.out=target/launch  -Dlaunch.max=10  -Dlaunch.qualifiers=w360dp-h640dp-xhdpi  -Dlaunch.settleMs=300
 */
@RunWith(LaunchRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    private val clicks = ArrayDeque(System.getProperty("launch.click", "").split(',').map { it.trim() }.filter { it.isNotEmpty() })
    private val out = File(System.getProperty("launch.out", "target/launch")).apply { mkdirs() }
    private var shot = 0

    @Test
    fun run() {
        RuntimeEnvironment.setQualifiers(System.getProperty("launch.qualifiers", "w360dp-h640dp-xhdpi"))
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("[launch] application ${app.javaClass.name}, backend ${System.getProperty("app.baseUrl")}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        var previous: ActivityController<out Activity>? = null
        var n = 0
        while (intent != null && n < Integer.getInteger("launch.max", 10)) {
            n++
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            previous?.pause()
            val controller = Robolectric.buildActivity(cls, intent).setup()
            previous?.stop()
            previous = controller
            settle()
            println("[launch] screen $n: ${cls.name}")
            intent = shadowOf(app).nextStartedActivity
            while (intent == null) {
                val root = topRoot(controller.get())
                show(root, if (root === controller.get().window.decorView) cls.simpleName else "dialog")
                if (controller.get().isFinishing) { println("[launch]   ${cls.simpleName} finished"); break }
                if (clicks.isEmpty() || !click(root, clicks.first())) break
                println("[launch]   clicked '${clicks.removeFirst()}'")
                settle()
                intent = shadowOf(app).nextStartedActivity
            }
            if (intent == null) show(topRoot(controller.get()), cls.simpleName)
        }
        println("[launch] done after $n screen(s)")
    }

    /** The showing dialog's window if one is on top of the activity, else the activity's. */
    private fun topRoot(activity: Activity): View =
        (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView

    private fun show(root: View, name: String) {
        visibleTexts(root).forEach { println("[launch]   | $it") }
        val png = File(out, "%02d-%s.png".format(++shot, name))
        if (root.width > 0 && root.height > 0) {
            png.outputStream().use { root.render().compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("[launch]   screenshot $png")
        }
    }

    /** For launch.settleMs of real time: run main-looper work 16 ms of fake time at a time, letting background
     *  threads (network, executors) finish and post their results. */
    private fun settle(ms: Long = java.lang.Long.getLong("launch.settleMs", 1500)) {
        val end = System.nanoTime() + ms * 1_000_000
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(5) } while (System.nanoTime() < end)
    }

    private fun View.render(): Bitmap =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

    private fun View.walk(): Sequence<View> = sequence {
        yield(this@walk)
        if (this@walk is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).walk())
    }

    private fun View.onScreen() = isShown && getGlobalVisibleRect(Rect())

    private fun composeNodes(root: View, merged: Boolean) = root.walk().filterIsInstance<ViewRootForTest>()
        .filter { it.view.onScreen() }
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }

    private fun visibleTexts(root: View): List<String> =
        root.walk().filterIsInstance<TextView>().filter { it.onScreen() && it.text.isNotBlank() }
            .map { it.text.toString().replace('\n', ' ') }.toList() +
            composeNodes(root, merged = false).mapNotNull { n ->
                n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.takeIf { it.isNotBlank() }
            }

    private fun click(root: View, label: String): Boolean {
        root.walk().filterIsInstance<TextView>().firstOrNull { it.onScreen() && it.text.toString() == label }?.let { v ->
            generateSequence(v as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() || it.isClickable }
                ?.performClick() ?: return false
            return true
        }
        val node = composeNodes(root, merged = true).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true &&
                n.config.getOrNull(SemanticsActions.OnClick) != null
        } ?: return false
        node.config[SemanticsActions.OnClick].action?.invoke()
        return true
    }

    companion object {
        /** For exec:java / plain java: runs the launcher through JUnit, then exits (0 = ok). */
        @JvmStatic
        fun main(args: Array<String>) {
            val r = JUnitCore.runClasses(AppLauncher::class.java)
            r.failures.forEach { System.err.println(it.trace) }
            kotlin.system.exitProcess(if (r.wasSuccessful()) 0 else 1)
        }
    }
}

/** Starts the backend stand-in outside Robolectric's sandbox, before the Application is created; its URL
 *  reaches the app through the system property "app.baseUrl". */
class LaunchRunner(klass: Class<*>) : RobolectricTestRunner(klass) {
    init {
        Backend.start()
    }
}

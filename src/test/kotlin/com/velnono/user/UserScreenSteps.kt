package com.velnono.user

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.view.WindowManagerGlobal
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.common.UserInfoUtil
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.velnono.user.ui.LoginActivity
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import org.greenrobot.eventbus.EventBus
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import server.BackendServer

/** The steps the user screens' tests share: the backend stand-in and routes, waiting, visible texts, logging in. */
abstract class UserScreenSteps {
    companion object {
        /** Before the first Application starts, so ApiConfig reads the stand-in's URL. */
        @BeforeClass @JvmStatic fun startServer() { BackendServer.start() }
    }

    @Before fun start() {
        BackendServer.reset()
        // Screens of earlier tests are never destroyed, so they stay subscribed on the process-wide EventBus: an event
        // of this test (WxPayEntryActivity's pay_succ) set a stale SignContractActivity loading, and its answer, landing
        // in the next test, dismissed a loading dialog whose window still held a sync-barrier token of the test before
        // (Robolectric numbers them anew each test), removing the current window's barrier ("barrier token has not been
        // posted" in its first frame). Only this test's Application (registered in its onCreate) stays subscribed.
        val bus = EventBus.getDefault()
        (EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }.get(bus) as Map<*, *>).keys
            .filter { it !== ApplicationProvider.getApplicationContext<Application>() }.forEach { bus.unregister(it) }
        // Compose runs everything on the main thread through one AndroidUiDispatcher.Main for the whole JVM. A
        // dispatch still queued when an earlier test ended (e.g. a snapshot write with no idle after it) lost its
        // message in Robolectric's looper reset but stays marked scheduled, so no recomposition ran again: clear
        // the marks and dispatch once, which also runs what was left queued.
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as CoroutineDispatcher
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { ui.javaClass.getDeclaredField(it).apply { isAccessible = true }.setBoolean(ui, false) }
        ui.dispatch(EmptyCoroutineContext, Runnable {})
        app.router.RouterInitializer.init(ApplicationProvider.getApplicationContext())
    }

    /** Screens that show dialogs run on an RxAppCompatActivity, as the app's hosts are. */
    class Host : RxAppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /** A Host showing [fragment] as its content. */
    protected fun host(fragment: Fragment): Host =
        Robolectric.buildActivity(Host::class.java).setup().get().also {
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }

    protected fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); layOutCompose(); Thread.sleep(20) }
    }

    /**
     * Measures and lays out every window's Compose content that waits for it, as a device's next frame would. Robolectric
     * never draws, and Compose asks for a View layout only when a change may resize its root; any other change just
     * invalidates and is measured in the draw. So content composed at measure (a pager's page, a lazy list's rows) that
     * arrives after the last layout pass stayed unmeasured: the hall's 正式进行中 page stayed blank whenever its list
     * answered after the pager's scroll had ended.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    protected fun layOutCompose() {
        ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").toList().flatMap(::composeRoots)
            .filter { it.view.isAttachedToWindow && it.hasPendingMeasureOrLayout }.forEach { it.measureAndLayoutForTest() }
    }

    /** The Compose roots under [v]. */
    protected fun composeRoots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** As settle, letting the clock run and laying out [root] each turn, so Compose composes what it composes at layout (lazy rows). */
    protected fun frames(root: View, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(10)
            composeRoots(root).forEach { (it as View).requestLayout() }
            root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
            root.layout(root.left, root.top, root.right, root.bottom)
        }
    }

    /** Clicks the first TextView under [root] that reads [text]. */
    protected fun clickText(root: View, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        find(root)!!.performClick()
    }

    protected fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is androidx.compose.ui.platform.ViewRootForTest -> v.semanticsOwner.getAllSemanticsNodes(false)
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun login() {
        val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        a.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        a.findViewById<EditText>(R.id.et_verify_code).setText("123456")
        a.findViewById<CheckBox>(R.id.cbAgree).isChecked = true
        a.findViewById<TextView>(R.id.btn_login).performClick()
        settle { UserInfoUtil.getToken(null).isNotEmpty() }
    }

    /** The user taps a push whose extras carry [urlScheme] (the JPush stand-in's NOTIFICATION_OPENED broadcast). */
    protected fun tapPush(urlScheme: String) {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        app.sendBroadcast(android.content.Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.packageName)
            .putExtra("extras", """{"n_extras":{"urlScheme":"$urlScheme"}}"""))
    }
}

/** A finger's tap on [v]'s centre, dispatched from its window as the screen's touch is. */
fun tap(v: View) {
    val at = IntArray(2).also { v.getLocationInWindow(it) }; val t = SystemClock.uptimeMillis()
    for (e in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, e, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** The TextView under [root] that shows [word], if one is shown. */
internal fun shownText(root: View, word: String): TextView? = when {
    root.visibility != View.VISIBLE -> null
    root is TextView -> root.takeIf { it.text.toString() == word }
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownText(root.getChildAt(it), word) }
    else -> null
}

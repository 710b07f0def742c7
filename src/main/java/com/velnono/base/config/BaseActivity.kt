/*
 * Base screen for the app's activities. onCreate injects BackgroundLibrary before super.onCreate,
 * then adapts density and gives ActivityStateHelper the saved state, or the intent extras when
 * there is none; onSaveInstanceState later hands the outgoing bundle to the same helper. Every
 * ACTION_DOWN outside the focused EditText hides the soft keyboard before the touch is dispatched
 * as usual. getResources puts any non-1 font scale back to defaults. setContentView is where
 * pageLifecycleHelper and the slide-back tracker receive the activity, and view lookups go through
 * a ViewBinderImpl.
 */
package com.velnono.base.config

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.noober.background.BackgroundLibrary
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import app.ui.common.DensityAdapter
import app.ui.common.LoadingViewHelper
import app.ui.common.SensorsExtraParams
import org.json.JSONException
import org.json.JSONObject
import ui.slideback.SlideBackController
import state.ActivityStateHelper
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import app.view.base.ViewFinder2

abstract class BaseActivity : RxAppCompatActivity() , ViewFinder {
    /**
     * Created on first access; mProgressManager returns this same instance.
     */
    val pageStateManager by lazy { PageStateManager() }
    val mProgressManager get() = pageStateManager
    @JvmField
    val pageObserver: LoadingViewHelper= LoadingViewHelper()
    /**
     * Its activity is assigned only in setContentView; onPause and onResume call into it.
     */
    val pageLifecycleHelper = SensorsExtraParams()
    internal val tracker = SlideBackController()
    private var viewFinder = ViewBinderImpl()
    // 是否需要拦截
    private fun isShouldHideInput(v: View, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()

            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    // 检查是否已授予全部权限
    open fun hasPermissions(vararg permissions: String): Boolean {
        // An empty list answers false here, while BaseFragment's version answers true.
        if (permissions.isEmpty()) {
            return false
        }
        for (permission in permissions) {
            // Returns at the first permission that is not granted.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Adds "$title" only when the activity title is non-empty, so the result can be an empty
     * object; a JSONException is only printed.
     */
    open fun getPageProperties(): JSONObject? {
        val properties = JSONObject()
        try {
            val activityTitle = SensorsDataUtils.getActivityTitle(this)
            if (activityTitle != null && activityTitle.isNotEmpty()) {
                properties.put("\$title", activityTitle)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return properties
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked, so moves and lifts never hide the keyboard; every event
        // still reaches super.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            val v = currentFocus
            if (v != null && isShouldHideInput(v, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Any font scale other than 1 replaces this Resources configuration with defaults, so text
     * ignores the system font size. The check runs on every call.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val configuration = res.configuration
        if (configuration.fontScale != 1f) {
            val newConfig = Configuration()
            newConfig.setToDefaults() // 设置默认
            res.updateConfiguration(newConfig, res.displayMetrics)
        }

        return res
    }

    override fun onConfigurationChanged(newConfig: Configuration) {

        if (newConfig.fontScale != 1f) {
            // Reading resources runs the override above and resets the scale before density is
            // adapted again.
            resources
        }

        DensityAdapter.adaptDensity(this)

        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so it is in place before any layout is inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        DensityAdapter.adaptDensity(this)
        // When there is no saved state, the intent extras take its place, so the helper always
        // reads a single bundle.
        ActivityStateHelper.onCreate(this, savedInstanceState ?: intent.extras)
    }

    /** The status bar is styled once the screen's layout is set (screens pad their toolbar there). */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupStatusBar()
    }

    /** Status bar styling of the screen; screens override it (and call super). */
    open fun setupStatusBar() {}
    /** Older name some screens override and call themselves. */
    open fun initStatusBar() {}

    override fun onPause() {
        super.onPause()
        pageLifecycleHelper.trackPageView()
    }

    override fun onResume() {
        super.onResume()
        pageLifecycleHelper.release()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super, so outState already holds the framework's state.
        ActivityStateHelper.onSaveInstanceState(this, outState)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Both helpers get the activity only through this overload, so a screen that sets its
        // content some other way skips them.
        pageLifecycleHelper.activity = this
        tracker.attach(this)
    }

    final override fun <T : View> findView(owner: ViewFinder2, id: Int): T? {
       return viewFinder.findView(owner,id)
    }

}

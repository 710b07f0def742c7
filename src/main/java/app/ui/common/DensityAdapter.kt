/*
 * Rescales the app-wide and the activity's DisplayMetrics so that a 375 dp wide design fills the
 * screen. Only dimensions resolved after the call use the new density.
 */
package app.ui.common

import android.app.Activity
import android.content.res.Configuration

/**
 * 按设计图宽度修改屏幕密度
 */
object DensityAdapter {

    /**
     * 横屏时按屏幕高度、其余按屏幕宽度计算缩放，
     * 并同时写入Application和Activity的DisplayMetrics
     */
    fun adaptDensity(activity: Activity) {
        // 设计图宽度（dp）
        val designWidth = 375f
        val orientation = activity.resources.configuration.orientation
        val applicationDisplayMetrics = activity.application.resources.displayMetrics
        // In landscape the height is the shorter side, so the design width still maps to the
        // narrow edge.
        val scale = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applicationDisplayMetrics.heightPixels * 1.0f / designWidth
        } else {
            applicationDisplayMetrics.widthPixels * 1.0f / designWidth
        }
        // Example: a portrait screen 1080 px wide gives scale 2.88 and densityDpi 460, because
        // toInt truncates 460.8. A density of 1 equals 160 dpi.
        val densityDpi = (scale * 160).toInt()
        applicationDisplayMetrics.density = scale
        applicationDisplayMetrics.densityDpi = densityDpi
        // scaledDensity is set equal to density, so sp sizes use the same scale and ignore the
        // user's font size setting.
        applicationDisplayMetrics.scaledDensity = scale

        activity.resources.displayMetrics.run {
            density = scale
            this.densityDpi = densityDpi
            scaledDensity = scale
        }
    }
}

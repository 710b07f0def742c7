/*
 * Manages status-bar appearance for one activity. Static helpers read the status and navigation
 * bar heights from platform dimension resources, make the status bar transparent with content laid
 * out beneath it, and switch the icons between dark and light. An instance stores one background
 * choice (color, drawable or resource) and paints it onto the window's status-bar background view.
 * While that view is not yet known, a decor-view layout listener looks it up on the next layout
 * and applies the stored choice. On ON_DESTROY the instance removes that listener and drops its
 * activity and view references.
 */
package com.velnono.base.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.common.StatusBarUtil;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class BltStatusBarManager implements LifecycleObserver {

    /**
     * 状态栏背景
     */
    private int backgroundResId = -1;
    /**
     * For the resource and drawable, -1 or null means unset; the color is in effect only while
     * backgroundColorSet is true. Each background setter clears the other two,
     * so at most one is in effect at a time.
     */
    @ColorInt
    private int backgroundColor = -1;
    private boolean backgroundColorSet = false;
    private Drawable backgroundDrawable = null;

    /**
     * Set in the constructor and set to null by release(); the setters, the icon and alpha helpers
     * and the offset methods all dereference it.
     */
    private Activity activity;
    /**
     * Cached status-bar background view, filled in by the layout listener. While it is null, the
     * setters register the listener instead of painting directly.
     */
    private View statusBarView;

    @SuppressLint("RestrictedApi")
    public BltStatusBarManager(@NonNull Activity act) {
        activity = act;
        // Only lifecycle-owning activities get the automatic release. release() is private and is
        // reached only through onActivityDestroy, so for other activities the layout listener is
        // never removed here.
        if (act instanceof LifecycleOwner) {
            ((LifecycleOwner) act).getLifecycle().addObserver(this);
        }
    }

    private static final int DEFAULT_PADDING = 16;

    /**
     * Returns 0 when the platform declares no config_showNavigationBar resource. Otherwise it
     * returns navigation_bar_height in pixels.
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier(
            "config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            resourceId = context.getResources().getIdentifier(
                "navigation_bar_height", "dimen", "android");
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        Resources res = context.getResources();
        // getIdentifier yields 0 when the dimension is absent, so the height then stays 0.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void setLegacyDarkIcons(boolean dark, Activity act) {
        final Window win = act.getWindow();
        // The bar-background flag is added first because the light-status-bar visibility flag only
        // takes effect on windows that draw their own system bar backgrounds.
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        final View decorView = win.getDecorView();
        // Only the icon bit is changed; every other bit already in vis is carried over into
        // newVis.
        final int vis = decorView.getSystemUiVisibility();
        int newVis = vis;
        // On API 23 and later the public light-status-bar flag is used, and a set flag means dark
        // icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                newVis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                newVis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        } else {
            //6.0以下使用 0x10 标志位
            if (dark) {
                newVis |= 0x10;
            } else {
                newVis &= ~0x10;
            }
        }
        decorView.setSystemUiVisibility(newVis);
    }

    /**
     * @Summary 设置状态栏透明
     * @param window 当前 window 对象
     * @return boolean 是否操作成功
     */
    public static boolean setTransparentStatusBar(Window window) {
        //移除透明状态栏标志位
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //内容布局延伸到状态栏下方
        View decor = window.getDecorView();
        // This replaces the whole visibility value, so a light-status-bar flag set earlier is
        // cleared. Apply dark icons after this call, not before it.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decor.setSystemUiVisibility(option);
        //添加Flag把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置透明状态栏,这样才能让 ContentView 向上
        window.setStatusBarColor(Color.TRANSPARENT);
        return true;
    }

    /**
     * @param dark 是否使用深色图标
     * @Summary 修改状态栏图标色值
     */
    public void setStatusBarDarkIcons(boolean dark) {
        /**
         * 6.0以前的OPPO可使用setLegacyDarkIcons()修改状态栏
         */
        if ("OPPO".equals(Build.MANUFACTURER) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Devices from the manufacturer checked above that run below API 23 take the raw-flag
            // path. All others go through StatusBarUtil.
            setLegacyDarkIcons(dark, activity);
        } else if (dark) {
            StatusBarUtil.setDarkIcons(activity);
        } else {
            StatusBarUtil.setLightIcons(activity);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        release();
    }

    /**
     * 释放资源
     */
    private void release() {
        // The null check makes a second release a no-op.
        if (activity != null) {
            activity.getWindow().getDecorView().removeOnLayoutChangeListener(layoutChangeListener);
            activity = null;
            statusBarView = null;
        }
    }

    private final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Layouts that arrive after release find activity null and do nothing.
            if (activity == null) {
                return;
            }
            // The lookup repeats on every layout, so the stored background is re-applied each
            // time. The cached view also lets later setters paint directly.
            statusBarView = activity.getWindow().findViewById(android.R.id.statusBarBackground);
            if (statusBarView != null) {
                // Precedence is drawable, then color, then resource. Each setter clears the other
                // two, so normally only one branch matches.
                if (backgroundDrawable != null) {
                    ViewCompat.setBackground(statusBarView, backgroundDrawable);
                } else if (backgroundColorSet) {
                    statusBarView.setBackgroundColor(backgroundColor);
                } else if (backgroundResId != -1) {
                    statusBarView.setBackgroundResource(backgroundResId);
                }
            }
        }
    };

    public void setStatusBarColor(@ColorInt int color) {
        backgroundResId = -1;
        backgroundDrawable = null;
        backgroundColor = color;
        backgroundColorSet = true;
        // Paints at once when the bar view is cached; otherwise the choice waits for the next
        // decor layout. After release both fields are null, so this must be called while the
        // activity is alive.
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(backgroundColor);
        } else {
            activity.getWindow().getDecorView().addOnLayoutChangeListener(layoutChangeListener);
        }
    }

    public void setStatusBarDrawable(Drawable drawable) {
        backgroundResId = -1;
        backgroundDrawable = drawable;
        backgroundColor = -1;
        backgroundColorSet = false;
        if (statusBarView != null) {
            ViewCompat.setBackground(statusBarView, backgroundDrawable);
        } else {
            activity.getWindow().getDecorView().addOnLayoutChangeListener(layoutChangeListener);
        }
    }

    public void setStatusBarResource(@DrawableRes int resId) {
        backgroundResId = resId;
        backgroundDrawable = null;
        backgroundColor = -1;
        backgroundColorSet = false;
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(backgroundResId);
        } else {
            activity.getWindow().getDecorView().addOnLayoutChangeListener(layoutChangeListener);
        }
    }

    public void setStatusBarAlpha(@ColorInt int alpha) {
        StatusBarUtil.setStatusBarAlpha(activity, alpha, 0);
    }

    /**
     * 修改状态栏图标颜色
     * 这里修改成黑色图标
     */
    @TargetApi(23)
    public void setDarkStatusBarIcons(Activity activity) {
        // Acts on the activity passed in, not on the one this manager holds.
        StatusBarUtil.setDarkIcons(activity);
    }

    @TargetApi(23)
    public void setDarkStatusBarIconsAlt(Activity activity) {
        StatusBarUtil.setDarkIcons(activity);
    }

    public void setStatusBarTint(@ColorInt int color) {
        StatusBarUtil.setTintColor(activity, color);
    }

    /**
     * 向指定 View 添加状态栏所占用的高度
     * 常用解决 沉浸式方案中，各种状态栏高度不统一的问题
     * @param context
     */
    public void applyStatusBarOffset(Context context, View[] views, View[] marginViews){
        if (!setTransparentStatusBar(activity.getWindow())) {
            return;
        }
        // The offset is added to the existing top padding and margin, so repeated calls
        // accumulate. With a 72 px bar, a top padding of 10 becomes 82, then 154 on a second call.
        int offset = getStatusBarHeight(context);
        if (views != null && views.length > 0){
            for (View view: views) {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + offset, view.getPaddingRight(), view.getPaddingBottom());
            }
        }
        if (marginViews != null && marginViews.length > 0){
            for (View view : marginViews) {
                // Each margin view's layout params must be MarginLayoutParams, or the cast throws
                // ClassCastException. setLayoutParams is called so that the changed margin
                // triggers a relayout.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
                layoutParams.topMargin += offset;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 向指定 View 添加状态栏所占用的高度
     * 常用解决 沉浸式方案中，各种状态栏高度不统一的问题
     * @param views
     */
    public void setStatusBarPadding(@NonNull View... views){
        if (!setTransparentStatusBar(activity.getWindow())) {
            return;
        }
        // An empty array returns only after the window has already been made transparent.
        if (views.length <= 0) {
            return;
        }
        // The first view's context supplies the resources for the height lookup.
        Context context = views[0].getContext();
        int offset = getStatusBarHeight(context);
        for (View view: views) {
            // Unlike applyStatusBarOffset, the top padding is replaced by the bar height, so
            // repeated calls give the same result. For example, a top padding of 10 becomes 72,
            // not 82.
            view.setPadding(view.getPaddingLeft(), offset, view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}

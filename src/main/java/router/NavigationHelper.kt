/*
 * Every method builds a route with Router.build(path), optionally adds extras through withExtras
 * or intent flags through withFlags, and then ends with navigate, navigateForResult,
 * navigateFromFragment or createFragment. The object holds no navigation state of its own; all
 * state lives in the Router chain built per call, or in the AlbumListenerFragment used by the
 * callback variants. Only openWithBundle, and so navigate and navigateWithBundle, catches
 * exceptions; every other method lets Router failures reach the caller. openAlbumForResult
 * resolves the fragment's activity and hands off to openAlbumWithCallback, which stores the
 * callback and a request code of 10 on the listener fragment before starting the target.
 */
package router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elvalio.baseui.album.AlbumListenerFragment
import com.elvalio.baseui.toast.ToastUtil
import java.io.Serializable
import navigation.navigate
import navigation.navigateForResult
import navigation.navigateFromFragment
import route.Router

/**
 * 导航辅助类，统一处理应用内页面跳转
 */
object NavigationHelper {
    /**
     * Exposes the object itself as a static field, so Java callers can write
     * NavigationHelper.instance as well as NavigationHelper.INSTANCE.
     */
    @JvmField val instance = this
    /**
     * The default argument creates a new empty Bundle on each call. Both overloads go through
     * openWithBundle, so a failed route shows a toast instead of throwing.
     */
    fun navigate(context: Context?, path: String?, bundle: Bundle = Bundle()) = openWithBundle(context, path, bundle)
    fun navigateWithBundle(context: Context?, path: String?, bundle: Bundle) = openWithBundle(context, path, bundle)

    /**
     * 通过字符串参数跳转页面
     */
    fun openWithStrings(activity: Activity?, path: String?, key: String?, value: String?) {
        // Any exception from Router.build or navigate propagates here, unlike in openWithBundle.
        Router.build(path)
            .withExtras { bundle -> bundle.putString(key, value) }
            .navigate(activity)
    }

    /**
     * 通过 HashMap 参数跳转页面，支持多种数据类型
     * 支持: String, Boolean, Int, Parcelable, Serializable
     */
    fun openWithParams(activity: Activity?, path: String?, params: HashMap<String?, Any?>) {
        Router.build(path)
            .withExtras { bundle ->
                for (entry in params.entries) {
                    val key = entry.key
                    val value = entry.value
                    // There is no else branch, so values of other types are dropped without
                    // notice, and so is null, which matches no branch. Branch order matters
                    // because String, Boolean and Int are all Serializable. For example, "abc" is
                    // stored with putString, while 5L matches none of the first four branches and
                    // is stored with putSerializable. An object that is both Parcelable and
                    // Serializable is stored as Parcelable.
                    when (value) {
                        is String -> bundle.putString(key, value)
                        is Boolean -> bundle.putBoolean(key, value)
                        is Int -> bundle.putInt(key, value)
                        is Parcelable -> bundle.putParcelable(key, value)
                        is Serializable -> bundle.putSerializable(key, value)
                    }
                }
            }
            .navigate(activity)
    }

    /**
     * 通过 Bundle 跳转页面
     */
    fun openWithBundle(context: Context?, path: String?, bundle: Bundle) {
        // Any Exception from building or navigating is turned into a toast saying no matching page
        // was found, and the method returns normally.
        try {
            Router.build(path)
                .withExtras { b -> b.putAll(bundle) }
                .navigate(context)
        } catch (e: Exception) {
            ToastUtil.show("未找到对应页面")
        }
    }

    /**
     * 通过 Context 和字符串参数跳转页面
     */
    fun openWithStringsInContext(context: Context?, path: String?, key: String?, value: String?) {
        Router.build(path)
            .withExtras { bundle -> bundle.putString(key, value) }
            .navigate(context)
    }

    /**
     * 通过 Bundle 启动页面并获取结果
     */
    fun startForResultWithBundle(
        activity: Activity?,
        path: String?,
        bundle: Bundle?,
        requestCode: Int
    ) {
        // A null bundle adds no extras. requestCode is passed through unchanged, so the caller
        // must match it when the result comes back.
        Router.build(path)
            .withExtras { b -> if (bundle != null) b.putAll(bundle) }
            .navigateForResult(activity, requestCode)
    }

    /**
     * 通过字符串参数启动页面并获取结果
     */
    fun startForResultWithStrings(
        activity: Activity?,
        path: String?,
        key: String?,
        value: String?,
        requestCode: Int
    ) {
        Router.build(path)
            .withExtras { bundle -> bundle.putString(key, value) }
            .navigateForResult(activity, requestCode)
    }

    /**
     * 通过 Fragment 启动页面并获取结果
     */
    fun startFragmentForResult(
        fragment: Fragment,
        path: String?,
        bundle: Bundle?,
        requestCode: Int
    ) {
        // The result request is made from the given fragment rather than from its activity, using
        // the caller's requestCode.
        Router.build(path)
            .withExtras { b -> if (bundle != null) b.putAll(bundle) }
            .navigateFromFragment(fragment, requestCode)
    }

    /**
     * 在新任务栈中打开页面
     */
    fun openInNewTask(context: Context, path: String?) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a Context that
        // is not an Activity, such as an application context.
        Router.build(path)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigate(context)
    }

    /**
     * 从 Fragment 所在的 Activity 跳转页面，并通过回调获取结果
     */
    fun openAlbumForResult(
        fragment: Fragment,
        path: String?,
        bundle: Bundle?,
        callback: (Int, Intent?) -> Unit
    ) {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must run while the fragment is attached.
        val activity = fragment.requireActivity()
        openAlbumWithCallback(activity, path, bundle, callback)
    }

    /**
     * 跳转页面，并通过 AlbumListenerFragment 回调获取结果
     */
    fun openAlbumWithCallback(
        activity: FragmentActivity,
        path: String?,
        bundle: Bundle?,
        callback: (Int, Intent?) -> Unit
    ) {
        // The listener fragment is obtained from the activity, and the result is routed through it
        // rather than through the caller's fragment.
        val albumListenerFragment = AlbumListenerFragment.getOrCreate(activity)
        // The request code 10 set here must stay equal to the one passed to navigateFromFragment
        // below, or the listener cannot match the result to this request.
        albumListenerFragment.requestCode = 10
        // The assignment replaces any callback the listener fragment already held, so only the
        // latest caller's callback is kept on it.
        albumListenerFragment.callback = callback
        Router.build(path)
            .withExtras { b -> if (bundle != null) b.putAll(bundle) }
            .navigateFromFragment(albumListenerFragment, 10)
    }

    /**
     * 以singleTop的方式打开APP内部Activity
     */
    fun openSingleTop(activity: Activity?, path: String?, bundle: Bundle) {
        // With FLAG_ACTIVITY_SINGLE_TOP, Android reuses the target activity if it is already on
        // top of the task and delivers the new intent to it instead of creating a second instance.
        Router.build(path)
            .withExtras { b -> b.putAll(bundle) }
            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .navigate(activity)
    }

    /**
     * 获取指定路径的Fragment
     */
    fun getFragment(activity: Activity?, path: String?): Fragment {
        // The !! operator throws NullPointerException if createFragment returns null, for example
        // when the path does not resolve to a fragment.
        return Router.build(path).createFragment()!!
    }

    /**
     * 简单路径跳转
     */
    fun openPath(activity: Activity?, path: String?) {
        // No extras and no exception handling are added here; Router errors reach the caller.
        Router.build(path).navigate(activity)
    }

    /**
     * 通过 Context 跳转页面
     */
    fun openWithContext(context: Context?, path: String?) {
        // This does the same as openPath but accepts any Context; errors are not caught.
        Router.build(path).navigate(context)
    }

    /**
     * 启动页面并获取结果（Activity）
     */
    fun startForResult(activity: Activity?, path: String?, requestCode: Int) {
        // The target page starts with no extras, and requestCode is passed unchanged to
        // navigateForResult.
        Router.build(path).navigateForResult(activity, requestCode)
    }
}

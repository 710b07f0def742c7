/*
 * Extension functions fetch five views by fixed resource ids: a parent LinearLayout, a toolbar,
 * and area, city and status text views. Each is offered for Activity, Fragment and ViewFinder2
 * receivers. The Activity and Fragment forms cast the receiver to ViewFinder2, then call its
 * findViewById, passing that same finder as the first argument; the ViewFinder2 forms make the
 * call directly. Each result is cast nullably, so a null lookup comes back as null, while a view
 * of another class throws ClassCastException.
 */
package ui.layout

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R

/**
 * Layout Views扩展函数
 * 用于简化常见布局类视图的查找
 * 支持Activity、Fragment和ViewFinder，无需泛型调用
 * 宿主（Activity / Fragment）需实现 ViewFinder2，否则类型转换失败
 */

// ==================== 布局容器 ====================

/**
 * 查找父布局容器
 */
fun Activity.findClParent(): LinearLayout? {
    val finder = this as ViewFinder2
    return finder.findViewById(finder, R.id.clParent) as LinearLayout?
}

/**
 * 查找父布局容器
 */
fun Fragment.findClParent(): LinearLayout? {
    val finder = this as ViewFinder2
    return finder.findViewById(finder, R.id.clParent) as LinearLayout?
}

/**
 * 查找父布局容器
 */
fun ViewFinder2.findClParent(): LinearLayout? = findViewById(this, R.id.clParent) as LinearLayout?

/**
 * 查找工具栏
 */
fun Activity.findToolBar(): BltToolbar? {
    val finder = this as ViewFinder2
    return finder.findViewById(finder, R.id.toolBar) as BltToolbar?
}

fun Fragment.findToolBar(): BltToolbar? {
    val finder = this as ViewFinder2
    return finder.findViewById(finder, R.id.toolBar) as BltToolbar?
}

/**
 * The id here is toolBar, a separate resource name from toolbar, which findToolbar in ui.views
 * looks up.
 */
fun ViewFinder2.findToolBar(): BltToolbar? = findViewById(this, R.id.toolBar) as BltToolbar?

// ==================== 文本视图 ====================

/**
 * 查找地区文本视图
 */
fun Activity.findTvArea(): TextView? {
    val finder = this as ViewFinder2
    return finder.findViewById(finder, R.id.tvArea) as TextView?
}

fun Fragment.findTvArea(): TextView? {
    val finder = this as ViewFinder2
    return finder.findViewById(finder, R.id.tvArea) as TextView?
}

/**
 * This is the same lookup as the host forms above, without a cast, since the receiver is already a
 * ViewFinder2.
 */
fun ViewFinder2.findTvArea(): TextView? = findViewById(this, R.id.tvArea) as TextView?

/**
 * 查找城市文本视图
 */
fun Activity.findTvCity(): TextView? {
    val finder = this as ViewFinder2
    return finder.findViewById(finder, R.id.tvCity) as TextView?
}

fun Fragment.findTvCity(): TextView? {
    val finder = this as ViewFinder2
    return finder.findViewById(finder, R.id.tvCity) as TextView?
}

fun ViewFinder2.findTvCity(): TextView? = findViewById(this, R.id.tvCity) as TextView?

/**
 * 查找状态文本视图
 */
fun Activity.findTvStatus(): TextView? {
    val finder = this as ViewFinder2
    return finder.findViewById(finder, R.id.tvStatus) as TextView?
}

fun Fragment.findTvStatus(): TextView? {
    val finder = this as ViewFinder2
    return finder.findViewById(finder, R.id.tvStatus) as TextView?
}

fun ViewFinder2.findTvStatus(): TextView? = findViewById(this, R.id.tvStatus) as TextView?

/*
 * Extension functions fetch the main FrameLayout container and the toolbar by fixed resource ids,
 * each for Activity, Fragment and ViewFinder2 receivers. The first two forms cast the receiver to
 * ViewFinder2 and call its findViewById, with that finder as the first argument. The result is
 * cast nullably to the expected view type.
 */
package ui.views

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R

/**
 * Container Views扩展函数
 * 用于简化容器类视图的查找
 * 宿主（Activity / Fragment）需实现 ViewFinder2，否则类型转换失败
 */

// ==================== 容器视图 ====================

/**
 * 查找主内容容器
 */
fun Activity.findFlContainer(): FrameLayout? {
    val finder = this as ViewFinder2
    return finder.findViewById(finder, R.id.flContainer) as FrameLayout?
}

/**
 * 查找主内容容器
 */
fun Fragment.findFlContainer(): FrameLayout? {
    val finder = this as ViewFinder2
    return finder.findViewById(finder, R.id.flContainer) as FrameLayout?
}

/**
 * 查找主内容容器
 */
fun ViewFinder2.findFlContainer(): FrameLayout? = findViewById(this, R.id.flContainer) as FrameLayout?

// ==================== 工具栏 ====================

/**
 * 查找工具栏
 */
fun Activity.findToolbar(): BltToolbar? {
    val finder = this as ViewFinder2
    // Uses the lowercase toolbar id, not the toolBar id read by findToolBar in ui.layout.
    return finder.findViewById(finder, R.id.toolbar) as BltToolbar?
}

/**
 * 查找工具栏
 */
fun Fragment.findToolbar(): BltToolbar? {
    val finder = this as ViewFinder2
    return finder.findViewById(finder, R.id.toolbar) as BltToolbar?
}

/**
 * 查找工具栏
 */
fun ViewFinder2.findToolbar(): BltToolbar? = findViewById(this, R.id.toolbar) as BltToolbar?

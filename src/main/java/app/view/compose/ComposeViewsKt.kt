package app.view.compose

import android.app.Activity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.view.DragFloatActionButton
import com.velnono.tourists.R

/**
 * Activity扩展View
 */
val Activity.composeView: ComposeView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.composeView) as ComposeView?

/**
 * Fragment扩展View
 */
val Fragment.composeView: ComposeView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.composeView) as ComposeView?

/**
 * ViewFinder扩展View
 */
val ViewFinder2.composeView: ComposeView?
    get() = findViewByIdCached(this, R.id.composeView) as ComposeView?

/**
 * Activity扩展View
 */
val Activity.dragFloatButton: DragFloatActionButton?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.dragFloatButton) as DragFloatActionButton?

/**
 * Fragment扩展View
 */
val Fragment.dragFloatButton: DragFloatActionButton?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.dragFloatButton) as DragFloatActionButton?

/**
 * ViewFinder扩展View
 */
val ViewFinder2.dragFloatButton: DragFloatActionButton?
    get() = findViewByIdCached(this, R.id.dragFloatButton) as DragFloatActionButton?

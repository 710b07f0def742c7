/*
 * Provides the bottom navigation bar, a draggable floating button, a frame container and a guide
 * image as nullable extension properties in Activity, Fragment and ViewFinder2 forms. Each form
 * passes its receiver to findCachedViewById and casts the result to the declared widget type.
 */
package star.views

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.view.DragFloatActionButton
import com.velnono.star.R

/**
 * Ids resolve through com.velnono.star.R, while the other files here use com.velnono.homemodule.R. The
 * receiver cast throws ClassCastException unless the Activity implements ViewFinder2.
 */
val <VIEW : Activity> VIEW.bottomNavigation: BottomNavigationView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.bottom_navigation) as BottomNavigationView? }

/**
 * The Fragment form casts the Fragment itself, so the same ClassCastException rule applies to
 * Fragments.
 */
val <VIEW : Fragment> VIEW.bottomNavigation: BottomNavigationView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.bottom_navigation) as BottomNavigationView? }

/**
 * This is the direct form, with no receiver cast, only the result cast to BottomNavigationView?.
 */
val ViewFinder2.bottomNavigation: BottomNavigationView?
    get() = findCachedViewById(this, R.id.bottom_navigation) as BottomNavigationView?

val <VIEW : Activity> VIEW.dragFloatButton: DragFloatActionButton?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.dragFloatButton) as DragFloatActionButton? }

val <VIEW : Fragment> VIEW.dragFloatButton: DragFloatActionButton?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.dragFloatButton) as DragFloatActionButton? }

/**
 * A view under dragFloatButton that is not a DragFloatActionButton makes this cast throw.
 */
val ViewFinder2.dragFloatButton: DragFloatActionButton?
    get() = findCachedViewById(this, R.id.dragFloatButton) as DragFloatActionButton?

val <VIEW : Activity> VIEW.flContainer: FrameLayout?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.flContainer) as FrameLayout? }

val <VIEW : Fragment> VIEW.flContainer: FrameLayout?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.flContainer) as FrameLayout? }

/**
 * A null lookup result stays null through the nullable cast, so callers must handle a missing
 * container.
 */
val ViewFinder2.flContainer: FrameLayout?
    get() = findCachedViewById(this, R.id.flContainer) as FrameLayout?

val <VIEW : Activity> VIEW.ivGuid: ImageView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.ivGuid) as ImageView? }

val <VIEW : Fragment> VIEW.ivGuid: ImageView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.ivGuid) as ImageView? }

val ViewFinder2.ivGuid: ImageView?
    get() = findCachedViewById(this, R.id.ivGuid) as ImageView?

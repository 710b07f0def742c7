/*
 * Gives typed access to a toolbar and a fragment container by id. Each getter has no backing
 * field, so every read runs findView again.
 */
package app.message

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.view.base.ViewFinder2
import com.velnono.base.widget.BltToolbar
import com.velnono.message.R

/**
 * BltToolbar comes from the base widget package, while the id comes from com.velnono.message.R.
 */
val ViewFinder2.toolbar: BltToolbar get() = findView(R.id.toolbar)
val ViewFinder2.imMessageFragment: FragmentContainerView get() = findView(R.id.imMessageFragment)
/**
 * The as cast throws ClassCastException when the Activity does not implement ViewFinder2. It does
 * not return null, so the failure shows at the first read.
 */
val Activity.toolbar: BltToolbar get() = (this as ViewFinder2).run { findView(R.id.toolbar) }
val Activity.imMessageFragment: FragmentContainerView get() = (this as ViewFinder2).run { findView(R.id.imMessageFragment) }
val Fragment.toolbar: BltToolbar get() = (this as ViewFinder2).run { findView(R.id.toolbar) }
val Fragment.imMessageFragment: FragmentContainerView get() = (this as ViewFinder2).run { findView(R.id.imMessageFragment) }

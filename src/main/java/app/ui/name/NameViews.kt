/*
 * Gives Activity, Fragment and ViewFinder2 a tv_name property, cast to BltTextView, found through
 * findViewCached.
 */
package app.ui.name

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.BltTextView
import com.velnono.homemodule.R

/**
 * R comes from com.velnono.homemodule, so this resolves that module's tv_name id.
 */
val Activity.tv_name: BltTextView
    get() = (this as ViewFinder2).findViewCached(this, R.id.tv_name) as BltTextView

/**
 * The Fragment must implement ViewFinder2, or the cast fails at run time.
 */
val Fragment.tv_name: BltTextView
    get() = (this as ViewFinder2).findViewCached(this, R.id.tv_name) as BltTextView

val ViewFinder2.tv_name: BltTextView
    get() = findViewCached(this, R.id.tv_name) as BltTextView

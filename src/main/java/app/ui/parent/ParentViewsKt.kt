package app.ui.parent

import android.app.Activity
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.homemodule.R

// Activity and Fragment receivers are expected to implement ViewFinder2, which resolves the views.
inline val Activity.ll_parent: LinearLayout
    get() = (this as ViewFinder2).findViewById(this, R.id.ll_parent) as LinearLayout

/**
 * Each read calls findViewById anew; a Fragment not implementing ViewFinder2 throws
 * ClassCastException.
 */
inline val Fragment.ll_parent: LinearLayout
get() = (this as ViewFinder2).findViewById(this, R.id.ll_parent) as LinearLayout

/**
 * The id comes from com.velnono.homemodule.R.
 */
inline val ViewFinder2.ll_parent: LinearLayout
    get() = findViewById(this, R.id.ll_parent) as LinearLayout

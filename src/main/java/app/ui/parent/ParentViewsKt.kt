package app.ui.parent

import android.app.Activity
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2 as ClueAction
import com.velnono.homemodule.R

// Activity and Fragment receivers are expected to implement ClueAction, which resolves the views.
inline val Activity.ll_parent: LinearLayout
    get() = (this as ClueAction).findViewById(this, R.id.ll_parent) as LinearLayout

/**
 * Each read calls findViewById anew; a Fragment not implementing ClueAction throws
 * ClassCastException.
 */
inline val Fragment.ll_parent: LinearLayout
get() = (this as ClueAction).findViewById(this, R.id.ll_parent) as LinearLayout

/**
 * The id comes from com.velnono.homemodule.R.
 */
inline val ClueAction.ll_parent: LinearLayout
    get() = findViewById(this, R.id.ll_parent) as LinearLayout

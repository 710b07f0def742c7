/*
 * Extension properties find the bottom-bar views by resource id through ViewFinder2, with one
 * Activity, Fragment and ViewFinder2 variant per id. The Activity and Fragment variants cast the
 * receiver to ViewFinder2 and pass it as the owner argument. Each read repeats the lookup.
 */
package app.ui.bottombar

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.BltTextView
import com.velnono.tourists.R

// Activity and Fragment receivers are expected to implement ViewFinder2, which resolves the views.

inline val Activity.llBottom: LinearLayout
    get() = (this as ViewFinder2).findViewById(this, R.id.llBottom) as LinearLayout

/**
 * Throws ClassCastException when the Fragment does not implement ViewFinder2.
 */
inline val Fragment.llBottom: LinearLayout
get() = (this as ViewFinder2).findViewById(this, R.id.llBottom) as LinearLayout

/**
 * This receiver needs no cast itself, but a view of another type under this id still throws
 * ClassCastException.
 */
inline val ViewFinder2.llBottom: LinearLayout
    get() = findViewById(this, R.id.llBottom) as LinearLayout

/**
 * Both tvCancel and tvConfirm require the view to be a BltTextView, not a plain TextView.
 */
inline val Activity.tvCancel: BltTextView
    get() = (this as ViewFinder2).findViewById(this, R.id.tvCancel) as BltTextView

inline val Fragment.tvCancel: BltTextView
    get() = (this as ViewFinder2).findViewById(this, R.id.tvCancel) as BltTextView

inline val ViewFinder2.tvCancel: BltTextView
    get() = findViewById(this, R.id.tvCancel) as BltTextView


inline val Activity.tvConfirm: BltTextView
    get() = (this as ViewFinder2).findViewById(this, R.id.tvConfirm) as BltTextView

inline val Fragment.tvConfirm: BltTextView
    get() = (this as ViewFinder2).findViewById(this, R.id.tvConfirm) as BltTextView

inline val ViewFinder2.tvConfirm: BltTextView
    get() = findViewById(this, R.id.tvConfirm) as BltTextView


/**
 * The result is used as View without a cast, so any view type under this id is accepted.
 */
inline val Activity.vDivider: View
    get() = (this as ViewFinder2).findViewById(this, R.id.vDivider)

inline val Fragment.vDivider: View
    get() = (this as ViewFinder2).findViewById(this, R.id.vDivider)

inline val ViewFinder2.vDivider: View
    get() = findViewById(this, R.id.vDivider)

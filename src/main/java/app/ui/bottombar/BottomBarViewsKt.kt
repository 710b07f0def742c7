package app.ui.bottombar

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2 as ClueAction
import com.velnono.base.widget.BltTextView
import com.velnono.tourists.R

// Activity and Fragment receivers are expected to implement ClueAction, which resolves the views.

inline val Activity.llBottom: LinearLayout
    get() = (this as ClueAction).findViewById(this, R.id.llBottom) as LinearLayout

/**
 * Throws ClassCastException when the Fragment does not implement ClueAction.
 */
inline val Fragment.llBottom: LinearLayout
get() = (this as ClueAction).findViewById(this, R.id.llBottom) as LinearLayout

inline val ClueAction.llBottom: LinearLayout
    get() = findViewById(this, R.id.llBottom) as LinearLayout

/**
 * A view under tvCancel that is not a BltTextView throws ClassCastException; a null result also
 * fails the non-null cast.
 */
inline val Activity.tvCancel: BltTextView
    get() = (this as ClueAction).findViewById(this, R.id.tvCancel) as BltTextView

inline val Fragment.tvCancel: BltTextView
    get() = (this as ClueAction).findViewById(this, R.id.tvCancel) as BltTextView

inline val ClueAction.tvCancel: BltTextView
    get() = findViewById(this, R.id.tvCancel) as BltTextView


inline val Activity.tvConfirm: BltTextView
    get() = (this as ClueAction).findViewById(this, R.id.tvConfirm) as BltTextView

inline val Fragment.tvConfirm: BltTextView
    get() = (this as ClueAction).findViewById(this, R.id.tvConfirm) as BltTextView

inline val ClueAction.tvConfirm: BltTextView
    get() = findViewById(this, R.id.tvConfirm) as BltTextView


/**
 * Unlike the other getters, the result is returned without a cast, so any view type under this id
 * is accepted.
 */
inline val Activity.vDivider: View
    get() = (this as ClueAction).findViewById(this, R.id.vDivider)

inline val Fragment.vDivider: View
    get() = (this as ClueAction).findViewById(this, R.id.vDivider)

inline val ClueAction.vDivider: View
    get() = findViewById(this, R.id.vDivider)

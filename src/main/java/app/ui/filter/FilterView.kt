/*
 * Exposes the filter screen's section list, bottom bar, divider and clear and confirm buttons as
 * inline extension properties on Activity, Fragment and UntypedViewFinder. Each property calls
 * findViewByIdCached on the finder and passes the receiver itself as the owner of the lookup. The
 * three overloads of one name use the same id, so they differ only in whether the receiver needs
 * the cast first.
 */
package app.ui.filter

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.base.UntypedViewFinder
import com.velnono.base.R
import com.velnono.base.widget.BltTextView

/**
 * Ids resolve from com.velnono.base.R. The receiver cast to UntypedViewFinder throws ClassCastException if
 * the Activity or Fragment does not implement it. The nullable cast only absorbs a null lookup,
 * not a view of another class.
 */
inline val Activity.rvFilterSection get() = (this as UntypedViewFinder).findViewByIdCached(this, R.id.rvFilterSection) as RecyclerView?

inline val Fragment.rvFilterSection get() = (this as UntypedViewFinder).findViewByIdCached(this, R.id.rvFilterSection) as RecyclerView?

inline val UntypedViewFinder.rvFilterSection get() = findViewByIdCached(this, R.id.rvFilterSection) as RecyclerView?

inline val Activity.clBottom get() = (this as UntypedViewFinder).findViewByIdCached(this, R.id.clBottom) as ConstraintLayout?

inline val Fragment.clBottom get() = (this as UntypedViewFinder).findViewByIdCached(this, R.id.clBottom) as ConstraintLayout?

inline val UntypedViewFinder.clBottom get() = findViewByIdCached(this, R.id.clBottom) as ConstraintLayout?

inline val Activity.divider get() = (this as UntypedViewFinder).findViewByIdCached(this, R.id.divider)

/**
 * Divider has no result cast, so it carries whatever type findViewByIdCached returns, and callers
 * needing a specific view class must cast it themselves.
 */
inline val Fragment.divider get() = (this as UntypedViewFinder).findViewByIdCached(this, R.id.divider)

/**
 * Here neither the receiver nor the result is cast, so this divider accessor has no cast that can
 * throw.
 */
inline val UntypedViewFinder.divider get() = findViewByIdCached(this, R.id.divider)

/**
 * Clear and confirm are cast to BltTextView, so a plain TextView under these ids throws
 * ClassCastException.
 */
inline val Activity.tvClear get() = (this as UntypedViewFinder).findViewByIdCached(this, R.id.tvClear) as BltTextView?

inline val Fragment.tvClear get() = (this as UntypedViewFinder).findViewByIdCached(this, R.id.tvClear) as BltTextView?

inline val UntypedViewFinder.tvClear get() = findViewByIdCached(this, R.id.tvClear) as BltTextView?

inline val Activity.tvConfirm get() = (this as UntypedViewFinder).findViewByIdCached(this, R.id.tvConfirm) as BltTextView?

inline val Fragment.tvConfirm get() = (this as UntypedViewFinder).findViewByIdCached(this, R.id.tvConfirm) as BltTextView?

inline val UntypedViewFinder.tvConfirm get() = findViewByIdCached(this, R.id.tvConfirm) as BltTextView?

package app.view.rules

import android.app.Activity
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.base.ViewFinder2
import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R
import com.noober.background.view.BLTextView

/**
 * Activity扩展View
 */
val Activity.llBottom: LinearLayout?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.llBottom) as LinearLayout?

/**
 * Fragment扩展View
 */
val Fragment.llBottom: LinearLayout?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.llBottom) as LinearLayout?

/**
 * ViewFinder扩展View
 */
val ViewFinder2.llBottom: LinearLayout?
    get() = findViewByIdCached(this, R.id.llBottom) as LinearLayout?

/**
 * Activity扩展View
 */
val Activity.rvRules: RecyclerView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.rvRules) as RecyclerView?

/**
 * Fragment扩展View
 */
val Fragment.rvRules: RecyclerView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.rvRules) as RecyclerView?

/**
 * ViewFinder扩展View
 */
val ViewFinder2.rvRules: RecyclerView?
    get() = findViewByIdCached(this, R.id.rvRules) as RecyclerView?

/**
 * Activity扩展View
 */
val Activity.toolbar: BltToolbar?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.toolbar) as BltToolbar?

/**
 * Fragment扩展View
 */
val Fragment.toolbar: BltToolbar?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.toolbar) as BltToolbar?

/**
 * ViewFinder扩展View
 */
val ViewFinder2.toolbar: BltToolbar?
    get() = findViewByIdCached(this, R.id.toolbar) as BltToolbar?

/**
 * Activity扩展View
 */
val Activity.tvSubmit: BLTextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tvSubmit) as BLTextView?

/**
 * Fragment扩展View
 */
val Fragment.tvSubmit: BLTextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tvSubmit) as BLTextView?

/**
 * ViewFinder扩展View
 */
val ViewFinder2.tvSubmit: BLTextView?
    get() = findViewByIdCached(this, R.id.tvSubmit) as BLTextView?

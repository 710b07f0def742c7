package app.view.password

import android.app.Activity
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.R
import com.velnono.base.widget.verification.PwdEditText

/**
 * Activity扩展View
 */
val Activity.container_et: LinearLayout?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.container_et) as LinearLayout?

/**
 * Fragment扩展View
 */
val Fragment.container_et: LinearLayout?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.container_et) as LinearLayout?

/**
 * ViewFinder扩展View
 */
val ViewFinder2.container_et: LinearLayout?
    get() = findViewByIdCached(this, R.id.container_et) as LinearLayout?

/**
 * Activity扩展View
 */
val Activity.et: PwdEditText?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.et) as PwdEditText?

/**
 * Fragment扩展View
 */
val Fragment.et: PwdEditText?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.et) as PwdEditText?

/**
 * ViewFinder扩展View
 */
val ViewFinder2.et: PwdEditText?
    get() = findViewByIdCached(this, R.id.et) as PwdEditText?

/*
 * Gives Activity, Fragment and ViewFinder2 properties for the tvContent and tvTitle views, using
 * ViewFinder2's findViewCached lookup. Getters on Activity or Fragment first cast the receiver to
 * ViewFinder2.
 */
package app.ui.titlebar

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R

val Activity.tvContent: TextView
    get() = (this as ViewFinder2).findViewCached(this, R.id.tvContent) as TextView

val Fragment.tvContent: TextView
    get() = (this as ViewFinder2).findViewCached(this, R.id.tvContent) as TextView

val ViewFinder2.tvContent: TextView
    get() = findViewCached(this, R.id.tvContent) as TextView

/**
 * Unlike tvContent, which is typed as a plain TextView, this is cast to MediumBoldTextView, so
 * another view type at this id throws ClassCastException.
 */
val Activity.tvTitle: MediumBoldTextView
    get() = (this as ViewFinder2).findViewCached(this, R.id.tvTitle) as MediumBoldTextView

val Fragment.tvTitle: MediumBoldTextView
    get() = (this as ViewFinder2).findViewCached(this, R.id.tvTitle) as MediumBoldTextView

val ViewFinder2.tvTitle: MediumBoldTextView
    get() = findViewCached(this, R.id.tvTitle) as MediumBoldTextView

/*
 * Lets an Activity, Fragment or ViewFinder2 reach the ivMore and tvName views through
 * ViewFinder2's findViewCached lookup. The Activity and Fragment versions cast the receiver to
 * ViewFinder2, so a receiver that does not implement it throws ClassCastException.
 */
package app.ui.more

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.tourists.R

/**
 * Throws ClassCastException if the found view is not an ImageView.
 */
val Activity.ivMore: ImageView
    get() = (this as ViewFinder2).findViewCached(this, R.id.ivMore) as ImageView

val Fragment.ivMore: ImageView
    get() = (this as ViewFinder2).findViewCached(this, R.id.ivMore) as ImageView

val ViewFinder2.ivMore: ImageView
    get() = findViewCached(this, R.id.ivMore) as ImageView

val Activity.tvName: TextView
    get() = (this as ViewFinder2).findViewCached(this, R.id.tvName) as TextView

val Fragment.tvName: TextView
    get() = (this as ViewFinder2).findViewCached(this, R.id.tvName) as TextView

val ViewFinder2.tvName: TextView
    get() = findViewCached(this, R.id.tvName) as TextView

/*
 * Gives Activity, Fragment and ViewFinder2 receivers a nullable RoundedImageView property for
 * ivImage from com.velnono.homemodule.R.
 */
package ui.image

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.elvalio.baseui.widget.RoundedImageView
import com.velnono.homemodule.R

/**
 * Null when absent, and ClassCastException if the receiver isn't a ViewFinder2 or the view isn't a
 * RoundedImageView.
 */
val Activity.ivImage: RoundedImageView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.ivImage) } as RoundedImageView?

val Fragment.ivImage: RoundedImageView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.ivImage) } as RoundedImageView?

val ViewFinder2.ivImage: RoundedImageView? get() = findCachedViewById(this, R.id.ivImage) as RoundedImageView?

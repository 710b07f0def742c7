package actionview

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.homemodule.R
import com.noober.background.view.BLTextView

// Extension helpers for action views
fun Activity.findActionText(): BLTextView? = (this as ViewFinder2).findView(this, R.id.tvAction) as BLTextView?
fun Fragment.findActionText(): BLTextView? = (this as ViewFinder2).findView(this, R.id.tvAction) as BLTextView?
fun ViewFinder2.findActionText(): BLTextView? = findView(this, R.id.tvAction) as BLTextView?

fun Activity.findColonText(): TextView? = (this as ViewFinder2).findView(this, R.id.tv_colon) as TextView?
fun Fragment.findColonText(): TextView? = (this as ViewFinder2).findView(this, R.id.tv_colon) as TextView?
fun ViewFinder2.findColonText(): TextView? = findView(this, R.id.tv_colon) as TextView?

fun Activity.findOrientationText(): TextView? = (this as ViewFinder2).findView(this, R.id.tv_orientation) as TextView?
fun Fragment.findOrientationText(): TextView? = (this as ViewFinder2).findView(this, R.id.tv_orientation) as TextView?
fun ViewFinder2.findOrientationText(): TextView? = findView(this, R.id.tv_orientation) as TextView?

fun Activity.findOrientationTitleText(): TextView? = (this as ViewFinder2).findView(this, R.id.tv_orientation_title) as TextView?
fun Fragment.findOrientationTitleText(): TextView? = (this as ViewFinder2).findView(this, R.id.tv_orientation_title) as TextView?
fun ViewFinder2.findOrientationTitleText(): TextView? = findView(this, R.id.tv_orientation_title) as TextView?

/*
 * Gives nullable lookups for three view ids on activities, fragments and ViewFinder2 objects, each
 * calling ViewFinder2.findViewById and casting the result to the widget type.
 */
package view.binding

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.BltToolbar
import com.velnono.homemodule.R

/**
 * The receiver cast throws if the activity is not a ViewFinder2; a missing view gives null, but a
 * view of another class throws.
 */
fun Activity.getIvCover(): ImageView? = with(this as ViewFinder2) { findViewById(this, R.id.ivCover) as ImageView? }
fun Fragment.getIvCover(): ImageView? = with(this as ViewFinder2) { findViewById(this, R.id.ivCover) as ImageView? }
/**
 * Only the result cast can fail here.
 */
fun ViewFinder2.getIvCover(): ImageView? = findViewById(this, R.id.ivCover) as ImageView?

fun Activity.getToolBar(): BltToolbar? = with(this as ViewFinder2) { findViewById(this, R.id.tool_bar) as BltToolbar? }
fun Fragment.getToolBar(): BltToolbar? = with(this as ViewFinder2) { findViewById(this, R.id.tool_bar) as BltToolbar? }
fun ViewFinder2.getToolBar(): BltToolbar? = findViewById(this, R.id.tool_bar) as BltToolbar?

fun Activity.getTvUpdate(): TextView? = with(this as ViewFinder2) { findViewById(this, R.id.tvUpdate) as TextView? }
fun Fragment.getTvUpdate(): TextView? = with(this as ViewFinder2) { findViewById(this, R.id.tvUpdate) as TextView? }
fun ViewFinder2.getTvUpdate(): TextView? = findViewById(this, R.id.tvUpdate) as TextView?

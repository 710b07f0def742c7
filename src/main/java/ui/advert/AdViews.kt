/*
 * Looks up the views with ids bltTvToNext and ivAdvertisement through ViewFinder2.findView. The
 * Activity and Fragment versions first cast their receiver to ViewFinder2, and the ViewFinder2
 * version calls findView directly.
 */
package ui.advert

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.velnono.star.R
import com.noober.background.view.BLTextView
import app.view.base.ViewFinder2

fun Activity.getBltTvToNext(): BLTextView? = (this as ViewFinder2).let { it.findView(it, R.id.bltTvToNext) as BLTextView? }
fun Fragment.getBltTvToNext(): BLTextView? = (this as ViewFinder2).let { it.findView(it, R.id.bltTvToNext) as BLTextView? }
/**
 * If findView returns null, the nullable cast keeps it null, but a view of another class throws
 * ClassCastException.
 */
fun ViewFinder2.getBltTvToNext(): BLTextView? = this.findView(this, R.id.bltTvToNext) as BLTextView?
fun Activity.getIvAdvertisement(): ImageView? = (this as ViewFinder2).let { it.findView(it, R.id.ivAdvertisement) as ImageView? }
fun Fragment.getIvAdvertisement(): ImageView? = (this as ViewFinder2).let { it.findView(it, R.id.ivAdvertisement) as ImageView? }
fun ViewFinder2.getIvAdvertisement(): ImageView? = this.findView(this, R.id.ivAdvertisement) as ImageView?

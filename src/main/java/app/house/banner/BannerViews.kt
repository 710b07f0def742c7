/*
 * Looks up the banner ImageView by R.id.ivBanner; the Activity and Fragment versions cast their
 * receiver to ViewFinder, so they throw if it does not implement that interface.
 */
package app.house.banner

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import app.view.base.ViewFinder

import com.velnono.homemodule.R

fun Activity.getIvBanner(): ImageView {
  val finder = this as ViewFinder
  return finder.findCachedViewById( finder, R.id.ivBanner ) as ImageView;
}
fun Fragment.getIvBanner(): ImageView {
  val finder = this as ViewFinder
  return finder.findCachedViewById( finder, R.id.ivBanner ) as ImageView;
}
fun ViewFinder.getIvBanner(): ImageView {
  return findCachedViewById( this, R.id.ivBanner ) as ImageView;
}

/*
 * Typed lookups for the task screen's views. Each id gets an Activity, a Fragment and a ViewFinder
 * extension, and all three pass the finder itself to findCachedViewById. The Activity and Fragment
 * versions cast their receiver to ViewFinder, so they throw on a receiver that does not implement
 * it.
 */
package app.house.task

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.view.base.ViewFinder

import com.velnono.homemodule.R
import com.noober.background.view.BLTextView

/**
 * The result is cast to BLTextView, so the layout must declare that view type and not a plain
 * TextView.
 */
fun Activity.getBtTask(): BLTextView {
  val finder = this as ViewFinder
  return finder.findCachedViewById( finder, R.id.btTask ) as BLTextView;
}
fun Fragment.getBtTask(): BLTextView {
  val finder = this as ViewFinder
  return finder.findCachedViewById( finder, R.id.btTask ) as BLTextView;
}
/**
 * Needs no receiver cast, so it is the version to use from any other ViewFinder.
 */
fun ViewFinder.getBtTask(): BLTextView {
  return findCachedViewById( this, R.id.btTask ) as BLTextView;
}

/**
 * The function name differs from the id it reads, R.id.iv_join_elvalio_free, so search by the id
 * when changing the layout.
 */
fun Activity.getIvJoinFree(): ImageView {
  val finder = this as ViewFinder
  return finder.findCachedViewById( finder, R.id.iv_join_elvalio_free ) as ImageView;
}
fun Fragment.getIvJoinFree(): ImageView {
  val finder = this as ViewFinder
  return finder.findCachedViewById( finder, R.id.iv_join_elvalio_free ) as ImageView;
}
fun ViewFinder.getIvJoinFree(): ImageView {
  return findCachedViewById( this, R.id.iv_join_elvalio_free ) as ImageView;
}

/**
 * The result is cast to TextView, so the cast also accepts any TextView subclass placed under
 * tvTips.
 */
fun Activity.getTvTips(): TextView {
  val finder = this as ViewFinder
  return finder.findCachedViewById( finder, R.id.tvTips ) as TextView;
}
fun Fragment.getTvTips(): TextView {
  val finder = this as ViewFinder
  return finder.findCachedViewById( finder, R.id.tvTips ) as TextView;
}
fun ViewFinder.getTvTips(): TextView {
  return findCachedViewById( this, R.id.tvTips ) as TextView;
}

/**
 * Shares its name with getTvTitle in app.house.views, which reads tv_title instead of tvTitle, so
 * the import decides which view a caller gets.
 */
fun Activity.getTvTitle(): TextView {
  val finder = this as ViewFinder
  return finder.findCachedViewById( finder, R.id.tvTitle ) as TextView;
}
fun Fragment.getTvTitle(): TextView {
  val finder = this as ViewFinder
  return finder.findCachedViewById( finder, R.id.tvTitle ) as TextView;
}
fun ViewFinder.getTvTitle(): TextView {
  return findCachedViewById( this, R.id.tvTitle ) as TextView;
}

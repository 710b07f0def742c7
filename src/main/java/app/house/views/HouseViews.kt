/*
 * Typed lookups for the house card views, with ids taken from com.velnono.base.R rather than the
 * home module's R. Each id has an Activity, a Fragment and a ViewFinder extension, and all of them
 * delegate to findCachedViewById with the finder as first argument. The Activity and Fragment
 * versions cast their receiver to ViewFinder, and every version casts the found view to a fixed
 * widget type, so a layout change to another type breaks the cast.
 */
package app.house.views

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import app.view.base.ViewFinder

import com.velnono.base.R

fun Activity.getIvHouse(): ImageView {
  val finder = this as ViewFinder
  return finder.findCachedViewById( finder, R.id.iv_house ) as ImageView;
}
fun Fragment.getIvHouse(): ImageView {
  val finder = this as ViewFinder
  return finder.findCachedViewById( finder, R.id.iv_house ) as ImageView;
}
fun ViewFinder.getIvHouse(): ImageView {
  return findCachedViewById( this, R.id.iv_house ) as ImageView;
}

/**
 * The cast needs llCardContent to be a LinearLayout or a subclass of it.
 */
fun Activity.getLlCardContent(): LinearLayout {
  val finder = this as ViewFinder
  return finder.findCachedViewById( finder, R.id.llCardContent ) as LinearLayout;
}
fun Fragment.getLlCardContent(): LinearLayout {
  val finder = this as ViewFinder
  return finder.findCachedViewById( finder, R.id.llCardContent ) as LinearLayout;
}
fun ViewFinder.getLlCardContent(): LinearLayout {
  return findCachedViewById( this, R.id.llCardContent ) as LinearLayout;
}

/**
 * The function name differs from the id it reads, R.id.parent, so search by that id when changing
 * the card layout; the view must be a CardView.
 */
fun Activity.getParentCard(): CardView {
  val finder = this as ViewFinder
  return finder.findCachedViewById( finder, R.id.parent ) as CardView;
}
fun Fragment.getParentCard(): CardView {
  val finder = this as ViewFinder
  return finder.findCachedViewById( finder, R.id.parent ) as CardView;
}
fun ViewFinder.getParentCard(): CardView {
  return findCachedViewById( this, R.id.parent ) as CardView;
}

/**
 * Reads tv_content with an underscore, unlike the camel-case ids used by the task and banner
 * lookups.
 */
fun Activity.getTvContent(): TextView {
  val finder = this as ViewFinder
  return finder.findCachedViewById( finder, R.id.tv_content ) as TextView;
}
fun Fragment.getTvContent(): TextView {
  val finder = this as ViewFinder
  return finder.findCachedViewById( finder, R.id.tv_content ) as TextView;
}
fun ViewFinder.getTvContent(): TextView {
  return findCachedViewById( this, R.id.tv_content ) as TextView;
}

/**
 * Returns the view only; any formatting of the amount shown in tv_money is left to the caller.
 */
fun Activity.getTvMoney(): TextView {
  val finder = this as ViewFinder
  return finder.findCachedViewById( finder, R.id.tv_money ) as TextView;
}
fun Fragment.getTvMoney(): TextView {
  val finder = this as ViewFinder
  return finder.findCachedViewById( finder, R.id.tv_money ) as TextView;
}
fun ViewFinder.getTvMoney(): TextView {
  return findCachedViewById( this, R.id.tv_money ) as TextView;
}

/**
 * Shares its name with getTvTitle in app.house.task, which reads tvTitle from the home module's R,
 * so the import decides which id is used.
 */
fun Activity.getTvTitle(): TextView {
  val finder = this as ViewFinder
  return finder.findCachedViewById( finder, R.id.tv_title ) as TextView;
}
fun Fragment.getTvTitle(): TextView {
  val finder = this as ViewFinder
  return finder.findCachedViewById( finder, R.id.tv_title ) as TextView;
}
fun ViewFinder.getTvTitle(): TextView {
  return findCachedViewById( this, R.id.tv_title ) as TextView;
}

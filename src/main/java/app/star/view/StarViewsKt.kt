/*
 * Looks up tv_city_name as a BltTextView through findViewByIdCached, from an Activity, a Fragment
 * or a ViewFinder2.
 */
package app.star.view

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.BltTextView

/**
 * A receiver without ViewFinder2, or a view of another class, throws ClassCastException.
 */
fun Activity.findTvCityName(): BltTextView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.star.R.id.tv_city_name) as BltTextView?

fun Fragment.findTvCityName(): BltTextView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.star.R.id.tv_city_name) as BltTextView?

fun ViewFinder2.findTvCityName(): BltTextView? =
  findViewByIdCached(this, com.velnono.star.R.id.tv_city_name) as BltTextView?

package app.home.views2

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.view.base.ViewFinder2

import com.elvalio.baseui.widget.RoundedImageView
import com.velnono.homemodule.R
import com.noober.background.view.BLConstraintLayout

// Cached view lookups; the Activity and Fragment receivers must implement ViewFinder2.
fun Activity.getClHomeThemeContent(): BLConstraintLayout? = (this as ViewFinder2).findViewCached(this,R.id.cl_home_theme_content) as BLConstraintLayout?
fun Fragment.getClHomeThemeContent(): BLConstraintLayout? = (this as ViewFinder2).findViewCached(this,R.id.cl_home_theme_content) as BLConstraintLayout?
fun ViewFinder2.getClHomeThemeContent(): BLConstraintLayout? = findViewCached(this,R.id.cl_home_theme_content) as BLConstraintLayout?
fun Activity.getIvThemeContent(): RoundedImageView? = (this as ViewFinder2).findViewCached(this,R.id.ivThemeContent) as RoundedImageView?
fun Fragment.getIvThemeContent(): RoundedImageView? = (this as ViewFinder2).findViewCached(this,R.id.ivThemeContent) as RoundedImageView?
fun ViewFinder2.getIvThemeContent(): RoundedImageView? = findViewCached(this,R.id.ivThemeContent) as RoundedImageView?
fun Activity.getTvThemeContent(): TextView? = (this as ViewFinder2).findViewCached(this,R.id.tvThemeContent) as TextView?
fun Fragment.getTvThemeContent(): TextView? = (this as ViewFinder2).findViewCached(this,R.id.tvThemeContent) as TextView?
fun ViewFinder2.getTvThemeContent(): TextView? = findViewCached(this,R.id.tvThemeContent) as TextView?

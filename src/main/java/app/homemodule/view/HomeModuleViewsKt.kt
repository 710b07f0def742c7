package app.homemodule.view

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Ids come from com.velnono.homemodule.R. photo_img must be a SimpleDraweeView and photo_delete_img
 * an ImageView, or the cast throws ClassCastException. A missing view returns null, and a receiver
 * that is not a ViewFinder2 also throws.
 */
fun Activity.findPhotoDeleteImg(): ImageView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.homemodule.R.id.photo_delete_img) as ImageView?

fun Fragment.findPhotoDeleteImg(): ImageView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.homemodule.R.id.photo_delete_img) as ImageView?

fun ViewFinder2.findPhotoDeleteImg(): ImageView? =
  findViewByIdCached(this, com.velnono.homemodule.R.id.photo_delete_img) as ImageView?

fun Activity.findPhotoImg(): SimpleDraweeView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.homemodule.R.id.photo_img) as SimpleDraweeView?

fun Fragment.findPhotoImg(): SimpleDraweeView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.homemodule.R.id.photo_img) as SimpleDraweeView?

fun ViewFinder2.findPhotoImg(): SimpleDraweeView? =
  findViewByIdCached(this, com.velnono.homemodule.R.id.photo_img) as SimpleDraweeView?

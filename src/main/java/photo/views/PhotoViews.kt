/*
 * Extension lookups on any View for the photo delete icon and the photo image by id, each null
 * when the id is absent.
 */
package photo.views

import android.view.View
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.homemodule.R

fun View.findPhotoDeleteImg(): ImageView? = findViewById(R.id.photo_delete_img)

fun View.findPhotoImg(): SimpleDraweeView? = findViewById(R.id.photo_img)

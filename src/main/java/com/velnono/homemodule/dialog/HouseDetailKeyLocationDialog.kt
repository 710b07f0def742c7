/*
 * Shows a dialog with the key location text and, when a photo address is given, a photo whose view
 * height is set from the image's aspect ratio. In onCreate, Glide loads the photo into a
 * CustomTarget instead of straight into the view, so the height can be fixed before the image is
 * shown. When the drawable arrives, applyImageLayout runs from a post on the view, sets the height
 * and scale type, and then hands the same drawable to Glide for display. The binding is assigned
 * in onCreate, and the sizing step reads it.
 */
package com.velnono.homemodule.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.binding.DialogHouseDetailKeyLocationBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velnono.base.utils.RichTextHelper
import com.velnono.homemodule.R
import app.common.ScreenUtils
import util.DensityUtils
import viewext.applyCornerRadius
import kotlin.math.roundToInt

class HouseDetailKeyLocationDialog(
    context: Context,
    private val keyLocation: String?,
    private val photoUrl: String?, //图片地址
) : Dialog(context, R.style.CustomWidthFullDialog) {

    /**
     * Assigned in onCreate; applyImageLayout reads it through its dialog parameter, so that method
     * must not run before onCreate.
     */
    private lateinit var binding: DialogHouseDetailKeyLocationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogHouseDetailKeyLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivPhoto.applyCornerRadius(DensityUtils.dp2px(4))
        binding.ivPhoto.visibility = if (photoUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!photoUrl.isNullOrEmpty()) {
            // No photo load starts when photoUrl is null or empty, so applyImageLayout never runs
            // and the view stays hidden.
            Glide.with(context).load(photoUrl).into(object : CustomTarget<Drawable>() {

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // Posting defers the sizing to a later main-thread turn, so ivPhoto.width is
                    // read after the layout work already queued has run.
                    binding.ivPhoto.post {
                        applyImageLayout(resource, this@HouseDetailKeyLocationDialog)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
        // When keyLocation is null, the template produces the text "null", but the view is hidden
        // on the next statement anyway.
        RichTextHelper.from(context, "钥匙位置：${keyLocation}")
            .appendText("钥匙位置：").setForegroundColorRes(R.color.color_999999)
            .applyTo(binding.tvKeyLocation)
        binding.tvKeyLocation.visibility = if (keyLocation.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    // Sizes the photo view to the image's aspect ratio, capped at 67% of the screen height
    private fun applyImageLayout(
        resource: Drawable,
        dialog: HouseDetailKeyLocationDialog,
    ) {
        val imageWidth = resource.intrinsicWidth
        val imageHeight = resource.intrinsicHeight
        val viewWidth = dialog.binding.ivPhoto.width
        // Height over width, scaled by the view width: an 800x600 image in a 1000px-wide view
        // gives 0.75, so the height is 750.
        val imageRatio = imageHeight.toFloat() / imageWidth

        val calculatedHeight = (viewWidth * imageRatio).roundToInt()

        // The cap is 67% of the screen height; for example, a 2000px screen gives a 1340px cap.
        val maxHeight = (ScreenUtils.getScreenHeight(dialog.context) * 0.67).roundToInt()

        // Above the cap, FIT_CENTER shows the whole image inside the capped height. Otherwise
        // CENTER_CROP fills a height that already matches the ratio, so only rounding is cropped.
        val finalHeight = if (calculatedHeight > maxHeight) {
            dialog.binding.ivPhoto.scaleType = ImageView.ScaleType.FIT_CENTER
            maxHeight
        } else {
            dialog.binding.ivPhoto.scaleType = ImageView.ScaleType.CENTER_CROP
            calculatedHeight
        }

        val layoutParams = dialog.binding.ivPhoto.layoutParams
        // Reassigning layoutParams requests a new layout, so it is done only when the height
        // actually changes.
        if (layoutParams.height != finalHeight) {
            layoutParams.height = finalHeight
            dialog.binding.ivPhoto.layoutParams = layoutParams
        }
        Glide.with(dialog.context)
            .load(resource)
            .into(dialog.binding.ivPhoto)
    }
}

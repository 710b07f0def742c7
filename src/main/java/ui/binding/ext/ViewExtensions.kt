/*
 * Finds the ivImage RoundedImageView under the receiver on each read, with no caching.
 */
package ui.binding.ext

import android.view.View
import com.elvalio.baseui.widget.RoundedImageView
import com.velnono.homemodule.R

val View.ivImage
    get() = findViewById<RoundedImageView>(R.id.ivImage)

/*
 * Three nullable findViewById lookups for image views; each returns null when the receiver's
 * subtree lacks the id.
 */
package app.homemodule.photo

import android.view.View
import android.widget.ImageView
import com.velnono.homemodule.R

fun View.findIvPhoto(): ImageView? {
    return this.findViewById(R.id.ivPhoto)
}

fun View.findIvPlay(): ImageView? {
    return this.findViewById(R.id.ivPlay)
}

fun View.findIvStatusTag(): ImageView? {
    return this.findViewById(R.id.iv_status_tag)
}

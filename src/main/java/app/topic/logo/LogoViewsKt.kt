/*
 * Finds an ImageView and a TextView by id, or null when absent.
 */
package app.topic.logo

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnono.topic.R

fun View.findIvLogo(): ImageView? {
    return this.findViewById(R.id.ivLogo)
}

fun View.findTvMessage(): TextView? {
    return this.findViewById(R.id.tv_message)
}

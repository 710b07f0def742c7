/*
 * Looks up the house image, play-video icon and status tag views by id; each returns null when
 * this hierarchy lacks that id.
 */
package app.briderix

import android.view.View
import android.widget.ImageView
import com.velnono.base.widget.SWImageView
import com.velnono.homemodule.R

fun View.findIvHouseImage() :SWImageView? {
    return findViewById(R.id.iv_house_image)
}

fun View.findIvPlayVideo():ImageView?{
    return findViewById(R.id.ivPlayVideo)
}

fun View.findIvStatusTag() :ImageView?{
    return findViewById(R.id.iv_status_tag)
}

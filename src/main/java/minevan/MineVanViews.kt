/*
 * Extension lookups that return the typed views of this layout, such as its content container,
 * delete and price images, reward animation and text fields. Each one is resolved by resource id
 * within the view it is called on.
 */
package minevan

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R
import com.velnono.homemodule.widget.MineVanAnimView

fun View.findClContent(): ConstraintLayout? {
    return findViewById(R.id.clContent)
}

fun View.findIvDel(): ImageView? {
    return findViewById(R.id.ivDel)
}

fun View.findIvPrice(): ImageView? {
    return findViewById(R.id.ivPrice)
}

/**
 * Returns null when no view in this hierarchy carries the id.
 */
fun View.findRewardAnimView(): MineVanAnimView? {
    return findViewById(R.id.rewardAnimView)
}

fun View.findTvDesc(): MediumBoldTextView? {
    return findViewById(R.id.tvDesc)
}

fun View.findTvGo(): TextView? {
    return findViewById(R.id.tvGo)
}

fun View.findTvInvalidTime(): TextView? {
    return findViewById(R.id.tvInvalidTime)
}

fun View.findTvTitle(): MediumBoldTextView? {
    return findViewById(R.id.tvTitle)
}

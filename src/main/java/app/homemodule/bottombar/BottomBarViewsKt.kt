/*
 * Extension lookups for the bottom bar's store and share labels, card stack and bottom layout,
 * each searching the receiver view's tree by resource id.
 */
package app.homemodule.bottombar

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.velnono.homemodule.R
import com.velnono.homemodule.view.TinderStackLayout
import com.noober.background.view.BLTextView

fun View.findTvStore(): BLTextView?{
    return findViewById(R.id.tv_store)
}


fun View.findTvShare(): BLTextView?{
    return findViewById(R.id.tv_share)
}

fun View.findTinderView(): TinderStackLayout?{
    return findViewById(R.id.tinder_view)
}

fun View.findClBottom(): ConstraintLayout?{
    return findViewById(R.id.cl_bottom)
}

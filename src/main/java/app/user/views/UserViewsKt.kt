/*
 * Finds the user screen's toolbar, header, rule label, confirm button and switch icon by id, each
 * null when absent.
 */
package app.user.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.velnono.base.widget.BltToolbar
import com.velnono.user.R
import com.noober.background.view.BLTextView

/**
 * Has the same name and id as the trace package's findToolBar, but resolves the id through this
 * module's R class.
 */
fun View.findToolBar(): BltToolbar?{
    return findViewById(R.id.tool_bar)
}


fun View.findClHead(): ConstraintLayout?{
    return findViewById(R.id.clHead)
}

fun View.findTvRule(): TextView?{
    return findViewById(R.id.tvRule)
}

fun View.findBtnConfirm(): BLTextView?{
    return findViewById(R.id.btnConfirm)
}

fun View.findIvSwitch(): ImageView?{
    return findViewById(R.id.ivSwitch)
}

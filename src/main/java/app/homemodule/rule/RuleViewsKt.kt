/*
 * Nullable typed lookups of views by id, each searching the receiver and its children.
 */
package app.homemodule.rule

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velnono.homemodule.R
import com.noober.background.view.BLTextView

fun View.findLayoutRule(): ConstraintLayout? {
    return this.findViewById(R.id.layoutRule)
}

fun View.findRvRule(): RecyclerView? {
    return this.findViewById(R.id.rvRule)
}

fun View.findTvRuleConfirm(): BLTextView? {
    return this.findViewById(R.id.tvRuleConfirm)
}

/**
 * Uses R.id.tvTitle from this module's R, unlike findTvTitle in app.base.titlebar, which uses
 * tv_title.
 */
fun View.findTvTitle(): BLTextView? {
    return this.findViewById(R.id.tvTitle)
}

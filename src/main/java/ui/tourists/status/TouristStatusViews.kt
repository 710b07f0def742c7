/*
 * Typed accessors for four views, all routed through ViewFinder2.findView with the receiver as
 * owner. The Fragment and Activity versions cast the receiver to ViewFinder2, so they throw
 * ClassCastException when the host does not implement it.
 */
package ui.tourists.status

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.base.ViewFinder2
import com.velnono.tourists.R

val Fragment.ivStatus: ImageView
    get() = (this as ViewFinder2).ivStatus

val Fragment.rv: RecyclerView
    get() = (this as ViewFinder2).rv

val Fragment.tvTitle: TextView
    get() = (this as ViewFinder2).tvTitle

val Fragment.tvAmount: TextView
    get() = (this as ViewFinder2).tvAmount

val Activity.ivStatus: ImageView
    get() = (this as ViewFinder2).ivStatus

val Activity.rv: RecyclerView
    get() = (this as ViewFinder2).rv

val Activity.tvTitle: TextView
    get() = (this as ViewFinder2).tvTitle

val Activity.tvAmount: TextView
    get() = (this as ViewFinder2).tvAmount

/**
 * The view type passed to findView is inferred from the property's declared type.
 */
val ViewFinder2.ivStatus: ImageView
    get() = findView(this, R.id.iv_status)

val ViewFinder2.rv: RecyclerView
    get() = findView(this, R.id.rv)

val ViewFinder2.tvTitle: TextView
    get() = findView(this, R.id.tv_title)

val ViewFinder2.tvAmount: TextView
    get() = findView(this, R.id.tv_amount)

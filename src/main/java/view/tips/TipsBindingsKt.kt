/*
 * Getters fetch the tips head and body text views by id, searching the subtree again on every
 * read.
 */
package view.tips

import android.view.View
import android.widget.TextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.user.R

val View.tvTipsBody: TextView?
    get() = findViewById(R.id.tvTipsBody)

val View.tvTipsHead: MediumBoldTextView?
    get() = findViewById(R.id.tvTipsHead)

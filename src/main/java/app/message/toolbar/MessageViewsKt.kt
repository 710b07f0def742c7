/*
 * Finds a FragmentContainerView and a BltToolbar by id, returning null when either id is missing
 * beneath the receiver.
 */
package app.message.toolbar

import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.velnono.base.widget.BltToolbar
import com.velnono.message.R

fun View.findImMessageFragment(): FragmentContainerView? {
    return this.findViewById(R.id.imMessageFragment)
}

fun View.findToolbar(): BltToolbar? {
    return this.findViewById(R.id.toolbar)
}

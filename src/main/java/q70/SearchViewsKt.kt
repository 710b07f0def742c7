/*
 * Typed lookups for a search screen's toolbar, cancel and search labels and house list; each calls
 * findViewById on the receiver with an ID from the tourists module's R.
 */
package q70

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R
import com.noober.background.view.BLTextView

fun View.findToolbar(): BltToolbar?{
    return findViewById(R.id.toolbar)
}

fun View.findTvCancle(): TextView? {
    return findViewById(R.id.tvCancle)
}

fun View.findTvSearch(): BLTextView? {
    return findViewById(R.id.tvSearch)
}

fun View.findRvHouses(): RecyclerView? {
    return findViewById(R.id.rv_houses)
}

/*
 * Looks up the house list RecyclerView and toolbar by resource id under this view, yielding null
 * when absent.
 */
package views.houselist

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R

fun View.findRvHouses(): RecyclerView? {
    return this.findViewById<RecyclerView>(R.id.rv_houses)
}

fun View.findToolbar(): BltToolbar? {
    return this.findViewById<BltToolbar>(R.id.toolbar)
}

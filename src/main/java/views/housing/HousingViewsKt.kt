/*
 * Same lookup names as the house list helpers, but the RecyclerView id here is rvHouses, not
 * rv_houses.
 */
package views.housing

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R

fun View.findRvHouses(): RecyclerView? {
    return this.findViewById<RecyclerView>(R.id.rvHouses)
}

fun View.findToolbar(): BltToolbar? {
    return this.findViewById<BltToolbar>(R.id.toolbar)
}

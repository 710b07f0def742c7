/*
 * Finds the landlord list RecyclerView by id, or null if this view lacks it.
 */
package ui.home.landlord

import android.view.View
import com.velnono.base.widget.NoScrollRecyclerView
import com.velnono.homemodule.R

fun View.findRvLandlordList(): NoScrollRecyclerView? = findViewById(R.id.rvLandlordList)

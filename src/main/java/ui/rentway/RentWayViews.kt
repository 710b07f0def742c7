/*
 * Reads the house-number text and the whole, share and all rent-way options from the home module's
 * layout by id; each getter returns null when its view is missing.
 */
package ui.rentway

import android.view.View
import android.widget.TextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R

val View.tvHouseNumber: TextView?
    get() = findViewById(R.id.tvHouseNumber)
val View.tvWholeRent: MediumBoldTextView?
    get() = findViewById(R.id.tvWholeRent)
val View.tvShareRent: MediumBoldTextView?
    get() = findViewById(R.id.tvShareRent)
val View.tvRentWayAll: MediumBoldTextView?
    get() = findViewById(R.id.tvRentWayAll)

/*
 * Finds the demand list views by id under the receiver view. tvConfirm is typed as BLTextView, so
 * the layout must declare it with that class.
 */
package app.demand.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnono.homemodule.R
import com.noober.background.view.BLTextView

inline fun View.getRvDemand(): RecyclerView? = findViewById(R.id.rvDemand)

inline fun View.getTvConfirm(): BLTextView? = findViewById(R.id.tvConfirm)

inline fun View.getTvDesc(): TextView? = findViewById(R.id.tvDesc)

inline fun View.getTvMore(): TextView? = findViewById(R.id.tvMore)

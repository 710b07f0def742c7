/*
 * Nullable lookups under a view for a container, a title, a nested NoScrollRecyclerView of
 * subitems, a bottom Space, a status text and a number. Each call repeats the findViewById search.
 */
package app.tourists.subitem

import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.base.widget.NoScrollRecyclerView
import com.velnono.tourists.R

/**
 * This lookup targets clContainer; app.contact.ui has a function with the same name that targets
 * cl_container.
 */
internal fun View.findClContainer() = findViewById<ConstraintLayout?>(R.id.clContainer)

internal fun View.findTvItemTitle() = findViewById<MediumBoldTextView?>(R.id.tvItemTitle)

internal fun View.findRvSubitems() = findViewById<NoScrollRecyclerView?>(R.id.rvSubitems)

internal fun View.findSpaceBottom() = findViewById<Space?>(R.id.spaceBottom)

internal fun View.findTvStatus() = findViewById<TextView?>(R.id.tvStatus)

internal fun View.findTvNumber() = findViewById<MediumBoldTextView?>(R.id.tvNumber)

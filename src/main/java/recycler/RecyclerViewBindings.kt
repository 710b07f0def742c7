/*
 * Looks up the rvItem NoScrollRecyclerView inside a view, returning null when it is absent.
 */
package recycler

import android.view.View
import com.velnono.base.R
import com.velnono.base.widget.NoScrollRecyclerView

fun View.findRvItem(): NoScrollRecyclerView? = findViewById(R.id.rvItem)

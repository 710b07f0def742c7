/*
 * Finds the list view by an id from the base module's resources.
 */
package items.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView

val View.rvItems : RecyclerView get() = findViewById(com.velnono.base.R.id.rvItems)

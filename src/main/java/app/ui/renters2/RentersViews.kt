/*
 * Nullable View extensions for the renters list and its refresh wrapper. refresh_layout shares its
 * name with the call log package's property, so imports decide which one is used.
 */
package app.ui.renters2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.tourists.R.id as Id

val View.refresh_layout: SwipeRefreshLayout?
    get() = findViewById(Id.refresh_layout)
val View.rv_renters: RecyclerView?
    get() = findViewById(Id.rv_renters)

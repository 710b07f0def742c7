/*
 * Typed lookups under this view for the drag button, refresh layout and list; each returns null
 * when no descendant has that id.
 */
package ui.drag

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.view.DragFloatActionButton
import com.velnono.tourists.R

fun View.findDragView(): DragFloatActionButton? = findViewById(R.id.dragView)

fun View.findRefreshLayout(): SwipeRefreshLayout? = findViewById(R.id.refresh_layout)

fun View.findRvList(): RecyclerView? = findViewById(R.id.rv_list)

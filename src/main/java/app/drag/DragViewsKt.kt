/*
 * Three id lookups from com.velnono.tourists.R on the receiver's subtree, each giving a typed view
 * or null when the id is absent.
 */
package app.drag

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.view.DragFloatActionButton
import com.velnono.tourists.R

fun View.findRvList(): RecyclerView? = findViewById(R.id.rv_list)

fun View.findRefreshLayout(): SwipeRefreshLayout? = findViewById(R.id.refresh_layout)

fun View.findDragView(): DragFloatActionButton? = findViewById(R.id.dragView)

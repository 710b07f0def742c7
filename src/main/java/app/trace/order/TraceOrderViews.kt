/*
 * Finds the order list, the refresh layout and the radio controls beneath a View using
 * com.velnono.trace ids, with null when absent.
 */
package app.trace.order

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.velnono.trace.R

fun View.findRvList(): RecyclerView? = findViewById(R.id.rv_list)

/**
 * This is typed as RadioGroup, while rb_order and rb_finish are separate RadioButton lookups.
 */
fun View.findRbDate(): RadioGroup? = findViewById(R.id.rb_date)

fun View.findRbOrder(): RadioButton? = findViewById(R.id.rb_order)

fun View.findRbFinish(): RadioButton? = findViewById(R.id.rb_finish)

fun View.findRefreshLayout(): SwipeRefreshLayout? = findViewById(R.id.refresh_layout)

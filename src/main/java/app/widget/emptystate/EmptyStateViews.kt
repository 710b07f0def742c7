package app.widget.emptystate

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.velnono.base.R
import com.velnono.base.widget.BltTextView

/**
 * Ids resolve against com.velnono.base.R, not the app module's R class.
 */
fun View.findEmptyViewLl(): LinearLayout? = findViewById(R.id.empty_view_ll)

fun View.findTvNoDataTips(): TextView? = findViewById(R.id.tv_no_data_tips)

fun View.findTvToOrder(): BltTextView? = findViewById(R.id.tv_to_order)

/*
 * Nullable View extension properties for a filter screen: each getter calls findViewById on the
 * receiver and its descendants at every read, caching nothing, and yields null when no view has
 * that id.
 */
package app.filter.ui

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.velnono.base.widget.BltTextView
import com.velnono.tourists.R

val View.refreshLayout: SwipeRefreshLayout? get() = findViewById(R.id.refresh_layout)

val View.bltCharge: BltTextView? get() = findViewById(R.id.blt_charge)

val View.rgType: RadioGroup? get() = findViewById(R.id.rg_type)

/**
 * Each radio button is looked up from the receiver by its own id, not through rgType.
 */
val View.rbType1: RadioButton? get() = findViewById(R.id.rb_type1)

val View.rbType2: RadioButton? get() = findViewById(R.id.rb_type2)

val View.rbType3: RadioButton? get() = findViewById(R.id.rb_type3)

val View.rbType4: RadioButton? get() = findViewById(R.id.rb_type4)

val View.rvList: RecyclerView? get() = findViewById(R.id.rv_list)

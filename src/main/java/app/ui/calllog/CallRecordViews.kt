/*
 * Exposes the call record layout's radio tab group, its three radio buttons, the list and the
 * pull-to-refresh container as nullable properties on any View.
 */
package app.ui.calllog

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.trace.R

/**
 * Each getter searches the receiver's subtree again on every read and gives null when no view
 * there has that id.
 */
val View.rbAll: RadioButton? get() = findViewById(R.id.rbAll)
val View.rgTab: RadioGroup? get() = findViewById(R.id.rgTab)
val View.rbCallOut: RadioButton? get() = findViewById(R.id.rbCallOut)
val View.rbCallIn: RadioButton? get() = findViewById(R.id.rbCallIn)
val View.rvCallRecord: RecyclerView? get() = findViewById(R.id.rvCallRecord)
val View.refresh_layout: SwipeRefreshLayout? get() = findViewById(R.id.refresh_layout)

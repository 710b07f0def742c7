/*
 * Extension lookups over a View's subtree for a RecyclerView, CheckBox, Space, two BLTextViews and
 * a plain View, by id from the tourists resources, each null when absent.
 */
package app.orders.views

import android.view.View
import android.widget.CheckBox
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.velnono.tourists.R
import com.noober.background.view.BLTextView

fun View.findCbCheckBox(): CheckBox? = findViewById(R.id.cbCheckBox)
fun View.findRvOrders(): RecyclerView? = findViewById(R.id.rvOrders)
fun View.findSpaceButtonEnd(): Space? = findViewById(R.id.spaceButtonEnd)
fun View.findTvGoNextStep(): BLTextView? = findViewById(R.id.tvGoNextStep)
fun View.findTvJoinNowTips(): BLTextView? = findViewById(R.id.tvJoinNowTips)
/**
 * Typed only as View, so anything beyond View members needs a cast at the call site.
 */
fun View.findViewRule(): View? = findViewById(R.id.viewRule)

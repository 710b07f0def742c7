/*
 * Extension lookups that search a View's subtree for five TextView ids from the homemodule
 * resources, and return null when an id is absent.
 */
package app.exchange.ui

import android.view.View
import android.widget.TextView
import com.velnono.homemodule.R

fun View.findTvCheckStatusDesc(): TextView? = findViewById(R.id.tvCheckStatusDesc)
/**
 * This name also exists in app.house.card, where it looks up tv_desc instead of tvDesc, so the
 * import decides which lookup runs.
 */
fun View.findTvDesc(): TextView? = findViewById(R.id.tvDesc)
fun View.findTvExchangeTime(): TextView? = findViewById(R.id.tvExchangeTime)
fun View.findTvMemo(): TextView? = findViewById(R.id.tvMemo)
fun View.findTvTitle(): TextView? = findViewById(R.id.tvTitle)

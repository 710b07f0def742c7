/*
 * Nullable lookups under a view for a radio group, four radio buttons, a message RecyclerView, a
 * SwipeRefreshLayout and a title frame. Each call runs a fresh findViewById, so callers that touch
 * a view often should keep the result.
 */
package app.message.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.message.R
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLRadioButton
import com.noober.background.view.BLRadioGroup

/**
 * The group and each of its buttons are found separately by id, and nothing here links them.
 */
internal fun View.findRgSelect() = findViewById<BLRadioGroup?>(R.id.rgSelect)

internal fun View.findRbAll() = findViewById<BLRadioButton?>(R.id.rbAll)

internal fun View.findRbEnterShop() = findViewById<BLRadioButton?>(R.id.rbEnterShop)

internal fun View.findRbConsultIM() = findViewById<BLRadioButton?>(R.id.rbConsultIM)

internal fun View.findRbConsultPhone() = findViewById<BLRadioButton?>(R.id.rbConsultPhone)

internal fun View.findRvMessage() = findViewById<RecyclerView?>(R.id.rvMessage)

internal fun View.findRefreshLayout() = findViewById<SwipeRefreshLayout?>(R.id.refreshLayout)

internal fun View.findFlTitle() = findViewById<BLFrameLayout?>(R.id.flTitle)

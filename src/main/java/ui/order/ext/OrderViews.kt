/*
 * Typed view lookups for order item layouts, using ids from the tourists module's R class; each
 * returns null when the id is absent from this view's hierarchy.
 */
package ui.order.ext

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R

/**
 *@FileName OrderViews
 */
fun View.findBarrier(): Barrier? = findViewById(R.id.barrier)

fun View.findIvIcon(): ImageView? = findViewById(R.id.iv_icon)

fun View.findTvCover(): TextView? = findViewById(R.id.tv_cover)

fun View.findTvOrderAddress(): TextView? = findViewById(R.id.tv_order_address)

fun View.findTvAction(): BltTextView? = findViewById(R.id.tv_action)

fun View.findTvOrderTime(): TextView? = findViewById(R.id.tv_order_time)

fun View.findTvTips(): TextView? = findViewById(R.id.tv_tips)

fun View.findIvFlag(): ImageView? = findViewById(R.id.iv_flag)

/**
 * findViewById searches the hierarchy on every call, so callers binding list items repeatedly may
 * want to keep the results.
 */
fun View.findTvCountDownTimer(): MediumBoldTextView? = findViewById(R.id.tv_count_down_timer)

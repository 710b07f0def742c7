/*
 * Typed findViewById lookups on a View for card children, with ids from the tourists module's R;
 * each returns null when the subtree lacks that id.
 */
package app.topic.card

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvalio.baseui.widget.RoundedImageView
import com.velnono.base.widget.BltTextView
import com.velnono.tourists.R

fun View.findIvHouseImage(): RoundedImageView? = findViewById(R.id.ivHouseImage)

fun View.findTvTitle(): TextView? = findViewById(R.id.tvTitle)

fun View.findTvHouseDesc(): TextView? = findViewById(R.id.tvHouseDesc)

fun View.findTvPublishInfo(): TextView? = findViewById(R.id.tvPublishInfo)

/**
 * The view under tvLocation must be a BltTextView, or this call throws ClassCastException.
 */
fun View.findTvLocation(): BltTextView? = findViewById(R.id.tvLocation)

fun View.findTvHousePrice(): TextView? = findViewById(R.id.tvHousePrice)

fun View.findClContainer(): ConstraintLayout? = findViewById(R.id.cl_container)

fun View.findTvRmbUnit(): TextView? = findViewById(R.id.tv_rmb_unit)

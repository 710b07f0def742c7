package app.binding.order

import android.view.View
import com.velnono.base.widget.BltTextView
import com.velnono.trace.R

/**
 * Uses ids from com.velnono.trace.R; returns null if not found.
 */
fun View.findTvAppointmentTime(): BltTextView? = findViewById(R.id.tv_appointment_time)

fun View.findTvOrder(): BltTextView? = findViewById(R.id.tv_order)

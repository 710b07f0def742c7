package com.velnono.homemodule.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

// Widgets of the commute screen that only its view-accessor file names (typed lookups); styling comes from layouts.

/** Company address text of the commute header. */
open class CommuteCompanyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)

/** Row of transport choices (bus, ride, walk) of the commute header. */
open class CommuteTransportSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)

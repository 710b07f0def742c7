package com.velnono.homemodule.view

import android.content.Context
import android.util.AttributeSet
import com.velnono.base.widget.MediumBoldTextView

/** The house module's half-bold text view (the map sheet's titles): drawn like [MediumBoldTextView]. */
class MediumBoldTextViewOther @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : MediumBoldTextView(context, attrs, defStyleAttr)

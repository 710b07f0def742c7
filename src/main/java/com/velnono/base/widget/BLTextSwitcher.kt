/*
 * TextSwitcher that passes its XML attributes to BackgroundFactory so the background can be built
 * from them; with no attributes nothing is applied.
 */
package com.velnono.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextSwitcher
import com.noober.background.BackgroundFactory

class BLTextSwitcher constructor(context: Context?, attrs: AttributeSet?) : TextSwitcher(context, attrs) {
    init {
        attrs?.let { BackgroundFactory.setViewBackground(context, it, this) }
    }
}

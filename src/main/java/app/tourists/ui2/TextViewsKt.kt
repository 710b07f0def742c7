/*
 * Looks up the text1 and text2 TextViews; the ids come from this module's R, not android.R.
 */
package app.tourists.ui2

import android.view.View
import android.widget.TextView
import com.velnono.tourists.R

internal fun View.findText1() = findViewById<TextView?>(R.id.text1)

internal fun View.findText2() = findViewById<TextView?>(R.id.text2)

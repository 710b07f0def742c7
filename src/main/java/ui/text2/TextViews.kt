/*
 * Extension properties that find two text views by ID on each read.
 */
package ui.text2

import android.view.View
import android.widget.TextView
import com.velnono.tourists.R

val View.text1 get() = findViewById<TextView>(R.id.text1)

val View.text2 get() = findViewById<TextView>(R.id.text2)

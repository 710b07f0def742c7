/*
 * Extension lookup on a View for the text1 IconTextView, null if that id is not in its hierarchy.
 */
package text.views

import android.view.View
import com.velnono.base.widget.IconTextView
import com.velnono.homemodule.R

fun View.findText1(): IconTextView? = findViewById(R.id.text1)

/*
 * Finds the subtitle text view by id each time it is read.
 */
package subname.views

import android.view.View
import android.widget.TextView
import com.velnono.homemodule.R

val View.tvSubName : TextView get() = findViewById(R.id.tvSubName)

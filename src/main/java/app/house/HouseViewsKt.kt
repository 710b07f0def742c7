/*
 * Finds views by ids from com.velnono.homemodule.R, or null when absent.
 */
package app.house

import android.view.View
import android.widget.CheckBox
import com.velnono.homemodule.R

fun View.findCbHouse(): CheckBox? = findViewById(R.id.cbHouse)

fun View.findLayoutHouse(): View? = findViewById(R.id.layout_house)

/*
 * Finds the subdistrict name TextView by id, or null.
 */
package views.subdistrict

import android.view.View
import android.widget.TextView

import com.velnono.homemodule.R

fun View.findSubdistrictName(): TextView? {
    return this.findViewById<TextView>(R.id.tv_subdistrict_name)
}

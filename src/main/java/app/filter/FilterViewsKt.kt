/*
 * Lookups use ids from com.velnono.base.R, so the layout must declare those ids; absent ones yield
 * null.
 */
package app.filter

import android.view.View
import android.widget.TextView
import com.velnono.base.R

fun View.findTvSet(): TextView? = findViewById(R.id.tv_set)

fun View.findFilterTypeListItemName(): TextView? = findViewById(R.id.filter_type_list_item_name)

fun View.findFilterTypeListItemDivider(): View? = findViewById(R.id.filter_type_list_item_divider)

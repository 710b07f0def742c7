// Stand-in for the kotlinx.android.synthetic accessors of layout activity_set_grob_clue_business_district (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_set_grob_clue_business_district

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R

/**
 * Each read repeats findViewById, where the plugin caches found views per activity.
 */
val Activity.tool_bar: BltToolbar get() = findViewById(R.id.tool_bar)
val Activity.cl_container: View get() = findViewById(R.id.cl_container)
val Activity.cl_choice_area: View get() = findViewById(R.id.cl_choice_area)
val Activity.tv_confirm_edit: TextView get() = findViewById(R.id.tv_confirm_edit)
val Activity.rv_label_business_district: RecyclerView get() = findViewById(R.id.rv_label_business_district)
val Activity.tv_empty_tip: TextView get() = findViewById(R.id.tv_empty_tip)

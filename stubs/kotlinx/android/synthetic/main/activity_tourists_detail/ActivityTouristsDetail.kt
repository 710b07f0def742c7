// Stand-in for the kotlinx.android.synthetic accessors of layout activity_tourists_detail (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_tourists_detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnono.tourists.R

/**
 * Uncached: each read searches the view tree again, where the plugin caches per activity.
 */
val Activity.tool_bar: View get() = findViewById(R.id.tool_bar)
val Activity.bltTvContact: TextView get() = findViewById(R.id.bltTvContact)
val Activity.iv_backup: View get() = findViewById(R.id.iv_backup)
val Activity.cl_tourist_detail: View get() = findViewById(R.id.cl_tourist_detail)
val Activity.iv_header: ImageView get() = findViewById(R.id.iv_header)
val Activity.tv_phone_num: TextView get() = findViewById(R.id.tv_phone_num)
val Activity.tv_area: TextView get() = findViewById(R.id.tv_area)
val Activity.tv_rent_budget: TextView get() = findViewById(R.id.tv_rent_budget)
val Activity.tv_subdistrict_name: TextView get() = findViewById(R.id.tv_subdistrict_name)
val Activity.tv_create_time: TextView get() = findViewById(R.id.tv_create_time)
val Activity.tv_call_record: TextView get() = findViewById(R.id.tv_call_record)
val Activity.tv_remark: TextView get() = findViewById(R.id.tv_remark)

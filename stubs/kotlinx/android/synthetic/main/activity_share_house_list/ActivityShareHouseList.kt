// Stand-in for the kotlinx.android.synthetic accessors of layout activity_share_house_list (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_share_house_list

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.noober.background.view.BLTextView
import com.velnono.homemodule.R

/**
 * Every accessor repeats findViewById on each read, where the plugin's activity accessors cache
 * each found view per activity instance.
 */
val Activity.filter_ll: LinearLayout get() = findViewById(R.id.filter_ll)
val Activity.ll_sort: LinearLayout get() = findViewById(R.id.ll_sort)
val Activity.etSearh: BLTextView get() = findViewById(R.id.etSearh)
val Activity.house_filter_metro: LinearLayout get() = findViewById(R.id.house_filter_metro)
val Activity.house_filter_area: LinearLayout get() = findViewById(R.id.house_filter_area)
val Activity.house_filter_rent: LinearLayout get() = findViewById(R.id.house_filter_rent)
val Activity.house_filter_more: LinearLayout get() = findViewById(R.id.house_filter_more)
val Activity.tv_house_filter_metro: TextView get() = findViewById(R.id.tv_house_filter_metro)
val Activity.tv_house_filter_area: TextView get() = findViewById(R.id.tv_house_filter_area)
val Activity.tv_house_filter_rent: TextView get() = findViewById(R.id.tv_house_filter_rent)
val Activity.tv_house_filter_more: TextView get() = findViewById(R.id.tv_house_filter_more)
val Activity.iv_house_filter_metro: ImageView get() = findViewById(R.id.iv_house_filter_metro)
val Activity.iv_house_filter_area: ImageView get() = findViewById(R.id.iv_house_filter_area)
val Activity.iv_house_filter_rent: ImageView get() = findViewById(R.id.iv_house_filter_rent)
val Activity.iv_house_filter_more: ImageView get() = findViewById(R.id.iv_house_filter_more)

// Stand-in for the kotlinx.android.synthetic accessors of layout activity_order_house_list (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_order_house_list

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.velnono.homemodule.R

/**
 * Every property here calls findViewById each time it is read, so repeated reads search the
 * hierarchy again; Kotlin Android Extensions instead caches each view per activity after its first
 * lookup.
 */
val Activity.appbarLayout: AppBarLayout get() = findViewById(R.id.appbarLayout)
val Activity.toolBar: View get() = findViewById(R.id.toolBar)
val Activity.iv_white_back: ImageView get() = findViewById(R.id.iv_white_back)
val Activity.et_search: EditText get() = findViewById(R.id.et_search)
val Activity.tv_search: TextView get() = findViewById(R.id.tv_search)
val Activity.rb_date: RadioGroup get() = findViewById(R.id.rb_date)
val Activity.rb_other: RadioButton get() = findViewById(R.id.rb_other)
val Activity.house_filter_metro: LinearLayout get() = findViewById(R.id.house_filter_metro)
val Activity.house_filter_area: LinearLayout get() = findViewById(R.id.house_filter_area)
val Activity.house_filter_rent: LinearLayout get() = findViewById(R.id.house_filter_rent)
val Activity.house_filter_more: LinearLayout get() = findViewById(R.id.house_filter_more)
val Activity.tv_house_filter_metro: TextView get() = findViewById(R.id.tv_house_filter_metro)
val Activity.tv_house_filter_area: TextView get() = findViewById(R.id.tv_house_filter_area)
val Activity.tv_house_filter_rent: TextView get() = findViewById(R.id.tv_house_filter_rent)
val Activity.iv_house_filter_metro: ImageView get() = findViewById(R.id.iv_house_filter_metro)
val Activity.iv_house_filter_area: ImageView get() = findViewById(R.id.iv_house_filter_area)
val Activity.iv_house_filter_rent: ImageView get() = findViewById(R.id.iv_house_filter_rent)
val Activity.ll_sort: LinearLayout get() = findViewById(R.id.ll_sort)
val Activity.filter_ll: LinearLayout get() = findViewById(R.id.filter_ll)
val Activity.refresh_layout: SwipeRefreshLayout get() = findViewById(R.id.refresh_layout)
val Activity.rvHouseList: RecyclerView get() = findViewById(R.id.rvHouseList)
val Activity.dragView: TextView get() = findViewById(R.id.dragView)

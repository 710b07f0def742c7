// Stand-in for the kotlinx.android.synthetic accessors of layout activity_vip (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_vip

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.widget.BltNestedScrollView
import com.velnono.base.widget.BltToolbar
import com.velnono.user.R

/**
 * Each read repeats the lookup, where the plugin caches found views per activity.
 */
val Activity.toolbar: BltToolbar get() = findViewById(R.id.toolbar)
val Activity.sv: BltNestedScrollView get() = findViewById(R.id.sv)
val Activity.rv: RecyclerView get() = findViewById(R.id.rv)
val Activity.rvVipPrivileges: RecyclerView get() = findViewById(R.id.rvVipPrivileges)
val Activity.ivHeaderBg: ImageView get() = findViewById(R.id.ivHeaderBg)
val Activity.ivAvatar: ImageView get() = findViewById(R.id.ivAvatar)
val Activity.llOpenVip: LinearLayout get() = findViewById(R.id.llOpenVip)
val Activity.tvNo: TextView get() = findViewById(R.id.tvNo)
val Activity.tvNoTips: TextView get() = findViewById(R.id.tvNoTips)
val Activity.tvPreferPrice: TextView get() = findViewById(R.id.tvPreferPrice)
val Activity.tvRules: TextView get() = findViewById(R.id.tvRules)
val Activity.tvVipAgreement: TextView get() = findViewById(R.id.tvVipAgreement)
val Activity.tvVipLeftDays: TextView get() = findViewById(R.id.tvVipLeftDays)

// Stand-in for the kotlinx.android.synthetic accessors of layout activity_vip_usage_record (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_vip_usage_record

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.velnono.base.widget.BltTabLayout
import com.velnono.base.widget.BltToolbar
import com.velnono.user.R

val Activity.tool_bar: BltToolbar get() = findViewById(R.id.tool_bar)
val Activity.tabLayout: BltTabLayout get() = findViewById(R.id.tabLayout)
val Activity.viewPager: ViewPager2 get() = findViewById(R.id.viewPager)

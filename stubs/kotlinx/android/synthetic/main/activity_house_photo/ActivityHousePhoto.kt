// Stand-in for the kotlinx.android.synthetic accessors of layout activity_house_photo (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_house_photo

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.velnono.base.widget.BltToolbar
import com.velnono.homemodule.R

val Activity.toolBar: BltToolbar get() = findViewById(R.id.toolBar)
val Activity.viewpager: ViewPager get() = findViewById(R.id.viewpager)

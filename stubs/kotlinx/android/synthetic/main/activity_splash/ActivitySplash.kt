// Stand-in for the kotlinx.android.synthetic accessors of layout activity_splash (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_splash

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.velnono.star.R

val Activity.bltTvToNext: TextView get() = findViewById(R.id.bltTvToNext)
val Activity.ivAdvertisement: ImageView get() = findViewById(R.id.ivAdvertisement)

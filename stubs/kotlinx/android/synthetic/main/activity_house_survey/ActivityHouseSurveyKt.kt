// Stand-in for the kotlinx.android.synthetic accessors of layout activity_house_survey (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_house_survey

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.velnono.base.widget.BltToolbar
import com.velnono.homemodule.R

/**
 * Uncached findViewById per read; Kotlin Android Extensions caches views.
 */
val Activity.toolBars: BltToolbar get() = findViewById(R.id.toolBars)
val Activity.tvCancel: TextView get() = findViewById(R.id.tvCancel)
val Activity.tvConfirm: TextView get() = findViewById(R.id.tvConfirm)
val Activity.viewSurveyOne: View get() = findViewById(R.id.viewSurveyOne)
val Activity.viewSurveyTwo: View get() = findViewById(R.id.viewSurveyTwo)

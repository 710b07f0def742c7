// Stand-in for the kotlinx.android.synthetic accessors of layout activity_inquiry_house (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_inquiry_house

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.velnono.tourists.R

/**
 * Every read searches the activity's views again; Kotlin Android Extensions would return a cached
 * view.
 */
val Activity.clToolbar: View get() = findViewById(R.id.clToolbar)
val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
val Activity.etRent: EditText get() = findViewById(R.id.etRent)
val Activity.tvHireWay: TextView get() = findViewById(R.id.tvHireWay)
val Activity.tvSetCommission: TextView get() = findViewById(R.id.tvSetCommission)
val Activity.tvDiscussCommission: TextView get() = findViewById(R.id.tvDiscussCommission)
val Activity.tvArea: TextView get() = findViewById(R.id.tvArea)
val Activity.tvSubdistrict: TextView get() = findViewById(R.id.tvSubdistrict)
val Activity.tvConfirm: TextView get() = findViewById(R.id.tvConfirm)

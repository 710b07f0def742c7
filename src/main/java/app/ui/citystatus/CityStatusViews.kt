/*
 * Nullable View extensions that look up the three text views of a city status layout by id.
 */
package app.ui.citystatus

import android.view.View
import android.widget.TextView
import com.velnono.tourists.R.id as Id

val View.tvCity: TextView? get() = findViewById(Id.tvCity)
val View.tvAreas: TextView? get() = findViewById(Id.tvAreas)
val View.tvStatus: TextView? get() = findViewById(Id.tvStatus)

// Stand-in for the kotlinx.android.synthetic accessors of layout filter_area_view (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.filter_area_view.view

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.R

val View.rvAreaGroup: RecyclerView get() = findViewById(R.id.rvAreaGroup)
val View.rvArea: RecyclerView get() = findViewById(R.id.rvArea)
val View.loadingBar: ProgressBar get() = findViewById(R.id.loadingBar)

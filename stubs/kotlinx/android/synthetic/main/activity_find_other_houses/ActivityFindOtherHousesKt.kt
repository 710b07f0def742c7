// Stand-in for the kotlinx.android.synthetic accessors of layout activity_find_other_houses (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_find_other_houses

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnono.tourists.R

val Activity.rv_houses: RecyclerView get() = findViewById(R.id.rv_houses)
val Activity.tvCancle: TextView get() = findViewById(R.id.tvCancle)
val Activity.tvSearch: TextView get() = findViewById(R.id.tvSearch)

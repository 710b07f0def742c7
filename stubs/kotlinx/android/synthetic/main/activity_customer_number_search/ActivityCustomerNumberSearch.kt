// Stand-in for the kotlinx.android.synthetic accessors of layout activity_customer_number_search (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_customer_number_search

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnono.tourists.R

/**
 * Every access repeats findViewById; the real synthetic accessors cache view per activity.
 */
val Activity.clToolbar: View get() = findViewById(R.id.clToolbar)
val Activity.etNumber: EditText get() = findViewById(R.id.etNumber)
val Activity.ivClear: ImageView get() = findViewById(R.id.ivClear)
val Activity.tvCancel: TextView get() = findViewById(R.id.tvCancel)
val Activity.ivDelete: ImageView get() = findViewById(R.id.ivDelete)
val Activity.rvHistory: RecyclerView get() = findViewById(R.id.rvHistory)

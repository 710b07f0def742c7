// Stand-in for the kotlinx.android.synthetic accessors of layout activity_eval (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_eval

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.widget.BltToolbar
import com.velnono.user.R

val Activity.tool_bar: BltToolbar get() = findViewById(R.id.tool_bar)
val Activity.rvEvalList: RecyclerView get() = findViewById(R.id.rvEvalList)

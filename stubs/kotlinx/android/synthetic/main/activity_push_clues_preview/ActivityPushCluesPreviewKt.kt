// Stand-in for the kotlinx.android.synthetic accessors of layout activity_push_clues_preview (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_push_clues_preview

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.velnono.tourists.R

val Activity.rv_renters: RecyclerView get() = findViewById(R.id.rv_renters)
val Activity.tv_agree: TextView get() = findViewById(R.id.tv_agree)
/**
 * requireView throws when no view exists; the synthetic Fragment accessor gives null.
 */
val Fragment.rv_renters: RecyclerView get() = requireView().findViewById(R.id.rv_renters)
val Fragment.tv_agree: TextView get() = requireView().findViewById(R.id.tv_agree)
val Dialog.rv_renters: RecyclerView get() = findViewById(R.id.rv_renters)
val Dialog.tv_agree: TextView get() = findViewById(R.id.tv_agree)

/*
 * A single getter finding the rules RecyclerView by id, or null.
 */
package app.ui.rules2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velnono.tourists.R

inline val View.rv_rules: RecyclerView?
    get() = findViewById(R.id.rv_rules)

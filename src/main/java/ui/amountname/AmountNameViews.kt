/*
 * Looks up the name and amount text views by id, returning null when absent.
 */
package ui.amountname

import android.view.View
import android.widget.TextView
import com.velnono.homemodule.R

val View.tvName: TextView?
    get() = findViewById(R.id.tvName)
val View.tvAmount: TextView?
    get() = findViewById(R.id.tvAmount)

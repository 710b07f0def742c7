/*
 * Extension properties that look up the rent inputs and their container by view ID on every
 * access.
 */
package ui.rent

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.velnono.base.R

val View.etRentStart get() = findViewById<EditText>(R.id.etRentStart)

val View.etRentEnd get() = findViewById<EditText>(R.id.etRentEnd)

val View.llRents get() = findViewById<LinearLayout>(R.id.llRents)

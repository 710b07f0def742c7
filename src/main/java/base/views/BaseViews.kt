/*
 * Gives any view a lookup by id for the shared empty-state LinearLayout.
 */
package base.views

import android.view.View
import android.widget.LinearLayout
import com.velnono.base.R

val View.empty_view_ll: LinearLayout get() = findViewById(R.id.empty_view_ll)

/*
 * Nullable View extensions that find an icon, a name label and a check image by id in the
 * receiver's subtree.
 */
package app.ui.plate

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnono.tourists.R.id as Id

val View.iv_icon: ImageView? get() = findViewById(Id.iv_icon)
val View.tv_plate_name: TextView? get() = findViewById(Id.tv_plate_name)
val View.iv_checked: ImageView? get() = findViewById(Id.iv_checked)

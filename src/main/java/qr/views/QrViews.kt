/*
 * Extension properties that find the delete icon, QR image and confirm text by id, with no
 * caching.
 */
package qr.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnono.homemodule.R

val View.ivDel : ImageView get() = findViewById(R.id.ivDel)
val View.ivQr : ImageView get() = findViewById(R.id.ivQr)
val View.tvConfirm : TextView get() = findViewById(R.id.tvConfirm)

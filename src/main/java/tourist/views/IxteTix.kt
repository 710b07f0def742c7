/*
 * Extension lookups on a View, by id, for the enabled and disabled content containers, a Space,
 * and the phone, plate, village, confirm and tv_blt text views. Each returns null when the id is
 * absent from that view's hierarchy.
 */
package tourist.views

import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnono.tourists.R

/**
 * Typed as LinearLayout while the enabled container is a ConstraintLayout; the layout's actual
 * view type must match, or the call fails at runtime.
 */
fun View.findClDisableContent(): LinearLayout? = findViewById(R.id.cl_disable_content)

fun View.findClEnableContent(): ConstraintLayout? = findViewById(R.id.cl_enable_content)

fun View.findSpace(): Space? = findViewById(R.id.space)

fun View.findTvBlt(): TextView? = findViewById(R.id.tv_blt)

fun View.findTvConfirm(): TextView? = findViewById(R.id.tv_confirm)

fun View.findTvDisablePhone(): TextView? = findViewById(R.id.tv_disable_phone)

fun View.findTvDisablePlate(): TextView? = findViewById(R.id.tv_disable_plate)

fun View.findTvDisableVillage(): TextView? = findViewById(R.id.tv_disable_village)

fun View.findTvPhone(): TextView? = findViewById(R.id.tv_phone)

fun View.findTvPlate(): TextView? = findViewById(R.id.tv_plate)

fun View.findTvVillage(): TextView? = findViewById(R.id.tv_village)

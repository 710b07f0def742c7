/*
 * Typed lookups for the house message item views, resolved from the home module's R; each returns
 * null when the id is absent.
 */
package house.msg.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnono.homemodule.R

fun View.findClHouseMsg(): ConstraintLayout? = findViewById(R.id.cl_house_msg)
fun View.findIvHot(): ImageView? = findViewById(R.id.iv_hot)
fun View.findIvTriangle(): ImageView? = findViewById(R.id.iv_triangle)
fun View.findTvCnt(): TextView? = findViewById(R.id.tv_cnt)
fun View.findTvRent(): TextView? = findViewById(R.id.tv_rent)

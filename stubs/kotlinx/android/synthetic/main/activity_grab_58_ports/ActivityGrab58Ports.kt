// Stand-in for the kotlinx.android.synthetic accessors of layout activity_grab_58_ports (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_grab_58_ports

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.homemodule.R

/**
 * These getters search the view tree on each call, whereas Kotlin Android Extensions keeps found
 * views in a per-activity cache.
 */
val Activity.groupGrab: Group get() = findViewById(R.id.groupGrab)
val Activity.groupHouseInfo: Group get() = findViewById(R.id.groupHouseInfo)
val Activity.llSetHouseInfo: View get() = findViewById(R.id.llSetHouseInfo)
val Activity.llSaveQrcode: View get() = findViewById(R.id.llSaveQrcode)
val Activity.ivButton: ImageView get() = findViewById(R.id.ivButton)
val Activity.ivCover: SimpleDraweeView get() = findViewById(R.id.ivCover)
val Activity.ivQrcode: ImageView get() = findViewById(R.id.ivQrcode)
val Activity.tvLabel: TextView get() = findViewById(R.id.tvLabel)
val Activity.tvBottomTips: TextView get() = findViewById(R.id.tvBottomTips)
val Activity.tvSubdistrictName: TextView get() = findViewById(R.id.tvSubdistrictName)
val Activity.tvMonthRent: TextView get() = findViewById(R.id.tvMonthRent)
val Activity.tvDisplayDate: TextView get() = findViewById(R.id.tvDisplayDate)
val Activity.rvData: RecyclerView get() = findViewById(R.id.rvData)

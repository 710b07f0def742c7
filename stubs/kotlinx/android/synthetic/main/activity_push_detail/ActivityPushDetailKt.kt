// Stand-in for the kotlinx.android.synthetic accessors of layout activity_push_detail (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_push_detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R

/**
 * Getters repeat findViewById on each read instead of reusing a per-activity cache as Kotlin
 * Android Extensions does.
 */
val Activity.toolBar: BltToolbar get() = findViewById(R.id.toolBar)
val Activity.rvHouse: RecyclerView get() = findViewById(R.id.rvHouse)
val Activity.clParent: View get() = findViewById(R.id.clParent)
val Activity.ivHeader: ImageView get() = findViewById(R.id.ivHeader)
val Activity.tvNickname: TextView get() = findViewById(R.id.tvNickname)
val Activity.tvPhone: TextView get() = findViewById(R.id.tvPhone)
val Activity.tvShowingsTime: TextView get() = findViewById(R.id.tvShowingsTime)
val Activity.tvMeetAddress: TextView get() = findViewById(R.id.tvMeetAddress)
val Activity.tvCommissionRate: TextView get() = findViewById(R.id.tvCommissionRate)
val Activity.tvPushTime: TextView get() = findViewById(R.id.tvPushTime)

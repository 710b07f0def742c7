/*
 * Resolves a customer-service row's container, head image, name, message and time views by id from
 * the message module's resources. Each access searches the view tree again.
 */
package ui.customerservice

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnono.message.R

val View.clCustomerService: ConstraintLayout?
    get() = findViewById(R.id.clCustomerService)
val View.ivHeadImage: ImageView?
    get() = findViewById(R.id.ivHeadImage)
val View.tvName: TextView?
    get() = findViewById(R.id.tvName)
val View.tvMessage: TextView?
    get() = findViewById(R.id.tvMessage)
val View.tvTime: TextView?
    get() = findViewById(R.id.tvTime)

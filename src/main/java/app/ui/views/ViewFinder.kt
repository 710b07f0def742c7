/*
 * Extension properties that look up fixed child views by their R ids on any View. Each access
 * calls findViewById again, so code that reads the same property several times repeats the search
 * through the view tree; keeping the result in a local variable avoids that.
 */
package app.ui.views

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R

internal val View.ivAvatar: SimpleDraweeView
    get() = findViewById(R.id.ivAvatar)

internal val View.ivExpand: ImageView
    get() = findViewById(R.id.ivExpand)

internal val View.llMore: LinearLayout
    get() = findViewById(R.id.llMore)

internal val View.rvImage: RecyclerView
    get() = findViewById(R.id.rvImage)

internal val View.tvContent: TextView
    get() = findViewById(R.id.tvContent)

internal val View.tvExpand: TextView
    get() = findViewById(R.id.tvExpand)

internal val View.tvName: MediumBoldTextView
    get() = findViewById(R.id.tvName)

internal val View.tvTime: TextView
    get() = findViewById(R.id.tvTime)

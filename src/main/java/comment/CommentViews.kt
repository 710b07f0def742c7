/*
 * Extension properties look up a comment item's avatar, nickname, date-time and content child
 * views by resource id on any View.
 */
package comment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R

/**
 * Each getter searches the hierarchy again on every access and keeps nothing cached.
 */
val View.ivAvatar: ImageView?
    get() = findViewById(R.id.iv_avatar)

val View.tvNickname: MediumBoldTextView?
    get() = findViewById(R.id.tv_nickname)

val View.tvDateTime: TextView?
    get() = findViewById(R.id.tv_date_time)

val View.tvContent: TextView?
    get() = findViewById(R.id.tv_content)

/*
 * Gives nullable access to a topic screen's tab layout, message list, avatar, publish button,
 * toolbar, refresh layout and message-count badge, using the topic module's ids.
 */
package ui.topic

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.base.widget.BltTabLayout
import com.velnono.topic.R
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView

/**
 * Each getter calls findViewById on every access, so a caller that uses one view repeatedly can
 * keep the result.
 */
val View.tabLayout: BltTabLayout?
    get() = findViewById(R.id.tabLayout)
val View.rvMsg: RecyclerView?
    get() = findViewById(R.id.rvMsg)
/**
 * Typed as Fresco's SimpleDraweeView.
 */
val View.ivAvatar: SimpleDraweeView?
    get() = findViewById(R.id.ivAvatar)
val View.llPublish: BLLinearLayout?
    get() = findViewById(R.id.llPublish)
val View.clToolbar: ConstraintLayout?
    get() = findViewById(R.id.clToolbar)
val View.srlLayout: SwipeRefreshLayout?
    get() = findViewById(R.id.srlLayout)
val View.tvMsgCount: BLTextView?
    get() = findViewById(R.id.tvMsgCount)

/*
 * Extension properties that find the views of a base dialog layout by id. Each read runs
 * findViewById again without caching, and each declared type must match the view's class in the
 * layout, or the read fails with a cast error.
 */
package dialog.views

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.elvalio.baseui.widget.AlignFlexibleTextView
import com.elvalio.baseui.widget.RoundedImageView
import com.velnono.tourists.R

val View.tvSubTitle : TextView get() = findViewById(R.id.tv_sub_title)
val View.baseuiDialogIvCover : RoundedImageView get() = findViewById(R.id.baseui_dialog_iv_cover)
val View.baseuiDialogTvNature : TextView get() = findViewById(R.id.baseui_dialog_tv_nature)
val View.baseuiDialogTvTitle : TextView get() = findViewById(R.id.baseui_dialog_tv_title)
val View.baseuiDialogTvMessage : AlignFlexibleTextView get() = findViewById(R.id.baseui_dialog_tv_message)
/**
 * Holds the cancel and confirm views declared below, which are looked up separately by their own
 * ids.
 */
val View.llDoubleButtons : LinearLayout get() = findViewById(R.id.ll_double_buttons)
val View.baseuiDialogTvCancel : TextView get() = findViewById(R.id.baseui_dialog_tv_cancel)
val View.baseuiDialogTvConfirm : TextView get() = findViewById(R.id.baseui_dialog_tv_confirm)

package app.ui.alsatro2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.velnono.base.R.id as Ids

/**
 * Ids here come from the base module's R, not the tourists module's. Each access searches again
 * and may return null.
 */
val View.iv_house: ImageView? get() = findViewById(Ids.iv_house)
val View.llCardContent: LinearLayout? get() = findViewById(Ids.llCardContent)
// Named apart from View.getParent(), which as a member would always win over an extension "parent".
val View.parentCard: CardView? get() = findViewById(Ids.parent)
val View.tv_content: TextView? get() = findViewById(Ids.tv_content)
val View.tv_money: TextView? get() = findViewById(Ids.tv_money)
val View.tv_title: TextView? get() = findViewById(Ids.tv_title)

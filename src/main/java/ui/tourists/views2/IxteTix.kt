/*
 * Extension properties that look up nine child views by id under any View. Each read calls
 * findViewById again and nothing is cached, so keep the result when reading it repeatedly.
 */
package ui.tourists.views2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.widget.IconView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R

/**
 * The generic argument fixes the result type, so the widget with this id must be an IconView.
 */
val View.btnCall
    get() = findViewById<IconView>(R.id.btn_call)

val View.btnChat
    get() = findViewById<IconView>(R.id.btn_chat)

val View.ivAvatar
    get() = findViewById<ImageView>(R.id.iv_avatar)

val View.tvNickname
    get() = findViewById<MediumBoldTextView>(R.id.tv_nickname)

val View.tvCopyAddress
    get() = findViewById<TextView>(R.id.tv_copy_address)

val View.ivCancelFlag
    get() = findViewById<ImageView>(R.id.iv_cancel_flag)

val View.rvHouses
    get() = findViewById<RecyclerView>(R.id.rv_houses)

val View.tvTime
    get() = findViewById<TextView>(R.id.tv_time)

val View.tvAddress
    get() = findViewById<TextView>(R.id.tv_address)

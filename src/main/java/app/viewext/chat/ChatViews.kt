/*
 * Extension lookups of chat item child views by id from this module's R class. Each returns null
 * when the view has no child with that id.
 */
package app.viewext.chat

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R
import com.noober.background.view.BLLinearLayout

/**
 * Shares its name with extensions in the evaluation and grab packages but looks up a different id,
 * so the import decides which one runs.
 */
fun View.getIvAvatar(): ImageView? = findViewById(R.id.ivAvatar)

fun View.getLlAll(): LinearLayout? = findViewById(R.id.llAll)

fun View.getLlChat(): BLLinearLayout? = findViewById(R.id.llChat)

fun View.getTvContent(): TextView? = findViewById(R.id.tvContent)

fun View.getTvNickname(): MediumBoldTextView? = findViewById(R.id.tvNickname)

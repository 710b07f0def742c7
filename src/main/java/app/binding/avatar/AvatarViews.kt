/*
 * Extension lookups that find avatar-row child views by homemodule ids; each returns null when no
 * view under the receiver has that id.
 */
package app.binding.avatar

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R
import com.noober.background.view.BLTextView

fun View.findButton(): BLTextView? = findViewById(R.id.button1)

fun View.findIvAvatar(): ImageView? = findViewById(R.id.ivAvatar)

fun View.findText(): TextView? = findViewById(R.id.text1)

fun View.findTvNickname(): MediumBoldTextView? = findViewById(R.id.tvNickname)

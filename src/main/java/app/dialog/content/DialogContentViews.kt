/*
 * Returns the content dialog's title and body text, close icon, confirm picture and button row.
 * Each is found by id beneath the receiver view and is null when absent.
 */
package app.dialog.content

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.velnono.base.widget.BltTextView
import com.velnono.homemodule.R

inline fun View.getBtvContent(): BltTextView? = findViewById(R.id.btv_content)

inline fun View.getBtvTitle(): BltTextView? = findViewById(R.id.btv_title)

inline fun View.getIvClose(): ImageView? = findViewById(R.id.iv_close)

inline fun View.getIvConfirmPicture(): ImageView? = findViewById(R.id.iv_confirm_picture)

inline fun View.getLlButtons(): LinearLayout? = findViewById(R.id.ll_buttons)

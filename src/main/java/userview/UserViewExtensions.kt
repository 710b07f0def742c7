package userview

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R
import com.noober.background.view.BLLinearLayout

// Extension helpers for user info views
fun Activity.findAvatarView(): ImageView? = (this as ViewFinder2).findView(this, R.id.ivAvatar) as ImageView?
fun Fragment.findAvatarView(): ImageView? = (this as ViewFinder2).findView(this, R.id.ivAvatar) as ImageView?
fun ViewFinder2.findAvatarView(): ImageView? = findView(this, R.id.ivAvatar) as ImageView?

fun Activity.findContainerLayout(): LinearLayout? = (this as ViewFinder2).findView(this, R.id.llAll) as LinearLayout?
fun Fragment.findContainerLayout(): LinearLayout? = (this as ViewFinder2).findView(this, R.id.llAll) as LinearLayout?
fun ViewFinder2.findContainerLayout(): LinearLayout? = findView(this, R.id.llAll) as LinearLayout?

fun Activity.findChatLayout(): BLLinearLayout? = (this as ViewFinder2).findView(this, R.id.llChat) as BLLinearLayout?
fun Fragment.findChatLayout(): BLLinearLayout? = (this as ViewFinder2).findView(this, R.id.llChat) as BLLinearLayout?
fun ViewFinder2.findChatLayout(): BLLinearLayout? = findView(this, R.id.llChat) as BLLinearLayout?

fun Activity.findContentText(): TextView? = (this as ViewFinder2).findView(this, R.id.tvContent) as TextView?
fun Fragment.findContentText(): TextView? = (this as ViewFinder2).findView(this, R.id.tvContent) as TextView?
fun ViewFinder2.findContentText(): TextView? = findView(this, R.id.tvContent) as TextView?

fun Activity.findNicknameText(): MediumBoldTextView? = (this as ViewFinder2).findView(this, R.id.tvNickname) as MediumBoldTextView?
fun Fragment.findNicknameText(): MediumBoldTextView? = (this as ViewFinder2).findView(this, R.id.tvNickname) as MediumBoldTextView?
fun ViewFinder2.findNicknameText(): MediumBoldTextView? = findView(this, R.id.tvNickname) as MediumBoldTextView?

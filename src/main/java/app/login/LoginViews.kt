/*
 * Adds nullable, typed View lookups for login screen ids in com.velnono.user.R. Each call searches
 * the receiver's subtree with findViewById and returns null when the id is not there.
 */
package app.login

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.BltToolbar
import com.velnono.base.widget.VerifyCodeTextView
import com.velnono.user.R

/**
 * Description :一. 登录.
 */

fun View.findToolBar(): BltToolbar? = findViewById<BltToolbar>(R.id.tool_bar)
fun View.findEtPhone(): EditText? = findViewById<EditText>(R.id.et_phone)
fun View.findEtVerifyCode(): EditText? = findViewById<EditText>(R.id.et_verify_code)
/**
 * Typed as VerifyCodeTextView, so callers reach that widget's own members without casting.
 */
fun View.findTvLoginSmsCode(): VerifyCodeTextView? = findViewById<VerifyCodeTextView>(R.id.tv_login_sms_code)
fun View.findTvLoginTip(): TextView? = findViewById<TextView>(R.id.tv_login_tip)
/**
 * btn_login2 and the btn_login further down are separate ids. findBtnLogin2 and findBtnLogin can
 * therefore each return a different view, or null, independently.
 */
fun View.findBtnLogin2(): BltTextView? = findViewById<BltTextView>(R.id.btn_login2)
fun View.findTvCanNotLogin(): TextView? = findViewById<TextView>(R.id.tv_can_not_login)
fun View.findTvContactService(): TextView? = findViewById<TextView>(R.id.tv_contact_service)


/**
 * These use camelCase ids and the ones above use snake_case. All of them come from
 * com.velnono.user.R.
 */
fun View.findIvLogo(): ImageView? = findViewById<ImageView>(R.id.ivLogo)
fun View.findTvPhoneCode(): TextView? = findViewById<TextView>(R.id.tvPhoneCode)
fun View.findBtnLogin(): BltTextView? = findViewById<BltTextView>(R.id.btn_login)
/**
 * Typed as CheckBox, so a caller can read its checked state without casting.
 */
fun View.findCbAgree(): CheckBox? = findViewById<CheckBox>(R.id.cbAgree)
fun View.findTvAnd(): TextView? = findViewById<TextView>(R.id.tvAnd)
fun View.findTvLoginProtocol(): TextView? = findViewById<TextView>(R.id.tv_login_protocol)
fun View.findTvPrivacyProtocol(): TextView? = findViewById<TextView>(R.id.tv_privacy_protocol)

// Stand-in for the kotlinx.android.synthetic accessors of layout activity_login (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.velnono.base.widget.BltTextView
import com.velnono.user.R
import com.velnono.user.widget.SmsCodeTextView

/**
 * Nothing is cached: each read calls findViewById, while Kotlin Android Extensions stores views
 * after the first lookup.
 */
val Activity.tool_bar: View get() = findViewById(R.id.tool_bar)
val Activity.et_phone: EditText get() = findViewById(R.id.et_phone)
val Activity.et_verify_code: EditText get() = findViewById(R.id.et_verify_code)
val Activity.tv_login_sms_code: SmsCodeTextView get() = findViewById(R.id.tv_login_sms_code)
val Activity.btn_login: BltTextView get() = findViewById(R.id.btn_login)
val Activity.tv_contact_service: TextView get() = findViewById(R.id.tv_contact_service)
val Activity.tv_login_protocol: TextView get() = findViewById(R.id.tv_login_protocol)
val Activity.tv_privacy_protocol: TextView get() = findViewById(R.id.tv_privacy_protocol)
val Activity.cbAgree: CheckBox get() = findViewById(R.id.cbAgree)

package theme

import android.content.Context
import helper.DialogCloseDemandBinding

/** The colour [attr] resolves to in this context's theme. */
fun Context.resolveThemeColor(attr: Int): Int = DialogCloseDemandBinding.getAttrColor(this, attr)

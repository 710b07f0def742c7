/*
 * Checks the typed recharge amount and shows a toast for blank, non-integer or under-10 input.
 * Only a valid amount runs beforeRecharge and then payOrder with that amount.
 */
package app.renter.options

import android.content.Context
import com.elvalio.baseui.toast.ToastUtil

class RechargeInputCallback(
    private val beforeRecharge: () -> Unit,
    private val viewModel: PushOptionsViewModel,
    private val context: Context
) : (String) -> Unit {

    override fun invoke(text: String) {
        if (text.isBlank()) {
            ToastUtil.show("请输入您要充值的金额")
            return
        }

        // Example: " 25 " trims to 25 and passes; "9.5" gives null; "9" is below the minimum.
        val value = text.trim().toIntOrNull()
        if (value == null) {
            ToastUtil.show("您的输入有误")
        } else if (value < 10) {
            ToastUtil.show("充值金额不得低于10元")
        } else {
            beforeRecharge()
            viewModel.payOrder(findActivityFromContext(context)!!, value)
        }
    }
}

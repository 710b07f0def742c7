/*
 * Runs the callback first, then starts payOrder with the fixed value 1000 on the activity found
 * from the context.
 */
package app.renter.options

import android.content.Context

class RechargeSuccessAction(
    private val callback: () -> Unit,
    private val viewModel: PushOptionsViewModel,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        callback()
        val activity = findActivityFromContext(context)!!
        viewModel.payOrder(activity, 1000)
    }
}

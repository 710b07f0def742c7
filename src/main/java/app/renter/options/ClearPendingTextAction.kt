/*
 * Reads the pending id before emptying the state, then marks it handled in the view model, sending
 * an empty id when none was pending.
 */
package app.renter.options

import androidx.compose.runtime.MutableState

class ClearPendingTextAction(
    private val viewModel: PushOptionsViewModel,
    private val pendingText: MutableState<String?>
) : () -> Unit {

    override fun invoke() {
        val pushId = pendingText.value
        pendingText.value = null
        viewModel.markPushHandled(pushId ?: "")
    }
}

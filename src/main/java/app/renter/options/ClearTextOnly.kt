/*
 * Empties the shared pending state without notifying any view model.
 */
package app.renter.options

import androidx.compose.runtime.MutableState

class ClearTextOnly(
    private val state: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}

/*
 * Click handler that passes the fixed key and the text state's value at click time to callback.
 */
package com.velnono.tourists.ui.clues

import androidx.compose.runtime.MutableState

class PostCallbackAction(
    private val callback: (String, String) -> Unit,
    private val key: String,
    private val textState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        callback(key, textState.value)
    }
}

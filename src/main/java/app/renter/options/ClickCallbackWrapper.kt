/*
 * Forwards each invocation unchanged to the wrapped no-argument callback.
 */
package app.renter.options

class ClickCallbackWrapper(
    private val wrappedCallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        wrappedCallback()
    }
}

/*
 * Forwards each call to the given callback, adding no behaviour of its own.
 */
package app.renter.options

class RechargeCallbackWrapper(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}

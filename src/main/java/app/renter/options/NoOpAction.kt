/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.renter.options

object NoOpAction : () -> Unit {
    override fun invoke() {}
}

/*
 * A stateless do-nothing callback, usable as a default action.
 */
package app.renter.options

object NoOpAction3 : () -> Unit {
    override fun invoke() {}
}

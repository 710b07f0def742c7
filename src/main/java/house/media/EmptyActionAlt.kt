/*
 * Another no-op callback whose invoke body is empty.
 */
package house.media

class EmptyActionAlt : Function0<Unit> {

    override fun invoke() {
    }
}

// Kotlin's three-argument function type (kotlin.jvm.functions.Function3) under its renamed name e20.q_2, whose
// renamed invoke is I0: a class implementing q_2 (writing I0) is a (P1, P2, P3) -> R.
package e20

interface q_2<P1, P2, P3, R> : Function3<P1, P2, P3, R> {
    fun I0(p1: P1, p2: P2, p3: P3): R

    override fun invoke(p1: P1, p2: P2, p3: P3): R = I0(p1, p2, p3)
}

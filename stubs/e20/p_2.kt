// Kotlin's two-argument function type (kotlin.jvm.functions.Function2) under its renamed name e20.p_2, as Java
// code implements it: a class implementing p_2 is a (P1, P2) -> R.
package e20

interface p_2<P1, P2, R> : Function2<P1, P2, R>

// Stand-in for o20.u_2, the renamed Kotlin ranges helpers: u = coerceAtLeast, B = coerceAtMost.
package o20

object u_2 {
    @JvmStatic fun u(value: Int, min: Int): Int = value.coerceAtLeast(min)
    @JvmStatic fun B(value: Int, max: Int): Int = value.coerceAtMost(max)
}

// Renamed Compose name in androidx.compose.ui.unit: l4.h_2.g(value) = Dp constructor (a Dp as its raw float, which
// Kotlin code can't name: Dp's constructor-impl).
package l4

object h_2 {
    fun g(value: Float): Float = value
}

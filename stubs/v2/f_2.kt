// Renamed Compose name v2.f_2 = androidx.compose.ui.geometry.Offset on its packed long: r(offset) = Offset.getY-impl
// (y is the low 32 bits of the packed pair).
package v2

object f_2 {
    fun r(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}

// Renamed Compose name r2.c_2 = androidx.compose.ui.Alignment; a = its Companion with m() = CenterHorizontally,
// u() = Start, w() = Top, q() = CenterVertically, i() = Center.
package r2

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField val a = Companion()

    class Companion {
        fun m(): Alignment.Horizontal = Alignment.CenterHorizontally
        fun u(): Alignment.Horizontal = Alignment.Start
        fun w(): Alignment.Vertical = Alignment.Top
        fun q(): Alignment.Vertical = Alignment.CenterVertically
        fun i(): Alignment = Alignment.Center
    }
}

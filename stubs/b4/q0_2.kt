// Renamed Compose name b4.q0_2 = androidx.compose.ui.text.font.FontWeight; c = its Companion, k() = Medium
// (the weight of the dialog titles and button labels).
package b4

import androidx.compose.ui.text.font.FontWeight

object q0_2 {
    @JvmField val c = Companion()

    class Companion {
        fun k(): FontWeight = FontWeight.Medium
    }
}

// Renamed Compose name w2.v1_2 = androidx.compose.ui.graphics.ColorKt: d(argb) = Color(Long) as its packed long.
package w2

import androidx.compose.ui.graphics.Color

object v1_2 {
    fun d(argb: Long): Long = Color(argb).value.toLong()
}

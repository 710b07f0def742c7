package compose.clues

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** Shared composable lambdas of the clues screen (its search field's placeholder), created once. */
class o_2 {
    private val searchPlaceholder: @Composable () -> Unit = {
        Text("请输入关键词", color = Color(0xFF999999), fontSize = 13.sp)
    }

    /** The search line's placeholder in the lowered form it is passed on: (composer, changed) -> Unit. */
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    fun b(): (Composer, Int) -> Unit = searchPlaceholder as (Composer, Int) -> Unit

    companion object {
        @JvmField
        val a_5 = o_2()
    }
}

package app.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** Shared composable lambdas of [InputDialog] and the clues search line (their text field's placeholder), created once. */
class DialogsSingletons {
    private val placeholder: @Composable () -> Unit = {
        Text("请输入", color = Color(0xFF999999), fontSize = 14.sp)
    }

    /** The placeholder in the lowered form InputDialog and the search line pass on: (composer, changed) -> Unit. */
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    fun getPlaceholder(): (Composer, Int) -> Unit = placeholder as (Composer, Int) -> Unit

    companion object {
        @JvmField
        val INSTANCE = DialogsSingletons()
    }
}

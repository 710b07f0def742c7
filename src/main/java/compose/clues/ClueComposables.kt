/*
 * Holds composable lambdas as values in a single object, so each is built once and can be passed
 * as slot content: a white button label, grey hint text, an empty slot and a plus icon.
 */
package compose.clues

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal object ClueComposables {

    /**
     * 按钮文案
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = "做拍房任务换55分抢单权限>",
            color = Color.White,
            fontSize = 11.sp,
        )
    }

    /**
     * Takes no receiver, unlike lambda1, so it fits any plain composable slot; it draws grey 13sp
     * hint text.
     */
    val lambda2: @Composable () -> Unit = {
        Text(
            text = "请输入行程编号或小区名称",
            color = Color(0xFF999999),
            fontSize = 13.sp,
        )
    }

    /**
     * Emits nothing, so a caller can fill a slot that needs a non-null composable while leaving it
     * blank.
     */
    val lambda3: @Composable () -> Unit = {
    }

    /**
     * 悬浮按钮
     */
    val lambda4: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "Floating action button.",
        )
    }

}

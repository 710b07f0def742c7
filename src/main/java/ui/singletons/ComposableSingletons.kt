package ui.singletons

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Each lambda is created once and shared, so every caller gets the same instance across
 * recompositions.
 */
object ComposableSingletons {
  // Hint text listing the kinds of problems that may be reported
  val hintText: @Composable () -> Unit = {
    Text("配房问题，租客问题，客服服务问题均可填写", color = Color(0xFF999999), fontSize = 13.sp)
  }
}

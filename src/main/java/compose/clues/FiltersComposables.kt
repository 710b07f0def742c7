/*
 * Supplies fixed labels for the lower and upper bounds of a range, each filling its width with
 * centred 14sp text.
 */
package compose.clues

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

internal object FiltersComposables {

    /**
     * Copies the ambient text style, so only size and alignment change and every other style value
     * comes from the caller's theme.
     */
    val lambda1: @Composable () -> Unit = {
        Text(
            text = "最低",
            modifier = Modifier.fillMaxWidth(),
            style = LocalTextStyle.current.copy(
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        )
    }

    /**
     * Same styling as lambda1, so both bounds look alike.
     */
    val lambda2: @Composable () -> Unit = {
        Text(
            text = "最高",
            modifier = Modifier.fillMaxWidth(),
            style = LocalTextStyle.current.copy(
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        )
    }

}

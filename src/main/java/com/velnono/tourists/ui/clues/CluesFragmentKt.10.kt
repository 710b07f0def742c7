package com.velnono.tourists.ui.clues

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import com.velnono.tourists.entity.SellListResp

// "#RRGGBB" is taken as opaque, "#AARRGGBB" as given; any other length gives null.
fun String.parseColor(): Color? = when (length) {
    // A "#RRGGBB" value has only six hex digits, so full alpha is added: "#FF3333" gives
    // 0xFFFF3333. Non-hex digits make toLong throw instead of returning null.
    7 -> Color(removePrefix("#").toLong(16) or 0x00000000FF000000)
    // Eight digits are read as alpha first, so "#80000000" is half-transparent black.
    9 -> Color(removePrefix("#").toLong(16))
    else -> null
}

fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

@Composable
fun RowScope.BuyButton(button: SellListResp.Button, onClick: () -> Unit) {
    // Equal weight splits the row's width evenly among the buttons.
    Box(modifier = Modifier.weight(1f)) {
        Column {
            // This gap leaves room above the button for the tag badge, which is aligned to the
            // box's top corner.
            Spacer(Modifier.height(20.dp))
            Column(
                modifier = Modifier
                    // clickable without ripple
                    .composed {
                        // The interaction source is remembered inside composed so each button
                        // keeps its own across recompositions, and a null indication drops the
                        // ripple.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onClick() }
                    }
                    .background(button.bg_color?.parseColor() ?: Color(0xFFFF3333), RoundedCornerShape(4.dp))
                    .fillMaxWidth()
                    .height(52.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = button.amount_desc ?: "", color = Color.White, fontSize = 16.sp)
                Text(text = button.charge_desc ?: "", color = Color.White.copy(alpha = 0.8f), fontSize = 12.sp)
            }
        }
        // Declared after the Column so the badge draws over it.
        if (!button.tag.isNullOrEmpty()) {
            // badge in the top corner
            Text(
                text = button.tag,
                modifier = Modifier
                    .padding(start = 15.dp)
                    .offset(y = 4.dp)
                    .background(
                        Brush.horizontalGradient(listOf(Color(0xFF7F4F16), Color(0xFF541818))),
                        RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
                    )
                    .align(Alignment.TopEnd)
                    .padding(horizontal = 6.dp, vertical = 1.dp),
                color = Color.White,
                fontSize = 11.sp
            )
        }
    }
}

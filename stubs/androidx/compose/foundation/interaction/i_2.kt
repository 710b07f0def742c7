// Renamed Compose name androidx.compose.foundation.interaction.i_2 = InteractionSourceKt: a() = MutableInteractionSource().
package androidx.compose.foundation.interaction

object i_2 {
    fun a(): MutableInteractionSource = MutableInteractionSource()
}

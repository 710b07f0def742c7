// Renamed Compose name b1.d_2 = androidx.compose.foundation.interaction.FocusInteractionKt: a(source, composer,
// changed) = collectIsFocusedAsState.
package b1;

import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class d_2 {
    private d_2() {}

    public static State<Boolean> a(InteractionSource source, Composer composer, int changed) {
        return FocusInteractionKt.collectIsFocusedAsState(source, composer, changed);
    }
}

// Renamed Compose name d1.y1_2 = androidx.compose.foundation.layout.SpacerKt: a(modifier, composer, changed) = Spacer.
package d1;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class y1_2 {
    private y1_2() {}

    public static void a(Modifier modifier, Composer composer, int changed) { SpacerKt.Spacer(modifier, composer, changed); }
}

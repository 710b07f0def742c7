// Renamed Compose runtime name a2.l_2 = androidx.compose.runtime.ComposablesKt: j(composer, changed) =
// getCurrentCompositeKeyHash (currentCompositeKeyHash), n() = invalidApplier.
package a2;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;

public final class l_2 {
    private l_2() {}

    public static int j(Composer composer, int changed) { return ComposablesKt.getCurrentCompositeKeyHash(composer, changed); }

    public static void n() { ComposablesKt.invalidApplier(); }
}

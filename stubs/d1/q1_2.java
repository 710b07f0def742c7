// Renamed Compose name d1.q1_2 = androidx.compose.foundation.layout.RowScope's weight: a(scope, modifier, weight,
// fill, mask, unused) = RowScope.weight$default (mask bit 2 leaves fill at true).
package d1;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;

public final class q1_2 {
    private q1_2() {}

    public static Modifier a(RowScope scope, Modifier modifier, float weight, boolean fill, int mask, Object unused) {
        return scope.weight(modifier, weight, (mask & 2) != 0 || fill);
    }
}

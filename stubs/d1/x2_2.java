// Renamed Compose name d1.x2_2 = androidx.compose.foundation.layout.WindowInsets_androidKt: m(companion, composer,
// changed) = WindowInsets.Companion.ime (getIme).
package d1;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;

public final class x2_2 {
    private x2_2() {}

    public static WindowInsets m(WindowInsets.Companion companion, Composer composer, int changed) {
        return WindowInsets_androidKt.getIme(companion, composer, changed);
    }
}

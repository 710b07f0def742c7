// Renamed Compose name d1.f2_2 = androidx.compose.foundation.layout.WindowInsets; a = its Companion.
package d1;

import androidx.compose.foundation.layout.WindowInsets;

public final class f2_2 {
    private f2_2() {}

    public static final WindowInsets.Companion a = WindowInsets.Companion;
}

// Renamed Compose name d1.s1_2 = androidx.compose.foundation.layout.RowScopeInstance; a = INSTANCE.
package d1;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

public final class s1_2 {
    private s1_2() {}

    public static final RowScope a = RowScopeInstance.INSTANCE;
}

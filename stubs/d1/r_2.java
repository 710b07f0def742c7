// Renamed Compose name d1.r_2 = androidx.compose.foundation.layout.ColumnScopeInstance; a = INSTANCE.
package d1;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

public final class r_2 {
    private r_2() {}

    public static final ColumnScope a = ColumnScopeInstance.INSTANCE;
}

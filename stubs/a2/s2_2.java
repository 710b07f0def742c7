// Renamed Compose runtime name a2.s2_2 = androidx.compose.runtime.RecomposeScopeImplKt: a(flags) = updateChangedFlags
// (the changed flags a restart lambda passes on).
package a2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class s2_2 {
    private s2_2() {}

    public static int a(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
}

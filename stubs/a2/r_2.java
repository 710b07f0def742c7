// Renamed Compose runtime name a2.r_2 = androidx.compose.runtime.ComposerKt (trace calls of lowered composables):
// c0() = isTraceInProgress, r0(key, dirty1, dirty2, info) = traceEventStart, q0() = traceEventEnd.
package a2;

import androidx.compose.runtime.ComposerKt;

public final class r_2 {
    private r_2() {}

    public static boolean c0() { return ComposerKt.isTraceInProgress(); }

    public static void r0(int key, int dirty1, int dirty2, String info) { ComposerKt.traceEventStart(key, dirty1, dirty2, info); }

    public static void q0() { ComposerKt.traceEventEnd(); }
}

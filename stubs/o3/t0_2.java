// Renamed Compose name o3.t0_2 = androidx.compose.ui.platform.CompositionLocalsKt: i() = LocalDensity.
package o3;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public final class t0_2 {
    private t0_2() {}

    public static ProvidableCompositionLocal<Density> i() { return CompositionLocalsKt.getLocalDensity(); }
}

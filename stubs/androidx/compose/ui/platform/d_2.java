// Renamed Compose name androidx.compose.ui.platform.d_2 = AndroidCompositionLocals_androidKt: k() = LocalView.
package androidx.compose.ui.platform;

import android.view.View;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class d_2 {
    private d_2() {}

    public static ProvidableCompositionLocal<View> k() { return AndroidCompositionLocals_androidKt.getLocalView(); }
}

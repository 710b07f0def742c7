// Renamed Compose name d1.k_2 = androidx.compose.foundation.layout.BoxKt: k(alignment, propagateMinConstraints,
// composer, changed) = rememberBoxMeasurePolicy (the measure policy of a lowered Box).
package d1;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class k_2 {
    private k_2() {}

    public static MeasurePolicy k(Alignment alignment, boolean propagateMinConstraints, Composer composer, int changed) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, changed);
    }
}

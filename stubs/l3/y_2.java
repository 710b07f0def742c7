// Renamed Compose name l3.y_2 = androidx.compose.ui.layout.LayoutCoordinatesKt: f(coordinates) = positionInWindow
// (an Offset as its packed long; v2.f_2.r reads its y).
package l3;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

public final class y_2 {
    private y_2() {}

    public static long f(LayoutCoordinates coordinates) { return LayoutCoordinatesKt.positionInWindow(coordinates); }
}

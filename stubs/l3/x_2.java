// Forwarder for l3.x_2, the renamed Compose UI LayoutCoordinates (l3 is androidx.compose.ui.layout).
package l3;

import androidx.compose.ui.layout.LayoutCoordinates;

public interface x_2 extends LayoutCoordinates {
}

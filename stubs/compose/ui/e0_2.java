// Forwarder for e0_2, the renamed Compose UI LayoutAwareModifierNode (androidx.compose.ui.node), whose default
// onRemeasured/onPlaced bodies compose/ui/LayoutCoordsHelper holds.
package compose.ui;

import androidx.compose.ui.node.LayoutAwareModifierNode;

public interface e0_2 extends LayoutAwareModifierNode {
}

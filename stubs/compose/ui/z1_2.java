// Forwarder for z1_2, the renamed Compose UI PointerInputModifierNode (androidx.compose.ui.node): N0() is its
// onCancelPointerInput(). compose/ui/InputStateHelper holds that interface's default bodies.
package compose.ui;

import androidx.compose.ui.node.PointerInputModifierNode;

public interface z1_2 extends PointerInputModifierNode {
    default void N0() {
        onCancelPointerInput();
    }
}

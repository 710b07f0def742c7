/*
 * Static helpers for a PointerInputModifierNode: dismissing and cancelling both just cancel its
 * pointer input, and both state queries return false whatever node is passed.
 */
package compose.ui;

import androidx.compose.ui.node.PointerInputModifierNode;

public final class InputStateHelper {

    public static boolean isDismissable(PointerInputModifierNode state) {
        return false;
    }

    public static void onDismiss(PointerInputModifierNode state) {
        state.onCancelPointerInput();
    }

    public static void onCancel(PointerInputModifierNode state) {
        state.onCancelPointerInput();
    }

    public static boolean isDismissed(PointerInputModifierNode state) {
        return false;
    }

}

package compose.ui;

import compose.ui.z1_2;

public final class InputStateHelper {

    /**
     * Always false, whatever the state.
     */
    public static boolean isDismissable(z1_2 state) {
        return false;
    }

    /**
     * Dismiss and cancel run the same call on the state.
     */
    public static void onDismiss(z1_2 state) {
        state.N0();
    }

    public static void onCancel(z1_2 state) {
        state.N0();
    }

    /**
     * Always false, whatever the state.
     */
    public static boolean isDismissed(z1_2 state) {
        return false;
    }

}

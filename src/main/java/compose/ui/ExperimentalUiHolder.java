package compose.ui;

import androidx.compose.ui.ExperimentalComposeUiApi;

import compose.ui.h_2;

public final class ExperimentalUiHolder {

    static {
        // Reading this static field at class load forces its owning class to initialize first.
        h_2.a_2 value = h_2.F5;
    }

    /**
     * The body is empty; the annotation marks it as opt-in API.
     */
    @ExperimentalComposeUiApi
    public static void experimentalUiApi() {

    }

}

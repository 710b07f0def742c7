/*
 * A static initializer loads ComposeUiNode.Companion when this class loads; experimentalUiApi is
 * empty and marked @ExperimentalComposeUiApi.
 */
package compose.ui;

import androidx.compose.ui.ExperimentalComposeUiApi;

import androidx.compose.ui.node.ComposeUiNode;

public final class ExperimentalUiHolder {

    static {
        ComposeUiNode.Companion value = ComposeUiNode.Companion;
    }

    @ExperimentalComposeUiApi
    public static void experimentalUiApi() {

    }

}

// Renamed Compose name l3.c0_2 = androidx.compose.ui.layout.LayoutKt: g(modifier) = modifierMaterializerOf, the
// content lambda a lowered Layout calls with a SkippableUpdater to set the node's modifier.
package l3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class c0_2 {
    private c0_2() {}

    public static Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> g(Modifier modifier) {
        return LayoutKt.modifierMaterializerOf(modifier);
    }
}

// Renamed Compose runtime name a2.d3_2 = androidx.compose.runtime.SkippableUpdater: b(composer) = constructor-impl
// (the composer itself), a(composer) = box-impl (the updater a modifier materializer is invoked with).
package a2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.node.ComposeUiNode;
import java.lang.reflect.Method;

public final class d3_2 {
    private d3_2() {}

    private static Method box;

    public static Composer b(Composer composer) { return composer; }

    @SuppressWarnings("unchecked")
    public static SkippableUpdater<ComposeUiNode> a(Composer composer) {
        try {
            if (box == null) box = SkippableUpdater.class.getMethod("box-impl", Composer.class);
            return (SkippableUpdater<ComposeUiNode>) box.invoke(null, composer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

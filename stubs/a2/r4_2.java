// Renamed Compose runtime name a2.r4_2 = androidx.compose.runtime.Updater: b(composer) = constructor-impl (the composer
// itself), j(composer, value, block) = set-impl: when inserting or when value differs from the remembered one, it is
// remembered and applied to the node through block.
package a2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class r4_2 {
    private r4_2() {}

    public static Composer b(Composer composer) { return composer; }

    public static <V> void j(Composer composer, V value, Function2<? super ComposeUiNode, ? super V, Unit> block) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}

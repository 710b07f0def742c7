// Renamed Compose name n3.h_2 = androidx.compose.ui.node.ComposeUiNode; F5 = its Companion with a() = Constructor,
// f() = SetMeasurePolicy, h() = SetResolvedCompositionLocals, b() = SetCompositeKeyHash.
package n3;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class h_2 {
    private h_2() {}

    public static final Companion F5 = new Companion();

    public static class Companion {
        public Function0<ComposeUiNode> a() { return ComposeUiNode.Companion.getConstructor(); }

        public Function2<ComposeUiNode, MeasurePolicy, Unit> f() { return ComposeUiNode.Companion.getSetMeasurePolicy(); }

        public Function2<ComposeUiNode, CompositionLocalMap, Unit> h() { return ComposeUiNode.Companion.getSetResolvedCompositionLocals(); }

        public Function2<ComposeUiNode, Integer, Unit> b() { return ComposeUiNode.Companion.getSetCompositeKeyHash(); }
    }
}

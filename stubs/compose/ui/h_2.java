// Renamed Compose name compose.ui.h_2 = androidx.compose.ui.node.ComposeUiNode under the name some lowered code
// uses; F5 = its Companion (type a_2), with the members of n3.h_2's: a() = Constructor, f() = SetMeasurePolicy,
// h() = SetResolvedCompositionLocals, b() = SetCompositeKeyHash.
package compose.ui;

public final class h_2 {
    private h_2() {}

    public static final a_2 F5 = new a_2();

    public static final class a_2 extends n3.h_2.Companion {
    }
}

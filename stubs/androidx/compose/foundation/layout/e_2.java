// Renamed Compose name androidx.compose.foundation.layout.e_2 = BoxScopeInstance; a = INSTANCE.
package androidx.compose.foundation.layout;

public final class e_2 {
    private e_2() {}

    public static final BoxScope a = BoxScopeInstance.INSTANCE;
}

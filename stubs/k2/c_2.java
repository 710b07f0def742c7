// Renamed Compose runtime name k2.c_2 = androidx.compose.runtime.internal.ComposableLambdaKt (runtime 1.7.6):
// c(key, tracked, block) = composableLambdaInstance, the composable lambda a lowered call site wraps its block in.
package k2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class c_2 {
    private c_2() {}

    public static ComposableLambda c(int key, boolean tracked, Object block) {
        return ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }
}

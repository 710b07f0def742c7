// Renamed Compose name f1.a0_2 = androidx.compose.foundation.lazy.LazyListScope (foundation 1.7.6) as the lowered
// code calls it: k = items(count, key, contentType, itemContent)$default (bit 1 of mask leaves key null, bit 2 leaves
// contentType at { null }, the library's defaults; the library's $default static is synthetic, out of javac's reach).
package f1;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class a0_2 {
    private a0_2() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void k(LazyListScope scope, int count, Function1 key, Function1 contentType, Function4 itemContent, int mask, Object marker) {
        Function1 noContentType = index -> null;
        scope.items(count, (mask & 2) != 0 ? null : key, (mask & 4) != 0 ? noContentType : contentType, itemContent);
    }
}

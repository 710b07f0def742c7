/*
 * Static hooks for a LayoutAwareModifierNode: handleTimestamp does nothing, and requireCoordinates
 * only checks, through Kotlin's Intrinsics, that coordinates is non-null, throwing otherwise.
 */
package compose.ui;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.LayoutAwareModifierNode;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutCoordsHelper {

    public static void handleTimestamp(final LayoutAwareModifierNode node, long frameTimeMillis) {
    }

    public static void requireCoordinates(
            LayoutAwareModifierNode node,
            @NotNull final LayoutCoordinates coordinates
    ) {
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
    }

}

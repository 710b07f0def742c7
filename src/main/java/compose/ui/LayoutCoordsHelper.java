package compose.ui;

import compose.ui.e0_2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutCoordsHelper {

    /**
     * Does nothing with either argument.
     */
    public static void handleTimestamp(final e0_2 node, long frameTimeMillis) {
    }

    public static void requireCoordinates(
            e0_2 node,
            @NotNull final l3.x_2 coordinates
    ) {
        // Throws when coordinates is null; node is never read.
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
    }

}

package app.widget

import a2.LoweredCall
import androidx.compose.runtime.Composer

// [LoadMoreFooter] in the form lowered Compose code calls it (composer and changed mask given); it reaches the compiled
// composable by reflection (a file of its own: the compiled composable has this JVM signature in LoadMoreFooterKt).

private val footer by lazy { Class.forName("app.widget.LoadMoreFooterKt") }

fun LoadMoreFooter(items: List<*>, loadStatus: LoadStatus, onLoadMore: () -> Unit, composer: Composer, changed: Int) {
    LoweredCall.call(footer, "LoadMoreFooter", false, null, items, loadStatus, onLoadMore, composer, changed)
}

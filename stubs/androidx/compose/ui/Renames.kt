// Renamed Compose name in androidx.compose.ui: c_2.f(modifier, inspectorInfo, factory, mask, unused) = composed$default
// with the factory in its lowered form (modifier, composer, changed) -> modifier.
package androidx.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

object c_2 {
    @Suppress("UNCHECKED_CAST")
    fun f(
        modifier: Modifier,
        inspectorInfo: ((InspectorInfo) -> Unit)?,
        factory: (Modifier, Composer?, Int) -> Modifier,
        mask: Int,
        unused: Any?
    ): Modifier = a2.LoweredCall.call(
        Class.forName("androidx.compose.ui.ComposedModifierKt"), "composed", false, null,
        modifier, if ((mask and 1) != 0 || inspectorInfo == null) NoInspectorInfo else inspectorInfo, factory
    ) as Modifier
}

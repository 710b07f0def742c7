// Renamed Compose runtime names (androidx.compose.runtime 1.7.6) used by the lowered Compose code:
// y3_2.l = mutableStateOf$default, q0_2.g = LaunchedEffect(key1, block) in its lowered form (d3_2 and r4_2 are Java:
// ComposeUiNode is internal to Kotlin).
package a2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.CoroutineScope

object y3_2 {
    /** SnapshotStateKt.mutableStateOf$default: bit 2 of mask leaves the policy at structural equality. */
    @Suppress("UNCHECKED_CAST")
    fun <T> l(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int, unused: Any?): MutableState<T> =
        mutableStateOf(value, if ((mask and 2) != 0 || policy == null) structuralEqualityPolicy() else policy)
}

object q0_2 {
    private val effects = Class.forName("androidx.compose.runtime.EffectsKt")

    fun g(key1: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer, changed: Int) {
        LoweredCall.call(effects, "LaunchedEffect", false, null, key1, block, composer, changed)
    }
}

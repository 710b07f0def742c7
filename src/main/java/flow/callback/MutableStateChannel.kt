/*
 * Adds a writable value and compareAndSet on top of StateFlow and the shared-channel writes.
 */
package flow.callback

import kotlinx.coroutines.flow.StateFlow

interface MutableStateChannel<T> : StateFlow<T>, MutableSharedChannel<T> {

    public override var value: T

    public fun compareAndSet(expect: T, update: T): Boolean
}

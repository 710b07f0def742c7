/*
 * Writable CreationExtras backed by the inherited map, seeded from another instance's entries at
 * construction.
 */
package app.viewmodel.extras

/**
 * 基于Map实现可变更额外创建信息（按Key传递）集合的实现。
 *
 * @param initialExtras 包含初始创建信息
 */
class MutableCreationExtras constructor(
    initialExtras: CreationExtras = CreationExtras.Empty
) : CreationExtras() {
    init {
        // Copies the entries once; later changes to initialExtras are not seen here.
        extras.putAll(initialExtras.extras)
    }

    override fun <T : Any?> get(key: Key<T>): T? {
        return extras[key] as? T
    }

    /**
     * 将给定的[key]放入映射并跟随给定的[instance].
     */
    operator fun <T> set(key: Key<T>, instance: T) {
        extras[key] = instance
    }
}

package app.viewmodel.extras

/**
 * View Model 创建期间提供额外数据的解决方案。
 */
public abstract class CreationExtras {

    /**
     * Key for the elements of [CreationExtras]
     */
    public interface Key<T>

    /**
     * Returns an element associated with the given [key] or `null` if there is no such element.
     *
     * 返回与给定[key]相关联的元素，如果没有这样的元素，则返回 `null`。
     */
    public abstract operator fun <T> get(key: Key<T>): T?

    /**
     * An empty CreationExtras implementations
     *
     * 空CreationExtras实现
     */
    internal object Empty : CreationExtras() {
        /**
         * Always returns null, ignoring anything held in the extras map, so lookups through this
         * object never find an element.
         */
        override fun <T> get(key: Key<T>): T? = null
    }


    /**
     * Map holding the elements of [CreationExtras]
     *
     * 按 key 存放元素的 Map
     */
     val extras = mutableMapOf<Key<*>, Any?>()
}

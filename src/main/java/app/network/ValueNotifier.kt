package app.network

import kotlin.math.max

/**
 * 数值通知器，用于主动推送数值更新
 */
object ValueNotifier {
    // 存储主数值，更新时通知所有监听者
    var primaryValue = 0
        set(newValue) {
            // The input is clamped before comparing, so setting -5 while the value is 0 stores
            // 0 and notifies no one.
            val clamped = max(0, newValue)
            if (field != clamped) {
                field = clamped
                notifyListeners(total)
            }
        }
    // 存储副数值，更新时通知所有监听者
    var secondaryValue = 0
        set(newValue) {
            val clamped = max(0, newValue)
            if (field != clamped) {
                field = clamped
                notifyListeners(total)
            }
        }
    // 两数值之和的计算属性
    val total: Int
        get() = primaryValue + secondaryValue
    // 监听者列表
    private val listeners = mutableListOf<ValueListener>()
    // 监听器接口
    interface ValueListener {
        fun onValueChanged(newValue: Int)
    }

    /**
     * 通知所有监听者
     */
    fun notifyListeners(newValue: Int) {
        listeners.forEach { it.onValueChanged(newValue) }
    }

    /**
     * 添加监听器
     */
    fun addListener(listener: ValueListener, needNotify: Boolean = true) {
        listeners.add(listener)
        // A new listener gets the total, e.g. 3 + 4 = 7, and later updates pass the total
        // as well.
        if (needNotify) listener.onValueChanged(total)
    }

    /**
     * 移除监听器
     */
    fun removeListener(listener: ValueListener) {
        listeners.remove(listener)
    }
}

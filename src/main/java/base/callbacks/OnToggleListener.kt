/*
 * Callback contract that reports a switch turning on or off.
 */
package base.callbacks

/**
 * 开关状态改变监听接口
 */
interface OnToggleListener {
    fun onToggle(on: Boolean)
}

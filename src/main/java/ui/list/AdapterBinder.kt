/*
 * Holds an ItemAdapter fixed at construction and leaves to subclasses how it is bound, given a
 * preferences store, preference values and four callbacks.
 */
package ui.list

import action.ClickAction
import adapter.ItemAdapter
import callback.EventCallback
import callback.ValueCallback
import app.common.PrefsStore as PrefsUtil

/**
 * 管理和绑定适配器
 */
abstract class AdapterBinder(private val adapter: ItemAdapter) {

    fun getAdapter() = adapter

    /**
     * 绑定适配器
     */
    abstract fun bind(
        prefs: PrefsUtil,
        prefValues: List<String>,
        onChecked: EventCallback,
        onAct: EventCallback,
        onDec: ValueCallback,
        onClick: ClickAction
    )
}

package app.ui.common

import com.velnono.base.component.BaseDialogFragment

/**
 * Dialog实体
 * @param dialog Dialog
 * @param tag Fragment的tag
 * @param priority Dialog优先级
 * @param order Dialog添加顺序，在优先级相同的情况下，根据添加顺序进行对话框展示
 */
class DialogEntry(val dialog: BaseDialogFragment, val tag: String?, val priority: Int, val order: Int) {

    /**
     * Dialog实体
     * @param dialog Dialog
     * @param priority Dialog优先级
     * @param order Dialog添加顺序，在优先级相同的情况下，根据添加顺序进行对话框展示
     */
    constructor(dialog: BaseDialogFragment, priority: Int, order: Int) : this(dialog, null, priority, order)
}

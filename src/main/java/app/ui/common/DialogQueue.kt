/*
 * Shows BaseDialogFragments one at a time. Queued dialogs wait in a priority queue, and showNext
 * displays the head only while no dialog is up. Each enqueue adds a dismiss listener that clears
 * isShowing and calls showNext, so each dismissal drives the chain. The enqueue methods only
 * queue. The show methods queue and then try to display at once. Higher priority values come
 * first, and equal priorities keep their enqueue order.
 */
package app.ui.common

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.util.PriorityQueue
import com.velnono.base.component.BaseDialogFragment

/**
 * 对话框优先级队列
 *
 * 优先级顺序：HIGH > NORMAL > LOW > LOWEST
 */
class DialogQueue(val fragmentManager: FragmentManager) {


    companion object {
        /**
         * 最低优先级
         */
        const val PRIORITY_LOWEST = 0

        /**
         * 低优先级
         */
        const val PRIORITY_LOW = 1

        /**
         * 常规优先级
         */
        const val PRIORITY_NORMAL = 2

        /**
         * 高优先级
         */
        const val PRIORITY_HIGH = 3

        /**
         * 对比两个Dialog的优先级
         */
        private fun compareEntries(c1: DialogEntry, c2: DialogEntry): Int {
            //先比优先级
            val priorityCompare = c2.priority.compareTo(c1.priority)
            // Example: for (NORMAL, order 0) and (HIGH, order 1), comparing c2 against c1 puts
            // HIGH first. Two NORMAL entries fall through to order, so order 0 comes before order
            // 1.
            return if (priorityCompare == 0) {   //再比顺序
                c1.order.compareTo(c2.order)
            } else {
                priorityCompare
            }
        }
    }

    /**
     * A rising counter stamped on each entry, used to break priority ties first in, first out.
     */
    private var nextOrder = 0

    /**
     * 标记是否正在展示Dialog
     */
    private var isShowing = false

    /**
     * 优先级队列
     */
    private val queue = PriorityQueue<DialogEntry> { c1, c2 ->
        compareEntries(c1, c2)
    }

    /**
     * 弹出队列中对话框实体
     */
    private fun nextEntry(): DialogEntry? {
        return if (queue.isEmpty()) {
            null
        } else {
            queue.poll()
        }
    }

    /**
     * 加入待显示队列（默认Normal优先级）
     */
    fun enqueue(dialog: BaseDialogFragment) {
        enqueueWithPriority(dialog, PRIORITY_NORMAL)
    }

    /**
     * 加入待显示队列（自定义优先级）
     */
    fun enqueueWithPriority(dialog: BaseDialogFragment, priority: Int) {
        enqueueWithTagAndPriority(dialog, null, priority)
    }

    /**
     * 加入待显示队列（自定义优先级和FragmentManager的Tag）
     */
    fun enqueueWithTagAndPriority(dialog: BaseDialogFragment, tag: String?, priority: Int) {
        queue.add(DialogEntry(dialog, tag, priority, nextOrder++))
        dialog.addDismissListener(object : DialogDismissListener {
            override fun onDismissed(dialog: BaseDialogFragment) {
                // The flag is cleared first, because showNext returns at once while it is set.
                isShowing = false
                showNext()
            }
        })
    }

    /**
     * 展示Dialog（默认Normal优先级）
     */
    fun show(dialog: BaseDialogFragment) {
        showWithPriority(dialog, PRIORITY_NORMAL)
    }

    /**
     * 展示Dialog（自定义优先级）
     */
    fun showWithPriority(dialog: BaseDialogFragment, priority: Int) {
        showWithTagAndPriority(dialog, null, priority)
    }

    /**
     * 展示Dialog（自定义优先级和FragmentManager的Tag）
     * @param dialog
     * @param tag
     * @param priority
     */
    fun showWithTagAndPriority(dialog: BaseDialogFragment, tag: String?, priority: Int) {
        enqueueWithTagAndPriority(dialog, tag, priority)
        // 尝试展示下一个Dialog
        showNext()
    }

    /**
     * 展示下一个Dialog
     */
    fun showNext() {
        if (isShowing) {
            return
        }
        // An empty queue returns here and leaves isShowing false.
        val fragmentEntry = nextEntry() ?: return
        val tag = fragmentEntry.tag ?: fragmentEntry.dialog.javaClass.simpleName
        val dialogFragment: DialogFragment = fragmentEntry.dialog
        try {
            dialogFragment.show(fragmentManager, tag)
            isShowing = true
        } catch (e: Exception) {
            e.printStackTrace()
            isShowing = false
        }
    }
}

/*
 * Dismiss callback that DialogQueue uses to clear its flag and show the next dialog.
 */
package app.ui.common

import com.velnono.base.component.BaseDialogFragment

interface DialogDismissListener {

    /**
     * 对话框已经消失
     */
    fun onDismissed(dialog: BaseDialogFragment)
}

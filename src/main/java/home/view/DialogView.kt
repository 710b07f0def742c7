/*
 * Contract for a screen that is handed a BaseDialogFragment to display.
 */
package home.view

import com.velnono.homemodule.view.BaseDialogFragment

/**
 *desc   :弹窗显示view
 */

interface DialogView {

    fun showDialog(dialog: BaseDialogFragment)
}

/*
 * No-op dismiss listener: dismissing a dialog triggers nothing through it.
 */
package com.velnono.homemodule.ui

import com.velnono.base.component.BaseDialogFragment
import dialog.IDialogDismissListener

class DialogDismissListener : IDialogDismissListener {

    override fun onDismissed(dialog: BaseDialogFragment) {
    }
}

package dialog

import com.velnono.base.component.BaseDialogFragment

/** Told when one of the app's dialog fragments has been dismissed. */
interface IDialogDismissListener {
    fun onDismissed(dialog: BaseDialogFragment)
}

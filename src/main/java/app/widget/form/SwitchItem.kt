/*
 * Wraps a BltSwitch whose state is mirrored in checked. User toggles update checked first and then
 * notify statusListener. Setting checked from code pushes the value to the view if one exists.
 */
package app.widget.form

import android.view.View
import com.elvalio.baseui.widget.BltSwitch

/**
 * “开关”布局配置。
 */
class SwitchItem : ViewItem<BltSwitch>() {
    var statusListener: ((Boolean) -> Unit)? = null

    /**
     * Can be set before the view exists; createView applies the stored value.
     */
    var checked = false
        set(newValue) {
            val oldValue: Boolean = field
            if (oldValue == newValue) {
                return
            }
            field = newValue
            // The setter itself does not call statusListener.
            view?.setChecked(newValue, false)
        }

    override fun createView(parentView: View): BltSwitch? {
        return BltSwitch(parentView.context).apply {
            setChecked(checked, false)
            setOnStatusChangeListener {
                // Setting checked here also calls setChecked on the view again with the same
                // value.
                this@SwitchItem.checked = it
                statusListener?.invoke(it)
            }
        }
    }
}

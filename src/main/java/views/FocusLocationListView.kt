/*
 * A single-method view contract through which a presenter passes the loaded followed-location
 * entity to its screen.
 */
package views

import com.velnono.trace.entity.FocusLocationEntity
import mvp.BaseView

/** Receives my followed locations. */
interface FocusLocationListView : BaseView {
    fun showFocusLocations(data: FocusLocationEntity)
}

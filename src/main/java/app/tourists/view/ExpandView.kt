package app.tourists.view

import com.velnono.tourists.entity.ExpandEntity
import mvp.BaseView

interface ExpandView : BaseView {
    /**
     * The entity may be null, so implementers must handle a missing value.
     */
    fun showExpand(info: ExpandEntity?)
    /** Reloads the page (pull to refresh, "refresh_expand_fragment"). */
    fun refreshExpand() {}
}

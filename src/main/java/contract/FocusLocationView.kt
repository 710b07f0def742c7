package contract

import views.FocusLocationListView

/** Followed-locations page: shows the list and reloads on demand. */
interface FocusLocationView : FocusLocationListView {
    fun refreshData()
}

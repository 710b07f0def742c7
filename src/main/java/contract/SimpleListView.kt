package contract

import app.tourists.view.PushPlaceholderView

/** A page backed by SimpleListPresenter; told when its list has finished loading. */
interface SimpleListView : PushPlaceholderView {
    fun onLoadFinished()
}

package presenter

/** The Trace tab names its presenter by this name. */
typealias IPlaceholderPresenter = app.house.presenter.PlaceholderPresenter

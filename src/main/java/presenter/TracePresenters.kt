package presenter

/** The Trace tab names its presenter by this name. */
typealias IPlaceholderPresenter = app.house.presenter.PlaceholderPresenter

/** Booked-viewings page presenter, by the name the page gives it. */
typealias HousePunchPresenterImpl = app.house.presenter.HousePunchPresenter

/** Followed-location editor's presenter contract, by the name the page gives it. */
typealias IAreaPresenter = app.house.presenter.AreaView

package presenter

import mvp.BaseView

/** Presenter of the bought-leads tab hosts: the host loads nothing, its list pages do. */
class PaiedTouristsPresenter(val view: BaseView) : TouristsPresenter

package app.push

import app.tourists.view.TouristsMarkerView
import base.IPresenter

/** The not-yet-paying page only links to the mini-program; its presenter loads nothing. */
interface UnpaiedTouristsPresenterBase : IPresenter

class UnpaiedTouristsPresenter(val view: TouristsMarkerView) : UnpaiedTouristsPresenterBase
